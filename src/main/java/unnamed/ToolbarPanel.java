package unnamed;

import com.jgoodies.uif.component.UIFToolBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Panel with a tool bar and a custom focus traversal order
 */
public abstract class ToolbarPanel extends JPanel implements EditorView {

  final static Logger LOG = Logger.getLogger(ToolbarPanel.class.getName());
  protected JToolBar toolBar;

  protected ArrayList toolItems = new ArrayList();

  public ToolbarPanel() {
    super(new BorderLayout());    
    configureFocusKeys();
    // The sorting policy takes part only because this panel is a focus cycle root.
    setFocusTraversalPolicy(new ComponentFocusPolicy(this));
    setFocusCycleRoot(true);
    this.toolBar = createToolBar();
  }

  protected JToolBar createToolBar() {
    return new UIFToolBar("Close");
  }

  private void configureFocusKeys() {
    // forward travel keys: the forward keys plus tab, enter and cursor down
    Set forward = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    Set newForward = new HashSet(forward);
    newForward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
    newForward.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    newForward.add(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForward);

    // backward travel keys: the backward keys plus shift tab, shift enter and cursor up
    Set backward = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
    Set newBackward = new HashSet(backward);
    newBackward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
    newBackward.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK));
    newBackward.add(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newBackward);
  }

  /**
   * Hides the popups of all combo boxes in the component tree
   * @param component
   */
  public static void hideComboPopups(JComponent component) {
    // Recurses through nested JComponents. A combo box's children are not searched.
    for (int i = 0; i < component.getComponentCount(); ++i) {
      Component c = component.getComponent(i);
      if (c instanceof JComboBox) {
        final JComboBox combo = (JComboBox)c;
        combo.hidePopup();
      }
      else if (c instanceof JComponent) {
        hideComboPopups((JComponent)c);
      }
    }
  }

}
