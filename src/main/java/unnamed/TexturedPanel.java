/*
 * Panel that paints a shared paper texture over its whole area in place of the usual background.
 * It has an empty border of 12px at the sides and 16px at the bottom, and uses FlowLayout by
 * default.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.TexturePaint;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import com.beltavia.app.tool.ColorUtils;

/**
 * A panel which can have a background texture.
 * 
 */
public class TexturedPanel extends JPanel {

	private static final Logger logger = Logger.getLogger(TexturedPanel.class
			.getName());

	private static final TexturePaint backgroundPaint = ColorUtils.getPaperTexture();

	public TexturedPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		setBorder(new EmptyBorder(0, 12, 16, 12));
	}

	public TexturedPanel(boolean isDoubleBuffered) {
		this(new FlowLayout(), isDoubleBuffered);
	}

	public TexturedPanel() {
		this(true);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D graphics = (Graphics2D) g.create();
		graphics.setPaint(backgroundPaint);
		// super.paintComponent is not called, so the texture alone fills the background, the
		// border area included.
		graphics.fillRect(0, 0, getWidth(), getHeight());
		graphics.dispose();
	}

}
