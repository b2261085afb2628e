/*
 * Holds one toolbar at a time in its centre. select takes a toolbar name and shows either the main
 * toolbar, built once and reused, or the tax calculator component's toolbar when the module has
 * one. Other names leave the shown toolbar in place, though the name is still recorded.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;

import java.awt.BorderLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * toolbars switcher
 */
public class ToolBarPanel extends JPanel implements ContextHolder {
  private static final Logger log = Logger.getLogger(ToolBarPanel.class.getName());
  private InstanceContext context;
  private JComponent toolBar;
  private String currentName;

  public ToolBarPanel(InstanceContext ctx) {
    super(new BorderLayout());
    setOpaque(true);
    context = ctx;
  }

  @Override
  public void dispose() {
    toolBar = null;
    context = null;
  }

  @Override
  public InstanceContext getContext() {
    return context;
  }

  public void select(String tbName) {
    currentName = tbName;
    // The calculator toolbar is only looked up when the module reports a calculator component;
    // otherwise the request changes nothing shown.
    if (tbName.equals("toolbar_main")) {
      showToolBar(createMainToolBar());
    } else if (tbName.equals("toolbar_calculator")
        && getContext().getMainModule().hasTaxCalcComponent()) {
      showToolBar(findCalculatorToolBar());
    }
  }

  private JComponent findCalculatorToolBar() {
    ITaxCalcComponent tc = getContext().getMainModule().getTaxCalcComponent();
    if (tc != null) {
      return tc.getMainToolBar();
    }
    return null;
  }

  private JComponent createMainToolBar() {
    // Cached after the first build, so switching back reuses the same instance.
    if (toolBar == null) {
      toolBar = new MainToolBarFactory(getContext()).buildToolBar();
    }
    return toolBar;
  }

  private void showToolBar(JComponent tb) {
    // A null toolbar keeps the old one and logs the recorded name.
    if (tb != null) {
      // Clearing first keeps at most one toolbar in the panel; validate and repaint then lay out
      // and draw the new one.
      removeAll();
      add(tb, BorderLayout.CENTER);
      validate();
      repaint();
    } else {
      log.log(Level.WARNING, "No toolbar instance for: " + getCurrentName());
    }
  }

  public String getCurrentName() {
    return currentName;
  }
}
