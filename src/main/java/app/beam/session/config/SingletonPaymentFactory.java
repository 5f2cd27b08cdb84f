/*
 * Keeps one lazily created factory. Its credentials and presence configs use modes chosen from the
 * party given on first use, and the high-band acknowledgement config serves both exchanges.
 */
package app.beam.session.config;

import app.beam.transmit.AckReceiver;
import app.beam.transmit.AckTransmitter;
import app.beam.transmit.MelodyReceiver;
import app.beam.transmit.Sender;
import app.beam.transmit.SequentialTransmitter;
import app.beam.transmit.TillReceiveTransmitter;
import app.util.log.Logger;

public class SingletonPaymentFactory implements PaymentApi {

	private static SingletonPaymentFactory instance;

	BaseConfig transmitterConfig;
    DataConfig receiverConfig;
	HighBandAckConfig highBandAckConfig;

	private SingletonPaymentFactory(Party party) {
		Logger.info("UPayFactory","UPayFactory Constructor class");
		// Customers put both configs in TRANSMITTER mode, and the other party puts both in
		// RECIEVER mode; there is no separate reverse-link config here.
		if(party== Party.CUSTORMER){
			transmitterConfig=new SingletonCredentialsConfig(Mode.TRANSMITTER);
            receiverConfig=new SingletonPresenceConfig(Mode.TRANSMITTER);
		}else{
			transmitterConfig=new SingletonCredentialsConfig(Mode.RECIEVER);
            receiverConfig=new SingletonPresenceConfig(Mode.RECIEVER);
		}
		highBandAckConfig=new HighBandAckConfig();
	}

	/**
	 * The party only matters on the first call; later calls return the existing instance whatever
	 * type they pass.
	 */
	public static SingletonPaymentFactory getInstance(Party type) {
		Logger.info("UPayFactory","UPayFactory Instance Called");
		if (instance == null) {
			instance = new SingletonPaymentFactory(type);
		}
		return instance;
	}

	@Override
	public TillReceiveTransmitter getTransmitterCredentials(int offset) {
		Logger.info("UPayFactory","getTransmitter Called");
		AckReceiver sender = highBandAckConfig.getSender();
        Sender transmitter=transmitterConfig.createTransmitter(offset);
		return new TillReceiveTransmitter(sender,transmitter);
	}

	@Override
	public TillReceiveTransmitter getPresenceCredentials() {
		Logger.info("UPayFactory","getTransmitter Called");
        // A new MelodyReceiver is made on each call and passed to SequentialTransmitter after the
        // acknowledgement transmitter.
        MelodyReceiver melodyReceiver=new MelodyReceiver();
		AckTransmitter ackTransmitter=highBandAckConfig.getReceiver();
		SequentialTransmitter receiver=new SequentialTransmitter(ackTransmitter,melodyReceiver);
		Sender sender=receiverConfig.createTransmitter();
		return new TillReceiveTransmitter(receiver,sender);
	}

}
