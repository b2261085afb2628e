/*
 * Fills a combo box's option list from one of two loaded label resources, chosen by two check
 * boxes. The constructor registers itself on both flags before filling the list once. On every
 * later flag change, the current choice is cleared and then the list is rebuilt.
 */
package unnamed;

import com.beltavia.app.tool.ComboBoxResource;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public class CantonListBinder implements PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(CantonListBinder.class.getName());
    BooleanValue stateFlag;
    BooleanValue abroadFlag;
    ComboValue target;

    public CantonListBinder(BooleanValue stateFlag, BooleanValue abroadFlag, ComboValue target) {
        super();
        this.stateFlag = stateFlag;
        this.abroadFlag = abroadFlag;
        this.target = target;
        this.stateFlag.addLegacyUpdateListener(this);
        this.abroadFlag.addLegacyUpdateListener(this);
        updateList();
    }

    /**
     * The abroad flag wins: when both are checked, the country list is used. When neither is
     * checked, this returns early and the options stay as they were.
     */
    private void updateList() {
        String values[];
        if (abroadFlag.isChecked()) {
            ComboBoxResource res = new ComboBoxResource("SYS.Laender_OHNE_CH", false);
            res.load();
            values = (String[])res.getLabels().toArray(new String[res.getLabels().size()]);
        } else if (stateFlag.isChecked()) {
                ComboBoxResource res = new ComboBoxResource("SYS.KantoneOhneNE", false);
                res.load();
                values = (String[])res.getLabels().toArray(new String[res.getLabels().size()]);
        } else {
            return;
        }
        target.setOptionsQuiet(values, null);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Reset comes first so that a choice from the old list does not stay selected in the new
        // one.
        target.reset();
        updateList();
    }
}
