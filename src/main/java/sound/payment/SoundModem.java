/*
 * Builds a sound-input decoding pipeline and forwards decoded labels as bytes. start picks a
 * decoder config by band and wraps a ToneDecoder in a Framing sized from the data bit count. It
 * then runs a SessionChannel that reports state changes back to this object. On a received or
 * finished state, onStateChanged takes the source's label and passes its bytes on, whole or split
 * according to splitMode.
 */
package sound.payment;

import android.content.Context;
import tone.decode.ConfigFactory;
import tone.decode.DecoderConfig;
import tone.decode.ToneDecoder;
import tone.events.Channel;
import tone.events.Labeled;
import tone.events.Listener;
import tone.events.SessionChannel;
import tone.events.State;
import sound.payment.tone.events.link.Framing;
import sound.payment.tone.events.link.Protocol;

class SoundModem implements Frequencies, Listener {

    private Channel session;
    private BytesListener listener;
    /**
     * 0 means whole-payload delivery, and start resets it to 0; any other value splits using
     * firstLength and secondLength.
     */
    int splitMode = 0;

    private int firstLength = 0, secondLength = 0;

    public SoundModem(Context context) {
    }

    public void setListener(BytesListener listener) {
        this.listener = listener;
    }

    public void start(int dataBits, Band band) {
        Protocol protocol = new Protocol();
        splitMode = 0;
        firstLength = dataBits;
        secondLength = 0;
        int dataBytes = BitUtil.bitsToBytes(dataBits);
        DecoderConfig inputConfig = (band == Band.ULTRASONIC) ? ConfigFactory.getInstance().createProfileB() : ConfigFactory.getInstance().createProfileA();
        ToneDecoder inputDecoder = new ToneDecoder(inputConfig);
        // For 64 data bits, dataBytes is 8, so the framer is built with 72 and 8.
        Framing inputFramer = new Framing(dataBits + dataBytes, dataBytes, inputDecoder);
        session = new SessionChannel(protocol, inputFramer);
        session.addListener(this);
        session.start();
    }


    public void stop() {
        if (session != null) {
            // The listener is removed before stopping, so this object is unregistered from the
            // session as it shuts down.
            session.removeListener(this);
            session.stop();
        }
    }

    @Override
    public void onStateChanged(State state, Labeled source) {
        if ((state == State.RECIEVED || state == State.FINISHED)) {

            String data = source.getLabel();
            if (data == null) {
                return;
            }
            if (listener != null) {
                // In split mode the first firstLength bytes go left and the next secondLength go
                // right; the label must hold at least their sum or arraycopy throws.
                if (splitMode == 0) {
                    listener.onBytes(data.getBytes());
                } else {
                    byte[] left = new byte[firstLength];
                    byte[] right = new byte[secondLength];
                    System.arraycopy(data.getBytes(), 0, left, 0, left.length);
                    System.arraycopy(data.getBytes(), firstLength, right, 0, right.length);
                    listener.onSplitBytes(left, right);
                }
            }
        }
    }
}
