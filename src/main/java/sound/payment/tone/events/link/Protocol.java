package sound.payment.tone.events.link;

import java.util.ArrayList;

import tone.events.Labeled;
import tone.events.Listener;
import tone.events.State;
import tone.events.Worker;

/**
 * The step run once a block has been received: nothing is sent back on this link, so it reports
 * FINISHED at once, and STOPPED when stopped.
 */
public class Protocol implements Worker, Labeled {

    private final ArrayList<Listener> listeners = new ArrayList<Listener>();

    @Override
    public void start() {
        notifyListeners(State.FINISHED);
    }

    @Override
    public void stop() {
        notifyListeners(State.STOPPED);
    }

    @Override
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public String getLabel() {
        return null;
    }

    private void notifyListeners(State state) {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            listeners.get(i).onStateChanged(state, this);
        }
    }
}
