/*
 * Builds one packet of 16-bit PCM samples from a text string. encodeToShorts passes the input
 * through the input Codec and cuts the result into packetCount chunks of charBits characters. It
 * then writes a header frame of symbolSize samples from the fixed bit mask, followed by one frame
 * of dataLength samples per chunk. Each frame is the sum of the tones for its set bits, shaped by
 * a rising and a falling window. All sizes come from the builder unchecked, so the packet only
 * fits when totalLength is at least symbolSize + packetCount × dataLength.
 */
package app.beam.audio;

import app.codec.CharConverter;
import app.codec.Codec;
import app.util.log.Logger;
import dsp.window.SinCosTable;
import dsp.window.ToneFilterBank;

public class PacketEncoder {
	
    CharConverter charCodec=null;
	boolean[] bitMask = null;
	ToneFilterBank freqTableA = null;
	ToneFilterBank freqTableB = null;
	SinCosTable windowA = null;
	SinCosTable windowB = null;
	SinCosTable windowC = null;
	SinCosTable windowD = null;

	/**
	 * Number of data tones summed per data frame; bitsPerSymbol is the matching count for the
	 * header frame.
	 */
	int stride;
	int bitsPerSymbol;
	int symbolSize;
	int dataLength;
	int packetCount;
	int charBits;
	int totalLength;
	Codec inputEncoder;

    public PacketEncoder(PacketEncoderBuilder encoderBuilder)
	{
		bitMask = encoderBuilder.bitMask;
		charCodec = encoderBuilder.charCodec;
		freqTableA = encoderBuilder.freqTableA;
		freqTableB = encoderBuilder.freqTableB;
		windowA = encoderBuilder.windowA;
		windowB = encoderBuilder.windowB;
		windowC = encoderBuilder.windowC;
		windowD = encoderBuilder.windowD;

		stride = encoderBuilder.stride;
		bitsPerSymbol = encoderBuilder.bitsPerSymbol;
		symbolSize = encoderBuilder.symbolSize;
		dataLength = encoderBuilder.dataLength;
		packetCount = encoderBuilder.packetCount;
		charBits = encoderBuilder.charBits;
		totalLength = encoderBuilder.totalLength;
		int extra = encoderBuilder.extra;
		inputEncoder = encoderBuilder.inputEncoder;

	}
	public int getSymbolSize()
	{
		return symbolSize;
	}
	public void feedInput(String input) {
		inputEncoder.setParityKey(input);
	}

	// Sum the tones of the set bits into a single frame.
	public static void synthesizePacket(short[] output, boolean[] bits, int frameLen, int bitCount, double[][] tones) {
		// bits and tones need at least bitCount entries, and each tone needs at least frameLen
		// samples. The cast narrows through int, so a sum of 40000.0 becomes -25536 rather than
		// being clipped.
		for (int i = 0; i < frameLen; i++) {
			double v = 0.0;
			for (int j = 0; j < bitCount; j++) {
				if (bits[j]) v += tones[j][i];
			}
			output[i] = (short) v;
		}
	}

	// Sum the tones of the set bits, scaled by a rising window at the start of the frame
	// and a falling window at its end.
	public static void synthesizeWeighted(short[] output, boolean[] bits, int frameLen, int bitCount, double[][] tones,
	                                      double[] windowRising, double[] windowFalling) {
		// The length of the rising window sets both ramps. With frameLen 1000 and 100 rising
		// samples, samples 0–99 are scaled by windowRising and samples 900–999 by
		// windowFalling[0..99], so windowFalling needs at least that many entries. If frameLen is
		// under twice the ramp length, the ramps overlap and both factors apply.
		int rampInLen = windowRising.length;
		int rampOutStart = frameLen - rampInLen;
		for (int i = 0; i < frameLen; i++) {
			double v = 0.0;
			for (int j = 0; j < bitCount; j++) {
				if (bits[j]) v += tones[j][i];
			}
			double fall = 1.0;
			double rise = i < rampInLen ? windowRising[i] : 1.0;
			if (i >= rampOutStart) fall = windowFalling[i - rampOutStart];
			output[i] = (short) (v * rise * fall);
		}
	}

    public short[] encodeToShorts(String input) throws Exception {

		Logger.info("UBeam", "NUSCFEncoder:getAlphaNumEncodedPacketInShort input:"+input);
		String encoded_input = inputEncoder.encode(input);
		Logger.info("UBeam", "Input:"+input+" EncInp:"+encoded_input);
		// The header frame uses freqTableB with windows A and B; the data frames use freqTableA
		// with windows C and D.
		return buildPacket(encoded_input, bitMask, symbolSize, bitsPerSymbol, freqTableB.getFilters(), windowA.getTable(),
				windowB.getTable(), dataLength, stride, freqTableA.getFilters(),
				windowC.getTable(), windowD.getTable());
	}

