/*
 * Declares the two party roles, three link modes, and factory methods for credentials and presence
 * transmitters.
 */
package app.beam.session.config;

import app.beam.transmit.TillReceiveTransmitter;

public interface PaymentApi {

    public enum Party{
		MERCHANT,CUSTORMER
	}

     public enum Mode{
		TRANSMITTER,RECIEVER,BOTH
	}

	TillReceiveTransmitter getTransmitterCredentials(int offset);

	TillReceiveTransmitter getPresenceCredentials();
}
