/*
 * Holds settings for a code shape: colours, encoding and configuration codes, module size,
 * correction level, margin, structAppCount, structAppIndex and file id, reader-init and tilde
 * flags, plus a title and a code string, on top of the BaseStyle fields. All members are plain
 * getters and setters. Nothing checks ranges or relations between fields, so values such as
 * structAppIndex against structAppCount must be kept consistent by callers.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so two instances with equal base fields are equal whatever their
 * colours or code settings.
 */
public class ShapeStyle2 extends BaseStyle {
    
    private static final Logger logger = Logger.getLogger(ShapeStyle2.class.getName());
    
    /**
     * Colors are stored as packed ARGB ints built once at construction; ArgbColor objects are not
     * kept.
     */
    private int backColor = new ArgbColor(255, 255, 255).getArgb();
    /**
     * Built with the no-argument ArgbColor constructor, while backColor passes three ints; this
     * class never uses java.awt.Color.
     */
    private int barColor = new ArgbColor().getArgb();
    /**
     * The int constants are narrowed to byte; a value outside -128..127 would wrap silently.
     */
    private byte encoding = (byte) BarcodeRenderer2.DEFAULT_START_CAP;
    /**
     * Also narrowed from an int constant; the setter then takes any byte, unlike moduleSize and
     * corrLevel, which are full ints.
     */
    private byte configType = (byte) BarcodeRenderer2.DEFAULT_END_CAP;
    /**
     * Stored as an int here, whereas LineEndStyle keeps its module size as a byte; both defaults
     * are 2, but the fields are unrelated.
     */
    private int moduleSize = 2;
    private int corrLevel = 23;   
    /**
     * rune's -1 default sits beside a corrLevel of 23 while procTilde is false.
     */
    private int rune = -1;
    /**
     * Starts at 0; negative margins are stored as given.
     */
    private int margin = 0;
    private boolean procTilde = false;         
    private boolean useStructApp = false;         
    /**
     * structAppCount and structAppIndex both start at 1 and keep their values whatever
     * useStructApp holds; the setters accept an index above the count, and zero or negative
     * values.
     */
    private int structAppCount = 1;
    private int structAppIndex = 1;
    private String fileId = "";
    private boolean readerInit = false;
    private boolean stretch = true;
    
    /**
     * title and code start empty and affect no other field; their setters store null unchanged.
     */
    private String title = "";
    private String code = "";

    // Getters and Setters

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

    public byte getEncoding() {
        return encoding;
    }

    public void setEncoding(byte encoding) {
        this.encoding = encoding;
    }

    public byte getConfigType() {
        return configType;
    }

    public void setConfigType(byte configType) {
        this.configType = configType;
    }

    public int getModuleSize() {
        return moduleSize;
    }

    public void setModuleSize(int moduleSize) {
        this.moduleSize = moduleSize;
    }

    public int getCorrLevel() {
        return corrLevel;
    }

    public void setCorrLevel(int corrLevel) {
        this.corrLevel = corrLevel;
    }

    public int getRune() {
        return rune;
    }

    public void setRune(int rune) {
        this.rune = rune;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public boolean isProcTilde() {
        return procTilde;
    }

    public void setProcTilde(boolean procTilde) {
        this.procTilde = procTilde;
    }

    public boolean isUseStructApp() {
        return useStructApp;
    }

    public void setUseStructApp(boolean useStructApp) {
        this.useStructApp = useStructApp;
    }

    public int getStructAppCount() {
		return structAppCount;
	}

	public void setStructAppCount(int structAppCount) {
		this.structAppCount = structAppCount;
	}

	public int getStructAppIndex() {
		return structAppIndex;
	}

	public void setStructAppIndex(int structAppIndex) {
		this.structAppIndex = structAppIndex;
	}

	public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isReaderInit() {
        return readerInit;
    }

    public void setReaderInit(boolean readerInit) {
        this.readerInit = readerInit;
    }

    public boolean isStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
