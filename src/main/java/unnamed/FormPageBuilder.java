/*
 * Turns a document into printable page contexts. For each content page, createPrintPage replays
 * the page's elements into a new PrintPageContext: paths, text as glyph outlines, images and clip
 * resets. It also grows the page's bounds around what it drew. renderComponents then builds Swing
 * components for the form page's controls and hands them to the context's binding set, and the
 * page box is clamped to the form page's size. Paint, layer, clip and transform settings live in
 * each context's DrawState, which every draw helper writes before painting. Those settings carry
 * over from one element to the next.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public final class FormPageBuilder {

	/**
	 * Used only by drawImage, to report missing or failed image data.
	 */
	private static final Logger logger = Logger.getLogger(FormPageBuilder.class.getName());

	/**
	 * @return the generated page list
	 */
	public static List<PrintPageContext> createPages(InstanceContext ctx, Document2 doc, GraphicsConfiguration gc) {
		// A fresh list with no cancel flag and no navigator; form pages are cloned, fullPage
		// filtering is on and elements are drawn.
		final List<PrintPageContext> pageItems = new ArrayList<PrintPageContext>();
		collectPagesInternal(ctx, null, doc, pageItems, null, gc, false, true, false);
		return pageItems;
	}

	/**
	 * Appends to the caller's list, so earlier content stays. fullPage is false here, so
	 * page-covering paths and large gradient fills are kept.
	 */
	public static void collectPages(InstanceContext ctx, Flag cancel, Document2 doc, List<PrintPageContext> pageItems, PageNavigator navigator, GraphicsConfiguration gc) {
		collectPagesInternal(ctx, cancel, doc, pageItems, navigator, gc, false, false, false);
	}

	private static void collectPagesInternal(
		final InstanceContext ctx,
		final Flag cancel,
		Document2 doc,
		List<PrintPageContext> pageItems, PageNavigator navigator, GraphicsConfiguration gc, boolean keepOriginal,
		// passed to the page context; paths covering the whole page are skipped
		boolean fullPage,
		// do not draw any of the page elements
		boolean skipText) {
		// A null document adds no pages and leaves the list untouched.
		if (doc == null) { return; }
		PrintPageContext pageItem;
		FormDocument formDocument = doc.getPages();
		// The page count comes from the content side, so the form document must supply at least
		// that many pages.
		for (int i = 0; i < doc.getContent().getPageCount(); ++i) {
			// Cancel is checked before each page; pages already added stay in the list.
			if (isCancelled(cancel)) { break; }
			FormDocumentPage formPage = (formDocument == null ? null : formDocument.getPage3(i));
			// A missing form page aborts the whole run; pages collected before it remain in
			// pageItems.
			if (formPage == null) { throw new IllegalArgumentException("Error: the form '" + (formDocument == null ? null : formDocument.getName()) + "', has more pages then you have prepared. Check the original pdf."); }
			// Unless keepOriginal is set, the context receives formPage.clone() rather than the
			// document's own page object.
			pageItem = createPrintPage(cancel, doc, i, gc, fullPage, keepOriginal ? formPage : (FormDocumentPage)formPage.clone(), skipText);
			// showHidden is keepOriginal, so with both public entry points, invisible or
			// non-printable top-level controls get no component.
			renderComponents(ctx, pageItem.getFormPage(), pageItem.getContent(), keepOriginal);
			Rectangle2D rb = pageItem.getPageBox().getBounds();
			// Width is capped by computeBounds() and height by the form page height. For example,
			// a 612x792 box with computeBounds 600 and height 800 becomes 600x792.
			Rectangle2D.Float bounds = new Rectangle2D.Float(
				(float)rb.getX(),
				(float)rb.getY(),
				(float)Math.min(rb.getWidth(), formPage.computeBounds()),
				(float)Math.min(rb.getHeight(), formPage.getHeight()));
			pageItem.getPageBox().setBounds(bounds);
			// This second check means a page finished while cancel was raised is dropped rather
			// than added.
			if (isCancelled(cancel)) { break; }
			pageItems.add(pageItem);
			// The navigator gets one addPage per added page, and the index is set to 0 once, on
			// the first page.
			if (navigator != null) {
				navigator.addPage();
				if (i == 0) { navigator.setPageIndex(0); }
			}
		}
	}

	/**
	 * Seeds the page bounds as a 1x1 rectangle at the page centre, which the element loop grows by
	 * union. A 612x792 page starts at (306,396,1,1).
	 */
	private static PrintPageContext createPrintPage(final Flag cancel, final Document2 doc, int pageIdx, final GraphicsConfiguration gc, final boolean fullPage, final FormDocumentPage defaultGroup, final boolean skipText) {
		final ContentPage page = doc.getContent().getPage(pageIdx);
		final PrintPageContext pageItem = new PrintPageContext(doc, page, fullPage);
		pageItem.setFormPage(defaultGroup);
		pageItem.setStartIndex(pageIdx);
		pageItem.getDrawState().setClip((Area)null);
		page.setBounds(new Rectangle2D.Float(page.getWidth() / 2.0f, page.getHeight() / 2.0f, 1.0f, 1.0f));

		Rectangle2D rb;
		ContentElement element;

		// With skipText the bounds stay at the seed, so the check below replaces them with the
		// full page size.
		if (!skipText) {
			for (int i = 0; i < page.getChildCount(); i++) {
				if (isCancelled(cancel)) { break; }
				element = page.getChild(i);
				rb = null;
				// Type 1 is a path, 2 text, 3 an image reference, 7 is ignored and 8 clears the
				// clip; any other type throws AssertionError.
				switch (element.getType()) {
				case 1:
					drawPath(doc, page, pageItem, (PathRecord)element, fullPage);
					// drawPath has just stored the path's bounds on the element; only visible
					// paths widen the page, not clipping paths.
					if (!!((PathRecord)element).isVisible()) { rb = element.getBounds(); }
					break;
				case 2:
					drawText(doc, page, pageItem, (TextRecord)element, gc);
					rb = element.getBounds();
					break;
				case 3:
					// An image that findStyle cannot resolve is skipped silently; images never
					// widen the page bounds, because rb stays null.
					ImageData image = doc.getContent().findStyle((TransformRecord)element);
					if (image != null) { drawImageItem(doc, page, pageItem, image, gc); }
					break;
				case 7: break;
				case 8: pageItem.getDrawState().setClip((Area)null); break;
				default: throw new AssertionError(element.getType());
				}
				if (rb != null && !rb.isEmpty()) {
					Rectangle2D.Float union = new Rectangle2D.Float();
					// The union always keeps the centre seed, so the bounds still span at least
					// from the centre to each element.
					Rectangle2D.union(page.getBounds(), rb, union);
					page.setBounds(union);
				}
			}
		}

		// rb holds the bounds before the corrections below, and the 1x1 test further down reads
		// this same value.
		rb = page.getBounds();
		// move negative origins back into the page
		if (rb.getX() < 0.0 && rb.getY() < 0.0) {
			page.setBounds(new Rectangle2D.Float(0.0f, 0.0f, (float)(rb.getWidth() + rb.getX()), (float)(rb.getHeight() + rb.getY())));
		} else if (rb.getX() < 0.0) {
			page.setBounds(new Rectangle2D.Float(0.0f, (float)rb.getY(), (float)(rb.getWidth() + rb.getX()), (float)rb.getHeight()));
		} else if (rb.getY() < 0.0) {
			page.setBounds(new Rectangle2D.Float((float)rb.getX(), 0.0f, (float)rb.getWidth(), (float)(rb.getHeight() + rb.getY())));
		}

		// if nothing was added to the page, use the full page size
		if (rb.getWidth() == 1.0 && rb.getHeight() == 1.0) {
			page.setBounds(new Rectangle2D.Float(0.0f, 0.0f, page.getWidth(), page.getHeight()));
		}
		return pageItem;
	}

	/**
	 * Builds the outline with the element's winding rule and looks up its style by
	 * element.getCount().
	 */
	private static void drawPath(Document2 doc, ContentPage page, PrintPageContext pageItem, PathRecord element, boolean fullPage) {
		PathIterator pi = element.getPath().getPathIterator();
		// With no path iterator there is nothing to draw, and the element's bounds are left as
		// they were.
		if (pi == null) { return; }
		GeneralPath path = new GeneralPath();
		path.setWindingRule(element.getMode());
		path.append(pi, false);

		ShapeStyle fillStyle = doc.getContent().getPath(element.getCount());
		if (element.isVisible()) {
			// fullPage filtering: a page-covering path is dropped unless the form page is
			// auto-fit. A fill of kind 2 or 3 is dropped unless the path is thin; a thin one is
			// recoloured light grey on the result of copy().
			if (fullPage) {
				if (coversPage(path, page.getWidth(), page.getHeight())) {
					// a path covering the full page is not added unless the page keeps its background
					if (!pageItem.getFormPage().isAutoFit()) { return; }
				}
				if (fillStyle.isFillEnabled() && (fillStyle.getFillKind() == 2 || fillStyle.getFillKind() == 3)) {
					if (!isThinPath(path)) {
						// skip the rect if the filled area is too big
						return;
					} else {
						// make it visible
						fillStyle = fillStyle.copy();
						if (fillStyle.isFillEnabled()) { fillStyle.setFillColor(Color.LIGHT_GRAY); }
					}
				}
			}

			// draw mode: 3 fill and stroke, 2 fill only, 1 stroke only
			if (fillStyle.isFillEnabled() && fillStyle.isLineEnabled()) {
				pageItem.getDrawState().setLayer(3);
			} else if (fillStyle.isFillEnabled()) {
				pageItem.getDrawState().setLayer(2);
			} else if (fillStyle.isLineEnabled()) {
				pageItem.getDrawState().setLayer(1);
			}
			if (fillStyle.isFillEnabled()) {
				// Kind 1 is a solid colour, 2 a gradient and 3 throws; any other value leaves the
				// previous fill paint in place.
				switch (fillStyle.getFillKind()) {
				case 1:
					pageItem.getDrawState().setFillPaint(fillStyle.getFillColor());
					break;
				case 2:
					pageItem.getDrawState().setFillPaint(fillStyle.getFillGradient());
					break;
				case 3:
					throw new AssertionError("Texture Paint is not yet implemented");
				}
			}
			if (fillStyle.isLineEnabled()) {
				switch (fillStyle.getLineKind()) {
				case 1:
					pageItem.getDrawState().setStrokePaint(fillStyle.getLineColor());
					break;
				case 2:
					pageItem.getDrawState().setStrokePaint(fillStyle.getLineGradient());
					break;
				case 3:
					throw new AssertionError("Texture Paint is not yet implemented");
				}
				pageItem.getDrawState().setLineWidth(fillStyle.getLineWidth());
				pageItem.getDrawState().setJoin(fillStyle.getJoinStyle());
				pageItem.getDrawState().setCap(fillStyle.getCapStyle());
				pageItem.getDrawState().setMiterLimit(fillStyle.getMiterLimit());
			}
			pageItem.paintShape(path, pageItem.getDrawState());
		}
		// Invisible paths act as clips. Each one is intersected with the current clip, so the clip
		// narrows until a type 8 element or a new page clears it.
		if (!element.isVisible()) { pageItem.getDrawState().intersectClip(new Area(path)); }
		element.setBounds(path.getBounds2D());
		path = null;
		fillStyle = null;
	}

	/**
	 * Compares sizes only, not position: the path's width and height are rounded up and the page's
	 * rounded down. A page of 612.4x792.6 gives 612x792, and a path of 611.2x791.1 rounds up to
	 * 612x792, so it covers the page.
	 */
	private static boolean coversPage(GeneralPath path, float w, float h) {
		Rectangle2D bounds = path.getBounds2D();
		double bw = Math.ceil(bounds.getWidth());
		double bh = Math.ceil(bounds.getHeight());
		return bw >= Math.floor(w) &&
			bh >= Math.floor(h);
	}

	/**
	 * Either side at most 1.5 units counts as thin: a 200x1 rule is thin, a 200x20 box is not.
	 */
	private static boolean isThinPath(GeneralPath path) {
		Rectangle2D bounds = path.getBounds2D();
		double T = 1.5;
		return bounds.getWidth() <= T || bounds.getHeight() <= T;
	}

	/**
	 * Looks up the font by element.getWidth() and walks the text one character at a time. A
	 * ComplexGlyph is painted at once as a scaled image. Other glyph outlines are transformed to
	 * page space and collected into textPath, which is painted once after the loop. The pen
	 * advances after every character.
	 */
	private static void drawText(Document2 doc, ContentPage page, PrintPageContext pageItem, TextRecord element, GraphicsConfiguration gc) {
		FontRecord font = doc.getContent().getFont(element.getWidth());
		String text = element.getText();
		AffineTransform matrix = element.getTransform();
		final int fontSize = font.getWeight();
		GeneralPath textPath = new GeneralPath(GeneralPath.WIND_NON_ZERO);
		Point2D textPos = element.getOrigin();

		double[] m = new double[6];
		PathIterator pi;
		GeneralPath path;
		ImageData image;

		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			float charWidth = 0.0f;
			// The labelled block lets a glyph with no outline break out while the pen still
			// advances below. A character without a glyph draws nothing and advances by the
			// spacing alone.
			if (font.hasGlyph(c)) {page:{
				Glyph glyph = font.getGlyph(c);
				charWidth = glyph.getWidth();
				AffineTransform matrix2;
				AffineTransform at;
				if (glyph instanceof ComplexGlyph) {
					image = ((ComplexGlyph)glyph).getStyle();

					// transform outline to be drawn like text
					matrix2 = page.getAltTransform();
					// matrix2 applies the text matrix, then the page transform, then the alt
					// transform.
					matrix2.preConcatenate(page.getTransform());
					matrix2.concatenate(matrix);
					// With a zero linear part, the translation of at after pre-concatenation is
					// matrix2 applied to the pen point. A pure scale of 2 maps pen (10,5) to
					// dx=20, dy=10.
					at = new AffineTransform(
						0, 0, 0, 0,
						textPos.getX(), textPos.getY());
					at.preConcatenate(matrix2);

					final float dx = (float)at.getTranslateX();
					final float dy = (float)at.getTranslateY();

					double[] imageMatrix = new double[6];
					matrix2.getMatrix(imageMatrix);
					pi = glyph.getData().getPathIterator();
					path = new GeneralPath();
					path.append(pi, false);
					path.transform(new AffineTransform(
						imageMatrix[0],
						imageMatrix[1],
						imageMatrix[2],
						imageMatrix[3],
						dx, dy));

					// The glyph image is stretched over the outline's bounds: 20x10 bounds on a
					// 40x40 image give sx=0.5 and sy=0.25. keepColor stops grey conversion.
					Rectangle2D bounds = path.getBounds2D();
					int bbW = image.getWidth();
					int bbH = image.getHeight();
					double sx = bounds.getWidth() / bbW;
					double sy = bounds.getHeight() / bbH;
					AffineTransform iat = new AffineTransform();
					iat.translate(bounds.getX(), bounds.getY());
					iat.scale(sx, sy);
					drawImage(iat, pageItem, image, gc, true);
					imageMatrix = null;
				} else {
					// transform outline to be drawn like text
					matrix2 = page.getAltTransform();
					matrix2.preConcatenate(page.getTransform());
					matrix2.concatenate(matrix);
					at = new AffineTransform(0, 0, 0, 0, textPos.getX(), textPos.getY());
					at.preConcatenate(matrix2);
					final float dx = (float)at.getTranslateX();
					final float dy = (float)at.getTranslateY();

					matrix2.getMatrix(m);
					pi = glyph.getData().getPathIterator();
					if (pi == null) {
						break page;
					}
					path = new GeneralPath();
					path.append(pi, false);
					// The two steps map y to fontSize-y and then subtract fontSize, so the net
					// effect is y to -y: 300 becomes -300 when fontSize is 1000. The outline is
					// then scaled by m and by 1/fontSize.
					if (font.isFlagSet()) {
						path.transform(new AffineTransform(
							1f, 0f,
							0f, -1f,
							0f, fontSize));
						path.transform(new AffineTransform(
							1f, 0f,
							0f, 1f,
							0f, -fontSize));
						at = new AffineTransform(
							m[0],
							m[1],
							m[2],
							m[3],
							dx, dy);
						at.scale(1f / fontSize, 1f / fontSize);
						path.transform(at);
						at = null;
					} else {
						// The outline is shifted by the ascent, then scaled by 1000/fontSize and
						// later by 0.001, giving 1/fontSize overall: 0.002 for a fontSize of 500.
						// The absolute values of m[2] and m[3] are used.
						float translateY = font.getAscent();
						// different offset for horizontally mirrored text
						if (m[0] < 0.0 && m[1] == 0.0) {
							translateY = font.getAscent() - font.getWeight() + font.getDescent();
						}
						path.transform(new AffineTransform(
							1f, 0f,
							0f, 1f,
							0f, -translateY));
						// now scale based on 1000 units
						path.transform(new AffineTransform(
							1000f / fontSize, 0f,
							0f, 1000f / fontSize,
							0f, 0f));
						at = new AffineTransform(
							m[0],
							m[1],
							Math.abs(m[2]),
							Math.abs(m[3]),
							dx, dy);
						at.scale(0.001f, 0.001f);
						path.transform(at);
						at = null;
					}
					textPath.append(path, false);
					path = null;
					pi = null;
				}
				image = null;
				matrix2 = null;
			}}
			// Italic elements take each next pen position from getOffset(i+1). Otherwise the pen
			// moves by the glyph width plus getDescent() for a space or getAscent() for any other
			// character, so a width of 6 with an ascent of 0.5 advances 6.5.
			if (element.isItalic()) {
				textPos = element.getOffset(i + 1);
			} else {
				if (c == ' ') {
					charWidth += element.getDescent();
				} else {
					charWidth += element.getAscent();
				}
				textPos = new Point2D.Float((float)(textPos.getX() + charWidth), (float)textPos.getY());
			}
		}
		// skip invisible text
		if (font.getType() != 3) {
			// The text style is looked up by element.getHeight(); bold elements build the outline
			// but are not painted.
			final ShapeStyle style = doc.getContent().getPath(element.getHeight());
			if (!element.isBold()) {
				if (style.isFillEnabled() && style.isLineEnabled()) {
					pageItem.getDrawState().setLayer(3);
				} else if (style.isFillEnabled()) {
					pageItem.getDrawState().setLayer(2);
				} else if (style.isLineEnabled()) {
					pageItem.getDrawState().setLayer(1);
				}
				if (style.isFillEnabled()) {
					switch (style.getFillKind()) {
					case 1:
						pageItem.getDrawState().setFillPaint(style.getFillColor());
						break;
					case 2:
						pageItem.getDrawState().setFillPaint(style.getFillGradient());
						break;
					case 3:
						throw new AssertionError("Texture Paint is not yet implemented");
					}
				}
				if (style.isLineEnabled()) {
					switch (style.getLineKind()) {
					case 1:
						pageItem.getDrawState().setStrokePaint(style.getLineColor());
						break;
					case 2:
						pageItem.getDrawState().setStrokePaint(style.getLineGradient());
						break;
					case 3:
						throw new AssertionError("Texture Paint is not yet implemented");
					}
					pageItem.getDrawState().setLineWidth(style.getLineWidth());
					pageItem.getDrawState().setJoin(style.getJoinStyle());
					pageItem.getDrawState().setCap(style.getCapStyle());
				}
				pageItem.paintShape(textPath, pageItem.getDrawState());
			}
			if (element.isBold()) {
				// text clipping is not applied
			}
			// Stores the combined outline bounds for the page-bounds union in createPrintPage.
			element.setBounds(textPath.getBounds2D());
			textPath = null;
		}
	}

	/**
	 * The combined transform scales pixels into a unit square, flips y as 1-y, then applies the
	 * image transform and finally the page transform. For a 200x100 image, pixel (200,0) goes to
	 * (1,0) and then (1,1).
	 */
	private static void drawImageItem(Document2 doc, ContentPage page, PrintPageContext pageItem, ImageData image, GraphicsConfiguration gc) {
		final int width = image.getWidth();
		final int height = image.getHeight();

		AffineTransform flip = new AffineTransform(1f / width, 0f, 0f, 1f / height, 0f, 0f);
		AffineTransform turn = new AffineTransform(1f, 0f, 0f, -1f, 0f, 1f);
		AffineTransform transform = image.getTransform();
		AffineTransform matrix = page.getTransform();

		flip.preConcatenate(turn);
		flip.preConcatenate(transform);
		flip.preConcatenate(matrix);

		drawImage(flip, pageItem, image, gc);
		flip = turn = transform = matrix = null;
	}

	private static void drawImage(AffineTransform matrix, PrintPageContext pageItem, ImageData image, GraphicsConfiguration gc) {
		drawImage(matrix, pageItem, image, gc, false);
	}

	/**
	 * Converts raw pixel bytes to ARGB or RGB ints, fills a BufferedImage and paints it through
	 * the draw state. keepColor overrides the ColorConverter grey setting.
	 */
	private static void drawImage(AffineTransform matrix, PrintPageContext pageItem, ImageData image, GraphicsConfiguration gc, boolean keepColor) {
		boolean useGray = ColorConverter.getInstance().isEnabled();
		if (keepColor) { useGray = false; }
		final int width = image.getWidth();
		final int height = image.getHeight();

		byte[] bytes = image.getImageData();
		if (bytes != null) {
			int offset = 0;
			// The byte array is read as three bytes per pixel, so it needs at least 3*width*height
			// entries.
			final int[] data = new int[width * height];
			int o = 0;
			BufferedImage bi = null;
			try {
				// An enabled image is treated as a mask coloured with the image's colour, or black
				// when getColor throws.
				if (image.isEnabled()) {
					// a mask
					if (useGray) {
						bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
					} else {
						// A custom-type compatible image is replaced by TYPE_INT_ARGB so that
						// setRGB writes into a known pixel layout.
						bi = gc.createCompatibleImage(width, height, Transparency.BITMASK);
						if (bi.getType() == BufferedImage.TYPE_CUSTOM) { bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
					}
					Color c = java.awt.Color.BLACK;
					try {
						c = image.getColor();
					} catch (Exception ex) {
						// no fill color in ImageMask
					}
					for (int i = 0; i < height; i++) {
						for (int k = 0; k < width; k++) {
							int v;
							// Only the first byte of each triple is used: 0 gives alpha 0xff, so
							// the pixel is painted in the mask colour; any other value gives alpha
							// 0, so it is transparent.
							if (bytes[offset] == 0) {
								v = 0xff;
							} else {
								v = 0;
							}
							offset += 3;
							data[o++] = ((v << 24) + (c.getRed() << 16) + (c.getGreen() << 8) + c.getBlue());
						}
					}
				} else {
					// an image
					if (useGray) {
						// With grey output, setRGB converts each RGB value into the 16-bit grey
						// image.
						bi = new BufferedImage(width, height, BufferedImage.TYPE_USHORT_GRAY);
					} else {
						bi = gc.createCompatibleImage(width, height, Transparency.OPAQUE);
						if (bi.getType() == BufferedImage.TYPE_CUSTOM) { bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); }
					}
					for (int i = 0; i < height; i++) {
						for (int k = 0; k < width; k++) {
							int r, g, b;
							// Bytes are signed, so & 0xff restores 0..255; -1 becomes 255.
							r = (bytes[offset++]);
							g = (bytes[offset++]);
							b = (bytes[offset++]);
							data[o++] = (((r & 0xff) << 16) + ((g & 0xff) << 8) + (b & 0xff));
						}
					}
				}
			} catch (Throwable th) {
				logger.log(Level.WARNING, "unexpected", th);
			}
			if (bi != null) {
				bi.setRGB(0, 0, width, height, data, 0, width);
				bytes = null;
				// The matrix applies only to this paint; resetting it to null leaves no image
				// transform in the draw state for the next element.
				pageItem.getDrawState().setTransform(matrix);
				pageItem.paintImage(bi, pageItem.getDrawState());
				pageItem.getDrawState().setTransform((AffineTransform)null);
			}
			bi = null;
			o = 0;
			matrix = null;
		} else {
			logger.log(Level.WARNING, "failed to get image data");
		}
	}

	/**
	 * A null flag is never cancelled.
	 */
	private static boolean isCancelled(final Flag cancel) { return cancel != null ? cancel.isSet() : false; }

	/**
	 * Builds components under a temporary JLayeredPane, then passes each child to bndSet and
	 * detaches them all with removeAll. Radio buttons reach the pane as a side effect of
	 * createComponent, not through fc.
	 */
	public static void renderComponents(InstanceContext msgs, AbstractPage page, BindingSet bndSet, boolean showHidden) {
		if (page == null) { return; }
		JLayeredPane dummyParent;
		JComponent fc;
		AbstractControl c;
		int limit;
		boolean hideHidden = !showHidden;

		dummyParent = new JLayeredPane();
		fc = null;
		limit = page.getControlCount();

		for (int i = 0; i < limit; i++) {
			c = page.getControl(i);
			// Only top-level controls are filtered here; nested ones are filtered by
			// createFieldGroup but not by createContainer.
			if (hideHidden && (!c.isVisible() || !c.isPrintable())) { continue; }
			fc = createComponent(msgs, page, dummyParent, c);
			if (fc != null) { dummyParent.add(fc); }
		}
		for (int i = 0; i < dummyParent.getComponentCount(); i++) {
			bndSet.addComponent(dummyParent.getComponent(i));
		}
		dummyParent.removeAll();
		dummyParent = null;
		fc = null;
		c = null;
	}

	/**
	 * Chooses a component class by control kind, with a formatter taken from the cache by style.
	 * Kind 7 returns null because its buttons are added to dummyParent directly; kind 22 and
	 * unknown kinds may also return null.
	 */
	private static JComponent createComponent(InstanceContext msgs, AbstractPage page, JComponent dummyParent, AbstractControl c) {
		JComponent fc = null;
		TextFormat df = FormatterCache.getInstance().getOrCreate(c.getStyle());
		switch (c.getKind()) {
		case 4:
			fc = new DateTextField(msgs, df, (TextControl)c);
			break;
		case 5:
			fc = new QFTextArea(msgs, df, (MemoControl)c);
			break;
		case 2:
			fc = new NumberInputField(msgs, df, (ShapeLayout)c);
			break;
		case 3:
			fc = new FormattedControlField(msgs, df, (MaskControl)c);
			break;
		case 8:
			fc = new EditableControl(msgs, df, (ListControl)c);
			break;
		case 6:
			fc = new FormCheckBox(msgs, df, (Anchor)c);
			break;
		case 7:
			createRadioButtons(msgs, page, dummyParent, c, false);
			break;
		case 10:
			fc = new ParagraphItem(msgs, df, (FormattedControl)c);
			break;
		case 9:
			// Kind 9 groups become a plain ControlRowPanel when isLayoutGroup holds, otherwise a
			// FormTable.
			if (isLayoutGroup((TableControl)c)) {
				fc = createContainer(msgs, page, dummyParent, c);
			} else {
				fc = createFieldGroup(msgs, page, dummyParent, df, c);
			}
			break;
		case 18:
			fc = new CommentField(msgs, df, (CommentControl)c);
			break;
		case 17:
			fc = new TabView((LineControl)c);
			break;
		case 12:
			fc = new BarcodeComponent(df, (Pdf417Control)c);
			break;
		case 13:
			fc = new BarcodeImageComponent(df, (BarcodeElement)c);
			break;
		case 14:
			fc = new BarcodeControl(msgs, df, (TextBarcodeControl)c);
			break;
		case 15:
			fc = new RotatedBarcodeComponent(df, (CodeControl)c);
			break;
		case 16:
			fc = new ShapeComponent((BorderElement)c);
			break;
		case 11:
			fc = new ColorShape((ColorControl)c);
			break;
		case 1:
			fc = new FormTextField(msgs, df, (BoxGroup)c);
			break;
		case 21:
			fc = new TableView(df, (ImageControl)c);
			break;
		case 22:
			if (shouldShowScript((LabelElement)c)) {
				fc = new ScriptView((LabelElement)c);
			}
			break;
		default:
			break;
		}
		return fc;
	}

	/**
	 * A label must be left-aligned; it is then shown whenever AppConfig is active, otherwise only
	 * if showScripts() allows it.
	 */
	private static boolean shouldShowScript(LabelElement c) {
		if (!c.isLeftAligned()) { return false; }
		if (AppConfig.isActive()) { return true; }
		return AppConfig.getInstance().showScripts();
	}

	private static boolean isLayoutGroup(TableControl group) {
		// Only a group that is layout-only and does not repeat becomes a plain container.
		// Layout-only: a single layout (mode 1, one row of controls); it repeats when a fill
		// table fills it row by row.
		if (group.isSingleLayout()) {
			if (group.getFill() != null) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds each child through createComponent. Only AbstractButton results join the toggle
	 * group, and when not inline they are also added to dummyParent. The array has one entry per
	 * child and may hold nulls.
	 */
	private static JComponent[] createRadioButtons(InstanceContext msgs, AbstractPage page, JComponent dummyParent, AbstractControl c, boolean inline) {
		GroupElement radioGroup = (GroupElement)c;
		ToggleButtonGroup group = new ToggleButtonGroup();
		JComponent[] buttons = new JComponent[radioGroup.getChildCount()];
		for (int k = 0; k < radioGroup.getChildCount(); k++) {
			AbstractControl cc = radioGroup.getChild(k);
			buttons[k] = createComponent(msgs, page, dummyParent, cc);
			if (buttons[k] != null && buttons[k] instanceof AbstractButton) {
				group.add((AbstractButton)buttons[k]);
				if (!inline) { dummyParent.add(buttons[k]); }
			}
		}
		// Runs once, after every button has joined the group.
		group.updateSelectionState();
		return buttons;
	}

	public static JComponent createContainer(InstanceContext msgs, AbstractPage page, JComponent dummyParent, AbstractControl c) {
		TableControl table = (TableControl)c;
		ControlRowPanel fg = new ControlRowPanel(msgs, dummyParent, table);
		AbstractControl ac;
		JComponent fc = null;
		int slot = 0;

		// Children [text, group of 3, text] get slots 0, 1-3 and 4; no visibility filtering
		// happens here.
		for (int k = 0; k < table.getChildCount(); k++) {
			fc = null;
			ac = table.getChild(k);
			if (ac instanceof GroupElement) {
				JComponent[] elements = createRadioButtons(msgs, page, dummyParent, ac, true);
				for (int i = 0; i < elements.length; i++) {
					// Each button of a group takes its own slot, and the siblings that follow
					// it take the slots after it.
					fg.addControl(slot++, elements[i]);
				}
			} else {
				fg.addControl(slot++, createComponent(msgs, page, dummyParent, ac));
			}
		}
		dummyParent = null;
		ac = null;
		fc = null;
		return fg;
	}

	/**
	 * Makes two passes over the visible, printable children. The first counts columns, with each
	 * radio group counting one per child. The second attaches components at consecutive columns,
	 * and finishSetup runs last.
	 */
	private static JComponent createFieldGroup(InstanceContext msgs, AbstractPage page, JComponent dummyParent, TextFormat df, AbstractControl c) {
		TableControl cg = (TableControl)c;
		FormTable fg = new FormTable(msgs, dummyParent, df, cg);
		AbstractControl ac;
		JComponent[] radios;
		int k;
		int count = 0;
		// Children [text, radio group of 2, hidden text, text] give a count of 4.
		for (k = 0; k < cg.getChildCount(); k++) {
			ac = cg.getChild(k);
			if (!ac.isVisible() || !ac.isPrintable()) { continue; }
			if (ac instanceof GroupElement) {
				for (int i = 0; i < ac.getChildCount(); i++) {
					++count;
				}
			} else {
				++count;
			}
		}
		fg.setColumns(count);
		ac = null;
		radios = null;

		// Both k and the column index j restart at 0 here.
		for (int i, j = k = 0; k < cg.getChildCount(); k++) {
			ac = cg.getChild(k);
			if (!ac.isVisible() || !ac.isPrintable()) { continue; }
			if (ac instanceof GroupElement) {
				radios = createRadioButtons(msgs, page, dummyParent, ac, true);
				for (i = 0; i < radios.length; i++, j++) {
					fg.attachControl(j, radios[i]);
				}
			} else {
				fg.attachControl(j, createComponent(msgs, page, dummyParent, ac));
				++j;
			}
		}
		ac = null;
		radios = null;
		fg.finishSetup();
		return fg;
	}

}
