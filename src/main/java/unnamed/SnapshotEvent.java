/*
 * Event fired by TaxDataSnapshot.markRestored, carrying that snapshot.
 */
package unnamed;

public class SnapshotEvent {
    final TaxDataSnapshot snapshot;

    public SnapshotEvent(TaxDataSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
