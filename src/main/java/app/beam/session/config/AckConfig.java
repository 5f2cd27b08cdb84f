/*
 * Builds the acknowledgement link for four carriers between about 1 and 2.5 kHz at 44100 Hz. The
 * constructor runs setup, which derives the block size, an all-ones mask, a tone filter bank and a
 * codec. It then loads those values into an AckReceiver builder and an AckTransmitter builder.
 * getSender and getReceiver only call build on those stored builders, so they rely on construction
 * having completed. An exception during construction is logged rather than thrown, which leaves
 * the builder fields null.
 */
package app.beam.session.config;

import app.beam.transmit.AckReceiver;
import app.beam.transmit.AckTransmitter;
import app.beam.audio.NuscCodec;
import app.util.log.Logger;
import dsp.window.ToneFilterBank;

public class AckConfig {
    private static final String TAG = "a";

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

    // # Ack Receiver
    boolean[] enabled = null;
    ToneFilterBank filter = null;
    AckTransmitter.Builder receiver;

    public AckConfig() {
        try {
            buildConfigs();
        } catch (Exception ex) {
            Logger.warning(TAG,"Eeception in AckConfig: " + ex.getMessage());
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
        carrierFrequencies = new double[] { 1009.0, 1511.0, 2017.0,2521.0 };
        double toneBase = 0.1 * sampleRate;
        // The exponent is rounded, not the sample count, to get a power of two: 0.1 * 44100 =
        // 4410, log2 is about 12.1 and rounds to 12, so blockSizeBase = 4096 and blockSize =
        // 20480.
        int blockSizeBase = (int) Math.round(Math.pow(2,Math.round(Math.log(toneBase)/Math.log(2))));
        blockSize = 5 * blockSizeBase;
        gap = 5;	
        carrierCount=carrierFrequencies.length;
        activeMask = "";
        enabled = new boolean[carrierFrequencies.length];
        // Adds one "1" and one true per carrier, so with these four carriers activeMask is "1111"
        // and every carrier is enabled.
        for (int x = 0; x < carrierFrequencies.length; x++) {
            activeMask += "1";
            enabled[x] = true;
        }
        filter = new ToneFilterBank(carrierFrequencies, blockSize, sampleRate, carrierFrequencies.length);
        // The codec receives the unscaled 4096, while the filter bank above receives the
        // five-times block size of 20480.
        encoder = new NuscCodec(blockSizeBase, carrierFrequencies.length, false, carrierFrequencies, sampleRate);
    }

    public AckReceiver getSender(){
        return sender.build();
    }

    public AckTransmitter getReceiver(){
        return receiver.build();
    }

}
