package com.dordalin.payment.ubeamclient.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

/**
 * Handler that can be paused while its screen is in the background. Messages that arrive while
 * paused are kept when storeMessage accepts them and are delivered again on resume.
 */
public abstract class PauseHandler extends Handler {

    private final Vector<Message> messageQueueBuffer = new Vector<>();
    private boolean paused;

    public PauseHandler() {
        super();
    }

    public PauseHandler(Looper looper) {
        super(looper);
    }

    public final void resume() {
        paused = false;
        while (messageQueueBuffer.size() > 0) {
            sendMessage(messageQueueBuffer.remove(0));
        }
    }

    public final void pause() {
        paused = true;
    }

    /**
     * Whether a message that arrives while paused is kept for resume.
     */
    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                Message copy = new Message();
                copy.copyFrom(msg);
                messageQueueBuffer.add(copy);
            }
        } else {
            processMessage(msg);
        }
    }
}
