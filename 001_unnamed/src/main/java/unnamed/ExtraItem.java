package unnamed;

import javax.swing.Action;

/**
 * An action that a module adds to the e-filing menu.
 */
public interface ExtraItem extends Action {
}
