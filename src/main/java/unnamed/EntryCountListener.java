/*
 * Callback for EntryCountChangeEvent notifications registered on tree items.
 */
package unnamed;

import java.util.EventListener;

public interface EntryCountListener extends EventListener {
    void onEntryCountChanged(EntryCountChangeEvent e);
}
