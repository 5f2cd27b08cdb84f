package app.beam.transmit;

import app.util.log.Logger;

import java.util.ArrayList;

/**
 * Sender which runs a transmitter as primary together with a sender as secondary.
 * When one of them finishes, the other one is stopped.
 */
public class TillReceiveTransmitter implements Sender, ResultSource, Marker, Listener {

	ArrayList<Listener> observers = new ArrayList<Listener>();
	private Transmitter primary;
	private Sender secondary;
	TransmitState state;

	/**
	 * @param primary Primary transmitter
	 * @param secondary Secondary sender used for the payload.
	 */
	public TillReceiveTransmitter(Transmitter primary, Sender secondary) {
		this.primary = primary;
		this.secondary = secondary;
		this.primary.addObserver(this);
	}

	@Override
	public void setAddress(String address) {
		this.secondary.setAddress(address);
		this.primary.setAddress(address);
	}

	@Override
	public void setPayload(String payload) {
		this.secondary.setPayload(payload);
	}

	@Override
	public void transmit() {
		Logger.info("UBeam", "UTransmitTillRecieve:transmit");
		this.secondary.transmit();
		this.primary.transmit();
	}

	public void notifyObservers() {
		Logger.info("UBeam", "TransmitTillRecieve:notifyObservers");
		int num = observers.size();
		for(int obs=0; obs<num; obs++)
			observers.get(obs).onStateChanged(this.state, this);
	}

	@Override
	public void stop() {
		this.secondary.stop();
		this.primary.stop();
	}

	@Override
	public String getBuffer() {
		return this.primary.getBuffer();
	}

	@Override
	public void onStateChanged(TransmitState newstate, ResultSource caller) {
		if(caller.getClass().isInstance(this.primary) &&
		   TransmitState.FINISHED == newstate) {
			this.secondary.stop();
			this.state = TransmitState.RECIEVED;
			notifyObservers();
		}
		if(caller.getClass().isInstance(this.secondary) &&
		   TransmitState.FINISHED == newstate) {
			this.primary.stop();
			this.state = TransmitState.FINISHED;
			notifyObservers();
		}
		if(TransmitState.STOPPED == newstate) {
			this.state = TransmitState.STOPPED;
		}
	}

	@Override
	public void addObserver(Listener obs) {
		int num = observers.size();
		for(int i=0; i<num; i++)
			if(observers.get(i).equals(obs))
				return;
		observers.add(obs);
	}

	@Override
	public String getOutput() {
		return this.primary.getOutput();
	}
}
