/*
 * Derives a parity digit string from data and a key.
 */
package app.codec;

public interface ParityCalculator {
  public String combine(String data, String parityKey);
}
