package app.beam.session.config;

import app.codec.ParityFactory;

/**
 * Invoice link, merchant to customer: ref (3), amount (5), merchant id (4) and the encoding digit,
 * then the invoice parity, in a band above the presence link so both can sound at once.
 */
public class ReversePresenceConfig extends PresenceConfig {

    public ReversePresenceConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(13, ParityFactory.invoiceParity(), 5, 2, bins(300, 4, 10), bins(340, 12, 5));
    }
}
