/*
 * Callback that receives a new state together with the source that reported it.
 */
package tone.events;

public interface Listener {
    void onStateChanged(State state, Labeled source);
}
