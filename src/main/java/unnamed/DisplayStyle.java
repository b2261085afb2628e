package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Display and print settings for a theme: alignment, font, borders, prefixes and a set of named
 * colours held as packed ARGB ints.
 */
public class DisplayStyle {
   private static final Logger log = Logger.getLogger(DisplayStyle.class.getName());
   private byte alignment = 0;
   private String styleName = "Default";
   /**
    * Colours are stored as ARGB ints rather than Color objects; ArgbColor converts between the
    * two.
    */
   private int backgroundColor = (new ArgbColor(Color.LIGHT_GRAY)).getArgb();
   private int textColor = (new ArgbColor(Color.BLACK)).getArgb();
   private int linkColor = (new ArgbColor(Color.BLUE)).getArgb();
   private int errorColor = (new ArgbColor(Color.RED)).getArgb();
   private byte lineSpacing;
   private boolean bold;
   private String fontName;
   private byte fontStyle;
   /**
    * A byte holds sizes up to 127; larger values wrap to negative numbers.
    */
   private byte fontSize;
   private boolean outlined;
   private int borderWidth;
   /**
    * Stays null unless it is assigned elsewhere.
    */
   private byte[] rawData;
   private String prefix;
   private String suffix;
   private String separator;
   private boolean numbered;
   private int panelColor;
   private int titleColor;
   private int highlightColor;
   private int warningColor;
   private int noteColor;
   private int visitedLinkColor;
   private int pageColor;
   private int activeLinkColor;
   private int successColor;
   private int accentColor;
   private int mutedColor;
   private boolean showBorders;
   private int selectionColor;
   private int selectionTextColor;
   private String dateFormat;
   private int lightOrangeColor;
   private int orangeAccentColor;
   private int blueLightColor;
   private int blueColor;
   private int beigeColor;
   private int amberColor;
   private int navyColor;
   private boolean showLines;
   private boolean showFooter;
   private boolean printHeader;
   private boolean printFooter;
   private boolean printBorders;
   private int shadowColor;
   private float opacity;

   public DisplayStyle() {
      this.lineSpacing = 1;
      this.bold = false;
      this.fontName = "SansSerif";
      this.fontStyle = 0;
      this.fontSize = 10;
      this.outlined = false;
      this.borderWidth = 0;
      this.rawData = null;
      this.prefix = "";
      this.suffix = "";
      this.separator = "";
      this.numbered = true;
      this.panelColor = (new ArgbColor(230, 240, 251)).getArgb();
      this.titleColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.highlightColor = (new ArgbColor(255, 255, 128)).getArgb();
      this.warningColor = (new ArgbColor(Color.RED)).getArgb();
      this.noteColor = (new ArgbColor(255, 255, 128)).getArgb();
      this.visitedLinkColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.pageColor = (new ArgbColor(Color.WHITE)).getArgb();
      this.activeLinkColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.successColor = (new ArgbColor(187, 237, 187)).getArgb();
      this.accentColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.mutedColor = (new ArgbColor(Color.GRAY)).getArgb();
      this.showBorders = true;
      // Selection colours come from the current look and feel when the style is created, so they
      // follow whatever look and feel is installed at that moment.
      this.selectionColor = (new ArgbColor(UIManager.getColor("textHighlight"))).getArgb();
      this.selectionTextColor = (new ArgbColor(UIManager.getColor("textHighlightText"))).getArgb();
      // A SimpleDateFormat-style pattern: day, month and four-digit year separated by dots.
      this.dateFormat = "dd.MM.yyyy";
      this.lightOrangeColor = (new ArgbColor(255, 217, 170)).getArgb();
      // Starts with the same colour as lightOrangeColor; the two can be set separately.
      this.orangeAccentColor = (new ArgbColor(255, 217, 170)).getArgb();
      this.blueLightColor = (new ArgbColor(182, 202, 234)).getArgb();
      this.blueColor = (new ArgbColor(97, 142, 210)).getArgb();
      this.beigeColor = (new ArgbColor(239, 235, 222)).getArgb();
      this.amberColor = (new ArgbColor(255, 192, 111)).getArgb();
      this.navyColor = (new ArgbColor(0, 63, 144)).getArgb();
      this.showLines = true;
      this.showFooter = false;
      this.printHeader = false;
      this.printFooter = false;
      this.printBorders = false;
      this.shadowColor = (new ArgbColor(Color.BLACK)).getArgb();
      // Starts at 0.3, a fraction that reads as 0 for transparent and 1 for opaque.
      this.opacity = 0.3F;
   }

   public byte getAlignment() {
      return this.alignment;
   }

   public void setAlignment(byte alignment) {
      this.alignment = alignment;
   }

   public String getStyleName() {
      return this.styleName;
   }

   public void setStyleName(String styleName) {
      this.styleName = styleName;
   }

   public int getBackgroundColor() {
      return this.backgroundColor;
   }

