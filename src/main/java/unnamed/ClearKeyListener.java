/*
 * Key listener that, for a non-exclusive ToggleButtonGroup, clears every selection on Backspace or
 * Delete and consumes the key event so nothing else acts on it.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClearKeyListener extends KeyAdapter
{
   final ToggleButtonGroup group;
   
   ClearKeyListener(ToggleButtonGroup b)
   {
      group = b;
   }

   public void keyPressed(KeyEvent e)
   {
      if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_DELETE) && !group.isExclusive())
      {
         group.deselectAll();
         e.consume();
      }
   }
}
