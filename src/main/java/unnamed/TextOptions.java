package unnamed;

import java.util.logging.Logger;

/**
 * Option set on top of BaseStyle, and the only class here whose equals and hashCode cover its own
 * fields as well as the inherited state.
 */
public class TextOptions extends BaseStyle{
    private static final Logger logger = Logger.getLogger(TextOptions.class.getName());
    private int leftMargin;
    private int rightMargin;
    private String text;
    private byte fontSize;
    private byte fontStyle;
    private boolean transparent;
    private byte alignment2;
    private String header;
    private String footer;
    private boolean createValue;
    private boolean italic;
    private String caption;

    public TextOptions() {
        // Both margins start from the int a new ArgbColor reports, not from zero, so a fresh
        // instance holds that value until a setter runs.
        this.leftMargin = new ArgbColor().getArgb();
        this.rightMargin = new ArgbColor().getArgb();
        this.text = "";
        this.fontSize = (byte) 10;
        this.fontStyle = (byte) 0;
        this.transparent = true;
        this.alignment2 = (byte) 0;
        this.header = "";
        this.footer = "";
        this.createValue = false;
        this.italic = false;
        this.caption = "";
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * The getter name differs from the field and setter names, so callers must use getText to
     * read what setText stores.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte getFontSize() {
        return fontSize;
    }

    public void setFontSize(byte fontSize) {
        this.fontSize = fontSize;
    }

    public byte getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(byte fontStyle) {
        this.fontStyle = fontStyle;
    }

    public boolean isTransparent() {
        return transparent;
    }

    /**
     * The form file's "tarnsparent" element (ControlReader.readLabelControl).
     */
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public byte getAlignment() {
        return alignment2;
    }

    public void setAlignment(byte alignment2) {
        this.alignment2 = alignment2;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean isCreateValue() {
        return createValue;
    }

    public void setCreateValue(boolean createValue) {
        this.createValue = createValue;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Mixes every field that equals compares, so equal instances get the same hash. Booleans add
     * 1231 or 1237 and null strings add 0, the same values Boolean.hashCode and Objects.hashCode
     * give.
     */
    @Override
    public int hashCode() {
        // Starting from super.hashCode keeps the inherited state in the hash. Any field added to
        // equals must also be added here, or equal objects may hash differently.
        int result = super.hashCode();
        result = 31 * result + this.fontSize;
        result = 31 * result + this.fontStyle;
        result = 31 * result + this.leftMargin;
        // The header, footer, text and caption strings may be null after a setter call, so each
        // is checked before its hashCode is taken.
        result = 31 * result + (this.header == null ? 0 : this.header.hashCode());
        result = 31 * result + (this.createValue ? 1231 : 1237);
        result = 31 * result + (this.footer == null ? 0 : this.footer.hashCode());
        result = 31 * result + (this.italic ? 1231 : 1237);
        result = 31 * result + this.alignment2;
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + this.rightMargin;
        result = 31 * result + (this.transparent ? 1231 : 1237);
        result = 31 * result + (this.caption == null ? 0 : this.caption.hashCode());
        return result;
    }

    /**
     * Compares super state first, then the exact runtime class, then each field. A subclass
     * instance therefore never equals a plain TextOptions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!super.equals(o)) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            TextOptions other = (TextOptions)o;
            if (this.fontSize != other.fontSize) {
                return false;
            } else if (this.fontStyle != other.fontStyle) {
                return false;
            } else if (this.leftMargin != other.leftMargin) {
                return false;
            } else {
                // Two null headers count as equal, and a null header never equals a non-null one.
                // The same rule holds for footer, text and caption below.
                if (this.header == null) {
                    if (other.header != null) {
                        return false;
                    }
                } else if (!this.header.equals(other.header)) {
                    return false;
                }

                if (this.createValue != other.createValue) {
                    return false;
                } else {
                    if (this.footer == null) {
                        if (other.footer != null) {
                            return false;
                        }
                    } else if (!this.footer.equals(other.footer)) {
                        return false;
                    }

                    if (this.italic != other.italic) {
                        return false;
                    } else if (this.alignment2 != other.alignment2) {
                        return false;
                    } else {
                        if (this.text == null) {
                            if (other.text != null) {
                                return false;
                            }
                        } else if (!this.text.equals(other.text)) {
                            return false;
                        }

                        if (this.rightMargin != other.rightMargin) {
                            return false;
                        } else if (this.transparent != other.transparent) {
                            return false;
                        } else {
                            if (this.caption == null) {
                                if (other.caption != null) {
                                    return false;
                                }
                            } else if (!this.caption.equals(other.caption)) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }
    }
}
