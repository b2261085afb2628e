/*
 * Keeps a frame from staying smaller than its getFrameSize() size. A resize resets split panes
 * unless the frame grew in both directions. Going below the minimum queues one ResetSizeTask;
 * resizePending, guarded by resizeLock, blocks duplicates until it runs.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * Restores the frame to its initial size when it gets resized below its minimum size.
 */
class MinSizeListener extends ComponentAdapter
{

    Dimension initialSize;

    protected Dimension minSize;

    final BaseFrame frame;

    public MinSizeListener(BaseFrame frame)
    {
        this.frame = frame;
        // A null size, the BaseFrame default, turns every resize into a no-op.
        this.initialSize = frame.getFrameSize();
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        if (initialSize != null)
        {
            Dimension size = frame.getSize();
            // Strictly greater: with an 800x600 initial size, 800x700 still resets split panes.
            if (size.width > initialSize.width && size.height > initialSize.height)
            {
                // normal case: nothing to reset
            }
            else
            {
                frame.resetSplitPanes(frame);
            }

            if (minSize == null)
            {
                minSize = initialSize;
            }

            if (size.width < minSize.width || size.height < minSize.height)
            {
                synchronized (frame.resizeLock)
                {
                    if (!frame.resizePending)
                    {
                        SwingUtilities.invokeLater(new ResetSizeTask(this));
                        frame.resizePending = true;
                    }
                }
            }
        }
    }
}
