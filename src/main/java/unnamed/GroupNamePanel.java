/*
 * Dialog that asks for the name of a new context-help group: initDialog builds a header, a
 * labelled text field and an OK/Cancel footer, and the constructor then sets OK as default button
 * and the field as initial focus. OK closes the dialog through accept only when the trimmed name
 * is not blank; Cancel always closes it through cancel. Callers read the result with getGroupName,
 * which returns the trimmed text.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.MessageBox;

import java.awt.Container;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class GroupNamePanel extends BaseDialog {
	  private static final Logger LOGGER = Logger.getLogger(GroupNamePanel.class.getName());
    // --------- Fields ---------------------------------------------------------------------------
    private JPanel panel;
    private DialogHeader header;
    private JPanel groupPanel;
    private IndicatorLabel nameLabel;
    private JTextField nameField;
    private DialogFooter buttonBar;
    private JButton okButton;
    private JButton cancelButton;

    // --------- Construction ---------------------------------------------------------------------
    public GroupNamePanel(JFrame parent) {
        super(parent);
        // initDialog must run first, since it creates the button and field passed to the next two
        // calls; they would be null before it.
        initDialog();
        setDefaultButton(okButton);
        setDefaultFocus(nameField);
        setPreferredSize(new Dimension(400, 250));
    }

    // --------- BaseDialog implementation --------------------------------------------------------
    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    protected JComponent createMainPanel() {
        return panel;
    }

    // --------- Inner ----------------------------------------------------------------------------
    private boolean validateName() {
        // The text is trimmed before the check, so a name of only spaces is rejected; the message
        // box appears and the dialog stays open.
        if(!ContextHelpManager.isNotBlank(nameField.getText().trim())) {
            MessageBox.showMessage("Name of group cannot be empty!");
            return false;
        }
        return true;
    }

    public String getGroupName() {
        // Trimmed the same way as in validateName, so the returned name matches what was checked.
        return nameField.getText().trim();
    }
    
    private void onOkClicked(final java.awt.event.ActionEvent actionEvent) {
        if(validateName()) {
            accept();
        }
    }

    private void onCancelClicked(final java.awt.event.ActionEvent actionEvent) {
        cancel();
    }
    
    private void initDialog() {
       panel = new JPanel();
       header = new DialogHeader();
       groupPanel = new JPanel();
       nameLabel = new IndicatorLabel();
       nameField = new JTextField();
       buttonBar = new DialogFooter();
       okButton = new JButton();
       cancelButton = new JButton();

       CellConstraints cc = new CellConstraints();

       //======== panel ========
       {
           panel.setBorder(null);
           // One column stretched to the dialog width; only the middle row grows, so header and
           // footer keep their natural height.
           panel.setLayout(new FormLayout(
               "default:grow",
               "default, fill:default:grow, default"));

           //---- header ----
           header.setTitle("Add context help group");
           panel.add(header, cc.xy(1, 1));

           //======== groupPanel ========
           {
               groupPanel.setBorder(Borders.DLU7_BORDER);
               // Label column, a related-component gap, then a growing column for the field; the
               // grow rows above and below center row 2 vertically.
               groupPanel.setLayout(new FormLayout(
                   "default, $lcgap, default:grow",
                   "default:grow, default, default:grow"));

               //---- nameLabel ----
               nameLabel.setText("New group name:");
               groupPanel.add(nameLabel, cc.xy(1, 2));

               //---- nameField ----
               groupPanel.add(nameField, cc.xy(3, 2));
           }
           panel.add(groupPanel, cc.xy(1, 2));

           //---- buttonBar ----
           Container content = buttonBar.getContentPanel();
           // Column 1 grows to push the buttons right, 2 and 4 are gaps, 3 and 5 hold OK and
           // Cancel; grouping 3 and 5 gives both buttons the same width.
           content.setLayout(new FormLayout(
               "default:grow, 2*($lcgap, $button)",
               "default"));
           ((FormLayout)content.getLayout()).setColumnGroups(new int[][] {{3, 5}});

           //---- okButton ----
           okButton.setText("OK");
           okButton.setOpaque(false);
           // Routes the click to onOkClicked, which validates before accepting.
           okButton.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent e) {
                   onOkClicked(e);
               }
           });
           content.add(okButton, cc.xy(3, 1));

           //---- cancelButton ----
           cancelButton.setText("Cancel");
           cancelButton.setOpaque(false);
           cancelButton.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent e) {
                   onCancelClicked(e);
               }
           });
           content.add(cancelButton, cc.xy(5, 1));
           panel.add(buttonBar, cc.xy(1, 3));
       }
   }

    
}
