/*
 * Marker interface that adds no members to b3.g_2.
 */
package app.focus;

public interface FocusNodeMarker extends b3.g_2 {
}
