package app.beam.session.config;

import app.beam.transmit.AckReceiver;
import app.beam.transmit.AckTransmitter;
import app.beam.audio.NuscCodec;
import app.util.log.Logger;
import dsp.window.ToneFilterBank;

/**
 * Same layout as AckConfig, but with carriers between about 4 and 5.5 kHz.
 */
public class HighBandAckConfig {
    private static final String TAG = "b";

    // # tone generator
    int sampleRate;
    double[] carrierFrequencies;
    // # Ack Sender
    int blockSize;
    int gap;
    int carrierCount;
    NuscCodec encoder;
    String activeMask;
    AckReceiver.Builder sender;

    // #Ack Receiver
    boolean[] enabled = null;
    ToneFilterBank filter = null;
    AckTransmitter.Builder receiver;

    /**
     * Errors are only logged, leaving sender and receiver null, so the getters then fail.
     */
    public HighBandAckConfig() {
        try {
            buildConfigs();
        } catch (Exception ex) {
            Logger.info(TAG,"Execption :" + ex.toString());
        }
    }

    private void buildConfigs(){
        setup();
        AckReceiver.Builder ackSenderBuilder= new AckReceiver.Builder();
        ackSenderBuilder.setExpectedAck(activeMask);
        ackSenderBuilder.setFrequencies(carrierFrequencies);
        ackSenderBuilder.setDecoder(encoder);
        ackSenderBuilder.setGap(gap);
        ackSenderBuilder.setSampleRate(sampleRate);

        ackSenderBuilder.setBlockSize(blockSize);
        sender=ackSenderBuilder;

        AckTransmitter.Builder ackReceiverBuilder=new AckTransmitter.Builder();
        ackReceiverBuilder.setBits(enabled);
        ackReceiverBuilder.setCarrierCount(carrierCount);
        ackReceiverBuilder.setFrameSize(blockSize);
        ackReceiverBuilder.setSampleRate(sampleRate);
        ackReceiverBuilder.setAckTone(filter);
        receiver=ackReceiverBuilder;

    }

    private void setup(){
        // The carrier tones for the symbols
        sampleRate = 44100;
        carrierFrequencies = new double[]  { 4001.0, 4507.0, 5009.0, 5519.0 } ;
        double toneBase = 0.1 * sampleRate;
        // 0.1 * 44100 = 4410 rounds by exponent to 2^12 = 4096, so blockSize is 20480.
        int blockSizeBase = (int) Math.round(Math.pow(2,Math.round(Math.log(toneBase)/Math.log(2))));
        blockSize = 5 * blockSizeBase;
        gap = 5;
        carrierCount=carrierFrequencies.length;
        activeMask = "";
        enabled = new boolean[carrierFrequencies.length];
        // Four carriers give the mask "1111" and four enabled flags.
        for (int x = 0; x < carrierFrequencies.length; x++) {
            activeMask += "1";
            enabled[x] = true;
        }
        filter = new ToneFilterBank(carrierFrequencies, blockSize, sampleRate, carrierFrequencies.length);
        encoder = new NuscCodec(blockSizeBase, carrierFrequencies.length, false, carrierFrequencies, sampleRate);
    }

    /**
     * Builds a new object on each call.
     */
    public AckReceiver getSender(){
        return sender.build();
    }

    public AckTransmitter getReceiver(){
        return receiver.build();
    }
}
