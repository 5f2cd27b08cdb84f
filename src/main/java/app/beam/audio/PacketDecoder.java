/*
 * Turns received audio blocks into text. isStarter runs the starter codec's magnitude path and
 * compares its bits exactly with the expected starter string. decodeText runs the frame codec's
 * pattern path, cuts the bits into fixed-width groups and maps each group to a character through
 * the converter. If any group is rejected, the whole result becomes the string "RETRY" instead of
 * partial text.
 */
package app.beam.audio;

import app.codec.CharConverter;
import app.util.log.Logger;

public class PacketDecoder {

    protected NuscCodec frameCodec;
    protected NuscCodec starterCodec;
    protected String starter;
    protected int bitsPerChar;
    protected CharConverter charDecoder;

    public PacketDecoder(PacketDecoderBuilder decoderBuilder) {
        frameCodec = decoderBuilder.frameCodec;
        starterCodec = decoderBuilder.starterCodec;
        starter = decoderBuilder.starter;
        bitsPerChar = decoderBuilder.bitsPerChar;
        charDecoder = decoderBuilder.charDecoder;
        // A missing converter is only logged here. Later each toChar call fails inside the try in
        // decodeBinaryString, so every group becomes '_' and the result is "RETRY".
        if (charDecoder == null) {
            Logger.info("UBeam", "UDecodeHelper:Constructor:nuscCodec is NULL!!!");
        }
    }

    public String decodeFrames(double[] data) throws Exception {
        return decodeText(data);
    }


    public String decodeText(double[] data) throws Exception {
        String bits = frameCodec.decode(data, 0);
        String decodedText = decodeBinaryString(bits);
        // Any text equal to "retry" in any letter case is logged as a failure, but it is still
        // returned unchanged.
        if (decodedText.equalsIgnoreCase("RETRY")) {
            Logger.verbose("KAREL", "RETRY ERROR" + decodedText + " " + bits);
        }
        return decodedText;
    }


    public boolean isStarter(double[] data) {
        String result = starterCodec.decodeSignal(data, 0, true);
        // A null starter never matches, because equals is called on the codec's result.
        if (result.equals(starter)) {
            Logger.info("UBeam", "detectStarter:res" + result);
            return true;
        }
        return false;
    }

    public String decodeBinaryString(String input) throws Exception {
        // For example, 24 bits at 6 bits per character give 4 characters, while 25 bits throw. A
        // bitsPerChar of 0 makes % throw ArithmeticException.
        if (input.length() % bitsPerChar != 0) {
            throw new Exception("Error!!! number of bits is not a multiple of bits per char");
        }
        int numChar = input.length() / bitsPerChar;
        String output = "";
        boolean retry = false;
        for (int i = 0; i < numChar; i++) {
            String temp = input.substring(i * bitsPerChar, i * bitsPerChar + bitsPerChar);
            try {
                char c = charDecoder.toChar(temp);
                Logger.info("UBeam", "decodeBinaryString:" + i + ":" + temp + c);
                output += c;
            } catch (Exception e) {
                output += "_";
                Logger.info("UBeam", "decodeBinaryString:Exception:" + i + ":" + temp + ":" + e.toString());
                retry = true;
            }
        }
        if (retry) {
            Logger.info("UBeam", "decodeBinaryString:Incomplete Decoding:" + output);
            // The partial output containing '_' markers is logged but not returned.
            return "RETRY";
        }
        return output;
    }

    /**
     * Any field that is not set stays null or 0. PacketDecoder receives these values as they are,
     * with no checks beyond the converter log.
     */
    public static class PacketDecoderBuilder {
        NuscCodec starterCodec;
        NuscCodec frameCodec;
        String starter;
        int bitsPerChar;
        CharConverter charDecoder = null;

        public PacketDecoderBuilder withStarter(String s) {
            this.starter = s;
            return this;
        }

        public PacketDecoderBuilder withStarterCodec(NuscCodec decoder) {
            this.starterCodec = decoder;
            return this;
        }

        public PacketDecoderBuilder withFrameCodec(NuscCodec decoder) {
            this.frameCodec = decoder;
            return this;
        }

        public PacketDecoderBuilder withBitsPerChar(int bits) {
            this.bitsPerChar = bits;
            return this;
        }

        public PacketDecoderBuilder withCharDecoder(CharConverter d) {
            this.charDecoder = d;
            return this;
        }

        public PacketDecoder build() {
            return new PacketDecoder(this);
        }


    }
}
