/*
 * Wraps a channel and a worker behind the Channel interface and subscribes itself to both in the
 * constructor. It reports to its own listeners with itself as source, using the channel's label.
 * The state field holds the last state seen and is null before any event arrives.
 */
package tone.events;

import java.util.ArrayList;

// Starts the worker once the channel has finished and forwards channel state to its listeners.
public class SessionChannel implements Marker, Labeled, Listener, Channel {
    State state;
    protected Channel channel;
    private Worker worker;

    ArrayList<Listener> listeners;

    public SessionChannel(Worker w, Channel c){
        channel = c;
        worker = w;
        listeners = new ArrayList<Listener>();

        channel.addListener(this);
        worker.addListener(this);
    }

    private void startWorker(){
        worker.start();
    }

    @Override
    public String getLabel() {
        return channel.getLabel();
    }

    public void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without causing a ConcurrentModificationException.
        ArrayList<Listener> snapshot = new ArrayList<Listener>(listeners);
        for(int i = 0, len = snapshot.size(); i < len; i++) {
            snapshot.get(i).onStateChanged(state, this);
        }
    }

    @Override
    public void start() {
        // stop unsubscribes from the channel, so start must re-subscribe before starting it again.
        channel.removeListener(this);
        channel.addListener(this);
        channel.start();
    }

    @Override
    public void stop() {
        channel.stop();
        channel.removeListener(this);
        worker.stop();
    }

    @Override
    public void addListener(Listener listener) {
        // Skips a listener already present by equals, so each listener is notified once.
        for(int i = 0, len = listeners.size(); i < len; i++) {
            Listener item = listeners.get(i);
            if(item.equals(listener)) {
                return;
            }
        }

        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        int index = -1;
        for(int i = 0, len = listeners.size(); i < len; i++) {
            Listener item = listeners.get(i);
            if(item.equals(listener)) {
                index = i;
            }
        }

        if(index > -1 && index < listeners.size()) {
            listeners.remove(index);
        }
    }

    @Override
    public void onStateChanged(State s, Labeled source) {
        // A source counts as the channel when the channel is an instance of the source's runtime
        // class. The worker is started before listeners hear FINISHED.
        if(State.FINISHED == s && source.getClass().isInstance(channel)) {
            startWorker();
            state = State.FINISHED;
            notifyListeners();
        }

        if(State.STOPPED == s && source.getClass().isInstance(channel)) {
            state = State.STOPPED;
            notifyListeners();
        }

        if(State.FINISHED == s && source.getClass().isInstance(worker)) {
            state = State.FINISHED;
        }

        // This test holds for every STOPPED event, whether it comes from the worker or the
        // channel, and it sets state without notifying listeners.
        if(State.STOPPED == s && s == State.STOPPED) {
            state = State.STOPPED;
        }
    }
}
