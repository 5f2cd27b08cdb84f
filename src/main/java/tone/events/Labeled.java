/*
 * Supplies the text label that identifies an event source to its listeners.
 */
package tone.events;

public interface Labeled {
    public String getLabel();
}
