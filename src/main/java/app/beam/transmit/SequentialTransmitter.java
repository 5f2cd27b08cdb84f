package app.beam.transmit;

import app.util.log.Logger;

import java.util.ArrayList;

/**
 * SequentialTransmitter combines a primary transmitter with a secondary sender,
 * for example in optical one can transmit using a screen as primary and transmit
 * the secondary message using sound.
 */
public class SequentialTransmitter implements Marker, ResultSource, Listener, Transmitter {

	TransmitState state;
	protected Transmitter transmitter;
	private Sender sender;
	ArrayList<Listener> observers;

	/**
	 * @param send The secondary sending module
	 * @param trans The primary transmitting module.
	 */
	public SequentialTransmitter(Sender send, Transmitter trans) {
		transmitter = trans;
		sender = send;
		observers = new ArrayList<Listener>();
		transmitter.addObserver(this);
		sender.addObserver(this);
	}

		private void sendSecondary() {
		sender.transmit();
	}

	@Override
	public String getOutput() {
		return this.transmitter.getOutput();
	}

	@Override
	public String getBuffer() {
		return this.transmitter.getBuffer();
	}

	@Override
	public void transmit() {
		this.transmitter.transmit();
	}

	public void notifyObservers() {
		Logger.info("UBeam", "TransmitAfterlRecieve:notifyObservers");
		int num = observers.size();
		for(int obs=0; obs<num; obs++)
			observers.get(obs).onStateChanged(this.state, this);
	}

	@Override
	public void stop() {
		transmitter.stop();
		sender.stop();
	}

	@Override
	public void setAddress(String input) {
		this.transmitter.setAddress(input);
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
	public void onStateChanged(TransmitState newstate, ResultSource caller) {
		if(TransmitState.FINISHED == newstate && caller.getClass().isInstance(transmitter)) {
			this.sendSecondary();
			this.state = TransmitState.FINISHED;
			this.notifyObservers();
		}

		if(TransmitState.STOPPED == newstate && caller.getClass().isInstance(transmitter)) {
			this.state = TransmitState.STOPPED;
			this.notifyObservers();
		}

		if(TransmitState.FINISHED == newstate && caller.getClass().isInstance(sender)) {
			this.state = TransmitState.FINISHED;
		}

		if(TransmitState.STOPPED == newstate) {
			this.state = TransmitState.STOPPED;
		}
	}
}
