/*
 * Two-way choice of axis between horizontal and vertical.
 */
package layout;

public enum Orientation {
    HORIZONTAL,

    VERTICAL,
}
