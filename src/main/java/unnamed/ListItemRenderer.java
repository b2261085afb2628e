/*
 * Renders list cells in the active theme's list colors, which are cached in fields that refresh
 * reloads from ThemeManager. Each cell gets the selection or plain background, a one-pixel top and
 * bottom line in the selection border color when it has focus, and four pixels of padding on each
 * side.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * List cell renderer that uses the active theme's list colors
 *
 */
public class ListItemRenderer extends DefaultListCellRenderer implements ThemeRefreshable {
	private Color background;
	private Color foreground;
	private Color selectedBackground;
	private Color selectionBorderColor;

	public ListItemRenderer() {
		// Colors are loaded once here; after a theme change refresh must be called again, or cells
		// keep showing the old colors.
		refresh();
	}

	@Override
	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
		// Focus is passed as false so the superclass applies no focus styling; focus is shown only
		// by the border built below.
		super.getListCellRendererComponent(list, value, index, isSelected, false);
		setBackground(isSelected ? selectedBackground : background);
		setForeground(foreground);

		Border outerBorder;
		if (cellHasFocus) {
			outerBorder = new MatteBorder(1, 0, 1, 0, selectionBorderColor);
		} else {
			// Unfocused cells reserve the same one-pixel top and bottom space, so row height does
			// not change as focus moves.
			outerBorder = new EmptyBorder(1, 0, 1, 0);
		}
		setBorder(new CompoundBorder(outerBorder, new EmptyBorder(0, 4, 0, 4)));

		return this;
	}

	@Override
	public void refresh() {
		AbstractTheme t = ThemeManager.getActiveTheme();
		background = t.getColor(ThemeResource.GENERAL_LIST, ColorResource.BACKGROUND);
		foreground = t.getColor(ThemeResource.GENERAL_LIST, ColorResource.TEXT);
		selectedBackground = t.getColor(ThemeResource.GENERAL_LIST, ColorResource.SELECTION);
		selectionBorderColor = t.getColor(ThemeResource.GENERAL_LIST, ColorResource.SELECTION_BORDER);
	}
}
