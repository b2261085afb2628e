package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * This refresher keeps an attachment in sync with a value.
 */
public class AttachmentRefresher
        implements PropertyChangeListener {

    /** unused. */
    private static final Logger logger =
        Logger.getLogger(AttachmentRefresher.class.getName());
    /** instance properties. */
    private ComboValue value;
    private Attachment target;
    private AbstractAttachmentsPanel attachmentsManager;

    /**
     * Constructor.
     *
     * @param tableEntry the tableEntry to read from
     * @param targetTag the targetTag to refresh
     */
    public AttachmentRefresher(final TableEntry tableEntry, final String targetTag) {
        attachmentsManager = tableEntry.getInstanceContext().getAttachmentsManager();
        value = tableEntry.getSubmoduleCache();
        target = tableEntry.getForm().findAttachment(targetTag);
        // Without a matching attachment no listener is added and nothing is refreshed; dispose
        // then only removes a listener that was never added.
        if (target != null) {
            value.addUpdateListener(this);
            // and refresh:
            refresh();
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        refresh();
    }

    /**
     * Every exception is dropped, including those caused by a null manager after dispose.
     */
    private void refresh() {
        try {
            String name = DataTools.getAsString(value);

            target.setLastName(name);

            if (attachmentsManager.isInitialized()) {
                attachmentsManager.refreshView();
            }
        } catch (Throwable t) {
            // ignored
        }
    }

    /**
     * This method disables the updateListener and prevents possible leaks!
     */
    public void dispose() {
        // Call when done with it; otherwise the value keeps a reference to this listener.
        value.removeUpdateListener(this);
        attachmentsManager = null;
    }
}
