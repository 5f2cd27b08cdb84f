/*
 * Builds one credentials config, one presence config, one reverse presence config and one
 * acknowledgement config, choosing each one's mode from the party. It pairs them into
 * TillReceiveTransmitter objects on request.
 */
package app.beam.session.config;

import app.beam.transmit.AckReceiver;
import app.beam.transmit.AckTransmitter;
import app.beam.transmit.SequentialTransmitter;
import app.beam.transmit.Sender;
import app.beam.transmit.TillReceiveTransmitter;
import app.beam.transmit.Transmitter;
import app.util.log.Logger;

public class PaymentFactory implements PaymentApi {


	BaseConfig baseConfig;
    DataConfig dataConfig;
    DataConfig reverseDataConfig;
    AckConfig ackConfig;

	protected PaymentFactory(PaymentApi.Party party) {
		Logger.info("UBeam","UPayFactory Constructor class");
		// A customer sends credentials and presence and listens on the reverse link; the other
		// party takes the opposite role on each link.
		if(party== Party.CUSTORMER){
			baseConfig=new CredentialsConfig(Mode.TRANSMITTER);
			dataConfig=new PresenceConfig(Mode.TRANSMITTER);
			reverseDataConfig=new ReversePresenceConfig(Mode.RECIEVER);
		}else{
			baseConfig=new CredentialsConfig(Mode.RECIEVER);
			dataConfig=new PresenceConfig(Mode.RECIEVER);
			reverseDataConfig=new ReversePresenceConfig(Mode.TRANSMITTER);
		}
		ackConfig=new AckConfig();
	}

	@Override
	public TillReceiveTransmitter getTransmitterCredentials(int offset) {
        Logger.info("UBeam","getCredentialsTransmitter Called");
        AckReceiver sender = ackConfig.getSender();
		// The offset reaches the credentials config's prepareBuilder through createTransmitter,
		// before its encoder is built.
		Sender transmitter = baseConfig.createTransmitter(offset);
		return new TillReceiveTransmitter(sender,transmitter);
	}

	@Override
	public TillReceiveTransmitter getPresenceCredentials() {
        Logger.info("UBeam","getPresenceTransmitter Called");
        // getReceiver returns null unless reverseDataConfig was built with a receiver, which here
        // is the customer case.
        Transmitter reverseReceiver=reverseDataConfig.getReceiver();
		AckTransmitter ackTransmitter=ackConfig.getReceiver();
		// The ack transmitter and the reverse-link receiver are passed in this order.
		SequentialTransmitter receiver=new SequentialTransmitter(ackTransmitter,reverseReceiver);
        Sender sender=dataConfig.createTransmitter();
		return new TillReceiveTransmitter(receiver,sender);
	}
}
