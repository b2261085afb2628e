package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer that shows each line of the header text ("\n" separated) on its own line,
 * centred. Given a base renderer, it takes font, colours and border from the component of that
 * renderer.
 */
public class MultiLineTableCellRenderer extends JLabel implements TableCellRenderer {

	private final TableCellRenderer base;

	public MultiLineTableCellRenderer() {
		this(null);
	}

	public MultiLineTableCellRenderer(TableCellRenderer base) {
		this.base = base;
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.CENTER);
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Component template = base != null
				? base.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)
				: null;
		if (template != null && template != this) {
			setFont(template.getFont());
			setForeground(template.getForeground());
			setBackground(template.getBackground());
			if (template instanceof JComponent) {
				setBorder(((JComponent) template).getBorder());
			}
		} else {
			JTableHeader header = table != null ? table.getTableHeader() : null;
			if (header != null) {
				setFont(header.getFont());
				setForeground(header.getForeground());
				setBackground(header.getBackground());
			}
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		}
		setText(toHtml(value == null ? "" : value.toString()));
		return this;
	}

	/**
	 * Turns the lines of the text into centred HTML lines.
	 */
	static String toHtml(String text) {
		StringBuilder sb = new StringBuilder("<html><center>");
		String[] lines = text.split("\r?\n", -1);
		for (int i = 0; i < lines.length; i++) {
			if (i > 0) {
				sb.append("<br>");
			}
			sb.append(lines[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		return sb.append("</center></html>").toString();
	}
}
