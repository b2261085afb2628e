package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

/**
 * What the field controls of a form page (number, text and check box fields) draw over their
 * content: the comment corner of a control with a comment, the link mark, the error mark, the lock
 * and the not-printed mark, and the click on the comment corner. The bounds a control passes are
 * its bounds in the page; only their size is used, the marks are drawn in the control's own
 * coordinates.
 */
public final class CellPainter {

	/** Side of the comment corner and of the small marks, in pixels. */
	private static final int MARK_SIZE = 6;

	private static final Color COMMENT_COLOR = new Color(0xE8A317);
	private static final Color LINK_COLOR = new Color(0x3A6EA5);
	private static final Color MARK_COLOR = new Color(0xD00000);
	private static final Color LOCK_COLOR = new Color(0x707070);
	private static final Color HIGHLIGHT_COLOR = new Color(255, 255, 0, 48);

	private CellPainter() {
	}

	/**
	 * The tooltip of a control from its suffix (the hint text of its definition); none for an
	 * empty suffix.
	 */
	public static String toTooltip(String suffix) {
		if (suffix == null) {
			return "";
		}
		return suffix.trim();
	}

	/**
	 * A control the definition highlights gets a light yellow wash over its background.
	 */
	public static void paintBackground(Graphics g, AbstractControl control, Rectangle bounds) {
		if (control == null || !control.isHighlighted()) {
			return;
		}
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(HIGHLIGHT_COLOR);
		g2.fillRect(0, 0, bounds.width, bounds.height);
		g2.dispose();
	}

	/**
	 * A control with a comment shows a filled corner at its top right.
	 */
	public static void paintDecorations(Graphics g, AbstractControl control, Rectangle bounds, InstanceContext context) {
		if (!hasComment(control)) {
			return;
		}
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(COMMENT_COLOR);
		g2.fillPolygon(commentCorner(bounds.width));
		g2.dispose();
	}

	/**
	 * A control linked to another form shows a small mark at its bottom right.
	 */
	public static void paintFrame(Graphics g, AbstractControl control, Rectangle bounds) {
		if (control == null || !control.isLinked()) {
			return;
		}
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(LINK_COLOR);
		final int x = bounds.width - MARK_SIZE;
		final int y = bounds.height - MARK_SIZE;
		g2.fillPolygon(new int[] { bounds.width, bounds.width, x }, new int[] { y, bounds.height, bounds.height }, 3);
		g2.dispose();
	}

	/**
	 * A marked control (one a check found wrong) is framed in red.
	 */
	public static void paintMark(Graphics g, AbstractControl control, Rectangle bounds) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(MARK_COLOR);
		g2.setStroke(new BasicStroke(2f));
		g2.drawRect(1, 1, Math.max(0, bounds.width - 2), Math.max(0, bounds.height - 2));
		g2.dispose();
	}

	/**
	 * A locked control shows a small grey square at its top left.
	 */
	public static void paintLockMarker(Graphics g, AbstractControl control, Rectangle bounds) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(LOCK_COLOR);
		final int size = Math.min(MARK_SIZE, Math.min(bounds.width, bounds.height));
		g2.fillRect(0, 0, size, size);
		g2.dispose();
	}

	/**
	 * A control whose value is not printed is struck through from corner to corner.
	 */
	public static void paintNotPrintMarker(Graphics g, Rectangle bounds) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(LOCK_COLOR);
		g2.drawLine(0, bounds.height - 1, bounds.width - 1, 0);
		g2.dispose();
	}

	/**
	 * A left click on the comment corner of a control shows its comment; the click is then
	 * handled and the control is to ignore it.
	 */
	public static boolean handleClick(InstanceContext context, AbstractControl control, MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1 || !hasComment(control)) {
			return false;
		}
		final Component source = e.getComponent();
		if (source == null || !commentCorner(source.getWidth()).contains(e.getPoint())) {
			return false;
		}
		JOptionPane.showMessageDialog(source, control.getComment(), control.getLabel(), JOptionPane.INFORMATION_MESSAGE);
		return true;
	}

	private static boolean hasComment(AbstractControl control) {
		return control != null && control.getComment() != null && control.getComment().trim().length() > 0;
	}

	private static Polygon commentCorner(int width) {
		return new Polygon(new int[] { width - MARK_SIZE, width, width }, new int[] { 0, 0, MARK_SIZE }, 3);
	}
}
