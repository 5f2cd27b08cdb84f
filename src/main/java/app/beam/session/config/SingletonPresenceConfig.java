package app.beam.session.config;

import app.codec.ShaParityFactory;

/**
 * Presence link of the melody mode: the same 21 digits with the 4-digit hash parity, kept below the
 * melody band the customer listens on meanwhile.
 */
public class SingletonPresenceConfig extends PresenceConfig {

    public SingletonPresenceConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(21, ShaParityFactory.hashParity(), 4, 5, bins(130, 4, 10), bins(170, 30, 3));
    }
}
