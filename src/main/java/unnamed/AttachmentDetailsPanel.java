/*
 * Shows the file name, modification time and size of one selected attachment in non-editable text
 * fields. It sits above its own AttachmentButtons: delete and view form a bar under the fields,
 * and add sits below a second separator. The constructor creates the buttons first, then the
 * labels and fields, then the layout, because buildLayout places all of them. setAttachment fills
 * the fields and passes the attachment on to the buttons; viewAttachment delegates to the buttons.
 * clear drops both the attachment and the buttons.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class AttachmentDetailsPanel extends JPanel {

    // Fields *****************************************************************

    private SimpleDateFormat dateFormat
            = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    private AttachmentButtons buttons;

    private JLabel fileNameLabel;
    private JLabel fileDateLabel;
    private JLabel fileSizeLabel;

    private JTextField fileNameField;
    private JTextField fileDateField;
    private JTextField fileSizeField;

    private Attachment attachment;

    final AttachmentsManager manager;


    // Instance Creation ******************************************************

    public AttachmentDetailsPanel(AttachmentsManager manager) {
        super();
        this.manager = manager;
        setOpaque(false);
        // Must precede buildLayout, which reads the buttons through createButtonBar and
        // getAddButton.
        buttons = new AttachmentButtons(manager);
        initFields();
        buildLayout();
    }

    // Clearing ***************************************************************

    /**
     * Clears this detail panel. Removes the reference to the
     * selected attachment.
     */
    public void clear() {
        // The null check lets a second clear skip the buttons; after clear the buttons field stays
        // null.
        if (buttons != null) {
            buttons.clear();
            buttons = null;
        }
        attachment = null;
    }

    // Initialization *********************************************************

    private void initFields() {
        // Label texts come from manager.getText keys, with a colon appended.
        fileNameLabel = new JLabel(manager.getText("Column_FileName") + ":");
        fileDateLabel = new JLabel(manager.getText("Column_FileDate") + ":");
        fileSizeLabel = new JLabel(manager.getText("Column_FileSize") + ":");
        fileNameField = new JTextField();
        // All three fields only display values.
        fileNameField .setEditable(false);
        fileDateField = new JTextField();
        fileDateField.setEditable(false);
        fileSizeField = new JTextField();
        fileSizeField .setEditable(false);
    }

    /**
     * Delete goes on the left; the glue pushes view to the bar's right edge.
     */
    public JComponent createButtonBar() {
        ButtonBarBuilder2 builder = new ButtonBarBuilder2();
        builder.addButton(buttons.getDeleteButton());
        builder.addGlue();
        builder.addButton(buttons.getViewButton());
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Configures the panel builder.
     */
    private void buildLayout() {
        // Columns: 4dlu margin, label column at least 20dlu wide, 4dlu gap, field column at least
        // 80dlu that takes extra width, 4dlu margin. Rows alternate between content at odd indexes
        // and fixed gaps at even ones.
        FormLayout layout = new FormLayout(
                "4dlu, left:max(20dlu; pref), 4dlu, fill:80dlu:grow, 4dlu",                        // cols
                "pref, 4dlu, pref, 2dlu, pref, 2dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 2dlu"); // rows
        PanelBuilder builder = new PanelBuilder(layout, this);
        CellConstraints cc = new CellConstraints();
        // The titled separator spans all five columns of row 1.
        builder.addSeparator(manager.getText("ContextPanelTitle"), cc.xyw(1,  1,  5));

        builder.add(fileNameLabel , cc.xy(2, 3));
        builder.add(fileNameField , cc.xy(4, 3));

        builder.add(fileDateLabel , cc.xy(2, 5));
        builder.add(fileDateField , cc.xy(4, 5));

        builder.add(fileSizeLabel , cc.xy(2, 7));
        builder.add(fileSizeField , cc.xy(4, 7));

        // The button bar sits in the field column at row 9, so it lines up under the fields.
        builder.add(createButtonBar(), cc.xy(4,  9));

        // An untitled separator in row 11 divides the details from the add button.
        builder.addSeparator("", cc.xyw(1, 11,  5));

        // The add button spans columns 2 to 5 in row 13.
        builder.add(buttons.getAddButton(), cc.xyw(2, 13, 4));
    }

    // Updates and Actions ****************************************************

    /**
     * Selects an attachment and displays all details.
     */
    void setAttachment(Attachment attachment) {
        // The attachment must not be null; every field below reads from it.
        this.attachment = attachment;
        buttons.setAttachment(attachment);
        fileNameField.setText(this.attachment.getFileName());
        // The tooltip repeats the file name so a name wider than the field can still be read.
        fileNameField.setToolTipText(fileNameField.getText());
        fileDateField.setText(dateFormat.format(this.attachment.getModifiedTime()));
        // For example, 250 KB with 3 pages gives "250 KB. (3 " plus the WordPages text plus ").".
        // The page part is added only when there is more than one page.
        String text = String.valueOf(this.attachment.getSizeKb()) + " KB.";
        if (this.attachment.getPageCount() > 1) {
            text += " (" + this.attachment.getPageCount() + " " + manager.getText("WordPages") + ").";
        }
        fileSizeField.setText(text);
        // Red marks 3000 KB or more, or more than 100 pages; 2999 KB with 100 pages stays normal,
        // while 3000 KB turns red. The normal case copies the name field's colour, which resets a
        // red left by an earlier attachment.
        if (this.attachment.getSizeKb() < 3000 && this.attachment.getPageCount() <= 100)
            fileSizeField.setForeground(fileNameField.getForeground());
        else
            fileSizeField.setForeground(Color.RED);
        // Revalidate so the layout accounts for the new text.
        revalidate();
    }

    /**
     * Opens the attachment in an external viewer or editor.
     */
    void viewAttachment() {
        buttons.viewAttachment();
    }
}
