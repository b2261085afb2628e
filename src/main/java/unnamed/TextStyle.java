package unnamed;

import java.util.logging.Logger;

/**
 * Font settings as plain strings plus a byte style; all six fields take part in equals and
 * hashCode, so BaseStyle equality depends on them.
 */
public class TextStyle {
	
    private static final Logger logger = Logger.getLogger(TextStyle.class.getName());
    private String fontName = "";
    private String fontFamily = "";
    private String fontWeight = "";
    /**
     * Stored as a string, so "12" and "12.0" are different sizes to equals.
     */
    private String fontSize = "";
    private byte fontStyle = 0;
    private String fontVariant = "";

    // Getters and Setters for TextStyle

    /**
     * Get the font name
     * @return Font name
     */
    public String getFontName() {
        return fontName;
    }

    /**
     * Get the font family
     * @return Font family
     */
    public String getFontFamily() {
        return fontFamily;
    }

    /**
     * Set the font family
     * @param fontFamily Font family
     */
    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * Get the font weight
     * @return Font weight
     */    
    public String getFontWeight() {
        return fontWeight;
    }

    /**
     * Set the font weight
     * @param fontWeight Font weight
     */
    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    /**
     * Get the font size
     * @return Font size
     */
    public String getFontSize() {
        return fontSize;
    }

    /**
     * Set the font size
     * @param fontSize Font size
     */
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

   
    /**
     * Get the font style
     * @return Font style
     */
    public byte getFontStyle() {
        return fontStyle;
    }

    /**
     * Set the font style
     * @param fontStyle Font style
     */
    public void setFontStyle(byte fontStyle) {
        this.fontStyle = fontStyle;
    }

    
    /**
     * Get the font variant
     * @return Font variant
     */
    public String getFontVariant() {
        return fontVariant;
    }

    /**
     * Set the font variant
     * @param fontVariant Font variant
     */
    public void setFontVariant(String fontVariant) {
        this.fontVariant = fontVariant;
    }

    /**
     * Covers the same six fields as equals; keep both lists in step when adding a field.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fontSize == null) ? 0 : fontSize.hashCode());
		result = prime * result + ((fontVariant == null) ? 0 : fontVariant.hashCode());
		result = prime * result + fontStyle;
		result = prime * result + ((fontWeight == null) ? 0 : fontWeight.hashCode());
		result = prime * result + ((fontFamily == null) ? 0 : fontFamily.hashCode());
		result = prime * result + ((fontName == null) ? 0 : fontName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain TextStyle.
		if (getClass() != obj.getClass())
			return false;
		final TextStyle other = (TextStyle) obj;
		if (fontSize == null) {
			if (other.fontSize != null)
				return false;
		} else if (!fontSize.equals(other.fontSize))
			return false;
		if (fontVariant == null) {
			if (other.fontVariant != null)
				return false;
		} else if (!fontVariant.equals(other.fontVariant))
			return false;
		if (fontStyle != other.fontStyle)
			return false;
		if (fontWeight == null) {
			if (other.fontWeight != null)
				return false;
		} else if (!fontWeight.equals(other.fontWeight))
			return false;
		if (fontFamily == null) {
			if (other.fontFamily != null)
				return false;
		} else if (!fontFamily.equals(other.fontFamily))
			return false;
		if (fontName == null) {
			if (other.fontName != null)
				return false;
		} else if (!fontName.equals(other.fontName))
			return false;
		return true;
	}

	/**
	 * Set the font name
	 * @param fontName Font name
	 */
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

}
