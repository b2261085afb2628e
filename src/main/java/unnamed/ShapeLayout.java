/*
 * An input shape whose accessors are backed by fields with other names: isMultiline reads
 * readOnly, isHighlighted reads allowMinus, isChecked reads alwaysMinus, isRequired reads
 * leadingZeros, getText reads formula, and getTooltip reads guidelines. It can also split itself
 * into sub-boxes; boxingMode together with the parallel arrays boxX and boxWidth describes them,
 * recalcGaps builds them, and setWidth and setBounds spread them out again through layoutGaps
 * before the base class stores the new size. Some flags depend on each other: alwaysNegative hides
 * the highlighted flag, which in turn gates checked and hideMinus, while the rounding mode and
 * required are kept in step by their setters. State comes from another instance, from a ChartStyle
 * in copyFrom, or from a stream in readExtra.
 */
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

	/**
	 * setMaxLength casts its int argument to short, so 40000 is stored as -25536, and recalcGaps
	 * then treats that non-positive length as 8.
	 */
	private short maxCharCount = 0;

	@Deprecated
	private boolean legacyFlag = false;

	private byte alignment = 11;

	private boolean readOnly = false;

	/**
	 * Holds a RoundingType id; isRounded counts only ROUND_INTEGER as rounded.
	 */
	private byte rounding = (byte) RoundingType.NOT_ROUND.getId();

	private boolean alwaysNegative = false;

	/**
	 * 0 means there are no boxes and both arrays are null. 1 means two boxes in a 3:1 split. Any
	 * other non-zero value gives equal boxes, and 3 adds one extra box.
	 */
	private byte boxingMode = 0;

	/**
	 * boxX and boxWidth may be null and may differ in length; getPoints and getOffsets pad both
	 * out to the longer length.
	 */
	private float[] boxX = null;

	private float[] boxWidth = null;

	private boolean allowMinus = false;

	private boolean leadingZeros = false;

	private boolean useInputDialog = false;

	private String inputDialogName = "";

	private String formula = "";

	private double minValue = Double.NaN;

	private double maxValue = Double.NaN;

	private boolean useFormulaAsDefValue = false;

	private boolean useFormulaAsInitValue = false;

	private boolean useFormulaAsCarryover = false;

	private boolean exported = false;

	private boolean alwaysMinus = false;

	private boolean hideMinus = false;

	private String errorMessageForRange = "";

	private String guidelines = "";

	private byte buttonConfiguration = 2;

	private float buttonIndent = 1.5f;

	private ChartStyle chartStyle;

	public ShapeLayout(AbstractPage p) {
		super(p, (byte) 2);
	}

	public ShapeLayout(ShapeLayout shape) {
		super(shape);

		// The order matters: setRounding can clear the required flag, and setRequired then sets
		// it again together with the rounding mode.
		setMaxLength(shape.getMaxLength());
		setAlignment(shape.getAlignment());
		setMultiline(shape.isMultiline());
		setRounding(shape.getRounding());
		setAlwaysNegative(shape.isAlwaysNegative());
		// setGaps bypasses setBoxingMode, so recalcGaps does not run here. Because the source's
		// getters return padded arrays, the copy ends up with both arrays at the same length even
		// when the original's lengths differed.
		setGaps(shape.getBoxingMode(), shape.getPoints(), shape.getOffsets());
		setHighlighted(shape.isHighlighted());
		setChecked(shape.isChecked());
		setHideMinus(shape.isHideMinus());
		setRequired(shape.isRequired());
		setUseInputDialog(shape.isUseInputDialog());
		setInputDialogName(shape.getInputDialogName());
		setText(shape.getText());
		setMinValue(shape.getMinValue());
		setMaxValue(shape.getMaxValue());
		setEditable(shape.isEditable());
		setClickable(shape.isClickable());
		setEnabled(shape.isEnabled());
		setMarked(shape.isMarked());
		setPlaceholder(shape.getPlaceholder());
		setTooltip(shape.getTooltip());
		setButtonIndent(shape.getButtonIndent());
		setButtonConfiguration(shape.getButtonConfiguration());
	}

	@Override
	public Object clone() {
		return new ShapeLayout(this);
	}

	@Override
	public short getMaxLength() {
		return maxCharCount;
	}

	@Override
	public void setMaxLength(int maxCharCount) {
		this.maxCharCount = (short) maxCharCount;
	}

	public byte getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = (byte) alignment;
	}

	@Override
	public boolean isMultiline() {
		return readOnly;
	}

	@Override
	public void setMultiline(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public byte getRounding() {
		return rounding;
	}

	/**
	 * Any rounding other than ROUND_INTEGER clears required. Since setRequired(true) forces
	 * ROUND_INTEGER, calls made through the setters keep to the rule that required implies
	 * rounded.
	 */
	public void setRounding(int rounding) {
		this.rounding = (byte) rounding;

		if (!isRounded()) {
			setRequired(false);
		}
	}

	public boolean isRounded() {
		return rounding == RoundingType.ROUND_INTEGER.getId();
	}

	public boolean isAlwaysNegative() {
		return alwaysNegative;
	}

	public void setAlwaysNegative(boolean alwaysNegative) {
		this.alwaysNegative = alwaysNegative;
	}

	/**
	 * NaN stands for "no bound set"; the stream reader keeps NaN when the presence flag is false.
	 */
	public boolean hasMinValue() {
		return !Double.isNaN(minValue);
	}

	@Override
	public double getMinValue() {
		return minValue;
	}

	@Override
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public boolean hasMaxValue() {
		return !Double.isNaN(maxValue);
	}

	@Override
	public double getMaxValue() {
		return maxValue;
	}

	@Override
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public byte getBoxingMode() {
		return boxingMode;
	}

	/**
	 * Boxes are rebuilt only when the mode changes to a different non-zero value. From 0 to 2
	 * calls recalcGaps, 2 to 2 does nothing, and 2 to 0 drops both arrays without rebuilding.
	 */
	public void setBoxingMode(int boxingMode) {
		byte code = (byte) boxingMode;
		boolean changed = this.boxingMode != code && code != 0 ? true : false;
		this.boxingMode = (byte) boxingMode;

		if (this.boxingMode == 0) {
			boxX = null;
			boxWidth = null;
		}

		if (changed) {
			recalcGaps();
		}
	}

	/**
	 * A mode of 0 or either array being null resets everything to no boxes. Otherwise both arrays
	 * are copied into new ones, so the caller's arrays are never shared, and their lengths are not
	 * checked against each other.
	 */
	public void setGaps(int boxingMode, float[] positions, float[] widths) {
		this.boxingMode = (byte) boxingMode;

		if (boxingMode == 0 || positions == null || widths == null) {
			this.boxingMode = 0;
			boxX = null;
			boxWidth = null;
			return;
		}

		boxX = new float[positions.length];

		System.arraycopy(positions, 0, boxX, 0, positions.length);

		boxWidth = new float[widths.length];

		System.arraycopy(widths, 0, boxWidth, 0, widths.length);
	}

	/**
	 * Returns null when there are no positions. Otherwise it returns a copy sized by maxGapLength;
	 * for example, 2 positions and 3 widths give [x0, x1, 0].
	 */
	@Override
	public float[] getPoints() {
		if (boxX == null || boxX.length == 0) {
			return null;
		}

		float[] result = new float[maxGapLength()];

		System.arraycopy(boxX, 0, result, 0, boxX.length);

		for (int k = boxX.length; k < result.length; k++) {
			result[k] = 0;
		}

		return result;
	}

	/**
	 * A null argument leaves the current positions in place, unlike setGaps, which clears them.
	 */
	public void setBoxX(float[] positions) {
		if (positions == null) {
			return;
		}

		boxX = new float[positions.length];

		System.arraycopy(positions, 0, boxX, 0, positions.length);
	}

	@Override
	public float[] getOffsets() {
		if (boxWidth == null || boxWidth.length == 0) {
			return null;
		}

		float[] result = new float[maxGapLength()];

		System.arraycopy(boxWidth, 0, result, 0, boxWidth.length);

		for (int k = boxWidth.length; k < result.length; k++) {
			result[k] = 0;
		}

		return result;
	}

	public void setBoxWidth(float[] widths) {
		if (widths == null) {
			return;
		}

		boxWidth = new float[widths.length];

		System.arraycopy(widths, 0, boxWidth, 0, widths.length);
	}

	private int maxGapLength() {
		int posLength = 0;
		int widthLength = 0;

		if (boxX != null) {
			posLength = boxX.length;
		}

		if (boxWidth != null) {
			widthLength = boxWidth.length;
		}

		return Math.max(posLength, widthLength);
	}

	/**
	 * Mode 1 divides the inner width 3:1 and leaves the shape's width alone. With a width of 100
	 * the space left is 100 - 5.5 - 1.5 = 93, giving box 0 at 2.75 with width 69.75 and box 1 at
	 * 74 with width 23.25, so the last box ends 2.75 from the right edge.
	 */
	public void recalcGaps() {
		final float start = 2.75f;
		final float space = 1.5f;
		final float defWidth = 11.3f;
		short maxLen = getMaxLength() > 0 ? getMaxLength() : 8;

		if (boxingMode == 1) {// only two elements available
			boxX = new float[2];
			boxWidth = new float[2];

			float width = getWidth();
			boxX[0] = start;
			boxWidth[0] = 0.75f * (width - 2.0f * start - space);

			boxX[1] = boxX[0] + boxWidth[0] + space;
			boxWidth[1] = 0.25f * (width - 2.0f * start - space);

		} else {
			// The count is the max length (8 if unset) plus the decimal places for the rounding
			// mode, plus one in mode 3. setWidth runs while the old arrays are still in place, and
			// they are replaced right after, so the new boxes keep exact 1.5 gaps; a count of 8
			// gives a width of 5.5 + 90.4 + 10.5 = 106.4.
			int count = maxLen + RoundingType.getDecimalPlaces(getRounding());
			if (boxingMode == 3) {
				count++;
			}

			setWidth(2.0f * start + count * defWidth + (count - 1) * space);

			boxX = new float[count];
			boxWidth = new float[count];

			float pos = start;

			for (int i = 0; i < count; i++) {
				boxX[i] = pos;
				boxWidth[i] = defWidth;
				pos += defWidth + space;
			}
		}
	}

	@Override
	public boolean isHighlighted() {
		// Always negative hides this flag no matter what was stored.
		if (isAlwaysNegative()) {
			return false;
		}

		return allowMinus;
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		this.allowMinus = highlighted;
	}

	@Override
	public boolean isChecked() {
		// isChecked depends on isHighlighted, and isHideMinus depends on both, so always negative turns all
		// three off.
		if (!isHighlighted()) {
			return false;
		}

		return alwaysMinus;
	}

	@Override
	public void setChecked(boolean checked) {
		this.alwaysMinus = checked;
	}

	@Override
	public boolean isRequired() {
		return leadingZeros;
	}

	/**
	 * Writes rounding directly instead of calling setRounding. Turning required on also sets a max
	 * length of 8 if none is set, while turning it off changes only the flag.
	 */
	@Override
	public void setRequired(boolean required) {
		this.leadingZeros = required;

		if (leadingZeros) {
			rounding = (byte) RoundingType.ROUND_INTEGER.getId();

			if (getMaxLength() == 0) {
				setMaxLength(8);
			}
		}
	}

	/**
	 * Returns the stored flag only when the shape is highlighted, not checked, and not always
	 * negative; otherwise it returns false.
	 */
	public boolean isHideMinus() {
		if (isChecked() || isAlwaysNegative() || !isHighlighted()) {
			return false;
		}

		return hideMinus;
	}

	public void setHideMinus(boolean hideMinus) {
		this.hideMinus = hideMinus;
	}

	/**
	 * A linked control always reports false here, but the stored value is kept and comes back once
	 * the control is no longer linked.
	 */
	public boolean isUseInputDialog() {
		if (isLinked()) {
			return false;
		}

		return useInputDialog;
	}

	public void setUseInputDialog(boolean useInputDialog) {
		this.useInputDialog = useInputDialog;
	}

	public String getInputDialogName() {
		return inputDialogName;
	}

	public void setInputDialogName(String inputDialogName) {
		this.inputDialogName = inputDialogName;
	}

	public byte getButtonConfiguration() {
		return buttonConfiguration;
	}

	public void setButtonConfiguration(int buttonConfiguration) {
		this.buttonConfiguration = (byte) buttonConfiguration;
	}

	public float getButtonIndent() {
		return buttonIndent;
	}

	public void setButtonIndent(float buttonIndent) {
		this.buttonIndent = buttonIndent;
	}

	@Override
	public String getText() {
		return formula;
	}

	@Override
	public void setText(String text) {
		formula = text;
	}

	@Override
	public boolean isEditable() {
		return useFormulaAsDefValue;
	}

	@Override
	public void setEditable(boolean editable) {
		this.useFormulaAsDefValue = editable;
	}

	@Override
	public boolean isClickable() {
		return useFormulaAsInitValue;
	}

	@Override
	public void setClickable(boolean clickable) {
		this.useFormulaAsInitValue = clickable;
	}

	@Override
	public boolean isEnabled() {
		return useFormulaAsCarryover;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.useFormulaAsCarryover = enabled;
	}

	@Override
	public boolean isMarked() {
		return exported;
	}

	@Override
	public void setMarked(boolean marked) {
		this.exported = marked;
	}

	@Override
	public String getPlaceholder() {
		return errorMessageForRange;
	}

	@Override
	public void setPlaceholder(String placeholder) {
		this.errorMessageForRange = placeholder;
	}

	@Override
	public void copyFrom(BaseStyle style) {
		super.copyFrom(style);

		// Fields are assigned directly, without going through the setters, so the rounding and
		// required coupling is not applied and the box arrays are stored as returned rather than
		// copied here. The cast throws ClassCastException for any style that is not a ChartStyle.
		chartStyle = (ChartStyle) style;
		maxCharCount = chartStyle.getMaxCharCount();
		alignment = chartStyle.getAlignment();
		readOnly = chartStyle.isReadOnly();
		rounding = chartStyle.getRounding();
		alwaysNegative = chartStyle.isAlwaysNegative();
		boxingMode = chartStyle.getBoxingMode();
		boxX = chartStyle.getBoxX();
		boxWidth = chartStyle.getBoxWidth();
		allowMinus = chartStyle.isAllowMinus();
		leadingZeros = chartStyle.isLeadingZeros();
		useInputDialog = chartStyle.isUseInputDialog();
		inputDialogName = chartStyle.getInputDialogName();
		formula = chartStyle.getFormula();
		minValue = chartStyle.getMinValue();
		maxValue = chartStyle.getMaxValue();
		useFormulaAsDefValue = chartStyle.isUseFormulaAsDefValue();
		useFormulaAsInitValue = chartStyle.isUseFormulaAsInitValue();
		useFormulaAsCarryover = chartStyle.isUseFormulaAsCarryover();
		exported = chartStyle.isExported();
		alwaysMinus = chartStyle.isAlwaysMinus();
		errorMessageForRange = chartStyle.getErrorMessageForRange();
		guidelines = chartStyle.getGuidelines();
		buttonConfiguration = chartStyle.getButtonConfiguration();
		buttonIndent = chartStyle.getButtonIndent();
		hideMinus = chartStyle.isHideMinus();
	}

	/**
	 * The field order must match the stream exactly, starting with a leading boolean stored into
	 * legacyFlag. Each box array is preceded by a signed byte count, so there are at most 127
	 * entries, and a count of 0 or less leaves the existing array as it is. The min and max values
	 * each follow a presence flag, and when that flag is false the previous value, NaN by default,
	 * stays. An IOException is swallowed, so fields read before it keep their new values.
	 */
	@Override
	protected void readExtra(DataInputStream dis) {
		try {
			legacyFlag = dis.readBoolean();
			maxCharCount = dis.readShort();
			alignment = dis.readByte();
			readOnly = dis.readBoolean();
			rounding = dis.readByte();
			alwaysNegative = dis.readBoolean();
			boxingMode = dis.readByte();

			byte posSize = dis.readByte();
			if (posSize > 0) {
				boxX = new float[posSize];

				for (int k = 0; k < posSize; k++) {
					boxX[k] = dis.readFloat();
				}
			}

			byte widthSize = dis.readByte();
			if (widthSize > 0) {
				boxWidth = new float[widthSize];

				for (int k = 0; k < widthSize; k++) {
					boxWidth[k] = dis.readFloat();
				}
			}

			allowMinus = dis.readBoolean();
			leadingZeros = dis.readBoolean();
			useInputDialog = dis.readBoolean();
			inputDialogName = dis.readUTF();
			formula = dis.readUTF();

			if (dis.readBoolean()) {
				minValue = dis.readDouble();
			}

			if (dis.readBoolean()) {
				maxValue = dis.readDouble();
			}

			useFormulaAsDefValue = dis.readBoolean();
			useFormulaAsInitValue = dis.readBoolean();
			useFormulaAsCarryover = dis.readBoolean();
			exported = dis.readBoolean();
			alwaysMinus = dis.readBoolean();
			errorMessageForRange = dis.readUTF();
			guidelines = dis.readUTF();
			buttonConfiguration = dis.readByte();
			buttonIndent = dis.readFloat();

			hideMinus = dis.readBoolean();
		} catch (IOException e) {
		}
	}

	@Override
	public boolean isDecorative() {
		return getBoxingMode() != 0;
	}

	/**
	 * Switching to mode 0 drops both box arrays, so afterwards isDecorative returns false.
	 */
	@Override
	public void refresh() {
		setBoxingMode(0);
	}

	/**
	 * Called before the base class stores the new width, so getWidth still returns the old value
	 * and an unchanged width returns early. Mode 1 moves the second box flush right and keeps the
	 * widths. Other modes put the first box at 0 and spread the leftover width evenly between
	 * boxes: a width of 100 with three boxes of 20 leaves 40, a gap of 20, and positions 0, 40 and
	 * 80.
	 */
	private void layoutGaps(float width) {
		if (boxingMode == 0) {
			return;
		}

		if (boxX == null || boxWidth == null) {
			return;
		}

		if (getWidth() == width) {
			return;
		}

		if (boxingMode == 1) {
			boxX[1] = width - boxWidth[1];
			return;
		}

		boxX[0] = 0;

		for (int i = 0; i < boxWidth.length; i++) {
			width -= boxWidth[i];
		}

		float space = width / (boxX.length - 1);

		for (int k = 1; k < boxX.length; k++) {
			boxX[k] = boxX[k - 1] + boxWidth[k - 1] + space;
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
		// layoutGaps has to run first, while getWidth still reports the old width; calling it
		// after super.setWidth would make it return early.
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
		// Same order as setWidth, so the boxes are spread out again before the base class takes
		// the new bounds.
		layoutGaps((float) rect.getWidth());

		super.setBounds(rect);
	}

	@Override
	public String getTooltip() {
		return guidelines;
	}

	@Override
	public void setTooltip(String delay) {
		guidelines = delay;
	}
}
