/*
 * A one-shot Runnable that repaints the main module's form tree and then makes the node's item the
 * navigator's current form. FormTree hands it to SwingUtilities.invokeLater, so run executes on
 * the event dispatch thread after the selection event has been handled.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.JTree;

public class FormSelectionTask extends Thread
{
  private static final Logger LOGGER = Logger.getLogger(FormSelectionTask.class.getName());

  private ItemTreeNode node;
  private DialogNavigator form;

  public FormSelectionTask(ItemTreeNode node, DialogNavigator form) 
  {
    this.node = node;
    this.form = form;
  }

  public void run() 
  {
    if (form != null)
    {
      JTree tree = form.getContext().getMainModule().getTreePanel();
      tree.invalidate();
      tree.repaint();
    }
    if (node != null && form != null) 
    {
      form.setCurrent(node.getItem());
    }
    // References are cleared after one run, so a second run does nothing.
    node = null;
    form = null;
  }

}
