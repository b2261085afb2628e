/*
 * Paints a table cell's text. paint copies the cell's edges into the CommentControl element, fills
 * those bounds white on a graphics copy, and draws the text in the style's font. An empty cell
 * leaves both the element and the canvas untouched.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.logging.Logger;

public class CellRenderer extends TextRenderer {

	private static final Logger logger = Logger.getLogger(CellRenderer.class.getName());
	
	public CellRenderer(Graphics g, CommentControl element) {
		super(g, element);
	}

	protected CommentControl getElement() {
		return (CommentControl) getModel();
	}

	public void paint(CellModel cell) {
		if (cell.isEmpty()) {
			return;
		}
		
		CommentControl element = getElement();
		// The element serves as the cell's box, so each call overwrites its position and size.
		// Size comes from edge differences; for example, left 10 and right 60 give width 50.
		element.setX(cell.getLeft());
		element.setY(cell.getTop());
		element.setWidth(cell.getRight() - cell.getLeft());
		element.setHeight(cell.getBottom() - cell.getTop());
		
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		Color saveColor = g2.getColor();
		// fill with white background
		g2.setColor(Color.WHITE);
		g2.fill(element.getBounds());
		g2.setColor(saveColor);
		TextPainter.drawText(g2, element.getBounds(), cell.getText(), getStyle().getFont(), 10);
		g2.dispose();
	}
}
