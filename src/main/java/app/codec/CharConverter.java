/*
 * Converts single characters to code strings, and codes back to characters.
 */
package app.codec;

public interface CharConverter {
  public String toBinary(char c);
  public char toChar(String binary) throws Exception;
}
