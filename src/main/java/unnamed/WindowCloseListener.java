/*
 * Forwards each window-closing request to the frame's onClose(); addCloseHandler sets
 * DO_NOTHING_ON_CLOSE, so closing depends on it.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class  WindowCloseListener extends WindowAdapter
{
    
    private final BaseFrame frame;
    
    WindowCloseListener(BaseFrame frame)
    {
        this.frame = frame;
    }
    
    public void windowClosing(WindowEvent e)
    {
        frame.onClose();
    }
}
