package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Paints the status of a field as a small triangle in its top right corner: red for an error,
 * orange for a warning, yellow for something that needs attention, green when connected and grey
 * when disconnected. An empty status paints nothing.
 */
public final class StatusPainter {

	private static final int SIZE = 7;

	private StatusPainter() {
	}

	public static <T extends JComponent & StatusSource> void paintStatus(Graphics g, T component) {
		Color color = colorOf(component.getStatus());
		if (color == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = component.getWidth();
		GeneralPath corner = new GeneralPath();
		corner.moveTo(w - SIZE, 0);
		corner.lineTo(w, 0);
		corner.lineTo(w, SIZE);
		corner.closePath();
		g2.setColor(color);
		g2.fill(corner);
		g2.dispose();
	}

	static Color colorOf(Status status) {
		if (status == null) {
			return null;
		}
		ColorPalette palette = ColorPalette.getInstance();
		switch (status) {
		case Error:
			return palette.getColor(ColorName.modRed, ColorShade.Base);
		case Warning:
			return palette.getColor(ColorName.modOrange, ColorShade.Base);
		case Attention:
			return palette.getColor(ColorName.riagYellow, ColorShade.Base);
		case Connected:
			return palette.getColor(ColorName.riagGreen, ColorShade.Base);
		case Disconnected:
			return palette.getColor(ColorName.modGraphite, ColorShade.Minus40);
		default:
			return null;
		}
	}
}
