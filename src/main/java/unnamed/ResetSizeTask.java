/*
 * Runs on the event thread after MinSizeListener finds the frame too small. It rechecks the size,
 * since later resizes may already have fixed it, and clears resizePending when done.
 */
package unnamed;

import java.awt.Dimension;

class ResetSizeTask implements Runnable
{

    final MinSizeListener listener;

    ResetSizeTask(MinSizeListener minSizeListener)
    {
        this.listener = minSizeListener;
    }

    public void run()
    {
        Dimension size = listener.frame.getSize();
        if (listener.minSize == null)
        {
            listener.minSize = listener.initialSize;
        }

        if (size.width < listener.minSize.width || size.height < listener.minSize.height)
        {
            // below the minimum: restore the initial size and lay out again
            listener.frame.setSize(listener.initialSize);
            listener.frame.pack();
            listener.frame.resetSplitPanes(listener.frame);
            // After pack the size may differ from initialSize, so the new minimum is the size
            // actually reached.
            listener.minSize = listener.frame.getSize();
        }
        synchronized (listener.frame.resizeLock)
        {
            listener.frame.resizePending = false;
        }
    }

}
