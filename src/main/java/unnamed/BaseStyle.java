/*
 * A mutable settings bean: a nested TextStyle, position and size floats, boolean flags, small
 * numeric codes and several strings, each read and written through plain getters and setters with
 * no checks. Its only logic is value-based equality: equals and hashCode cover the same seventeen
 * fields, so equal styles always hash alike. Subclasses inherit this, and because equals compares
 * getClass, styles of different concrete classes never compare equal even with identical fields.
 * Every compared field is mutable, so a style's hash changes whenever a setter changes one of
 * them.
 */
package unnamed;

import java.util.logging.Logger;

public class BaseStyle {
    
    private static final Logger logger = Logger.getLogger(BaseStyle.class.getName());

    /**
     * Has no accessors; only compared in equals and hashCode.
     */
    private byte alignment;

    /**
     * Starts as a fresh TextStyle, but setControlId accepts null, which equals and hashCode both
     * tolerate.
     */
    private TextStyle controlId = new TextStyle();

    private byte themeId;
    /**
     * Starts at -1 rather than 0, so a fresh style differs from one whose tabOrder was set to 0.
     */
    private short tabOrder = -1;
    private boolean printable = true;
    private boolean visible = true;
    private boolean required = false;
    private int categories = 0;
    /**
     * Read-only flag; there is no setter.
     */
    private boolean selected = false;
    /**
     * Empty string by default rather than null; if null is set later, it counts as equal only to
     * another null.
     */
    private String groupMark = "";
    

    /**
     * Position and size default to 0.0f and are compared by bit pattern, so 0.0f and -0.0f count as
     * different, and NaN equals NaN.
     */
    private float positionX;
    private float positionY;
    private float width;
    private float height;
    private boolean reference = false;
    /**
     * Unlike domainPath and domainValueConverter, cantons and versions are left out of equals and
     * hashCode, so styles differing only in them compare equal.
     */
    private String domainPath = "";
    private String domainValueConverter = "";
    private String cantons = "";
    private String versions = "";

    // Getters and Setters
    public TextStyle getControlId() {
        // Returns the held TextStyle itself, so edits made through it change this style's equals
        // and hashCode results; change it only while the style is not a key in a hash-based
        // collection.
        return controlId;
    }

    public void setControlId(TextStyle controlId) {
        // Stores the given instance by reference, so later edits to it by the caller also reach
        // this style.
        this.controlId = controlId;
    }

    public byte getThemeId() {
        return themeId;
    }

    public void setThemeId(byte themeId) {
        this.themeId = themeId;
    }

    public short getTabOrder() {
        return tabOrder;
    }

    public void setTabOrder(short tabOrder) {
        // Any short is accepted, including -1, which makes the value indistinguishable from the
        // untouched default.
        this.tabOrder = tabOrder;
    }

    public boolean isPrintable() {
        return printable;
    }

    public void setPrintable(boolean printable) {
        this.printable = printable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getCategories() {
        return categories;
    }

    public void setCategories(int categories) {
        this.categories = categories;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getGroupMark() {
        return groupMark;
    }

    public void setGroupMark(String groupMark) {
        this.groupMark = groupMark;
    }

    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public boolean isReference() {
        return reference;
    }

    public void setReference(boolean reference) {
        this.reference = reference;
    }

    public String getDomainPath() {
        return domainPath;
    }

    public void setDomainPath(String domainPath) {
        this.domainPath = domainPath;
    }

    public String getDomainValueConverter() {
        return domainValueConverter;
    }

    public void setDomainValueConverter(String domainValueConverter) {
        this.domainValueConverter = domainValueConverter;
    }

    public String getCantons() {
        return cantons;
    }

    public void setCantons(String cantons) {
        this.cantons = cantons;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    @Override
	public int hashCode() {
		// A 31-multiplier fold: for a default style, groupMark "" hashes to 0, giving 31*1+0 = 31,
		// then categories 0 gives 31*31+0 = 961, and so on; int overflow wraps silently, which
		// only scrambles the hash further.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((groupMark == null) ? 0 : groupMark.hashCode());
		result = prime * result + categories;
		result = prime * result + ((controlId == null) ? 0 : controlId.hashCode());
		result = prime * result + ((domainPath == null) ? 0 : domainPath.hashCode());
		result = prime * result + ((domainValueConverter == null) ? 0 : domainValueConverter.hashCode());
		// floatToIntBits keeps the hash consistent with equals, which compares the same bit
		// patterns.
		result = prime * result + Float.floatToIntBits(height);
		// Booleans fold in as 1231 or 1237, the same values Boolean.hashCode uses.
		result = prime * result + (selected ? 1231 : 1237);
		result = prime * result + (printable ? 1231 : 1237);
		result = prime * result + (required ? 1231 : 1237);
		result = prime * result + (visible ? 1231 : 1237);
		result = prime * result + (reference ? 1231 : 1237);
		// The short and byte fields widen to int with sign, so a tabOrder of -1 adds -1.
		result = prime * result + tabOrder;
		result = prime * result + themeId;
		result = prime * result + alignment;
		result = prime * result + Float.floatToIntBits(width);
		result = prime * result + Float.floatToIntBits(positionX);
		result = prime * result + Float.floatToIntBits(positionY);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match rather than instanceof, so a DefaultStyle never equals a BaseStyle or
		// LineEndStyle, and the relation stays symmetric across subclasses.
		if (getClass() != obj.getClass())
			return false;
		final BaseStyle other = (BaseStyle) obj;
		// Null-safe string checks, since the setters let any string field become null.
		if (groupMark == null) {
			if (other.groupMark != null)
				return false;
		} else if (!groupMark.equals(other.groupMark))
			return false;
		if (categories != other.categories)
			return false;
		if (controlId == null) {
			if (other.controlId != null)
				return false;
		} else if (!controlId.equals(other.controlId))
			return false;
		if (domainPath == null) {
			if (other.domainPath != null)
				return false;
		} else if (!domainPath.equals(other.domainPath))
			return false;
		if (domainValueConverter == null) {
			if (other.domainValueConverter != null)
				return false;
		} else if (!domainValueConverter.equals(other.domainValueConverter))
			return false;
		// Compares bit patterns instead of using ==, matching hashCode.
		if (Float.floatToIntBits(height) != Float.floatToIntBits(other.height))
			return false;
		if (selected != other.selected)
			return false;
		if (printable != other.printable)
			return false;
		if (required != other.required)
			return false;
		if (visible != other.visible)
			return false;
		if (reference != other.reference)
			return false;
		if (tabOrder != other.tabOrder)
			return false;
		if (themeId != other.themeId)
			return false;
		if (alignment != other.alignment)
			return false;
		if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width))
			return false;
		if (Float.floatToIntBits(positionX) != Float.floatToIntBits(other.positionX))
			return false;
		if (Float.floatToIntBits(positionY) != Float.floatToIntBits(other.positionY))
			return false;
		// Reached only when all seventeen compared fields matched.
		return true;
	}

   
}
