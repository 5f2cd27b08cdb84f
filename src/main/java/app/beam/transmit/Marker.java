package app.beam.transmit;

/**
 * Marks a composite transmitter. For convenience.
 */
public interface Marker {
}
