/*
 * Holds a text element's colours, text, alignment, rotation, flags and several string settings,
 * each read and written through plain accessors. hashCode and equals both start from the BaseStyle
 * result and then take in the same twelve fields, which is every field this class declares. Two
 * instances that are equal here therefore hash alike, as long as the superclass keeps its own two
 * methods consistent. Strings start empty, but the setters accept null, which is why both methods
 * guard each string.
 */
package unnamed;

import java.util.logging.Logger;

public class TextOptions extends BaseStyle{
    private static final Logger logger = Logger.getLogger(TextOptions.class.getName());
    private int backColor;
    private int textColor;
    private String text;
    private byte alignH;
    private byte alignV;
    private boolean transparent;
    private byte rotation;
    private String checkBox;
    private String formula;
    private boolean createValue;
    private boolean exported;
    private String url;

    public TextOptions() {
        // Both colours start from the int a new ArgbColor reports, not from zero, so a fresh
        // instance holds that value until a setter runs.
        this.backColor = new ArgbColor().getArgb();
        this.textColor = new ArgbColor().getArgb();
        this.text = "";
        // alignH starts at 10 while alignV and rotation start at 0; nothing here limits the byte
        // values a setter may store.
        this.alignH = (byte) 10;
        this.alignV = (byte) 0;
        // transparent is the one flag that starts true; createValue and exported start false.
        this.transparent = true;
        this.rotation = (byte) 0;
        // The string fields start empty rather than null, so a fresh instance hashes and compares
        // each string by content.
        this.checkBox = "";
        this.formula = "";
        this.createValue = false;
        this.exported = false;
        this.url = "";
    }

    public int getBackColor() {
        return backColor;
    }

    /**
     * Any int is stored as given, replacing the ArgbColor starting value.
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte getAlignH() {
        return alignH;
    }

    public void setAlignH(byte alignH) {
        this.alignH = alignH;
    }

    public byte getAlignV() {
        return alignV;
    }

    public void setAlignV(byte alignV) {
        this.alignV = alignV;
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

    public byte getRotation() {
        return rotation;
    }

    public void setRotation(byte rotation) {
        this.rotation = rotation;
    }

    public String getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(String checkBox) {
        this.checkBox = checkBox;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public boolean isCreateValue() {
        return createValue;
    }

    public void setCreateValue(boolean createValue) {
        this.createValue = createValue;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        // Starts from the BaseStyle hash so that inherited state affects the result, then folds in
        // each field with the usual multiply-by-31 step; int overflow simply wraps.
        int result = super.hashCode();
        // Byte fields widen to int with sign extension, so a byte of -1 adds -1, not 255. For a
        // fresh instance with superclass hash h, this step gives 31*h + 10.
        result = 31 * result + this.alignH;
        result = 31 * result + this.alignV;
        result = 31 * result + this.backColor;
        // The checkBox, formula, title and url strings may be null after a setter call, so each
        // is checked before its hashCode is taken.
        result = 31 * result + (this.checkBox == null ? 0 : this.checkBox.hashCode());
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        result = 31 * result + (this.createValue ? 1231 : 1237);
        result = 31 * result + (this.formula == null ? 0 : this.formula.hashCode());
        result = 31 * result + (this.exported ? 1231 : 1237);
        result = 31 * result + this.rotation;
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + this.textColor;
        result = 31 * result + (this.transparent ? 1231 : 1237);
        result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise the superclass comparison runs first, so any
        // object it rejects is never cast.
        if (this == o) {
            return true;
        } else if (!super.equals(o)) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            TextOptions other = (TextOptions)o;
            // The fields are compared in the same order hashCode uses, and the first mismatch
            // returns false without checking the rest.
            if (this.alignH != other.alignH) {
                return false;
            } else if (this.alignV != other.alignV) {
                return false;
            } else if (this.backColor != other.backColor) {
                return false;
            } else {
                // Two null checkBox values count as equal, and a null checkBox never equals a non-null one.
                // The same rule holds for formula, text and url below.
                if (this.checkBox == null) {
                    if (other.checkBox != null) {
                        return false;
                    }
                } else if (!this.checkBox.equals(other.checkBox)) {
                    return false;
                }

                if (this.createValue != other.createValue) {
                    return false;
                } else {
                    if (this.formula == null) {
                        if (other.formula != null) {
                            return false;
                        }
                    } else if (!this.formula.equals(other.formula)) {
                        return false;
                    }

                    if (this.exported != other.exported) {
                        return false;
                    } else if (this.rotation != other.rotation) {
                        return false;
                    } else {
                        if (this.text == null) {
                            if (other.text != null) {
                                return false;
                            }
                        } else if (!this.text.equals(other.text)) {
                            return false;
                        }

                        if (this.textColor != other.textColor) {
                            return false;
                        } else if (this.transparent != other.transparent) {
                            return false;
                        } else {
                            if (this.url == null) {
                                if (other.url != null) {
                                    return false;
                                }
                            } else if (!this.url.equals(other.url)) {
                                return false;
                            }

                            // Reached only when the superclass check and all twelve fields agree.
                            return true;
                        }
                    }
                }
            }
        }
    }
}
