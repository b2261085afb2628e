/*
 * A non-modal dialog, owned by the main frame, that shows a control's tooltip text read-only. The
 * text sits in a word-wrapping, scrollable area, and the title is built from the control's path.
 * The constructor builds the content before filling in the text. createMainPanel hands the built
 * panel to the base dialog, and createBorder returns null, so the base class is given no border.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Guidelines.
 */
public class GuidelinesDialog extends BaseDialog {
    private static final Logger LOG = Logger.getLogger(GuidelinesDialog.class
            .getName());
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JTextArea guidelinesText;

    /**
     * Creates a dialog.
     * @param context context
     * @param control control whose guidelines are shown
     */
    public GuidelinesDialog(final InstanceContext context,
            final AbstractControl control) {
        super(context.getMainFrame());

        setModal(false);
        setTitle("Guidelines for " + control.getPath());
        setResizeEnforced(false);

        // buildContent must run first because it creates guidelinesText, which the next lines
        // fill.
        buildContent();

        guidelinesText.setText(control.getTooltip());
        // Moving the caret to 0 makes a long text open scrolled to the top.
        guidelinesText.setCaretPosition(0);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected Border createBorder() {
        return null;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected JComponent createMainPanel() {
        return contentPanel;
    }

    private void buildContent() {
        contentPanel = new JPanel();
        scrollPane = new JScrollPane();
        guidelinesText = new JTextArea();

        CellConstraints cc = new CellConstraints();

        contentPanel.setName("contentPanel");
        // One column at least 200dlu wide that grows, and one row at least 50dlu tall that grows
        // and is filled by the scroll pane.
        contentPanel.setLayout(new FormLayout(
                "[200dlu,default]:grow",
                "fill:[50dlu,default]:grow"));

        // The scroll pane and the text area both use the tooltip background color, so the dialog
        // matches the control's tooltip.
        scrollPane.setBackground(UIManager
                .getColor("ToolTip.background"));
        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane1");

        guidelinesText.setEditable(false);
        guidelinesText.setLineWrap(true);
        guidelinesText.setTabSize(2);
        guidelinesText.setWrapStyleWord(true);
        guidelinesText.setBackground(UIManager
                .getColor("ToolTip.background"));
        guidelinesText.setName("textGuidelines");
        scrollPane.setViewportView(guidelinesText);
        contentPanel.add(scrollPane, cc.xy(1, 1));
    }
}
