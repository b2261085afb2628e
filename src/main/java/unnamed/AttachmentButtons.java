/*
 * Builds the add, delete and view buttons for attachments, each bound to an action from the
 * manager's registry, and applies them to the attachment last given to setAttachment. Add imports
 * chosen files into the manager's current document, using the held attachment as a template.
 * Delete asks the manager to delete the attachment and refreshes the table model on success. View
 * opens the attachment while a progress wait shows over the main frame. clear drops the held
 * attachment, and createButtonPanel lays the three buttons out in one row.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class AttachmentButtons {

    // Fields *****************************************************************

    private ThemedButton addButton;
    private ThemedButton deleteButton;
    private ThemedButton viewButton;
    /**
     * Attachment the buttons act on; null until setAttachment is called and again after clear.
     * Listeners read it at click time, not when they are created.
     */
    Attachment attachment;
    final AttachmentsManager manager;


    // Instance Creation ******************************************************

    public AttachmentButtons(AttachmentsManager manager) {
        this.manager = manager;
        // The add action's name also serves as a MessageFormat pattern in setAttachment, so it may
        // contain a {0} placeholder.
        addButton = new ThemedButton(manager.getActionRegistry().getAction("attachmentAdd"));
        addButton.setNormalColor(Color.BLACK);
        addButton.setRolloverColor(Color.BLACK);
        addButton.setIcon(IconFactory.getAttachmentIcon(16));
        // Read-only mode is checked once here; changing AppConfig later does not re-enable or
        // disable the button.
        addButton.setEnabled(!AppConfig.isReadOnly());
        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Both the attachment and manager.currentDocument are read when the button is
                // clicked; manager.addAttachment returns without importing when the attachment is
                // null.
                manager.addAttachment(attachment, manager.currentDocument);
            }
        });
        deleteButton = new ThemedButton(manager.getActionRegistry().getAction("attachmentDelete"));
        deleteButton.setNormalColor(Color.BLACK);
        deleteButton.setRolloverColor(Color.BLACK);
        deleteButton.setIcon(IconFactory.getPaperclipIcon(16));
        deleteButton.setEnabled(!AppConfig.isReadOnly());
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The table model is refreshed only when deleteAttachment returns true, so a
                // cancelled or failed delete leaves the table untouched.
                if (manager.deleteAttachment(manager.getContext().getMainFrame(), attachment))
                    manager.tableModel.fireTableDataChanged();
            }
        });
        // Unlike add and delete, the view button is not disabled in read-only mode.
        viewButton = new ThemedButton(manager.getActionRegistry().getAction("attachmentView"));
        viewButton.setNormalColor(Color.BLACK);
        viewButton.setRolloverColor(Color.BLACK);
        viewButton.setIcon(IconFactory.getSmallIcon(16));
        viewButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                viewAttachment();
            }
        });
    }

    public void clear() {
        attachment = null;
    }

    /**
     * Opens the selected attachment in an external viewer or editor.
     */
    void viewAttachment() {
        // openAttachment runs in doWork of a FrameProgressWait over the main frame; showAndWait
        // starts that wait.
        new FrameProgressWait(manager.getContext().getMainFrame()) {
            @Override
            protected void doWork() {
                manager.openAttachment(attachment);
            }
        }.showAndWait();
    }

    void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        // The held attachment must be non-null here. The add action's name is formatted with the
        // category at {0}; for example, a name "Add to {0}" with category "Invoices" gives "Add to
        // Invoices".
        addButton.setText(AttachmentsManager.formatTitle(this.attachment.getCategory(), manager.getActionRegistry().getAction("attachmentAdd")));
    }

    ThemedButton getAddButton() {
        return addButton;
    }

    ThemedButton getDeleteButton() {
        return deleteButton;
    }

    ThemedButton getViewButton() {
        return viewButton;
    }

    JComponent createButtonPanel() {
        // Column 1 is a 7dlu left margin and columns 3 and 5 are 14dlu gaps, which is why the
        // buttons sit in columns 2, 4 and 6.
        FormLayout layout = new FormLayout(
            "7dlu, pref, 14dlu, pref, 14dlu, pref", // columns
            "fill:pref");                      // rows
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(addButton, cc.xy(2, 1));
        builder.add(viewButton, cc.xy(4, 1));
        builder.add(deleteButton, cc.xy(6, 1));
        // Non-opaque, so the parent's background shows behind the buttons.
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

}
