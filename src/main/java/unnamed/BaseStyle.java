package unnamed;

import java.util.logging.Logger;

/**
 * Mutable style bean; equality and hashing cover only the fields declared here, so subclass fields
 * never affect equals or hashCode.
 */
public class BaseStyle {
    
    private static final Logger logger = Logger.getLogger(BaseStyle.class.getName());

    /**
     * Has no accessors; only compared in equals and hashCode.
     */
    private byte alignment;

    /**
     * Each instance starts with its own TextStyle, but the setter stores the caller's reference,
     * so two styles may end up sharing and mutating one TextStyle.
     */
    private TextStyle textStyle = new TextStyle();

    private byte weight;
    /**
     * Starts at -1 rather than 0, so a fresh style differs from one whose rotation was set to 0.
     */
    private short rotation = -1;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean locked = false;
    private int index = 0;
    /**
     * Read-only flag; there is no setter.
     */
    private boolean selected = false;
    /**
     * Strings default to empty, not null; setters accept null, and equals and hashCode handle a
     * null field.
     */
    private String title = "";
    

    /**
     * Margins default to 0.0f and are compared by bit pattern, so 0.0f and -0.0f count as
     * different, and NaN equals NaN.
     */
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private boolean bold = false;
    /**
     * Unlike label and hint, note and summary are left out of equals and hashCode, so styles
     * differing only in them compare equal.
     */
    private String label = "";
    private String hint = "";
    private String note = "";
    private String summary = "";

    // Getters and Setters
    public TextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public byte getWeight() {
        return weight;
    }

    public void setWeight(byte weight) {
        this.weight = weight;
    }

    public short getRotation() {
        return rotation;
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Must stay consistent with equals: any field added to one needs adding to the other. Changing
     * a field while the style sits in a hash set or map key strands it under its old hash.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + index;
		result = prime * result + ((textStyle == null) ? 0 : textStyle.hashCode());
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		result = prime * result + ((hint == null) ? 0 : hint.hashCode());
		result = prime * result + Float.floatToIntBits(marginBottom);
		// 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
		result = prime * result + (selected ? 1231 : 1237);
		result = prime * result + (visible ? 1231 : 1237);
		result = prime * result + (locked ? 1231 : 1237);
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result + (bold ? 1231 : 1237);
		// The short and byte fields widen to int with sign, so a rotation of -1 adds -1.
		result = prime * result + rotation;
		result = prime * result + weight;
		result = prime * result + alignment;
		result = prime * result + Float.floatToIntBits(marginRight);
		result = prime * result + Float.floatToIntBits(marginLeft);
		result = prime * result + Float.floatToIntBits(marginTop);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a BaseStyle or a different
		// subclass, even with identical base fields.
		if (getClass() != obj.getClass())
			return false;
		final BaseStyle other = (BaseStyle) obj;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (index != other.index)
			return false;
		if (textStyle == null) {
			if (other.textStyle != null)
				return false;
		} else if (!textStyle.equals(other.textStyle))
			return false;
		if (label == null) {
			if (other.label != null)
				return false;
		} else if (!label.equals(other.label))
			return false;
		if (hint == null) {
			if (other.hint != null)
				return false;
		} else if (!hint.equals(other.hint))
			return false;
		// Float fields go through floatToIntBits to match hashCode; a plain != would make NaN
		// unequal to itself and break reflexivity.
		if (Float.floatToIntBits(marginBottom) != Float.floatToIntBits(other.marginBottom))
			return false;
		if (selected != other.selected)
			return false;
		if (visible != other.visible)
			return false;
		if (locked != other.locked)
			return false;
		if (enabled != other.enabled)
			return false;
		if (bold != other.bold)
			return false;
		if (rotation != other.rotation)
			return false;
		if (weight != other.weight)
			return false;
		if (alignment != other.alignment)
			return false;
		if (Float.floatToIntBits(marginRight) != Float.floatToIntBits(other.marginRight))
			return false;
		if (Float.floatToIntBits(marginLeft) != Float.floatToIntBits(other.marginLeft))
			return false;
		if (Float.floatToIntBits(marginTop) != Float.floatToIntBits(other.marginTop))
			return false;
		return true;
	}

   
}
