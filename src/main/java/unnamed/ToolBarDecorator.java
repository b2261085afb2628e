package unnamed;

import javax.swing.JToolBar;

/**
 * Strategy for applying styling to a toolbar after it is built.
 */
public interface ToolBarDecorator {

      /**
       * Decorates the passed toolbar
       */
      void decorate(JToolBar toolbar);

}
