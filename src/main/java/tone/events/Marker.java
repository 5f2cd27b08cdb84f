/*
 * An interface with no members; SessionChannel implements it.
 */
package tone.events;

public interface Marker {
}
