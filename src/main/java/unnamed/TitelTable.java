package unnamed;

import com.beltavia.tm.model.CH.TitelEntry;

import java.awt.Component;

/**
 * The titles (companies and funds) found in the Kursliste; selecting one makes the owning dialog
 * load its valors.
 */
public class TitelTable extends KurslisteEntryTable<TitelEntry> {

    public TitelTable(Component owner) {
        super(owner, "colTitel", "colSubFonds", "colOrt");
    }

    @Override
    Object valueAt(TitelEntry entry, int column) {
        switch (column) {
            case 0:
                return entry.getBezeichnung();
            case 1:
                return entry.getSubFonds();
            default:
                return entry.getOrt();
        }
    }

    @Override
    void onSelect(Component owner) {
        if (owner instanceof AbstractKurslisteDialog) {
            ((AbstractKurslisteDialog) owner).refreshData();
        }
    }

    /**
     * The name of the selected title, or "" when none is selected.
     */
    public String getSelectedName() {
        TitelEntry entry = getSelectedEntry();
        return entry == null ? "" : entry.getBezeichnung();
    }
}
