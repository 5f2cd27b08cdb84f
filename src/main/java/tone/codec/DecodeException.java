package tone.codec;

/**
 * A block that cannot be decoded: more errors than its check bytes can correct.
 */
public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
