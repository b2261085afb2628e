package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class TextBoxRenderer extends TextRenderer {

	private static final Logger logger = Logger.getLogger(TextBoxRenderer.class.getName());
	
	public TextBoxRenderer(Graphics g, ListControl element) {
		super(g, element);
	}

	protected ListControl getElement() {
		return (ListControl) getModel();
	}
	
	public void paint(ComboValue value) {
		// Empty values paint nothing unless they are indexed and the grid is hidden.
		if (value.isEmptyValue() && (! value.isIndexed() || getElement().isGridVisible()))
			return;
		if (getElement().isCustomWidths()) {
			paintCells(value);
		} else {
			paintText(value);
		}
	}
	
	private void paintCells(ComboValue value) {
		ListControl element = getElement();
		Rectangle2D bounds = element.getBounds();
		String text = getText(value);
		float[] columnX = element.getColumnX();
		float[] columnWidths = element.getColumnWidths();
		Font font = getFont(value);
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		String[] cells;
		// Right alignment fills cells from the last column, so short text ends in the rightmost
		// cells.
		if (element.isNumberValue()) {
			cells = splitBackward(columnX.length, text);
		} else {
			cells = splitForward(columnX.length, text);
		}
		for (int i = 0; i < columnX.length; i++) {
			// Cells with no character stay empty, e.g. 3 characters in 5 columns.
			if (cells[i] != null) {
				TextPainter.drawText(g2, new Rectangle2D.Double(
						bounds.getX() + columnX[i], bounds.getY(), columnWidths[i], bounds.getHeight()),
						cells[i], font, 0);
			}
		}
		g2.dispose();
	}

	private void paintText(ComboValue value) {
		ListControl element = getElement();
		String text = getText(value);
		// The values 10 and 11 are passed to TextPainter for the left and right cases.
		int align = 10;
		if (element.isNumberValue()) {
			align = 11;
		}
		// A text wider than its cell (a list's text in a listing's column) prints whole in a smaller font.
		Font font = NumberRenderer.fitFont((Graphics2D) getGraphics(), element.getBounds(), text, getFont(value));
		TextPainter.drawText(getGraphics(), element.getBounds(), text, font, align);
	}
	
	/**
	 * retrieve the text to display; indexed values, and values holding a chosen position (a value
	 * read back holds it without its list), are looked up by their index
	 * @param value
	 * @return valid text 
	 */
	private String getText(ComboValue value) {
		ListControl element = getElement();
		if (value.isEmptyValue() && (! value.isIndexed() || element.isGridVisible())) {
			return "";
		}
		String text = "";
		if (value.isIndexed() || value.getItemIndex() != -1) {
			if (value.getItemIndex() == -1) {
				text = value.getDisplayText();
			} else {
				// The chosen position among the value's keys (ComboValue keeps it as index3); -1
				// means no selection and uses the display text.
				int index = value.getItemIndex();
				// Labels are used only for elements showing values, with a label in range; otherwise the
				// items, then rows, then the display text are tried.
				if (! element.isShowValues() || value.getLabels() == null || index >= value.getLabels().length) {
					if (value.getItems() != null && index < value.getItems().length) {
						text = value.getItems()[index];
					} else {
						if (element.getRowCount() > 0) {
							text = getTextAt(index);
						} else {
							text = value.getDisplayText();
						}
						if (text == null) {
							text = "";
						}
					}
				} else {
					text = value.getLabels()[index];
				}
			}
		} else {
			text = value.getDisplayText();
		}
		if (StringUtils.isBlank(text)) {
			return "";
		}
		// With the grid hidden, text matching a listed value ignoring case is replaced by that
		// value's own spelling.
		if (! element.isGridVisible()) {
			if (element.getValues() == null) {
				return text;
			} else {
				String[] values = element.getValues();
				for (int i = 0; i < values.length; i++) {
					if (text.equalsIgnoreCase(values[i])) {
						return values[i];
					}
				}
			}
		}
		return text;
	}
	
	private String getTextAt(int row) {
		String[] items = getElement().getItems();
		String[] values = getElement().getValues();
		if (getElement().isShowValues() && values != null) {
			if (row >= 0 && row < values.length) {
				return values[row];
			}
		} else {
			if (row >= 0 && row < items.length) {
				return items[row];
			}
		}
		return "";
	}
	
	/**
	 * Puts one character per cell from the left; extra characters are dropped, and leftover cells
	 * stay null.
	 */
	public static String[] splitForward(int length, String text) {
		if (text == null)
			text = "";
		String[] charList = new String[length];
		int count = text.length();
		for (int i = 0; i < length && i < count; i++) {
			charList[i] = text.substring(i, i + 1);
		}
		return charList;
	}
	
	/**
	 * Puts one character per cell from the right, keeping the last characters when text exceeds
	 * the cell count, e.g. "abcd" in 3 gives b, c, d.
	 */
	public static String[] splitBackward(int length, String text) {
		if (text == null)
			text = "";
		String[] charList = new String[length];
		int count = text.length();
		for (int i = length - 1; i >= 0 && count > 0; i--, count--) {
			charList[i] = text.substring(count - 1, count);
		}
		return charList;
	}
}
