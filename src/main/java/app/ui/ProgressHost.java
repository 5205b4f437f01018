/*
 * Marker interface for activities that can show a progress overlay.
 */
package app.ui;

public interface ProgressHost {
}
