/*
 * Shows a message after printing: read-only RTF text from a resource, a "do not show again"
 * checkbox and a Continue button. createMainPanel first builds the components with initDialog. It
 * then sets the localized texts, loads the text, restores the checkbox and sizes the dialog.
 * accept stores the checkbox state before closing. The static isDoNotShowAgain reads the same key
 * from the node getPreferences picks, so callers see what the dialog stored.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.Sizes;
import com.beltavia.app.tool.AppRuntime;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public final class AfterPrintDialog extends BaseDialog {

    private static final Logger LOGGER = Logger.getLogger(AfterPrintDialog.class.getName());
    
    private JPanel contentPanel;
    private JPanel textPanel;
    private JScrollPane scrollPane;
    private JTextPane textPane;
    private DialogFooter buttonPanel;
    private JCheckBox skipCheckBox;
    JButton continueButton;

    public AfterPrintDialog(JFrame frame) {
        super(frame);
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    public JComponent createMainPanel() {
        // Has to come first, since every field used below is null until initDialog assigns it.
        initDialog();

        setTitle(getMessage("MainTitle"));
        continueButton.setText(getMessage("btnContinue"));
        skipCheckBox.setText(getMessage("btnNoMore"));

        // When printing on both sides, the checkbox is hidden. isDoNotShowAgain also returns false
        // in that case, whatever is stored.
        skipCheckBox.setVisible(!PrintSettings2.getInstance().isPrintBothSides());

        // Restores the last stored choice, or false when nothing has been saved yet.
        skipCheckBox.setSelected(getPreferences().getBoolean("DO_NOT_SHOW_AFTER_PRINT_DLG", false));

        // read text
        String txt = IconLoader.loadResourceText((AppConfig.getComPackagePrefix()+
          AppConfig.getInstance().getModuleCode() +
          "/" + Messages.getResourceString("Resource", "fileAfterPrint.path").trim()));
        // The resource path is the package prefix, the module code, a slash and the trimmed
        // resource value, e.g. "P", "M" and " f.rtf " give "PM/f.rtf". initDialog already set the
        // pane's content type to RTF, so this string is parsed as RTF rather than shown raw.
        textPane.setText(txt);
        setDefaultButton(continueButton);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent e) {
                // Moves focus to Continue when the window first opens, so keyboard input goes to
                // it rather than to the checkbox.
                continueButton.requestFocus();
            }
        });

        // Dialog units from the print settings become pixels through this dialog's font metrics,
        // so the size scales with the font.
        setPreferredSize(new Dimension(
          Sizes.dialogUnitXAsPixel(PrintSettings2.getInstance().getMaxWidth(), this),
          Sizes.dialogUnitYAsPixel(PrintSettings2.getInstance().getMaxHeight(), this)));
        

        
        return contentPanel;
    }
    
    @Override
    public void accept() {
        // Stored before super.accept(). When the checkbox is hidden for double-sided printing the
        // user cannot change it, so this writes back the value it was loaded with.
        getPreferences().putBoolean("DO_NOT_SHOW_AFTER_PRINT_DLG", skipCheckBox.isSelected());
        super.accept();
    }
    
    /**
     * When isKantonVersion is true the application preferences are used, otherwise the module
     * preferences; reads and writes both go through here so they always hit the same node.
     */
    private static Preferences getPreferences() {
        return AppConfig.getInstance().isKantonVersion()?
                AppRuntime.getAppPreferences() : AppRuntime.getModulePreferences();
    }
    
    /**
     * Yields false when the key has never been written.
     */
    public static boolean isDoNotShowAgain() {
        if (PrintSettings2.getInstance().isPrintBothSides()) {
            return false;
        }
        return getPreferences().getBoolean("DO_NOT_SHOW_AFTER_PRINT_DLG", false);
    }

    protected static String getMessage(String key) {
        // Turns a short name into a bundle key, e.g. "btnContinue" looks up
        // "dlgAfterPrint.btnContinue.text" in the Framework bundle.
        return Messages.getFrameworkString("Framework", "dlgAfterPrint." + key + ".text");
    }

    private void onContinueClicked(ActionEvent evt) {
        accept();
    }

    private void initDialog() {
        contentPanel = new JPanel();
        textPanel = new JPanel();
        scrollPane = new JScrollPane();
        textPane = new JTextPane();
        buttonPanel = new DialogFooter();
        skipCheckBox = new JCheckBox();
        continueButton = new JButton();

        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBorder(null);
            // The text area in row 1 fills and grows, while the footer in row 2 keeps its
            // preferred height.
            contentPanel.setLayout(new FormLayout("default:grow", "fill:default:grow, default"));

            //======== textPanel ========
            {
                textPanel.setBorder(Borders.DLU7_BORDER);
                textPanel.setBackground(Color.white);
                textPanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));

                //---- textPane ----
                textPane.setContentType("text/rtf");
                textPane.setEditable(false);
                textPane.setMargin(new Insets(5, 5, 5, 5));
                scrollPane.setViewportView(textPane);
                textPanel.add(scrollPane, cc.xy(1, 1));
            }
            contentPanel.add(textPanel, cc.xy(1, 1));

            //======== buttonPanel ========
            {
                Container buttonPanelContentPanel = buttonPanel.getContentPanel();
                // Checkbox on the left in the growing column 1, Continue at its preferred width in
                // column 3 on the right.
                buttonPanelContentPanel.setLayout(
                        new FormLayout("default:grow, $lcgap, default", "default"));

                //---- skipCheckBox ----
                skipCheckBox.setText("[skipCheckBox]");
                skipCheckBox.setOpaque(false);
                buttonPanelContentPanel.add(skipCheckBox, cc.xy(1, 1));

                //---- continueButton ----
                continueButton.setText("[continueButton]");
                continueButton.setOpaque(false);
                continueButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onContinueClicked(e);
                    }
                });
                buttonPanelContentPanel.add(continueButton, cc.xy(3, 1));
            }
            contentPanel.add(buttonPanel, cc.xy(1, 2));
        }

    }

}
