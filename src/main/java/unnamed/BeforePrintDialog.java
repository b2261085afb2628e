/*
 * A BaseDialog subclass that asks a yes/no question before printing. When the base class calls
 * createMainPanel, it first runs initComponents to build the component tree with placeholder
 * captions. It then replaces those captions with localized texts, loads the RTF body into the
 * read-only text pane, and sets the preferred size from PrintSettings2. The Yes button leads to
 * accept and the No button to cancel, both inherited from BaseDialog, so the caller tells the
 * answers apart by how the dialog closed.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;

/**
 * Yes/no dialog shown before printing. Yes accepts and No cancels, above an RTF text loaded from a
 * module resource.
 */
public class BeforePrintDialog extends BaseDialog {
    private static final Logger LOGGER = Logger.getLogger(BeforePrintDialog.class.getName());

    private JPanel contentPanel;
    private JPanel textPanel;
    private JScrollPane scrollPane;
    private JTextPane textPane;
    private DialogFooter buttonPanel;
    private JButton yesButton;
    private JButton noButton;

    public BeforePrintDialog(JFrame frame) {
        super(frame);
    }

    @Override
    public JComponent createMainPanel() {
        // The components are built here rather than in the constructor, so they are null until the
        // base class calls this method.
        initComponents();

        // These calls overwrite the "[okButton]" and "[cancelButton]" placeholders set in
        // initComponents, so they must run after it.
        setTitle(getMessage("MainTitle"));
        yesButton.setText(getMessage("btnYes"));
        noButton.setText(getMessage("btnNo"));

        // The resource path is the package prefix plus the module code, then "/", then the trimmed
        // path from the resource bundle.
        String txt = IconLoader.loadResourceText((AppConfig.getComPackagePrefix()+
          AppConfig.getInstance().getModuleCode() +
          "/" + Messages.getResourceString("Resource", "fileBeforePrint.path").trim()));
        // The text is parsed as RTF because initComponents already set the content type to
        // text/rtf; setting the text before the content type would treat it differently.
        textPane.setText(txt);
        // Yes is registered with the base class as both the default button and the default focus,
        // so the affirmative answer is the preselected one.
        setDefaultButton(yesButton);
        setDefaultFocus(yesButton);

        // The DPI and zoom width are used as the width and height in dialog units and converted to
        // pixels for this dialog's font.
        setPreferredSize(new Dimension(
          Sizes.dialogUnitXAsPixel(PrintSettings2.getInstance().getDpi(), this),
          Sizes.dialogUnitYAsPixel(PrintSettings2.getInstance().getZoomWidth(), this)));
        // Only the content panel is returned; the base class decides where it is placed.
        return contentPanel;
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    /**
     * Builds the framework bundle key from the given name, for example "btnNo" becomes
     * "dlgBeforePrint.btnNo.text" in the "Framework" bundle.
     */
    private static String getMessage(String key) {
        return Messages.getFrameworkString("Framework", "dlgBeforePrint." + key + ".text");
    }

    /**
     * Both handlers only delegate, so the result of the dialog is whatever BaseDialog records for
     * accept or cancel.
     */
    private void onYesClicked(ActionEvent evt) {
        accept();
    }

    private void onNoClicked(ActionEvent evt) {
        cancel();
    }

    private void initComponents() {
        contentPanel = new JPanel();
        textPanel = new JPanel();
        scrollPane = new JScrollPane();
        textPane = new JTextPane();
        buttonPanel = new DialogFooter();
        yesButton = new JButton();
        noButton = new JButton();

        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBorder(null);
            // One growing column and two rows: the text row fills and takes all extra height, and
            // the footer row keeps its preferred height.
            contentPanel.setLayout(new FormLayout("default:grow", "fill:default:grow, default"));

            //======== textPanel ========
            {
                // The white background and DLU7 border frame the scrolling text area.
                textPanel.setBorder(Borders.DLU7_BORDER);
                textPanel.setBackground(Color.white);
                textPanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));

                //---- textPane ----
                textPane.setContentType("text/rtf");
                textPane.setEditable(false);
                textPane.setMargin(new Insets(5, 5, 5, 5));
                scrollPane.setViewportView(textPane);
                // The text pane sits inside the scroll pane, so long RTF content scrolls instead
                // of enlarging the dialog.
                textPanel.add(scrollPane, cc.xy(1, 1));
            }
            contentPanel.add(textPanel, cc.xy(1, 1));

            //======== buttonPanel ========
            {
                Container buttonPanelContentPanel = buttonPanel.getContentPanel();
                // The column spec expands to five columns: a growing filler, a gap, a button
                // column, a gap and a second button column; the filler pushes both buttons to the
                // right.
                buttonPanelContentPanel.setLayout(
                        new FormLayout("default:grow, 2*($lcgap, default)", "default"));
                ((FormLayout) buttonPanelContentPanel.getLayout()).setColumnGroups(new int[][]{{
                        3, 5}});

                //---- yesButton ----
                yesButton.setText("[okButton]");
                yesButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onYesClicked(e);
                    }
                });
                // Yes goes into column 3 and No into column 5, so Yes is on the left. The column
                // group {3, 5} gives both buttons the same width.
                buttonPanelContentPanel.add(yesButton, cc.xy(3, 1));

                //---- noButton ----
                noButton.setText("[cancelButton]");
                noButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onNoClicked(e);
                    }
                });
                buttonPanelContentPanel.add(noButton, cc.xy(5, 1));
            }
            // The footer holding the buttons takes the second, non-growing row below the text.
            contentPanel.add(buttonPanel, cc.xy(1, 2));
        }
    }

}
