/*
 * Adds a lazily created singleton over PaymentFactory with an extra credentials config whose mode
 * follows the party. getSymEncTransmitter sends through that config, alongside the inherited
 * acknowledgement config.
 */
package app.beam.session.config;

import app.beam.transmit.AckReceiver;
import app.beam.transmit.Sender;
import app.beam.transmit.TillReceiveTransmitter;
import app.util.log.Logger;

public class SymEncPaymentFactory extends PaymentFactory {

    protected static SymEncPaymentFactory instance;
    BaseConfig transmitterConfig;

    private SymEncPaymentFactory(Party party) {
        // super builds every inherited config first, so ackConfig is ready by the time
        // getSymEncTransmitter uses it.
        super(party);
        if(party== Party.CUSTORMER){
            transmitterConfig=new SymEncCredentialsConfig(Mode.TRANSMITTER);
            new ReversePresenceConfig(Mode.RECIEVER);
        }else{
            transmitterConfig=new SymEncCredentialsConfig(Mode.RECIEVER);
           new ReversePresenceConfig(Mode.TRANSMITTER);
        }
    }

    /**
     * Only the first call's party takes effect; later calls return the stored instance.
     */
    public static SymEncPaymentFactory getInstance(Party type) {
        Logger.info("UPayFactorySymEnc","UPayFactory Instance Called");
        if (instance == null) {
            instance = new SymEncPaymentFactory(type);
        }
        return instance;
    }

    public TillReceiveTransmitter getSymEncTransmitter(int offset) {
        Logger.info("UPayFactorySymEnc","getTransmitter Called");
        AckReceiver sender = ackConfig.getSender();
        Sender transmitter=transmitterConfig.createTransmitter(offset);
        return new TillReceiveTransmitter(sender,transmitter);
    }
}
