/*
 * Abstract base that turns subclass settings into a packet-encoding audio sender. The constructor
 * calls configure, which always runs the subclass's loadSettings and, only in TRANSMITTER mode,
 * loadTransmitterSettings. Exceptions are logged, not rethrown. buildCodecs derives frame sizes
 * and codecs from the loaded fields. createTransmitter calls buildSender, which first lets the
 * subclass's prepareBuilder fill the filter and window fields and then copies every derived value
 * into a PacketEncoder builder.
 */
package app.beam.session.config;

import app.beam.audio.PacketEncoder;
import app.beam.transmit.AudioTransmitter;
import app.beam.transmit.Sender;
import app.codec.Char2DigitCodec;
import app.codec.CharConverter;
import app.codec.CharMap;
import app.codec.Codec;
import app.codec.ParityCalculator;
import app.util.log.Logger;
import dsp.window.SinCosTable;
import dsp.window.ToneFilterBank;

public abstract class BaseConfig {

    // #Tables
    String codeText;
    String[] codeWords;
    String syncText;
    int symbolLength;
    int guardLength;
    int paddingLength;
    ParityCalculator tables;

    double lowFrequency;
    double highFrequency;
    int frameWidth;
    int reserved;
    int pilotBins;
    int rowCount;
    int bandCount;
    int channels;

    double[] txFrequencies;
    double[] rxFrequencies;

    // Build Variables
    boolean[] activeBins = null;
    ToneFilterBank filterA = null;
    ToneFilterBank filterB = null;
    SinCosTable lowPassA = null;
    SinCosTable highPassA = null;
    SinCosTable lowPass = null;
    SinCosTable highPass = null;

    // Sender Config
    CharConverter codeGenerator;
    Codec frameCodec;
    PacketEncoder.PacketEncoderBuilder modulatorBuilder;
    String bitString;


    int txLength;
    int rxLength;
    int upperOffset;
    int txSymbolSamples;
    int symbolSamples;
    int repeat;
    int totalSamples;
    int frameSampleCount;
    int receiverOffset;
    int fftSize;
    int filterOrder;
    int spectrumSize;
    String[] syncWords;

    /**
     * Because configure runs inside this constructor, subclass overrides execute before the
     * subclass's own field initializers. Any value they assign to a field that also has an
     * initializer is therefore overwritten once this constructor returns.
     */
    public BaseConfig(PaymentApi.Mode mode) {
        Logger.info("UBeam","Constructor Called");
        try {
            configure(mode);
        } catch (Exception ex) {
            Logger.info("UBeam","Execption :" + ex.toString());
        }
    }

    /**
     * Needs txFrequencies, rxFrequencies, fftSize, lowFrequency, highFrequency, symbolSamples,
     * repeat, pilotBins and frameWidth to be set before it runs.
     */
    public void buildCodecs() throws Exception {
        txLength=txFrequencies.length;
        rxLength=rxFrequencies.length;

        frameCodec = new Char2DigitCodec(syncWords,codeText,symbolLength,guardLength,paddingLength,tables,symbolSamples * repeat);

        // Both sizes round the base-2 exponent. A product of 4410 gives log2 of about 12.1, so the
        // size is 4096. A product of 3000 also gives 4096, because 11.55 rounds up. A product of
        // 2800 gives 2048, because 11.45 rounds down.
        filterOrder     = (int)Math.round(Math.pow(2,Math.round(Math.log(lowFrequency * fftSize) / Math.log(2))));
        // Each pilot bin contributes half a filter order; for example, 3 pilot bins with
        // filterOrder 4096 give 6144 samples.
        txSymbolSamples = pilotBins * (filterOrder / 2);
        spectrumSize    = (int)Math.round(Math.pow(2,Math.round(Math.log(highFrequency * fftSize) / Math.log(2))));
        upperOffset     = frameWidth * spectrumSize;
        // The total is the data part, symbolSamples blocks of txSymbolSamples each, plus an upper
        // section of frameWidth * spectrumSize samples.
        totalSamples   = symbolSamples * txSymbolSamples + upperOffset;

        activeBins = new boolean[rxFrequencies.length];
        bitString = "";
        // Adds one "1" and one true per receive frequency; for example, five rxFrequencies give
        // "11111" and five enabled bins.
        for(int idx = 0; idx < rxFrequencies.length; idx++) {
            bitString = bitString + "1";
            activeBins[idx] = true;
        }

        codeGenerator = new CharMap(codeWords,syncText);
    }

    /**
     * prepareBuilder must run first, because the six filter and window fields start as null and
     * are passed straight into the builder.
     */
    void buildSender(int offset) {
        prepareBuilder(offset);
        PacketEncoder.PacketEncoderBuilder configBuilder=new PacketEncoder.PacketEncoderBuilder();
        configBuilder.withWindowC(lowPass);
        configBuilder.withWindowD(highPass);
        configBuilder.withFreqTableA(filterA);
        configBuilder.withInputEncoder(frameCodec);
        configBuilder.withStride(txLength);
        configBuilder.withCharBits(repeat);
        configBuilder.withPacketCount(symbolSamples);
        configBuilder.withExtra(frameSampleCount);
        configBuilder.withTotalLength(totalSamples);
        configBuilder.withDataLength(txSymbolSamples);
        configBuilder.withFreqTableB(filterB);
        configBuilder.withBitsPerSymbol(rxLength);
        configBuilder.withSymbolSize(upperOffset);
        configBuilder.withBitsPerSymbol(rxLength);
        configBuilder.withBitMask(activeBins);
        configBuilder.withWindowA(lowPassA);
        configBuilder.withWindowB(highPassA);
        configBuilder.withCharCodec(codeGenerator);
        modulatorBuilder=configBuilder;
    }

    /**
     * RECIEVER and BOTH both stop after loadSettings here.
     */
    public void configure(PaymentApi.Mode mode) throws Exception {
        Logger.info("UBeam","initalise Called");
         loadSettings();
        if(mode==PaymentApi.Mode.TRANSMITTER){
            loadTransmitterSettings();
        }
    }

    public abstract void loadSettings() throws Exception;

    public abstract void prepareBuilder(int n);

    public abstract void loadTransmitterSettings();

    /**
     * Rebuilds the encoder builder on every call, so each new offset reaches prepareBuilder before
     * the sender is built.
     */
    public Sender createTransmitter(int offset) {
        buildSender(offset);
        return new AudioTransmitter(modulatorBuilder.build(), fftSize, receiverOffset);
    }
}
