/*
 * Embeds a status panel obtained from the tax manager in a dialog and stores two yes/no display
 * settings when the close button is pressed. initDialog must be called first and return true: it
 * fetches the panel into statusComponent, which createMainPanel then wraps in an overlay scroll
 * pane after initComponents has built the header, main area and footer. The checkboxes start from
 * the stored values, and saveSettingsAndClose writes them back under the keys that the static
 * isShowAfterPrint and isShowBeforeExit read. getPreferences chooses the preferences node for both
 * reading and writing from an AppConfig flag.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class StatusEditorDialog extends BaseDialog
{
    private static final Logger logger = Logger.getLogger(StatusEditorDialog.class.getName());
    private InstanceContext context;
    private JPanel statusComponent;

    public StatusEditorDialog(InstanceContext context)
    {
        super(context.getMainFrame());
        this.context = context;
    }

    /**
     * References are dropped after the base dispose, so the closed dialog no longer holds the
     * status panel or context; a later initDialog then throws on the null context inside its try
     * and returns false.
     */
    public void dispose()
    {
        super.dispose();

        statusComponent = null;
        context = null;
    }

    protected Border createBorder()
    {
        return null;
    }

    /**
     * Writes both checkbox states under the keys the static getters read, then calls cancel(); the
     * close button listener is this method's only caller.
     */
    private void saveSettingsAndClose(ActionEvent e)
    {
        getPreferences().putBoolean("DlgStatusEditor.show_after_print", showAfterPrintCheckBox.isSelected());
        getPreferences().putBoolean("DlgStatusEditor.show_before_exit", showBeforeExitCheckBox.isSelected());
        cancel();
    }

    public static boolean isShowAfterPrint()
    {
        // An absent key reads as true, so both options are on until the user clears one and closes
        // with the button.
        return getPreferences().getBoolean("DlgStatusEditor.show_after_print", true);
    }

    public static boolean isShowBeforeExit()
    {
        return getPreferences().getBoolean("DlgStatusEditor.show_before_exit", true);
    }

    /**
     * Order matters: initComponents creates the widgets, localized texts replace the bracketed
     * placeholders, the checkboxes load stored values, and only then is statusComponent added;
     * unless initDialog returned true earlier, statusComponent is null and setOpaque throws.
     */
    protected JComponent createMainPanel()
    {
        initComponents();
        header.setTitle(localizedText("MainTitle"));
        header.setDescription(localizedText("Header"));
        closeButton.setText(localizedText("btnClose"));
        showAfterPrintCheckBox.setText(localizedText("ShowByPrint"));
        showBeforeExitCheckBox.setText(localizedText("ShowByExit"));
        showAfterPrintCheckBox.setSelected(isShowAfterPrint());
        showBeforeExitCheckBox.setSelected(isShowBeforeExit());
        statusComponent.setOpaque(false);
        // "Center" is BorderLayout.CENTER, so the scroll pane takes the whole main area, which row
        // 3 of the content layout grows and fills.
        mainPanel.add(OverlayScrolls.createConfiguredOverlayScrollPane(statusComponent, true, null), "Center");
        // The focus request is queued on the event thread because the panel is returned before it
        // sits in a shown window, and requestFocusInWindow cannot succeed for a button that is not
        // yet displayed.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                closeButton.requestFocusInWindow();
            }
        });
        return contentPanel;
    }

    /**
     * Builds the key in the Framework bundle; for example "btnClose" becomes
     * "DlgStatusEditor.btnClose.text".
     */
    public static String localizedText(String key)
    {
        return Messages.getLocalizedText("Framework", "DlgStatusEditor." + key + ".text");
    }

    /**
     * Returns true only when the call yields a JPanel; returns false when it yields anything
     * else, leaving statusComponent unset, or when the call throws.
     */
    public boolean initDialog()
    {
        try
        {
            Object params[] = new Object[0];
            Object temp = context.getTaxManager().callDocumentManager("GET.DOCUMENT.WORKFLOW.COMPONENT", params);
            // A null result fails instanceof, so it also ends in false.
            if(temp instanceof JPanel)
            {
                statusComponent = (JPanel)temp;
                return true;
            }
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Failed to get status component from TaxManager", e);
        }
        return false;
    }

    private void onShowAfterPrintToggled(ActionEvent event)
    {
    }

    private void onShowBeforeExitToggled(ActionEvent event)
    {
    }

    private static Preferences getPreferences()
    {
        // When isKantonVersion is true the application preferences are used, otherwise the module
        // preferences; reads and writes both go through here, so they use the same node.
        return AppConfig.getInstance().isKantonVersion() ? AppRuntime.getAppPreferences() : AppRuntime.getModulePreferences();
    }

    private void initComponents()
    {
        contentPanel = new JPanel();
        header = new DialogHeaderPanel();
        mainPanel = new JPanel();
        footer = new SeparatedPanel();
        questionsPanel = new JPanel();
        showAfterPrintCheckBox = new JCheckBox();
        showBeforeExitCheckBox = new JCheckBox();
        closeButton = new StyledButton();
        CellConstraints cc = new CellConstraints();
        contentPanel.setBackground(Color.white);
        contentPanel.setName("contentPanel");
        // One column at least 220dlu wide that grows; the rows are header, gap, main area
        // (preferred height capped at 300dlu, growing and filling), gap, footer.
        contentPanel.setLayout(new FormLayout("[220dlu,default]:grow", "default, $ugap, fill:[pref,300dlu]:grow, $ugap, default"));
        header.setName("dialogHeader");
        contentPanel.add(header, cc.xy(1, 1));
        mainPanel.setOpaque(false);
        mainPanel.setName("panelMain");
        mainPanel.setLayout(new BorderLayout());
        contentPanel.add(mainPanel, cc.xy(1, 3));
        footer.setName("dialogFooter");
        Container footerContent = footer.getContentContainer();
        // The checkbox group takes the growing first column; the close button keeps its natural
        // width in column 3 after a gap.
        footerContent.setLayout(new FormLayout("default:grow, $lcgap, default", "default"));
        questionsPanel.setOpaque(false);
        questionsPanel.setName("panelQuestions");
        questionsPanel.setLayout(new FormLayout("default", "default, $lgap, default"));
        showAfterPrintCheckBox.setText("[text Show after print]");
        showAfterPrintCheckBox.setOpaque(false);
        showAfterPrintCheckBox.setName("checkBoxShowByPrint");
        showAfterPrintCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onShowAfterPrintToggled(e);
            }
        });
        questionsPanel.add(showAfterPrintCheckBox, cc.xy(1, 1));
        showBeforeExitCheckBox.setText("[text Show by exit]");
        showBeforeExitCheckBox.setOpaque(false);
        showBeforeExitCheckBox.setName("checkBoxShowByExit");
        showBeforeExitCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onShowBeforeExitToggled(e);
            }
        });
        questionsPanel.add(showBeforeExitCheckBox, cc.xy(1, 3));
        footerContent.add(questionsPanel, cc.xy(1, 1));
        closeButton.setText("[text Close]");
        closeButton.setName("buttonClose");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                saveSettingsAndClose(e);
            }
        });
        footerContent.add(closeButton, cc.xy(3, 1));
        contentPanel.add(footer, cc.xy(1, 5));
    }

    /**
     * Created in initComponents, which createMainPanel calls; all are null before that.
     */
    private JPanel contentPanel;
    private DialogHeaderPanel header;
    private JPanel mainPanel;
    private SeparatedPanel footer;
    private JPanel questionsPanel;
    private JCheckBox showAfterPrintCheckBox;
    private JCheckBox showBeforeExitCheckBox;
    StyledButton closeButton;
}
