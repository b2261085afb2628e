/*
 * Holds settings for a linear barcode label: type, bar and wide-bar widths, heights, rotation,
 * colours, Codabar start and stop and Code 128 set characters, check and guard options, PostNet
 * bar heights and supplement settings, on top of the BaseStyle fields. Each member is a plain
 * getter and setter over one field. Nothing validates ranges or relates fields to barCodeType, so
 * a renderer reading these values must cope with any combination.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so the barcode settings never affect equality; only BaseStyle
 * fields do.
 */
public class LabelStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(LabelStyle.class.getName());
    
    private String formula = "";
    /**
     * barCodeType here is a byte and separate from TextStyle's string barcodeId; the two are not
     * kept in step.
     */
    private byte barCodeType = 0;
    private float unitWidth = 0.03f;
    private float unitHeight = 0.45f;
    /**
     * Initialised from the int literal 2, widened to 2.0f; no setter check relates it to
     * unitWidth.
     */
    private float wideWidth = 2;
    /**
     * Starts at 0 while unitHeight starts at 0.45; nothing here derives one from the other.
     */
    private float barHeight = 0;
    private byte rotationAngle = 0;
    /**
     * Defaults are black bars on a white background, stored as packed ARGB ints.
     */
    private int backColor = new ArgbColor(Color.WHITE).getArgb();
    private int barColor = new ArgbColor(Color.BLACK).getArgb();
    /**
     * showText and guardBars start true, while quietZone, checksum and checkChar start false.
     */
    private boolean showText = true;
    /**
     * codabarStart, codabarStop and code128Set are independent chars; nothing here checks their
     * order or range.
     */
    private char codabarStart = 'A';
    private char codabarStop = 'B';
    private char code128Set = 'A';
    /**
     * checkChar and checksum are two separate flags with no code linking them, so they can
     * disagree.
     */
    private boolean checkChar = false;
    private boolean guardBars = true;
    /**
     * Stored as given; 1.0 is the default, and zero or negative values are not rejected.
     */
    private float interCharSep = 1.0f;
    /**
     * The tall and short bar heights start at 0.25 and 0.125, a 2:1 ratio, but each setter changes
     * one alone, so the ratio holds only until either is set.
     */
    private float postNetTallBar = 0.25f;
    private float postNetShortBar = 0.125f;
    /**
     * supplHeight and supplSeparation keep their 0.8 and 0.5 defaults whatever supplement holds;
     * no setter ties them together.
     */
    private float supplHeight = 0.8f;
    private float supplSeparation = 0.5f;
    private boolean quietZone = false;
    private boolean checksum = false;
    /**
     * Stored as a char, so the default is the character '1', not the number 1; the setter accepts
     * any char.
     */
    private char upceSystem = '1';
    /**
     * Starts empty rather than null; setSupplement stores null unchanged.
     */
    private String supplement = "";
    /**
     * stretch starts false here, as in GlyphStyle, while ShapeStyle2 starts it true.
     */
    private boolean stretch = false;

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public byte getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(byte barCodeType) {
        this.barCodeType = barCodeType;
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public void setUnitWidth(float unitWidth) {
        this.unitWidth = unitWidth;
    }

    public float getUnitHeight() {
        return unitHeight;
    }

    public void setUnitHeight(float unitHeight) {
        this.unitHeight = unitHeight;
    }

    public float getWideWidth() {
        return wideWidth;
    }

    public void setWideWidth(float wideWidth) {
        this.wideWidth = wideWidth;
    }

    public float getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
    }

    public byte getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(byte rotationAngle) {
        // Takes any byte unchecked, so angles above 127 cannot be stored in this field.
        this.rotationAngle = rotationAngle;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public char getCodabarStart() {
		return codabarStart;
	}

	public void setCodabarStart(char codabarStart) {
		this.codabarStart = codabarStart;
	}

	public char getCodabarStop() {
		return codabarStop;
	}

	public void setCodabarStop(char codabarStop) {
		this.codabarStop = codabarStop;
	}

	public char getCode128Set() {
        return code128Set;
    }

    public void setCode128Set(char code128Set) {
        this.code128Set = code128Set;
    }

    public boolean isCheckChar() {
        return checkChar;
    }

    public void setCheckChar(boolean checkChar) {
        this.checkChar = checkChar;
    }

    public boolean isGuardBars() {
        return guardBars;
    }

    public void setGuardBars(boolean guardBars) {
        this.guardBars = guardBars;
    }

    public float getInterCharSep() {
        return interCharSep;
    }

    public void setInterCharSep(float interCharSep) {
        this.interCharSep = interCharSep;
    }

    
    
    public float getPostNetTallBar() {
		return postNetTallBar;
	}

	public void setPostNetTallBar(float postNetTallBar) {
		this.postNetTallBar = postNetTallBar;
	}

	public float getPostNetShortBar() {
		return postNetShortBar;
	}

	public void setPostNetShortBar(float postNetShortBar) {
		this.postNetShortBar = postNetShortBar;
	}

	public float getSupplHeight() {
		return supplHeight;
	}

	public void setSupplHeight(float supplHeight) {
		this.supplHeight = supplHeight;
	}

	public float getSupplSeparation() {
		return supplSeparation;
	}

	public void setSupplSeparation(float supplSeparation) {
		this.supplSeparation = supplSeparation;
	}

	public boolean isQuietZone() {
		return quietZone;
	}

	public void setQuietZone(boolean quietZone) {
		this.quietZone = quietZone;
	}

	public boolean isChecksum() {
		return checksum;
	}

	public void setChecksum(boolean checksum) {
		this.checksum = checksum;
	}

	public char getUpceSystem() {
		return upceSystem;
	}

	public void setUpceSystem(char upceSystem) {
		this.upceSystem = upceSystem;
	}

	public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public boolean isStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }
}
