/*
 * Base for Swing attachment panels: it keeps a context, a component, an initialized flag, an
 * AttachmentList and a list of temp files, and leaves the view and insert logic to subclasses.
 * Opening an attachment fetches its stored content by guid from the main module, writes it to a
 * temp file and hands that file to the desktop. Deleting asks for confirmation, removes the
 * attachment by guid through the main module and calls onEmpty once this panel's own list has no
 * entries. Temp files collect until deleteTempFiles runs. setAttachments must be called before
 * count() or isEmpty(), because the list starts out null.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.DesktopOpener;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public abstract class AbstractAttachmentsPanel implements ContextHolder {
    private static final Logger logger = Logger.getLogger(AbstractAttachmentsPanel.class.getName());

    private InstanceContext context;
    private JComponent component;
    
    private boolean initialized = false;
    private AttachmentList attachments = null;

    /**
     * Files handed to the desktop by openAttachment; they stay on disk until deleteTempFiles runs.
     */
    private List<File> tempFiles = new ArrayList<File>();

    public AbstractAttachmentsPanel(InstanceContext context) {
        this.context = context;
    }

    @Override
    public void dispose() {
    	// After this, count(), isEmpty() and every method that goes through getContext() can't be
    	// used, since both references are null.
    	this.attachments = null;
    	this.context = null;
    }
    

    @Override
    public InstanceContext getContext() {
        return context;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setAttachments(AttachmentList value) {
        this.attachments = value;
    }

    public AttachmentList getAttachments() {
        return attachments;
    }

    public JComponent getComponent() {
        return component;
    }

    protected void setComponent(JComponent component) {
        this.component = component;
    }

    public boolean isEmpty() {
        return attachments.size() == 0;
    }

    public int count() {
        return attachments.size();
    }

    protected final AbstractTaxData getDocumentRepository() {
        return getContext().getMainModule().getTaxData();
    }	
    
    public void clear() {
        // Unlike count() and isEmpty(), this tolerates a list that was never set.
        if (attachments != null) {
            attachments.clear();
        }
    }

    public abstract String[] insertFiles(String target, String desc, String category, String subcategory, String guid);

    public abstract void refresh();

    public abstract boolean isEditable();

    public abstract boolean canAddFiles();

    public abstract void initView();

    public abstract void onEmpty();

    public abstract void loadDocument(EntryInfo entry);

    public abstract void refreshView();

    protected void deleteTempFiles() {
        for (Iterator i = tempFiles.iterator(); i.hasNext();) {
            File f = (File) i.next();
            try {
                // When delete() fails, the file is marked for removal at JVM exit; any exception
                // is ignored so one bad file doesn't stop the rest.
                if (f != null && f.exists() && !f.delete()) {
                    f.deleteOnExit();
                }
            } catch (Exception ignore) {
            }
        }
        // The list is emptied even for files only scheduled for exit, so each file is handled
        // once.
        tempFiles.clear();
    }

    public void openAttachment(Attachment att) {
        if (att == null) {
            return;
        }

        AttachmentContent b = getContext().getMainModule().getAttachment(att.getGuid());
        if (b == null) {
            logger.log(Level.WARNING, "no attachment found in db for id: '" +
                    att.getGuid() + "'");
            return;
        }

        try {
            // The temp file's suffix is the extension taken from the attachment's file name.
            File f = File.createTempFile("temp", StringUtils.getFileExtension(att.getFileName()));
            if (!b.saveTo(f.getAbsolutePath())) {
                return;
            }

            DesktopOpener.openFile(f);
            // The file is recorded only after the open call returns without throwing.
            tempFiles.add(f);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
        }
    }

    public boolean deleteAttachment(Window parent, Attachment att) {
        if (att == null) {
            return false;
        }

        if (!confirmDelete(parent, att.getFileName())) {
            return false;
        }

        // onEmpty fires only when this panel's own list reports zero entries afterwards.
        getContext().getMainModule().removeAttachment(att.getGuid());

        if (count() == 0) {
            onEmpty();
        }

        return true;
    }

    protected String[] importFiles(File[] files, String target, String desc,
            String category, String subcategory, String guid) {
        return AttachmentsHelper.importFiles(getContext(), files, target, desc, category, subcategory, guid);
    }

    protected boolean confirmDelete(Window parent, String fileName) {
        int rv = MessageBox.askConfirm(parent, java.text.MessageFormat.format(
                getText("ConfirmDelete"),
                new Object[]{fileName}), 0);
        // Only YES_OPTION confirms; every other return value counts as a refusal.
        return rv == JOptionPane.YES_OPTION;
    }
    
    protected String getText(String key) {
		return AttachmentsHelper.getText(key);
    }
}
