/*
 * A startable, stoppable task that reports state changes; it offers no way to remove listeners.
 */
package tone.events;

public interface Worker {
    void start();
    void stop();

    void addListener(Listener l);
}
