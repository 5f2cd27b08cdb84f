package app.beam.transmit;

/**
 * Base class for a transmitter.
 * Transmitters can transmit using optical, audio, barcode or other methods.
 */
public interface Transmitter {

	/**
	 * Get the current output on the screen.
	 * @return The current output.
	 */
	public String getOutput();

	/**
	 * Add an observer to the transmitter. Listeners get callbacks when the state
	 * of the transmitter changes.
	 * @param obs The observer that gets notified when the state changes.
	 */
	public void addObserver(Listener obs);

	/**
	 * Set the address (payment identifier) which is transmitted.
	 * @param input The payment identifier (can be an IBAN, mobile number,
	 * Paytm webadress etc)
	 */
	public void setAddress(String input);

	/**
	 * Get the data that was received through a acknowledgement message.
	 * @return The data which has been received.
	 */
	public String getBuffer();

	/**
	 * Start transmitting.
	 */
	public void transmit();

	/**
	 * Stop the transmission.
	 */
	public void stop();
}
