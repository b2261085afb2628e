package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Defines the shape element.
 */
public final class ShapeLayout extends AbstractControl implements Positioned {

	/**
	 * A logger instance.
	 */
	private static final Logger LOG = Logger.getLogger(ShapeLayout.class
			.getName());

	private short count = 0;

	@Deprecated
	private boolean legacyFlag = false;

	private byte shapeType = 11;

	private boolean locked4 = false;

	private byte roundMode = (byte) RoundingType.NOT_ROUND.getId();

	private boolean autoFit = false;

	private byte gapMode = 0;

	private float[] gapPositions = null;

	private float[] gapWidths = null;

	private boolean visible4 = false;

	private boolean clipped = false;

	private boolean filled = false;

	private String styleName = "";

	private String label3 = "";

	private double marginLeft = Double.NaN;

	private double marginRight = Double.NaN;

	private boolean bold = false;

	private boolean italic = false;

	private boolean underline = false;

	private boolean shadow = false;

	private boolean dashed = false;

	private boolean hiddenFlag = false;

	private String title = "";

	private String caption = "";

	private byte level = 2;

	private float scale = 1.5f;

	private ChartStyle chartStyle;

	public ShapeLayout(AbstractPage p) {
		super(p, (byte) 2);
	}

	public ShapeLayout(ShapeLayout shape) {
		super(shape);

		// The order matters: setRoundMode can clear the required flag, and setRequired then sets
		// it again together with the rounding mode.
		setMaxLength(shape.getMaxLength());
		setShapeType(shape.getShapeType());
		setMultiline(shape.isMultiline());
		setRoundMode(shape.getRoundMode());
		setAutoFit(shape.isAutoFit());
		// Gaps are copied from the padded getters, so the copy may have longer arrays than the
		// source.
		setGaps(shape.getGapMode(), shape.getPoints(), shape.getOffsets());
		setHighlighted(shape.isHighlighted());
		setChecked(shape.isChecked());
		setHiddenFlag(shape.isHiddenFlag());
		setRequired(shape.isRequired());
		setStrokeOn(shape.isStrokeOn());
		setStyleName(shape.getStyleName());
		setText(shape.getText());
		setMinValue(shape.getMinValue());
		setMaxValue(shape.getMaxValue());
		setEditable(shape.isEditable());
		setClickable(shape.isClickable());
		setEnabled(shape.isEnabled());
		setMarked(shape.isMarked());
		setPlaceholder(shape.getPlaceholder());
		setTooltip(shape.getTooltip());
		setScale(shape.getScale());
		setLevel(shape.getLevel());
	}

	@Override
	public Object clone() {
		return new ShapeLayout(this);
	}

	@Override
	public short getMaxLength() {
		return count;
	}

	@Override
	public void setMaxLength(int count) {
		this.count = (short) count;
	}

	public byte getShapeType() {
		return shapeType;
	}

	public void setShapeType(int shapeType) {
		this.shapeType = (byte) shapeType;
	}

	@Override
	public boolean isMultiline() {
		return locked4;
	}

	@Override
	public void setMultiline(boolean locked4) {
		this.locked4 = locked4;
	}

	public byte getRoundMode() {
		return roundMode;
	}

	public void setRoundMode(int roundMode) {
		this.roundMode = (byte) roundMode;

		// Any mode other than ROUND_INTEGER also clears the required flag.
		if (!isRounded()) {
			setRequired(false);
		}
	}

	public boolean isRounded() {
		return roundMode == RoundingType.ROUND_INTEGER.getId();
	}

