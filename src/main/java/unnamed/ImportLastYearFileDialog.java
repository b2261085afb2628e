/*
 * Lets the user choose the path of a new data file, showing a message built from the last year,
 * the current year and the application name above an editable path field, a browse button and
 * OK/Cancel buttons. The constructor first builds the components through initDialog, then
 * overwrites their texts with localized ones and preloads the suggested path. Browse opens a save
 * chooser in the folder of the current path and writes the chosen absolute path back into the
 * field. OK closes the dialog only when nothing exists at that path, and callers then read the
 * path with getFilePath.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class ImportLastYearFileDialog extends BaseDialog implements ContextHolder {

    private static final Logger logger = Logger.getLogger(ImportLastYearFileDialog.class.getName());

    /**
     * Set by the constructor and cleared by dispose, so getContext returns null once the dialog is
     * disposed.
     */
    private InstanceContext context;

    private JPanel contentPanel;
    private DialogHeader header;
    private JPanel messagePanel;
    private JTextArea messageArea;
    private JPanel filePanel;
    private JTextField filePathField;
    private JButton browseButton;
    private DialogFooter buttonBar;
    private JButton okButton;
    private JButton cancelButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables

    public ImportLastYearFileDialog(InstanceContext context, String year, String lastYear, String filePathLastYear) {
        // The context must be non-null and its main frame becomes the owner; the icon cast below
        // needs that owner to be a Frame, or it throws ClassCastException. initDialog must run
        // before the setters that follow, since they use the components it creates.
        super(context.getMainFrame());
        this.context = context;
        // initialise the dialog
        initDialog();
        // set the app icon
        ((Frame) getOwner()).setIconImage(Messages.getImageIcon("application.icon").getImage());

        // set texts
        header.setTitle(getLocalizedText("title"));
        header.setDescription(getLocalizedText("description"));
        header.setIcon(Messages.getIcon("Resource", "dlgImportLastYearFile.icon"));
        okButton.setText(getLocalizedText("btnOK"));
        cancelButton.setText(getLocalizedText("btnCancel"));
        setDefaultButton(okButton);

        // set message
        String message = MessageFormat.format(getLocalizedText("message"),
            lastYear, year, AppRuntime.getApplication().getName());
        // The pattern was filled with {0} = lastYear, {1} = year and {2} = the application name,
        // so the localized text must use these positions; single quotes in it act as MessageFormat
        // quoting.
        messageArea.setText(message);

        // Preloads the suggested path; the user may edit it directly or replace it through browse.
        filePathField.setText(filePathLastYear);
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    @Override
    public void dispose() {
        // Drops the context only after the base disposal, so calls to getContext afterwards return
        // null.
        super.dispose();
        context = null;
    }

    @Override
    public JComponent createMainPanel() {
        // Hands the panel built by initDialog to BaseDialog as the dialog body.
        return contentPanel;
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    protected static String getLocalizedText(String key) {
        // Keys are read from the Framework bundle as dlgImportLastYearFile.<key>.text, e.g. key
        // btnOK reads dlgImportLastYearFile.btnOK.text.
        return Messages.getString("Framework", "dlgImportLastYearFile." + key + ".text");
    }

    private void onBrowseClicked(ActionEvent e) {
        browseFile();
    }

    /**
     * Accepting is refused while a file or directory exists at the typed path, so the dialog stays
     * open with a message until the path names something that does not exist yet; the field text
     * is used as typed, relative paths included.
     */
    private void onOkClicked(ActionEvent e) {
        // check if file already exists
        if (new File(filePathField.getText()).exists()) {
            // The message pattern receives the path as {0}.
            MessageBox.showMessage(MessageFormat.format(getLocalizedText("fileAlreadyExists"), filePathField.getText()));
            return;
        }
        accept();
    }

    private void browseFile() {
        // The chooser title reuses the short description of the newDocument action, so that action
        // must be registered with the action manager.
        String title = (String) getContext().getActionManager().getAction("newDocument")
            .getValue("ShortDescription");

        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(title);
        File predecessorFile = new File(filePathField.getText());
        // getParentFile is null for a bare file name or an empty field, and JFileChooser then
        // starts in the user's default directory.
        fileChooser.setCurrentDirectory(predecessorFile.getParentFile());
        // Only the data storage filter is offered, with no all-files entry.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileFilter(DataStorageFiles.createFileFilter());

        // The save dialog is modal to the main frame; on cancel or error the field keeps its text.
        int returnValue = fileChooser.showSaveDialog(getContext().getMainFrame());
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            // The selection is not checked here; the existence check runs only when OK is pressed.
            filePathField.setText(fileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Returns the current field text, so after OK it is a path that did not exist at the moment OK
     * was pressed.
     */
    public String getFilePath() {
        return filePathField.getText();
    }

    private void onCancelClicked(ActionEvent e) {
        // Closes through BaseDialog's cancel path without checking the field.
        cancel();
    }

    private void initDialog() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        contentPanel = new JPanel();
        header = new DialogHeader();
        messagePanel = new JPanel();
        messageArea = new JTextArea();
        filePanel = new JPanel();
        filePathField = new JTextField();
        browseButton = new JButton();
        buttonBar = new DialogFooter();
        okButton = new JButton();
        cancelButton = new JButton();

        // One CellConstraints instance is reused; each cc.xy call resets it before the component
        // is added.
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setOpaque(false);
            contentPanel.setBorder(null);
            // One column of at least 200dlu that grows, and three rows for header, message area
            // (the only growing row) and button bar.
            contentPanel.setLayout(new FormLayout(
                "[200dlu,default]:grow",
                "default, fill:default:grow, default"));

            //---- header ----
            header.setIcon(null);
            // Overwritten by the constructor with the localized title.
            header.setTitle("[importLastYearFile]");
            contentPanel.add(header, cc.xy(1, 1));

            //======== messagePanel ========
            {
                // Empty border in top, left, bottom, right order: 14dlu above and below, 7dlu at
                // the sides.
                messagePanel.setBorder(Borders.createEmptyBorder("14dlu, 7dlu, 14dlu, 7dlu"));
                messagePanel.setBackground(Color.white);
                messagePanel.setLayout(new FormLayout(
                    "default:grow",
                    "fill:default:grow, $nlgap, default"));

                //---- messageArea ----
                messageArea.setFont(UIManager.getFont("Label.font"));
                // Read-only, transparent, word-wrapping text area that acts as a multi-line label
                // in the standard label font.
                messageArea.setEditable(false);
                messageArea.setOpaque(false);
                messageArea.setLineWrap(true);
                messageArea.setWrapStyleWord(true);
                messagePanel.add(messageArea, cc.xy(1, 1));

                //======== filePanel ========
                {
                    filePanel.setOpaque(false);
                    // The path column grows while the browse button keeps its preferred width
                    // after a label-component gap.
                    filePanel.setLayout(new FormLayout(
                        "default:grow, $lcgap, default",
                        "default"));

                    //---- filePathField ----
                    filePathField.setColumns(50);
                    // Fifty columns set the preferred width; the growing column lets the field
                    // widen beyond it.
                    filePanel.add(filePathField, cc.xy(1, 1));

                    //---- browseButton ----
                    browseButton.setText("...");
                    browseButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            onBrowseClicked(e);
                        }
                    });
                    filePanel.add(browseButton, cc.xy(3, 1));
                }
                messagePanel.add(filePanel, cc.xy(1, 3));
            }
            contentPanel.add(messagePanel, cc.xy(1, 2));

            //======== buttonBar ========
            {
                Container buttonBarContentPanel = buttonBar.getContentPanel();
                // A growing first column pushes the buttons right; columns 3 and 5 hold OK and
                // Cancel, and the column group set next gives both the same width.
                buttonBarContentPanel.setLayout(new FormLayout(
                    "default:grow, 2*($lcgap, default)",
                    "default"));
                ((FormLayout) buttonBarContentPanel.getLayout()).setColumnGroups(new int[][]{{3, 5}});

                //---- okButton ----
                okButton.setText("[okButton]");
                okButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onOkClicked(e);
                    }
                });
                buttonBarContentPanel.add(okButton, cc.xy(3, 1));

                //---- cancelButton ----
                cancelButton.setText("[cancelButton]");
                cancelButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onCancelClicked(e);
                    }
                });
                buttonBarContentPanel.add(cancelButton, cc.xy(5, 1));
            }
            contentPanel.add(buttonBar, cc.xy(1, 3));
        }
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }
}
