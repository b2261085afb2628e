/*
 * Draws a barcode box. render configures a BarcodeRenderer2 from the Pdf417Control and loads the
 * value, or the model's default content, into it. It then fills the box background and paints the
 * barcode, either stretched to the box or centered at natural size, followed by a label line above
 * the box. The static helpers buildStyle, setContent, createDefaultStyle and buildTextLabel each
 * perform one of these steps. Barcode drawing uses a copy of the graphics context that is disposed
 * at the end, while the label is painted through the original context.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class ComponentRenderer extends BaseRenderer {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(ComponentRenderer.class.getName());

	/**
	 * Constructor
	 */
	public ComponentRenderer(Graphics g, Pdf417Control model) {
		super(g, model);
	}

	/**
	 * Zwraca typowany komponent
	 */
	protected Pdf417Control getBoxModel() {
		return (Pdf417Control) getModel();
	}

	/**
	 * Renderowanie w oparciu o wartosc
	 */
	public void render(AbstractValue v) {

		Pdf417Control model = getBoxModel();
		BarcodeRenderer2 barcodeBean = buildStyle(model);
		setContent(barcodeBean, v != null ? v.getValue() : model.getDefaultContent());

		Rectangle2D r = model.getBounds();

		// Working on a created copy means translate and scale affect this drawing only; the copy
		// is disposed at the end of render.
		Graphics2D g2d = (Graphics2D) getGraphics().create();

		// Fill background
		g2d.setColor(barcodeBean.getBackground());
		// The fill happens before the translation, so the model bounds are used directly in page
		// coordinates.
		g2d.fill(r);

		// translate to box position
		g2d.translate(model.getX(), model.getY());

		// Draw only if the barcode has modules
		if (barcodeBean.getModuleCount() > 0) {
			// With a 200 by 100 box and a 100 by 50 barcode, scaling gives 2.0 on each axis;
			// unscaled, the same barcode is shifted by 50 and 25 to sit centered.
			double scaleX = 1, scaleY = 1;
			Dimension barcodeSize = barcodeBean.getSize();
			if (model.isScaled()) {
				// Stretch the barcode to the box size
				scaleX = r.getWidth() / barcodeSize.getWidth();
				scaleY = r.getHeight() / barcodeSize.getHeight();
			} else {
				// Center the unscaled barcode in the box
				g2d.translate((r.getWidth() - barcodeSize.getWidth()) / 2,
						(r.getHeight() - barcodeSize.getHeight()) / 2);
			}

			g2d.scale(scaleX, scaleY);

			barcodeBean.paint(g2d);

			// Text display

			String dynamicText = "";
			// Only a BarcodeModel value supplies a name; for other values the empty text makes
			// buildTextLabel fall back to the model's default text.
			if (v instanceof BarcodeModel) {
				dynamicText = ((BarcodeModel) v).getBarcodeName();
			}

			FormattedControl tbox = buildTextLabel(model, barcodeBean, dynamicText);
			// The label is painted on the original graphics, not on the translated and scaled
			// copy, so its bounds stay in page coordinates.
			TextPainter tp = new TextPainter(getGraphics(), tbox, createDefaultStyle());
			tp.paint();

		}

		g2d.dispose();

	}

	/**
	 * Creates and initializes barcode renderer
	 */
	public static BarcodeRenderer2 buildStyle(Pdf417Control model) {

		// The quiet zone is always enabled; every other setting is copied from the model.
		BarcodeRenderer2 barcodeBean = new BarcodeRenderer2();

		barcodeBean.setSymbology(model.getSymbology());
		barcodeBean.setModuleWidth(model.getModuleWidth());
		barcodeBean.setQuietZone(true);
		barcodeBean.setModuleHeight(model.getModuleHeight());
		barcodeBean.setChecksum(model.getChecksum());
		barcodeBean.setRotation(model.getRotation());
		barcodeBean.setInverted(model.isInverted());
		barcodeBean.setForeground(model.getForeground());
		barcodeBean.setBorderWidth(model.getBorderWidth());
		barcodeBean.setShowText(model.isShowText());
		barcodeBean.setAntialias(model.isAntialias());

		barcodeBean.setQuality(model.getQuality());
		barcodeBean.setHints(model.getHints());

		barcodeBean.setScale(model.getScale());
		barcodeBean.setDpi(model.getDpi());

		return barcodeBean;
	}

	/**
	 * Sets the barcode data
	 */
	public static void setContent(BarcodeRenderer2 barcodeBean, Object data) {

		// While AppConfig reports uninitialized, the given data is ignored and 800 bytes from
		// BarcodeUtils.randomBytes are encoded.
		if (AppConfig.isUninitialized()) {
			barcodeBean.setData(BarcodeUtils.randomBytes(800));
			return;
		}

		// Null encodes an empty string; data that is neither String nor byte[] leaves the
		// renderer's data unchanged by this call.
		if (data == null) {
			barcodeBean.setData("");

		} else {
			// update stream content
			if (data instanceof String) {
				barcodeBean.setData((String) data);

			} else if (data instanceof byte[]) {
				barcodeBean.setData((byte[]) data);

			}

		}

	}

	/**
	 * Creates the text style of the barcode label
	 */
	public static TextFormat createDefaultStyle() {
		Theme theme = new Theme();
		theme.setFontColor(Color.BLACK);
		theme.setFontSize(8);
		theme.setFontStyle(Font.PLAIN);
		theme.setSqueezeText(true);

		return new TextFormat(theme);
	}

	/**
	 * Creates the text label of the barcode
	 */
	static FormattedControl buildTextLabel(Pdf417Control model, BarcodeRenderer2 barcodeBean, String text) {

		// Construct text content

		String barcodeText = model.getDefaultText();
		// Blank text keeps the model's default text.
		if (com.beltavia.app.tool.StringUtils.isNotBlank(text)) {
			barcodeText = text;
		}

		FormattedControl label = new FormattedControl(model.getOwner());
		label.setAlignment(10);
		label.setText(barcodeText);

		// Place text above the box
		Rectangle2D.Float labelRect = model.getBounds();
		// The label is 11 units high and ends 1 unit above the box: a box at y 100 gives a label
		// spanning y 88 to 99.
		labelRect.height = 11;
		labelRect.y -= (labelRect.height + 1);

		label.setBounds(labelRect);

		// Hidden when the barcode has no modules; render does not reach this call in that case.
		label.setVisible(barcodeBean.getModuleCount() > 0);
		return label;
	}

}
