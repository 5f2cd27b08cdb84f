/*
 * Encoding contract; the parity key is set before encode or decode.
 */
package app.codec;

public interface Codec {
	public void setParityKey(String key);
	public String encode(String input);
	public String decode(String data) throws Exception;
	  
}
