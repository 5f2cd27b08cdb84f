/*
 * Callback for decoded payloads, delivered either whole or as two parts.
 */
package sound.payment;

public interface BytesListener {

    void onBytes(byte[] bytes);

    void onSplitBytes(byte[] left, byte[] right);
}
