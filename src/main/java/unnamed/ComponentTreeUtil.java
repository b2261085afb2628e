/*
 * Static helpers that walk a Swing component hierarchy depth-first, parent before children,
 * handing each component and its depth (the given level for the root, one more per nesting step)
 * to a callback. One walk only visits, one stops at the first component a finder returns, and one
 * also passes table, tree and list cell renderers to the visitor and repaints any view whose
 * renderer the visitor reports as changed.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;

public final class ComponentTreeUtil {

	private static final Logger logger = Logger
			.getLogger(ComponentTreeUtil.class.getName());

	private ComponentTreeUtil() {
	}

	public static void visitTree(Component comp, int level, ComponentVisitor vis) {
		vis.visit(comp, level);
		if (comp instanceof Container) {
			Container container = (Container) comp;
			level++;
			for (int i = 0; i < container.getComponentCount(); i++) {
				Component child = container.getComponent(i);
				visitTree(child, level, vis);
			}
		}
	}

	public static void refreshTree(Component comp, int level,
			RenderedTreeVisitor vis) {
		vis.visit(comp, level);
		if (comp instanceof Container) {
			Container container = (Container) comp;
			for (int i = 0; i < container.getComponentCount(); i++) {
				Component child = container.getComponent(i);
				refreshTree(child, level + 1, vis);
			}
		}
		if (comp instanceof JTable) {
			JTable t = (JTable) comp;
			boolean needToUpdate = false;
			for (Enumeration<?> columns = t.getColumnModel().getColumns(); columns
					.hasMoreElements();) {
				TableColumn col = (TableColumn) columns.nextElement();
				// The cell and header renderers of every column are all checked, even after one
				// has reported a change, so the visitor sees each of them; they are checked at the
				// table's own level, not one deeper.
				if (vis.checkRenderer(col.getCellRenderer(), level)) {
					needToUpdate = true;
				}
				if (vis.checkRenderer(col.getHeaderRenderer(), level)) {
					needToUpdate = true;
				}
			}
			if (needToUpdate) {
				t.invalidate();
				t.repaint();
			}
		} else if (comp instanceof JTree) {
			JTree t = (JTree) comp;
			if (vis.checkRenderer(t.getCellRenderer(), level)) {
				t.invalidate();
				t.repaint();
			}
		} else if (comp instanceof JList) {
			JList l = (JList) comp;
			if (vis.checkRenderer(l.getCellRenderer(), level)) {
				l.invalidate();
				l.repaint();
			}
		}
	}

	public static Component findInTree(Component comp, int level,
			ComponentFinder finder) {
		// The finder is asked about the parent before any child, so an ancestor match wins over
		// its descendants.
		Component c = finder.find(comp, level);
		if (c != null) {
			return c;
		}
		if (comp instanceof Container) {
			Container container = (Container) comp;
			level++;
			for (int i = 0; i < container.getComponentCount(); i++) {
				Component child = container.getComponent(i);
				c = findInTree(child, level, finder);
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}
}
