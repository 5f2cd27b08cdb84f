/*
 * Abstract base for the data link that can set up a PacketEncoder-based sender, a
 * ToneReceiver-based receiver, or both. The constructor calls configure, which runs the subclass's
 * loadSettings. It then runs buildTransmitter for TRANSMITTER, buildReceiver for RECIEVER, and
 * both, receiver first, for any other mode. computeLayout derives the sizes, codecs and all-ones
 * bit mask that both build paths read, so it has to have run before configure reaches them.
 * Results are kept as builders, which createTransmitter and getReceiver turn into objects on
 * demand.
 */
package app.beam.session.config;

import app.beam.audio.NuscCodec;
import app.beam.audio.PacketDecoder;
import app.beam.audio.PacketEncoder;
import app.beam.transmit.AudioTransmitter;
import app.beam.transmit.Sender;
import app.beam.transmit.ToneReceiver;
import app.beam.transmit.Transmitter;
import app.codec.Char2DigitCodec;
import app.codec.CharConverter;
import app.codec.CharMap;
import app.codec.Codec;
import app.codec.ParityCalculator;
import app.util.log.Logger;
import dsp.window.SinCosTable;
import dsp.window.ToneFilterBank;

public abstract class DataConfig {

    int codeText;
    int sampleRate;
    PacketEncoder.PacketEncoderBuilder modulatorBuilder ;
    ToneReceiver.Builder receiverBuilder;
    //tables
    String[] codeWords;
    String syncText;
    String[] syncWords;
    String startText;
    int symbolLength;
    int guardLength;
    int paddingLength;
    ParityCalculator tables;

    double lowFrequency;
    double highFrequency;
    int frameWidth;
    int pilotBins;
    int pilotSymbols;
    int frameSymbols;
    int bandCount;
    int channels;
    double[] txFrequencies;
    double[] rxFrequencies;

    int fftSize;

    //Encoders
    NuscCodec decoder;
    NuscCodec encoder;

    int frameSamples;
    int perChannel;

    PacketDecoder receiverConfig;
    CharConverter codeGenerator;
    Codec frameCodec;

    // # Build Variables
    boolean[] activeBins = null;
    String bitString;
    ToneFilterBank filterA = null;
    ToneFilterBank filterB = null;
    SinCosTable lowPassA = null;
    SinCosTable highPassA = null;
    SinCosTable lowPass = null;
    SinCosTable highPass = null;

    int aCount;
    int bCount;
    int upperOffset;
    int txSymbolSamples;
    int symbolSamples;
    int repeat;
    int totalSamples;
    int frameSampleCount;

    /**
     * Exceptions from configure are logged and swallowed, so a failed subclass setup leaves the
     * builder fields null.
     */
    public DataConfig(PaymentApi.Mode mode) {
        Logger.info("UBeam","DataConfig Constructor Called");
        try {
            configure(mode);
        } catch (Exception ex) {
            Logger.info("UBeam","Execption :" + ex.toString());
        }
    }

    public void configure(PaymentApi.Mode mode) throws Exception {
        Logger.info("UBeam","DataConfig initalise Called");
        loadSettings();
        if(mode==PaymentApi.Mode.TRANSMITTER){
            buildTransmitter();
        }else if(mode==PaymentApi.Mode.RECIEVER){
            buildReceiver();
        }else{
            buildReceiver();
            buildTransmitter();
        }
    }

    public abstract void loadSettings() throws Exception;

    /**
     * Needs txFrequencies, rxFrequencies, lowFrequency, highFrequency, sampleRate, symbolSamples,
     * repeat, channels and frameWidth to be set beforehand.
     */
    public void computeLayout() throws Exception {

        // ######################################
        // # the meta encoders
        // ######################################
        
        aCount=txFrequencies.length;
        bCount=rxFrequencies.length;
        
        frameCodec = new Char2DigitCodec(codeWords,syncText,symbolLength,guardLength,paddingLength,tables,symbolSamples * repeat);
        
        // ######################################
        // # the transmission mode
        // ######################################
        
        // Window sizes are rounded to the nearest power of two
        int lowSize = (int) Math.round(Math.pow(2,Math.round(Math.log(lowFrequency * sampleRate)/Math.log(2))));
        // lowSize is lowFrequency * sampleRate rounded to a power of two by exponent. For example,
        // lowFrequency 0.1 at 44100 gives 4410; log2 is about 12.1, which rounds to 12, so lowSize
        // is 4096 and each pilot symbol adds 2048 samples. The same value becomes fftSize.
        txSymbolSamples = pilotSymbols * (lowSize/2);
        fftSize     = lowSize;
        // highSize uses the same exponent rounding and sets both the upper section length
        // (frameWidth * highSize) and the block size of the decoder below.
        int highSize = (int) Math.round(Math.pow(2,Math.round(Math.log(highFrequency * sampleRate)/Math.log(2))));
        upperOffset     = frameWidth * highSize;
        // For example, 10 symbol blocks of 6144 samples plus an upper offset of 8192 give 69632
        // samples.
        totalSamples = symbolSamples * txSymbolSamples + upperOffset;

        // ######################################
        // # the reception mode
        // ######################################

        activeBins = new boolean[rxFrequencies.length];
        // Adds one "1" and one true per receive frequency; for example, five rxFrequencies give
        // "11111". buildReceiver later passes this string to the decoder as its starter.
        bitString = "";
        for(int idx = 0; idx < rxFrequencies.length; idx++) {
            bitString = bitString + "1";
            activeBins[idx] = true;
        }

        codeGenerator = new CharMap(syncWords,startText);

        // ###################################
        // # the rate config
        // ###################################

        frameSamples = repeat * channels;
        perChannel = channels;
        encoder = new NuscCodec(lowSize,frameSamples,false,txFrequencies,sampleRate);
        decoder = new NuscCodec(highSize,rxFrequencies.length,false,rxFrequencies,sampleRate);
    }

