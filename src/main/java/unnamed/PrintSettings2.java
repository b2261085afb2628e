package unnamed;

import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSizeName;

/**
 * Keeps track of all the default setting values, and setting values given by
 * the user.
 *
 */
public class PrintSettings2 {
    private static final Logger LOGGER = Logger.getLogger(PrintSettings2.class.getName());

    /**
     * Singleton instance
     */
    private static PrintSettings2 instance;

    /**
     * Size of paper to use when printing
     */
    private MediaSizeName paperSize = MediaSizeName.ISO_A4;

    /**
     * General zoom scale value
     */
    private double scale = 0.9d;

    /**
     * Fits the current page, or selected node to the paper format
     */
    private boolean autoFit = false;

    /**
     * Prints a header for the selected node.
     */
    private boolean showHeader = true;

    /**
     * Reverses the print order.
     */
    private boolean reverse = false;

    /**
     * Prints a footer for the selected node.
     */
    private boolean showFooter = true;

    /**
     * Shows a border around the fields between the header and footer
     */
    private boolean showBorder = false;

    /**
     * Prints a grid around the fields between the header and footer
     */
    private boolean showGrid = true;

    /**
     * Prints everything.
     */
    private boolean printAll = true;

    /**
     * Skips attachments, or parts of the tree that have no content
     */
    private boolean skipEmpty = false;

    private boolean confirmPrint = false;

    /**
     * Keeps documents in their original format.
     */
    private boolean keepFormat = false;

    /**
     * Enables user settings instead of the default settings
     */
    private boolean enabled = false;

    private boolean merge = false;

    /**
     * Manual duplex printing.
     */
    private boolean printBothSides = false;

    /**
     * Enables debugging.
     */
    private boolean debug = false;

    /**
     * Enables verbose output.
     */
    private boolean verbose = true;

    /**
     * PDF document resolution.
     */
    private int dpi = 300;

    private int zoomWidth = 225;

    /**
     * Max width of page
     */
    private int maxWidth = 250;

    /**
     * Max height of page
     */
    private int maxHeight = 200;

    /**
     * Position of the stamp when stamping after a form.
     */
    private StampPosition formPosition = StampPosition.POSITION_AFTER_FORM;

    /**
     * Position of the stamp when stamping after a printout.
     */
    private StampPosition printoutPosition = StampPosition.POSITION_AFTER_PRINTOUT;

    /**
     * Null until set; callers of getThreshold must handle a null Double, since there is no setter
     * here.
     */
    private Double threshold = null;

    private boolean stamp = true;

    private boolean autoRotate = true;

    private boolean withBookmarks = true;

    private Intensity intensity = Intensity.GENTLE;

    private boolean overlay = false;
    
    private boolean compress = true;

    private boolean embedFonts = true;

    /**
     * Starts at zero, and there is no setter, so getCopies always reports 0.
     */
    private int copies = 0;

    private boolean sortCopies = true;

    private boolean landscape = true;

    /**
     * Enables Optical Character Recognition
     */
    private boolean ocr = true;

    /**
     * Whether evaluation of form content for trimming blank forms should be
     * started by default or not.
     */
    private boolean trimBlank = true;

    /**
     * If is true, then printing one form all copies of that form are printed
     * before printing other form's. Otherwise first page of all forms printed
     * before printing all second pages.
     */
    private boolean sortCopies2 = false;

    private boolean sendToPrinter = false;

    private IncrementalMode updateMode = IncrementalMode.REGULAR;

    private boolean pdfA = false;

    /**
     * If stripped is true then existing data in taxdata is deleted before
     * printing.
     */
    private boolean stripped = false;

    /**
     * Enables debug mode for the generated print stream.
     */
	private boolean debugMode = false;

	/**
	 * Enables verbose mode for the generated print stream.
	 */
	private boolean verboseMode = false;

    private PrintSettings2() {
        // The three AppConfig-dependent defaults are fixed once, at first getInstance; if
        // AppConfig is still uninitialized then, sendToPrinter stays true and pdfA and ocr stay
        // false for the life of the instance.
        this.sendToPrinter = AppConfig.isUninitialized() ? true : AppConfig.getInstance().isNotKantonVersion();
        this.pdfA = AppConfig.isUninitialized() ? false : AppConfig.getInstance().isNotKantonVersion();
        this.ocr = AppConfig.isUninitialized() ? false : AppConfig.getInstance().isNotKantonVersion();
    }

    /**
     * @return The singleton instance.
     */
    public static PrintSettings2 getInstance() {
        // Lazy creation with no synchronization; two threads calling this at the same time before
        // the first call returns could each build an instance.
        if (instance == null) {
            instance = new PrintSettings2();
        }
        return instance;
    }

    public MediaSizeName getPaperSize() {
        return paperSize;
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public boolean isShowHeader() {
        return this.showHeader;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean value) {
        this.reverse = value;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowBorder(boolean value) {
        this.showBorder = value;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean value) {
        this.showGrid = value;
    }

    public boolean isSkipEmpty() {
        return skipEmpty;
    }

    public void setSkipEmpty(boolean value) {
        this.skipEmpty = value;
    }

    public boolean isPrintAll() {
        return printAll;
    }

    public boolean isConfirmPrint() {
        return confirmPrint;
    }

    public boolean isPrintBothSides() {
        return printBothSides;
    }

    public void setPrintBothSides(boolean value) {
        this.printBothSides = value;
    }

    public boolean isMerge() {
        return merge;
    }

    public void setMerge(boolean value) {
        this.merge = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getDpi() {
        return dpi;
    }

    public int getZoomWidth() {
        return zoomWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public StampPosition getFormPosition() {
        return formPosition;
    }

    public void setFormPosition(StampPosition position) {
        this.formPosition = position;
    }

    public StampPosition getPrintoutPosition() {
        return printoutPosition;
    }

    public void setPrintoutPosition(StampPosition position) {
        this.printoutPosition = position;
    }

    public Double getThreshold() {
        return threshold;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean value) {
        this.debug = value;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isStamp() {
        return stamp;
    }

    public void setStamp(boolean stamp) {
        this.stamp = stamp;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    /**
     * Returns keepFormat; the compress field is read by isCompressFlag instead.
     */
    public boolean isCompress() {
        return keepFormat;
    }

    public boolean isWithBookmarks() {
        return withBookmarks;
    }

    public Intensity getIntensity() {
        return intensity;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public boolean isCompressFlag() {
        return compress;
    }

    public boolean isEmbedFonts() {
        return embedFonts;
    }

    public int getCopies() {
        return copies;
    }

    public boolean isSortCopies() {
        // Returns sortCopies2, whose default is false; the sortCopies field, default true, is
        // never read.
        return sortCopies2;
    }

    public boolean isSendToPrinter() {
        return sendToPrinter;
    }

    public IncrementalMode getUpdateMode() {
        return this.updateMode;
    }

    public boolean isPdfA() {
        return this.pdfA;
    }
    
    public boolean isStripped() {
    	return stripped;
    }
    
    public boolean isOcr() {
    	return ocr;
    }
    
    public boolean isTrimBlank() {
    	return trimBlank;
    }
    
    public boolean isDebugMode() {
    	return debugMode;
    }
    
    public boolean isVerboseMode() {
    	return verboseMode;
    }
}
