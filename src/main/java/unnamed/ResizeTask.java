/*
 * Event-thread task, queued by ResizeListener, that restores a dialog shrunk below lastSize to
 * initialSize.
 */
package unnamed;

import java.awt.Dimension;

class ResizeTask implements Runnable {
    final BaseDialog dialog;

    ResizeTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Dimension currentSize = dialog.getSize();
        if (dialog.lastSize == null) dialog.lastSize = dialog.initialSize;
        // Checks again, since the size may have changed after the event that queued this task.
        if (currentSize.width < dialog.lastSize.width || currentSize.height < dialog.lastSize.height) {
            dialog.beforeResize();
            dialog.setSize(dialog.initialSize);
            dialog.pack();
            dialog.afterResize();
            // Stores the size after pack as the new reference for later shrink checks.
            dialog.lastSize = dialog.getSize();
        }

        // Cleared on every run, whether or not the dialog was restored, so the next shrink can
        // queue a new task.
        synchronized (dialog.resizeLock) {
            dialog.resizePending = false;
        }
    }
}
