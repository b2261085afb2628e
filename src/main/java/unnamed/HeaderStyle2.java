/*
 * Holds a few extra settings (an oval flag, a background colour, a formula and two value flags)
 * alongside the BaseStyle fields, exposed through plain getters and setters with no checks.
 */
package unnamed;

import java.util.logging.Logger;

public class HeaderStyle2 extends BaseStyle {

    private static final Logger logger = Logger.getLogger(HeaderStyle2.class.getName());

    /**
     * HeaderStyle2 fields take no part in equality, since only BaseStyle defines equals.
     */
    private boolean oval = false;
    /**
     * Built with the no-argument ArgbColor constructor, unlike the WHITE and BLACK defaults in
     * GlyphStyle and LabelStyle; the setter replaces it with any int.
     */
    private int backColor = new ArgbColor().getArgb();
    private String formula = "";
    private boolean createValue = false;
    private boolean invertCategory = false;

    // Getters and Setters
    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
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

    public boolean isInvertCategory() {
        return invertCategory;
    }

    public void setInvertCategory(boolean invertCategory) {
        this.invertCategory = invertCategory;
    }
}
