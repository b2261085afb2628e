package unnamed;

import com.beltavia.app.tool.ColorUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public abstract class TextRenderer extends BaseRenderer {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(TextRenderer.class.getName());

	private TextFormat _sty;

	/**
	 * Constructor using the cached style of the model
	 */
	protected TextRenderer(Graphics g, AbstractControl model) {
		// The style is fetched from the shared FormatterCache by the model's style key.
		this(g, model, FormatterCache.getInstance().getOrCreate(model.getStyle()));
	}

	/**
	 * Constructor
	 */
	protected TextRenderer(Graphics g, AbstractControl model, TextFormat s) {
		super(g, model);
		_sty = s;
	}

	/**
	 * Checks whether the value is detached
	 */
	protected final boolean isTextVisible(AbstractValue v) {
		return v.isDetached();
	}

	/**
	 * Returns style
	 */
	public TextFormat getStyle() {
		return _sty;
	}

	/**
	 * Returns font
	 */
	protected Font getFont(AbstractValue v) {
		Font f = getStyle().getFont();
		// The style is applied on top of the base font only when the value is detached.
		if (isTextVisible(v)) {
			f = getStyle().applyStyle(f);
		}

		return f;
	}

	public static Color getTextColor(AbstractControl model) {
		TextFormat sty = FormatterCache.getInstance().getOrCreate(model.getStyle());
		// The style color is used only when it is white; otherwise the text is black.
		if (sty != null && ColorUtils.isWhite(sty.getColor())) {
			return sty.getColor();
		}

		return Color.BLACK;
	}

	/**
	 * Draws one line of text into the box at the page's own scale; see
	 * {@link TextPainter#drawText(Graphics2D, Rectangle2D, double, double, String, Font, int)}.
	 */
	public static void drawText(Graphics2D g, Rectangle2D box, String text, Font font, int align) {
		TextPainter.drawText(g, box, 1, 1, text, font, align);
	}
}
