package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so text, colors and spacing never affect equality; only BaseStyle
 * fields do.
 */
public class LabelStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(LabelStyle.class.getName());
    
    private String text = "";
    /**
     * fontSize here is a byte and separate from TextStyle's string fontSize; the two are not kept
     * in step.
     */
    private byte fontSize = 0;
    private float kerning = 0.03f;
    private float lineSpacing = 0.45f;
    private float tracking = 2;
    private float baseline = 0;
    private byte justify = 0;
    /**
     * Defaults are light text on a dark background, stored as packed ARGB ints.
     */
    private int foreColor = new ArgbColor(Color.WHITE).getArgb();
    private int backColor = new ArgbColor(Color.BLACK).getArgb();
    private boolean wrap = true;
    /**
     * startChar, endChar and firstChar are independent chars; nothing here checks their order or
     * range.
     */
    private char startChar = 'A';
    private char endChar = 'B';
    private char firstChar = 'A';
    private boolean uppercase = false;
    private boolean numbered = true;
    private float scaleX = 1.0f;
    private float scaleY = 0.25f;
    private float gapWidth = 0.125f;
    private float ratio = 0.8f;
    private float threshold = 0.5f;
    private boolean quietZone = false;
    private boolean checksum = false;
    private char digit = '1';
    private String format = "";
    private boolean reversed = false;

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

    public float getKerning() {
        return kerning;
    }

    public void setKerning(float kerning) {
        this.kerning = kerning;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getTracking() {
        return tracking;
    }

    public void setTracking(float tracking) {
        this.tracking = tracking;
    }

    public float getBaseline() {
        return baseline;
    }

    public void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    public byte getJustify() {
        return justify;
    }

    public void setJustify(byte justify) {
        this.justify = justify;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public char getStartChar() {
		return startChar;
	}

	public void setStartChar(char startChar) {
		this.startChar = startChar;
	}

	public char getEndChar() {
		return endChar;
	}

	public void setEndChar(char endChar) {
		this.endChar = endChar;
	}

	public char getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(char firstChar) {
        this.firstChar = firstChar;
    }

    public boolean isUppercase() {
        return uppercase;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public boolean isNumbered() {
        return numbered;
    }

    public void setNumbered(boolean numbered) {
        this.numbered = numbered;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    
    
    public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getGapWidth() {
		return gapWidth;
	}

	public void setGapWidth(float gapWidth) {
		this.gapWidth = gapWidth;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public float getThreshold() {
		return threshold;
	}

	public void setThreshold(float threshold) {
		this.threshold = threshold;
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

	public char getDigit() {
		return digit;
	}

	public void setDigit(char digit) {
		this.digit = digit;
	}

	public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
