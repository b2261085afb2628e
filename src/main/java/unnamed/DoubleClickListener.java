/*
 * Turns a left-button double click on a control of a ControlRowPanel into a handleRefresh call
 * queued on the event thread, but only while the panel's editable flag is false.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DoubleClickListener extends MouseAdapter
{
   final ControlRowPanel panel;
   
   DoubleClickListener(ControlRowPanel b)
   {
      panel = b;
   }

   public void mouseClicked(MouseEvent e)
   {
      if (!panel.editable && e.getButton() == MouseEvent.BUTTON1)
      {
         if (e.getClickCount() == 2)
            SwingUtilities.invokeLater(new Runnable()
               {
                  public void run()
                  {
                     panel.handleRefresh();
                  }
               });
      }
   }

}
