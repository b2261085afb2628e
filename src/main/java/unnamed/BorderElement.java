/*
 * Holds a border control's color, stroke width, oval flag and dash value, and fills them in one of
 * three ways: from another instance through the setters, from a ScaleOptions style in copyFrom, or
 * from a stream in readExtra. The color is kept as an ArgbColor and converted to and from
 * java.awt.Color only at the getter and setter, and the tab order stays at -1.
 */
package unnamed;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BorderElement extends AbstractControl {

	/**
	 * A logger instance.
	 */
	private static final Logger LOG = Logger.getLogger(BorderElement.class
			.getName());

	/**
	 * getBorderColor builds a new Color on each call. setBorderColor swaps in a new ArgbColor, so
	 * a copy made by the copy constructor gets its own object, while copyFrom and readExtra change
	 * this one in place through setArgb.
	 */
	private ArgbColor borderColor = new ArgbColor();

	private float borderWidth = 1f;

	private boolean oval = false;

	private float dash = 0;

	private ScaleOptions borderSource;

	public BorderElement(AbstractPage page) {
		super(page, (byte) 16);

		// getTabOrder always returns -1 no matter what this field holds.
		tabOrder = -1;
	}

	/**
	 * Copy constructor.
	 * 
	 * @param border
	 *            the instance to copy properties from
	 */
	public BorderElement(BorderElement border) {
		super(border);

		setBorderColor(border.getBorderColor());
		setBorderWidth(border.getBorderWidth());
		setOval(border.isOval());
		setDash(border.getDash());
	}

	@Override
	public Object clone() {
		return new BorderElement(this);
	}

	@Override
	public int getTabOrder() {
		return -1;
	}

	/**
	 * Ignored; the tab order of this element is always -1.
	 * 
	 * @param index
	 *            any value
	 */
	@Override
	public void setTabOrder(int index) {
		// the value -1 is set from constructor
	}

	public Color getBorderColor() {
		return borderColor.toColor();
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = new ArgbColor(borderColor);
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	public boolean isOval() {
		return oval;
	}

	public void setOval(boolean oval) {
		this.oval = oval;
	}

	public float getDash() {
		return dash;
	}

	public void setDash(float dash) {
		this.dash = dash;
	}

	@Override
	public void copyFrom(BaseStyle style) {
		super.copyFrom(style);

		// The cast throws ClassCastException when the style is not a ScaleOptions, and
		// super.copyFrom has already run by then.
		borderSource = (ScaleOptions) style;

		borderColor.setArgb(borderSource.getColor());
		borderWidth = borderSource.getBorderWidth();
		oval = borderSource.isOval();
		dash = borderSource.getDash();
	}

	@Override
	protected void readExtra(DataInputStream dis) {
		try {
			// The stream holds an int ARGB value, a float width, a boolean and a float dash, in
			// that order. All four are read into locals before any field is set, so an IOException
			// partway through leaves every field as it was.
			int argb = dis.readInt();
			float width = dis.readFloat();
			boolean dashed = dis.readBoolean();
			float offset = dis.readFloat();
			borderColor.setArgb(argb);
			borderWidth = width;
			oval = dashed;
			dash = offset;
		} catch (IOException e) {
			// The failure is only logged and the caller is not told, even though part of the
			// stream may already have been consumed.
			LOG.log(Level.WARNING, "Could not read border properties", e);
		}
	}
}
