/*
 * Callback run once per component in a walk, with its depth.
 */
package unnamed;

import java.awt.Component;

public interface ComponentVisitor {

	public void visit(Component comp, int level);
}
