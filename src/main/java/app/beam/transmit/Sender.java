package app.beam.transmit;

/**
 * A sender that sends without feedback. For example, a pure audio sender will not get a response.
 */
public interface Sender {

	public void setPayload(String payload);

	/**
	 * Set the payment identifier.
	 * @param address
	 */
	public void setAddress(String address);

	public void addObserver(Listener obs);

	/**
	 * Transmit the payload using a stream of bits.
	 */
	public void transmit();

	public void stop();
}