    /**
     * Returns null instead of building whenever buildReceiver never ran, which is the case for
     * TRANSMITTER mode.
     */
    public Transmitter getReceiver() {
        if(receiverBuilder==null){
            Logger.info("UBeam","Reciever Builder is null");
            return null;
        }
        return receiverBuilder.build();
    }

    /**
     * Requires buildTransmitter to have run, meaning TRANSMITTER or some other non-RECIEVER mode.
     * The sample rate and the int codeText are passed as the transmitter's last two arguments.
     */
    public Sender createTransmitter() {
        return new AudioTransmitter(modulatorBuilder.build(), sampleRate, codeText);
    }

    /**
     * The PacketDecoder is built at once, while the ToneReceiver builder is stored so that each
     * getReceiver call builds from it.
     */
    void buildReceiver() {
        PacketDecoder.PacketDecoderBuilder configBuilder=new PacketDecoder.PacketDecoderBuilder();
        configBuilder.withStarterCodec(decoder);
        configBuilder.withBitsPerChar(perChannel);
        configBuilder.withCharDecoder(codeGenerator);
        configBuilder.withFrameCodec(encoder);
        configBuilder.withStarter(bitString);

        receiverConfig=configBuilder.build();
        ToneReceiver.Builder builder = new ToneReceiver.Builder();
        builder.setSampleRate(sampleRate);
        builder.setDetector(receiverConfig);
        builder.setDecoder(frameCodec);
        builder.setFftSize(fftSize);
        builder.setFrameCount(symbolSamples);
        receiverBuilder=builder;
    }

    /**
     * createFilters runs first so that the filter and window fields are no longer null when they
     * are passed into the builder.
     */
    void buildTransmitter() {
        //filters
        createFilters();

        PacketEncoder.PacketEncoderBuilder tlBuilder = new PacketEncoder.PacketEncoderBuilder();
        tlBuilder.withWindowC(lowPass);
        tlBuilder.withWindowD(highPass);
        tlBuilder.withFreqTableA(filterA);
        tlBuilder.withInputEncoder(frameCodec);
        tlBuilder.withStride(aCount);
        tlBuilder.withCharBits(repeat);
        tlBuilder.withPacketCount(symbolSamples);
        tlBuilder.withExtra(frameSampleCount);
        tlBuilder.withTotalLength(totalSamples);
        tlBuilder.withDataLength(txSymbolSamples);
        tlBuilder.withFreqTableB(filterB);
        tlBuilder.withBitsPerSymbol(bCount);
        tlBuilder.withSymbolSize(upperOffset);
        tlBuilder.withBitsPerSymbol(bCount);
        tlBuilder.withBitMask(activeBins);
        tlBuilder.withWindowA(lowPassA);
        tlBuilder.withWindowB(highPassA);
        tlBuilder.withCharCodec(codeGenerator);
        modulatorBuilder=tlBuilder;
    }

    /**
     * Sizes the transmit bank to txSymbolSamples and the receive bank to upperOffset, so
     * computeLayout must already have set those values.
     */
    void createFilters() {
        //#tone Creation
        filterA = new ToneFilterBank(txFrequencies,txSymbolSamples,sampleRate,frameSymbols * repeat);
        filterB = new ToneFilterBank(rxFrequencies,upperOffset,sampleRate,rxFrequencies.length);
        lowPassA  = new SinCosTable(bandCount,true);
        highPassA = new SinCosTable(bandCount, false);
        lowPass  = new SinCosTable(pilotBins, true);
        highPass = new SinCosTable(pilotBins, false);
    }
}
