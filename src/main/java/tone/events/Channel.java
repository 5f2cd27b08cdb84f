/*
 * A labeled event source that can be started, stopped and observed by listeners.
 */
package tone.events;

public interface Channel {
    String getLabel();

    void start();
    void stop();

    void addListener(Listener l);
    void removeListener(Listener l);
}