	public boolean isAutoFit() {
		return autoFit;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	/**
	 * NaN stands for "no margin set"; the stream reader keeps NaN when the presence flag is false.
	 */
	public boolean hasMarginLeft() {
		return !Double.isNaN(marginLeft);
	}

	@Override
	public double getMinValue() {
		return marginLeft;
	}

	@Override
	public void setMinValue(double minValue) {
		marginLeft = minValue;
	}

	public boolean hasMarginRight() {
		return !Double.isNaN(marginRight);
	}

	@Override
	public double getMaxValue() {
		return marginRight;
	}

	@Override
	public void setMaxValue(double maxValue) {
		marginRight = maxValue;
	}

	public byte getGapMode() {
		return gapMode;
	}

	public void setGapMode(int gapMode) {
		byte code = (byte) gapMode;
		// A change only counts when the new mode differs from the current one and is non-zero, so
		// switching to 0 clears the gaps without recomputing them.
		boolean changed = this.gapMode != code && code != 0 ? true : false;
		this.gapMode = (byte) gapMode;

		// Mode 0 means no gaps; both arrays are dropped so getPoints and getOffsets return null.
		if (this.gapMode == 0) {
			gapPositions = null;
			gapWidths = null;
		}

		if (changed) {
			recalcGaps();
		}
	}

	public void setGaps(int gapMode, float[] positions, float[] widths) {
		this.gapMode = (byte) gapMode;

		// Any missing array forces mode 0, so a shape never keeps a non-zero mode with only one of
		// the two arrays.
		if (gapMode == 0 || positions == null || widths == null) {
			this.gapMode = 0;
			gapPositions = null;
			gapWidths = null;
			return;
		}

		// The arrays are copied, so later changes to the caller's arrays do not reach this shape.
		gapPositions = new float[positions.length];

		System.arraycopy(positions, 0, gapPositions, 0, positions.length);

		gapWidths = new float[widths.length];

		System.arraycopy(widths, 0, gapWidths, 0, widths.length);
	}

	@Override
	public float[] getPoints() {
		if (gapPositions == null || gapPositions.length == 0) {
			return null;
		}

		// Both results are padded to the longer of the two arrays with zeros, so positions and
		// widths always come back with equal length.
		float[] result = new float[maxGapLength()];

		System.arraycopy(gapPositions, 0, result, 0, gapPositions.length);

		for (int k = gapPositions.length; k < result.length; k++) {
			result[k] = 0;
		}

		return result;
	}

	public void setGapPositions(float[] positions) {
		if (positions == null) {
			return;
		}

		gapPositions = new float[positions.length];

		System.arraycopy(positions, 0, gapPositions, 0, positions.length);
	}

	@Override
	public float[] getOffsets() {
		if (gapWidths == null || gapWidths.length == 0) {
			return null;
		}

		float[] result = new float[maxGapLength()];

		System.arraycopy(gapWidths, 0, result, 0, gapWidths.length);

		for (int k = gapWidths.length; k < result.length; k++) {
			result[k] = 0;
		}

		return result;
	}

	public void setGapWidths(float[] widths) {
		if (widths == null) {
			return;
		}

		gapWidths = new float[widths.length];

		System.arraycopy(widths, 0, gapWidths, 0, widths.length);
	}

	private int maxGapLength() {
		int posLength = 0;
		int widthLength = 0;

		if (gapPositions != null) {
			posLength = gapPositions.length;
		}

		if (gapWidths != null) {
			widthLength = gapWidths.length;
		}

		return Math.max(posLength, widthLength);
	}

	public void recalcGaps() {
		final float start = 2.75f;
		final float space = 1.5f;
		final float defWidth = 11.3f;
		// With no max length set, 8 slots are assumed.
		short maxLen = getMaxLength() > 0 ? getMaxLength() : 8;

		// Mode 1 splits the inner width 3:1 into two slots; with width 30, inner width is 30 - 5.5
		// - 1.5 = 23, giving widths 17.25 and 5.75 and a second position of 2.75 + 17.25 + 1.5 =
		// 21.5.
		if (gapMode == 1) {// only two elements available
			gapPositions = new float[2];
			gapWidths = new float[2];

			float width = getWidth();
			gapPositions[0] = start;
			gapWidths[0] = 0.75f * (width - 2.0f * start - space);

			gapPositions[1] = gapPositions[0] + gapWidths[0] + space;
			gapWidths[1] = 0.25f * (width - 2.0f * start - space);

		} else {
			// Other modes use one slot per digit plus the decimal places of the rounding mode, and
			// mode 3 adds one more.
			int count = maxLen + RoundingType.getDecimalPlaces(getRoundMode());
			if (gapMode == 3) {
				count++;
			}

			// The width is grown to fit the slots first; for 8 slots it is 5.5 + 8 * 11.3 + 7 *
			// 1.5 = 106.4. setWidth calls layoutGaps before the arrays below are replaced, so that
			// layout works on the old arrays.
			setWidth(2.0f * start + count * defWidth + (count - 1) * space);

			gapPositions = new float[count];
			gapWidths = new float[count];

			float pos = start;

			for (int i = 0; i < count; i++) {
				gapPositions[i] = pos;
				gapWidths[i] = defWidth;
				pos += defWidth + space;
			}
		}
	}

	@Override
	public boolean isHighlighted() {
		// Auto-fit hides this flag no matter what was stored.
		if (isAutoFit()) {
			return false;
		}

		return visible4;
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		this.visible4 = highlighted;
	}

	@Override
	public boolean isChecked() {
		// isChecked depends on isHighlighted, and isHiddenFlag depends on both, so auto-fit turns all
		// three off.
		if (!isHighlighted()) {
			return false;
		}

		return dashed;
	}

	@Override
	public void setChecked(boolean checked) {
		this.dashed = checked;
	}

	@Override
	public boolean isRequired() {
		return clipped;
	}

	@Override
	public void setRequired(boolean required) {
		this.clipped = required;

		// Setting required forces ROUND_INTEGER rounding and, when no max length is set, a max
		// length of 8.
		if (clipped) {
			roundMode = (byte) RoundingType.ROUND_INTEGER.getId();

			if (getMaxLength() == 0) {
				setMaxLength(8);
			}
		}
	}

	public boolean isHiddenFlag() {
		if (isChecked() || isAutoFit() || !isHighlighted()) {
			return false;
		}

		return hiddenFlag;
	}

	public void setHiddenFlag(boolean hiddenFlag) {
		this.hiddenFlag = hiddenFlag;
	}

	public boolean isStrokeOn() {
		if (isLinked()) {
			return false;
		}

		return filled;
	}

	public void setStrokeOn(boolean filled) {
		this.filled = filled;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public byte getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = (byte) level;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	@Override
	public String getText() {
		return label3;
	}

	@Override
	public void setText(String text) {
		label3 = text;
	}

	@Override
	public boolean isEditable() {
		return bold;
	}

	@Override
	public void setEditable(boolean editable) {
		this.bold = editable;
	}

	@Override
	public boolean isClickable() {
		return italic;
	}

	@Override
	public void setClickable(boolean clickable) {
		this.italic = clickable;
	}

	@Override
	public boolean isEnabled() {
		return underline;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.underline = enabled;
	}

	@Override
	public boolean isMarked() {
		return shadow;
	}

	@Override
	public void setMarked(boolean marked) {
		this.shadow = marked;
	}

	@Override
	public String getPlaceholder() {
		return title;
	}

	@Override
	public void setPlaceholder(String placeholder) {
		this.title = placeholder;
	}

	@Override
	public void copyFrom(BaseStyle style) {
		super.copyFrom(style);

		chartStyle = (ChartStyle) style;
		count = chartStyle.getMaxCharCount();
		shapeType = chartStyle.getAlignment();
		locked4 = chartStyle.isReadOnly();
		roundMode = chartStyle.getRounding();
		autoFit = chartStyle.isAlwaysNegative();
		gapMode = chartStyle.getBoxingMode();
		gapPositions = chartStyle.getBoxX();
		gapWidths = chartStyle.getBoxWidth();
		visible4 = chartStyle.isAllowMinus();
		clipped = chartStyle.isLeadingZeros();
		filled = chartStyle.isUseInputDialog();
		styleName = chartStyle.getInputDialogName();
		label3 = chartStyle.getFormula();
		marginLeft = chartStyle.getMinValue();
		marginRight = chartStyle.getMaxValue();
		bold = chartStyle.isUseFormulaAsDefValue();
		italic = chartStyle.isUseFormulaAsInitValue();
		underline = chartStyle.isUseFormulaAsCarryover();
		shadow = chartStyle.isExported();
		dashed = chartStyle.isAlwaysMinus();
		title = chartStyle.getErrorMessageForRange();
		caption = chartStyle.getGuidelines();
		level = chartStyle.getButtonConfiguration();
		scale = chartStyle.getButtonIndent();
		hiddenFlag = chartStyle.isHideMinus();
	}

	@Override
	protected void readExtra(DataInputStream dis) {
		try {
			legacyFlag = dis.readBoolean();
			count = dis.readShort();
			shapeType = dis.readByte();
			locked4 = dis.readBoolean();
			roundMode = dis.readByte();
			autoFit = dis.readBoolean();
			gapMode = dis.readByte();

			// Each array is preceded by a signed byte count; a count of 0 or less leaves the array
			// as it was.
			byte posSize = dis.readByte();
			if (posSize > 0) {
				gapPositions = new float[posSize];

				for (int k = 0; k < posSize; k++) {
					gapPositions[k] = dis.readFloat();
				}
			}

			byte widthSize = dis.readByte();
			if (widthSize > 0) {
				gapWidths = new float[widthSize];

				for (int k = 0; k < widthSize; k++) {
					gapWidths[k] = dis.readFloat();
				}
			}

			visible4 = dis.readBoolean();
			clipped = dis.readBoolean();
			filled = dis.readBoolean();
			// readUTF expects a two-byte length followed by modified UTF-8.
			styleName = dis.readUTF();
			label3 = dis.readUTF();

			if (dis.readBoolean()) {
				marginLeft = dis.readDouble();
			}

			if (dis.readBoolean()) {
				marginRight = dis.readDouble();
			}

			bold = dis.readBoolean();
			italic = dis.readBoolean();
			underline = dis.readBoolean();
			shadow = dis.readBoolean();
			dashed = dis.readBoolean();
			title = dis.readUTF();
			caption = dis.readUTF();
			level = dis.readByte();
			scale = dis.readFloat();

			hiddenFlag = dis.readBoolean();
		} catch (IOException e) {
		}
	}

	@Override
	public boolean isDecorative() {
		return getGapMode() != 0;
	}

	@Override
	public void refresh() {
		setGapMode(0);
	}

	private void layoutGaps(float width) {
		if (gapMode == 0) {
			return;
		}

		if (gapPositions == null || gapWidths == null) {
			return;
		}

		// Nothing changes when the width stays the same.
		if (getWidth() == width) {
			return;
		}

		// Mode 1 keeps the second slot against the right edge.
		if (gapMode == 1) {
			gapPositions[1] = width - gapWidths[1];
			return;
		}

		// Other modes spread the free width evenly between the slots. With one slot the divisor is
		// 0, so the spacing is infinite or NaN, but no later position uses it.
		gapPositions[0] = 0;

		for (int i = 0; i < gapWidths.length; i++) {
			width -= gapWidths[i];
		}

		float space = width / (gapPositions.length - 1);

		for (int k = 1; k < gapPositions.length; k++) {
			gapPositions[k] = gapPositions[k - 1] + gapWidths[k - 1] + space;
		}
	}

	/**
	 * Resizes this shape to new width.
	 * 
	 * @param w
	 *            the new width value
	 */
	@Override
	public void setWidth(float w) {
		// The gaps are laid out while getWidth still returns the old width, because layoutGaps
		// compares against it.
		layoutGaps(w);

		super.setWidth(w);
	}

	/**
	 * Resizes this shape to new bounds.
	 * 
	 * @param rect
	 *            the new bounds
	 */
	@Override
	public void setBounds(Rectangle2D rect) {
		// The gaps are laid out before the bounds change for the same reason as in setWidth.
		layoutGaps((float) rect.getWidth());

		super.setBounds(rect);
	}

	@Override
	public String getTooltip() {
		return caption;
	}

	@Override
	public void setTooltip(String delay) {
		caption = delay;
	}
}
