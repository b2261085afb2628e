package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * The sign and text of a link that branches to another form: a right arrow.
 */
public final class BranchIcons {

	public static final String tooltipText = Messages.getMessage("Framework", "NavigationMenu.GoToForm.text");

	private BranchIcons() {
	}

	/** A right arrow of the given size in pixels. */
	public static Icon createIcon(final int size) {
		return new Icon() {
			public int getIconWidth() {
				return size;
			}

			public int getIconHeight() {
				return size;
			}

			public void paintIcon(final Component c, final Graphics graphics, final int x, final int y) {
				final Graphics2D g = (Graphics2D) graphics.create();
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(new Color(0x2B4F78));
				final int m = size / 2;
				g.fillPolygon(new int[] {x + size / 4, x + size - 2, x + size / 4}, new int[] {y + 2, y + m, y + size - 2}, 3);
				g.dispose();
			}
		};
	}
}
