package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Helpers for borders and window bounds.
 */
public final class BorderPainter {

	private BorderPainter() {
	}

	/**
	 * Paints the border of the panel over its children.
	 */
	public static void paint(Graphics g, TableBorderPanel panel) {
		Border border = panel.getBorder();
		if (border != null) {
			border.paintBorder(panel, g, 0, 0, panel.getWidth(), panel.getHeight());
		}
	}

	/**
	 * Gets the window that holds the component, or the component itself when it is a window.
	 */
	public static Window getWindow(Component component) {
		if (component == null) {
			return null;
		}
		if (component instanceof Window) {
			return (Window) component;
		}
		return SwingUtilities.getWindowAncestor(component);
	}

	/**
	 * Moves and shrinks the rectangle so that it lies inside the usable screen area.
	 */
	public static Rectangle fitToScreen(Rectangle bounds) {
		if (GraphicsEnvironment.isHeadless()) {
			return bounds;
		}
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Rectangle result = new Rectangle(bounds);
		result.width = Math.min(result.width, screen.width);
		result.height = Math.min(result.height, screen.height);
		result.x = Math.max(screen.x, Math.min(result.x, screen.x + screen.width - result.width));
		result.y = Math.max(screen.y, Math.min(result.y, screen.y + screen.height - result.height));
		return result;
	}
}
