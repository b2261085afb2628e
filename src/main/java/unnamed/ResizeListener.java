/*
 * Keeps a resizable dialog at least as large as its reference size. When a resize event shows a
 * width or height below lastSize, it queues one ResizeTask on the event thread. The task does the
 * restoring and clears resizePending.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * 调整大小的行为
 * 保证不会小于初始大小
 */
class ResizeListener extends ComponentAdapter {
    final BaseDialog dialog;

    ResizeListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        // On each show, the dialog is restored to the size recorded by build.
        if (dialog.initialSize != null) {
            dialog.setSize(dialog.initialSize);
            dialog.pack();
        }
    }

    @Override
    public void componentResized(ComponentEvent e) {
        if (dialog.initialSize != null) {
            Dimension currentSize = dialog.getSize();
            if (dialog.lastSize == null) dialog.lastSize = dialog.initialSize;

            // Example: with lastSize 500x400, a resize to 480x450 triggers the check because the
            // width shrank; growing in both directions does not.
            if (currentSize.width < dialog.lastSize.width || currentSize.height < dialog.lastSize.height) {
                // The lock and the pending flag keep a burst of resize events from queuing more
                // than one task.
                synchronized (dialog.resizeLock) {
                    if (!dialog.resizePending) {
                        SwingUtilities.invokeLater(new ResizeTask(dialog));
                        dialog.resizePending = true;
                    }
                }
            }
        }
    }
}
