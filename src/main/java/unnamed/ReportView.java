/*
 * Marker interface: a ControlView that adds no members of its own.
 */
package unnamed;

public interface ReportView extends ControlView {
}
