package app.beam.session.config;

import app.codec.ParityCalculator;
import app.codec.ParityFactory;

/**
 * Presence link, customer to merchant: msisdn (10 digits), epoch seconds (10) and one config digit,
 * then the positional-sum parity, two digits per frame.
 */
public class PresenceConfig extends DataConfig {

    /** The ten 2-of-6 carrier patterns whose two carriers are not adjacent, one per digit. */
    static final String[] DIGIT_PATTERNS = {"101000", "100100", "100010", "100001", "010100",
            "010010", "010001", "001010", "001001", "000101"};
    static final String DIGITS = "0123456789";
    static final int SAMPLE_RATE = 44100;

    public PresenceConfig(PaymentApi.Mode mode) {
        super(mode);
    }

    /**
     * Carriers on FFT bin centres (44100 Hz, 2048 points), count carriers from bin first, step bins
     * apart.
     */
    static double[] bins(int first, int count, int step) {
        double[] f = new double[count];
        for (int i = 0; i < count; i++) {
            f[i] = (first + i * step) * (double) SAMPLE_RATE / 2048;
        }
        return f;
    }

    @Override
    public void loadSettings() throws Exception {
        setLayout(21, ParityFactory.positionalSumParity(), 5, 2, bins(130, 4, 10), bins(170, 12, 5));
    }

    /**
     * Digit payloads only: digits + parityWidth must equal frames × perFrame, and the transmit
     * carriers are perFrame groups of six.
     */
    void setLayout(int digits, ParityCalculator parity, int parityWidth, int perFrame,
                   double[] starter, double[] carriers) throws Exception {
        sampleRate = SAMPLE_RATE;
        codeWords = new String[0];
        syncText = "";
        syncWords = DIGIT_PATTERNS;
        startText = DIGITS;
        symbolLength = digits;
        guardLength = 0;
        paddingLength = parityWidth;
        tables = parity;
        // 0.05 s rounds to 2048 samples for both the frame and the starter
        lowFrequency = 0.05;
        highFrequency = 0.05;
        frameWidth = 1;
        pilotSymbols = 2;
        frameSymbols = 2;
        channels = 6;
        bandCount = 256;
        pilotBins = 256;
        rxFrequencies = starter;
        txFrequencies = carriers;
        repeat = perFrame;
        symbolSamples = (digits + parityWidth) / perFrame;
        computeLayout();
    }
}
