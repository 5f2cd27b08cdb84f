package app.beam.session.config;

import app.codec.ParityFactory;

/**
 * Credentials link of the new mode, carrying the RSA packet of a 1024-bit key (64 groups of five
 * digits) with the partial-sum parity.
 */
public class SymEncCredentialsConfig extends CredentialsConfig {

    public SymEncCredentialsConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(320, ParityFactory.partialSumParity(), 5, 5,
                new double[][]{PresenceConfig.bins(170, 30, 5), PresenceConfig.bins(200, 30, 5)});
    }
}
