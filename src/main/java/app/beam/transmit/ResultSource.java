package app.beam.transmit;

/**
 * Source from where the result can be read
 */
public interface ResultSource {
	/**
	 * @return final output
	 */
	String getOutput();
	/**
	 * @return copy of the internal buffer
	 * This may be null
	 */
	String getBuffer();
}
