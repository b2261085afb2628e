package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

import javax.swing.AbstractAction;

/**
 * The abstract Action with a defined context.
 * 
 */
public abstract class ContextAction extends AbstractAction {

  private static final Logger logger = Logger.getLogger(ContextAction.class.getName());

  /**
   * Context given at construction, available to subclasses through getContext.
   */
  private InstanceContext context;

  /**
   * Erzeugt eine AbstractAction mit Kontext.
   * 
   * @param context the context
   */
  public ContextAction(final InstanceContext context) {
    super();
    this.context = context;
  }

  /**
   * Gets the context.
   * 
   * @return Returns the context.
   */
  protected final InstanceContext getContext() {
    return context;
  }
}