   public void setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
   }

   public int getTextColor() {
      return this.textColor;
   }

   public void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public int getLinkColor() {
      return this.linkColor;
   }

   public void setLinkColor(int linkColor) {
      this.linkColor = linkColor;
   }

   public int getErrorColor() {
      return this.errorColor;
   }

   public void setErrorColor(int errorColor) {
      this.errorColor = errorColor;
   }

   public byte getLineSpacing() {
      return this.lineSpacing;
   }

   public void setLineSpacing(byte value) {
      this.lineSpacing = value;
   }

   public boolean isBold() {
      return this.bold;
   }

   public void setBold(boolean value) {
      this.bold = value;
   }

   public String getFontName() {
      return this.fontName;
   }

   public void setFontName(String value) {
      this.fontName = value;
   }

   public byte getFontStyle() {
      return this.fontStyle;
   }

   public void setFontStyle(byte value) {
      this.fontStyle = value;
   }

   public byte getFontSize() {
      return this.fontSize;
   }

   public void setFontSize(byte value) {
      this.fontSize = value;
   }

   public boolean isOutlined() {
      return this.outlined;
   }

   public void setOutlined(boolean value) {
      this.outlined = value;
   }

   public int getBorderWidth() {
      return this.borderWidth;
   }

   public void setBorderWidth(int value) {
      this.borderWidth = value;
   }

   public String getPrefix() {
      return this.prefix;
   }

   public void setPrefix(String value) {
      this.prefix = value;
   }

   public String getSuffix() {
      return this.suffix;
   }

   public void setSuffix(String value) {
      this.suffix = value;
   }

   public String getSeparator() {
      return this.separator;
   }

   public void setSeparator(String value) {
      this.separator = value;
   }

   public boolean isNumbered() {
      return this.numbered;
   }

   public void setNumbered(boolean value) {
      this.numbered = value;
   }

   public int getPanelColor() {
      return this.panelColor;
   }

   public void setPanelColor(int value) {
      this.panelColor = value;
   }

   public int getTitleColor() {
      return this.titleColor;
   }

   public void setTitleColor(int value) {
      this.titleColor = value;
   }

   public int getHighlightColor() {
      return this.highlightColor;
   }

   public void setHighlightColor(int value) {
      this.highlightColor = value;
   }

   public int getWarningColor() {
      return this.warningColor;
   }

   public void setWarningColor(int value) {
      this.warningColor = value;
   }

   public int getNoteColor() {
      return this.noteColor;
   }

   public void setNoteColor(int value) {
      this.noteColor = value;
   }

   public int getVisitedLinkColor() {
      return this.visitedLinkColor;
   }

   public void setVisitedLinkColor(int value) {
      this.visitedLinkColor = value;
   }

   public int getPageColor() {
      return this.pageColor;
   }

   public void setPageColor(int value) {
      this.pageColor = value;
   }

   public int getActiveLinkColor() {
      return this.activeLinkColor;
   }

   public void setActiveLinkColor(int value) {
      this.activeLinkColor = value;
   }

   public int getSuccessColor() {
      return this.successColor;
   }

   public void setSuccessColor(int value) {
      this.successColor = value;
   }

   public int getAccentColor() {
      return this.accentColor;
   }

   public void setAccentColor(int value) {
      this.accentColor = value;
   }

   public boolean isShowBorders() {
      return this.showBorders;
   }

   public void setShowBorders(boolean value) {
      this.showBorders = value;
   }

   public int getSelectionColor() {
      return this.selectionColor;
   }

   public void setSelectionColor(int value) {
      this.selectionColor = value;
   }

   public int getSelectionTextColor() {
      return this.selectionTextColor;
   }

   public void setSelectionTextColor(int value) {
      this.selectionTextColor = value;
   }

   public String getDateFormat() {
      return this.dateFormat;
   }

   public void setDateFormat(String value) {
      this.dateFormat = value;
   }

   public int getLightOrangeColor() {
      return this.lightOrangeColor;
   }

   public void setLightOrangeColor(int value) {
      this.lightOrangeColor = value;
   }

   public int getOrangeAccentColor() {
      return this.orangeAccentColor;
   }

   public void setOrangeAccentColor(int value) {
      this.orangeAccentColor = value;
   }

   public int getBlueLightColor() {
      return this.blueLightColor;
   }

   public void setBlueLightColor(int value) {
      this.blueLightColor = value;
   }

   public int getBlueColor() {
      return this.blueColor;
   }

   public void setBlueColor(int value) {
      this.blueColor = value;
   }

   public int getBeigeColor() {
      return this.beigeColor;
   }

   public void setBeigeColor(int value) {
      this.beigeColor = value;
   }

   public int getAmberColor() {
      return this.amberColor;
   }

   public void setAmberColor(int value) {
      this.amberColor = value;
   }

   public int getNavyColor() {
      return this.navyColor;
   }

   public void setNavyColor(int value) {
      this.navyColor = value;
   }

   public boolean isShowLines() {
      return this.showLines;
   }

   public void setShowLines(boolean value) {
      this.showLines = value;
   }

   public boolean isShowFooter() {
      return this.showFooter;
   }

   public void setShowFooter(boolean value) {
      this.showFooter = value;
   }

   public boolean isPrintHeader() {
      return this.printHeader;
   }

   public void setPrintHeader(boolean value) {
      this.printHeader = value;
   }

   public boolean isPrintFooter() {
      return this.printFooter;
   }

   public void setPrintFooter(boolean value) {
      this.printFooter = value;
   }

   public boolean isPrintBorders() {
      return this.printBorders;
   }

   public void setPrintBorders(boolean value) {
      this.printBorders = value;
   }

   public int getShadowColor() {
      return this.shadowColor;
   }

   public void setShadowColor(int value) {
      this.shadowColor = value;
   }

   public float getOpacity() {
      return this.opacity;
   }

   public void setOpacity(float value) {
      this.opacity = value;
   }
}
