/*
 * Converts bits to whole bytes, truncating: 64 gives 8, 70 also gives 8.
 */
package sound.payment;

class BitUtil implements Frequencies {

    public static int bitsToBytes(int bits) {
        return bits / 8;
    }
}
