package unnamed;

import com.jgoodies.swing.util.MySwingUtilities;

import java.util.logging.Logger;

import javax.swing.JPanel;

/*
 * Panel that also updates the UI of its child components when its own UI is updated.
 */
public class RefreshablePanel extends JPanel {
    private static final Logger LOGGER = Logger.getLogger(RefreshablePanel.class.getName());
    private boolean updating = false;

    public RefreshablePanel() {
        super();
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // With no children, only the own UI needs updating.
        if (getComponentCount() == 0) {
            // ignore
            return;
        }
        // guard against re-entry while the component tree is updated
        if (!updating) {
            updating = true;
            MySwingUtilities.updateComponentTreeUI(this);
            updating = false;
        }
    }
}
