package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>Title: ModuleRowPanel.java</p>
 * <p>Description: a selectable row for one module.</p>
 */
public class ModuleRowPanel extends JPanel {

    /** unused. */
    private static final Logger logger =
        Logger.getLogger(ModuleRowPanel.class.getName());
    /** instance properties. */
    private FormModule module;
    private JCheckBox checkBox;

    private JLabel nameLabel;
    private JLabel infoLabel;

    /**
     * Creates new form ModuleRowPanel
     *
     * @param module the module to handle
     */
    public ModuleRowPanel(FormModule module) {
        this.module = module;
        buildUi();
        // The checkbox shows the module's class name and the first label its tag.
        checkBox.setText(this.module.getClass().getSimpleName());
        nameLabel.setText(this.module.getTag());
        infoLabel.setText(this.module.toString());
        // Document blocks start out selected.
        if (this.module instanceof DocumentBlock) {
            // automatically select document block
            setSelected(true);
        }
        // A null tag throws here. Disabled rows cannot be selected, but a test run fills them
        // anyway.
        if (this.module instanceof CommentsSection
                || this.module instanceof AbstractDatedItem
                || this.module.getTag().equalsIgnoreCase("VORLAGE")) {
            setEnabled(false);
        }
    }

    /**
     * Refer to the checkBox state.
     *
     * @return true if selected and false otherwise
     */
    public boolean isSelected() {
        return checkBox.isSelected();
    }

    /**
     * This method sets the checkBox to the given state.
     * @param selected the target state to set
     */
    public void setSelected(boolean selected) {
        checkBox.setSelected(selected);
    }

    /**
     * Passed on to the child components so the checkbox cannot be toggled on a disabled row.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        nameLabel.setEnabled(enabled);
        infoLabel.setEnabled(enabled);
    }

    /**
     * getModule accessor.
     * @return the module
     */
    public FormModule getModule() {
        return module;
    }

    /**
     * This method initializes the components.
     */
    private void buildUi() {
        checkBox = new JCheckBox();
        nameLabel = new JLabel();
        infoLabel = new JLabel();

        CellConstraints cc = new CellConstraints();

        // Three columns on a single row: checkbox, tag and module text.
        setLayout(
            new FormLayout(
            "100dlu, $lcgap, 60dlu, $ugap, default",
            // columns
            "default"
            /* rows */));

        checkBox.setText("<module>");
        add(checkBox, cc.xy(1, 1));

        nameLabel.setText("<namespace>");
        add(nameLabel, cc.xy(3, 1));

        infoLabel.setText("<module info>");
        add(infoLabel, cc.xy(5, 1));

    }
}
