package app.beam.session.config;

import app.codec.ParityCalculator;
import app.codec.ParityFactory;
import dsp.window.SinCosTable;
import dsp.window.ToneFilterBank;

/**
 * Credentials link, customer to merchant, carrying the 60-digit DESede packet with the sym-enc
 * parity, five digits per frame.
 */
public class CredentialsConfig extends BaseConfig {

    /** Carrier tables chosen by the credentials config index: 0 selects the first. */
    double[][] carrierTables;

    public CredentialsConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(60, ParityFactory.symEncParity(), 5, 5,
                new double[][]{PresenceConfig.bins(170, 30, 5), PresenceConfig.bins(200, 30, 5)});
    }

    /**
     * Digit payloads only: digits + parityWidth must equal frames × perFrame; each table holds
     * perFrame groups of six carriers.
     */
    void setLayout(int digits, ParityCalculator parity, int parityWidth, int perFrame, double[][] carriers)
            throws Exception {
        // used as the sample rate
        fftSize = PresenceConfig.SAMPLE_RATE;
        syncWords = new String[0];
        codeText = "";
        codeWords = PresenceConfig.DIGIT_PATTERNS;
        syncText = PresenceConfig.DIGITS;
        symbolLength = digits;
        guardLength = 0;
        paddingLength = parityWidth;
        this.tables = parity;
        // 0.05 s rounds to 2048 samples for both the frame and the starter
        lowFrequency = 0.05;
        highFrequency = 0.05;
        frameWidth = 1;
        pilotBins = 2;
        channels = 6;
        bandCount = 256;
        rowCount = 256;
        carrierTables = carriers;
        rxFrequencies = PresenceConfig.bins(130, 4, 10);
        txFrequencies = carriers[0];
        repeat = perFrame;
        symbolSamples = (digits + parityWidth) / perFrame;
        buildCodecs();
    }

    @Override
    public void loadTransmitterSettings() {
        filterB = new ToneFilterBank(rxFrequencies, upperOffset, fftSize, rxFrequencies.length);
        lowPassA = new SinCosTable(bandCount, true);
        highPassA = new SinCosTable(bandCount, false);
        lowPass = new SinCosTable(rowCount, true);
        highPass = new SinCosTable(rowCount, false);
    }

    /** Selects the carrier table for the config index and builds its tones, two per digit. */
    @Override
    public void prepareBuilder(int n) {
        txFrequencies = carrierTables[n == 0 ? 0 : 1];
        filterA = new ToneFilterBank(txFrequencies, txSymbolSamples, fftSize, 2 * repeat);
    }
}
