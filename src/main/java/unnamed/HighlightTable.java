/*
 * Paints full-width bands behind a table's selected row and behind the row a subclass reports as
 * hovered, then lets JTable draw the cells on top.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class HighlightTable extends JTable
{
	private static final Logger logger = Logger.getLogger(HighlightTable.class.getName());

	/**
	 * Static and mutable, so a change recolours every HighlightTable.
	 */
	public static Color selectedRowColor = new Color(0xe6f0fb);
	public static Color hoverRowColor = new Color(	0xf2f5f6);

	public HighlightTable() {
	}

	public HighlightTable( TableModel model ) {
		setModel(model);
	}

	@Override
	final protected void paintComponent(Graphics g) {
		Graphics clone = g.create();
		clone.setColor(getBackground());
		clone.fillRect(0, 0, getWidth(), getHeight());

		int sRow = getSelectedRow();
		if ( sRow != -1 ) {
			Rectangle cell0 = getCellRect(sRow, 0, false);
			if ( cell0 != null ) {
				clone.setColor(selectedRowColor);
				clone.fillRect(0, cell0.y, getWidth(), cell0.height);
			}
		}

		int hRow = getHoverRow();
		// The hover band is skipped on the selected row so the selection colour stays visible; -1
		// means no row is hovered.
		if ( hRow != -1 && hRow != sRow ) {
			Rectangle cell0 = getCellRect(hRow, 0, false);
			if ( cell0 != null ) {
				clone.setColor(hoverRowColor);
				clone.fillRect(0, cell0.y, getWidth(), cell0.height);
			}
		}

		clone.dispose();
		// While non-opaque, the inherited painting does not refill the background and wipe out the
		// bands just drawn.
		setOpaque(false);
		super.paintComponent(g);
		setOpaque(false);
	}

	protected abstract int getHoverRow();

}
