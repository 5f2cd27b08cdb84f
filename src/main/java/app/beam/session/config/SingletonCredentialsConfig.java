package app.beam.session.config;

import app.codec.ShaParityFactory;

/**
 * Credentials link of the melody mode: the 320-digit RSA packet with the hash parity, above the
 * high-band ack tones the customer listens for meanwhile.
 */
public class SingletonCredentialsConfig extends CredentialsConfig {

    public SingletonCredentialsConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(320, ShaParityFactory.hashParity(), 4, 6,
                new double[][]{PresenceConfig.bins(260, 36, 3), PresenceConfig.bins(270, 36, 3)});
    }
}
