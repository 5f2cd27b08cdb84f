/*
 * Receives each state change along with the ResultSource that reported it.
 */
package app.beam.transmit;

public interface Listener{
	void onStateChanged(TransmitState state,ResultSource s);
}
