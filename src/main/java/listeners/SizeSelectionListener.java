/*
 * A single callback with no arguments, so implementers receive no touch details.
 */
package listeners;

/**
 * Told when the user presses or releases a finger on the order's tracking map.
 */
public interface SizeSelectionListener {
    void onMapTouched();
}