	private short[] buildPacket(String encoded_input, boolean[] bitMask, int symbolSize,
								int bitsPerSymbol, double[][] symbolBases, double[] symbolWindowUp, double[] symbolWindowDown,
								int dataLength,
								int stride,
								double[][] dataBases, double[] dataWindowUp, double[] dataWindowDown) throws Exception {
		Logger.info("UBeam", "getEncodedPacketInShort");

		String[] charArray = new String[packetCount];
		for (int j = 0; j < packetCount; ++j) {
			// The encoded input must hold at least packetCount × charBits characters, or substring
			// throws. Anything beyond that is ignored; with charBits 3 and packetCount 4, only the
			// first 12 characters are used.
			charArray[j] = encoded_input.substring(j * charBits, (j + 1) * charBits);
		}

		// If totalLength is too small, arraycopy throws IndexOutOfBoundsException; samples beyond
		// the last frame stay zero.
		short[] packet = new short[totalLength + 0];
		// First frame carries the fixed bit mask, followed by one frame per chunk of the input.
		short[] tx_oobBuffer = new short[symbolSize];
		synthesizeWeighted(tx_oobBuffer, bitMask, symbolSize, bitsPerSymbol, symbolBases, symbolWindowUp, symbolWindowDown);
		System.arraycopy(tx_oobBuffer, 0, packet, 0, symbolSize);
		int walk = 0 + symbolSize;

		for (int j = 0; j < packetCount; j++) {
			// Each chunk expands to one boolean per binary digit, but only the first stride of
			// them become tones.
			boolean[] bits = toBits(charArray[j], charCodec);
			short[] mc = new short[dataLength];
			synthesizeWeighted(mc, bits, dataLength, stride, dataBases, dataWindowUp, dataWindowDown);
			System.arraycopy(mc, 0, packet, walk, dataLength);
			walk += dataLength;
		}
		return packet;
	}


	/**
	 * Concatenates the converter's binary string for each character. Any symbol other than '0' or
	 * '1' throws; an empty chunk gives an empty array.
	 */
	public boolean[] toBits(String c, CharConverter nc) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < c.length(); i++) {
			sb.append(nc.toBinary(c.charAt(i)));
		}
		String bstr = sb.toString();
		boolean[] result = new boolean[bstr.length()];
		for (int i = 0; i < result.length; i++) {
			if (bstr.charAt(i) == '1') {
				result[i] = true;
			} else if (bstr.charAt(i) == '0') {
				result[i] = false;
			} else {
				throw new Exception("Unhandled Condition!!! Bit can't have values other than 0 or 1");
			}
		}

		return result;
	}

	/**
	 * Fields not set stay null or 0 and are copied into the encoder unchecked, so for example a
	 * missing tone bank fails only when encodeToShorts runs.
	 */
	public static class PacketEncoderBuilder {
		CharConverter charCodec = null;
		boolean[] bitMask = null;
		ToneFilterBank freqTableA = null;
		ToneFilterBank freqTableB = null;
		SinCosTable windowA = null;
		SinCosTable windowB = null;
		SinCosTable windowC = null;
		SinCosTable windowD = null;

		int stride;
		int bitsPerSymbol;
		int symbolSize;
		int dataLength;
		int packetCount;
		int charBits;
		int totalLength;
		int extra;
		Codec inputEncoder;

		public PacketEncoderBuilder withCharCodec(CharConverter c)
		{
			this.charCodec = c;
			return  this;
		}
		public PacketEncoderBuilder withFreqTableB(ToneFilterBank f)
		{
			this.freqTableB = f;
			return this;
		}
		public PacketEncoderBuilder withWindowA(SinCosTable wnd)
		{
			this.windowA = wnd;
			return this;
		}
		public PacketEncoderBuilder withWindowB(SinCosTable wnd)
		{
			this.windowB = wnd;
			return this;
		}
		public PacketEncoderBuilder withDataLength(int i)
		{
			this.dataLength = i;
			return this;
		}
		public PacketEncoderBuilder withBitsPerSymbol(int i)
		{
			this.bitsPerSymbol = i;
			return this;
		}
		public PacketEncoderBuilder withSymbolSize(int i)
		{
			this.symbolSize = i;
			return this;
		}
		public PacketEncoderBuilder withExtra(int i)
		{
			this.extra = i;
			return this;
		}
		public PacketEncoderBuilder withInputEncoder(Codec codec)
		{
			this.inputEncoder = codec;
			return this;
		}
		public PacketEncoderBuilder withWindowD(SinCosTable wnd)
		{
			this.windowD = wnd;
			return this;
		}
		public PacketEncoderBuilder withPacketCount(int i)
		{
			this.packetCount = i;
			return this;
		}
		public PacketEncoderBuilder withTotalLength(int i)
		{
			this.totalLength = i;
			return this;
		}
		public PacketEncoderBuilder withBitMask(boolean[] b)
		{
			this.bitMask = b;
			return this;
		}
		public PacketEncoderBuilder withCharBits(int i)
		{
			this.charBits = i;
			return this;
		}
		public PacketEncoderBuilder withFreqTableA(ToneFilterBank f)
		{
			this.freqTableA = f;
			return this;
		}
		public PacketEncoderBuilder withWindowC(SinCosTable wnd)
		{
			this.windowC = wnd;
			return this;
		}
		public PacketEncoderBuilder withStride(int i)
		{
			this.stride = i;
			return this;
		}
		public PacketEncoder build()
		{
			return new PacketEncoder(this);
		}
	}
}
