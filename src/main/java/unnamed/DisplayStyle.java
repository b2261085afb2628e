/*
 * Holds one theme's display and print settings as plain fields. Two sets of defaults exist: the
 * border colours, id and style name come from the field declarations, and every other field gets
 * its default in the constructor. After that, each value is read or replaced only through its own
 * getter and setter. No method reads or changes any other field, so setters can be called in any
 * order and each instance keeps its own values.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Display and print settings for a theme, one member per element of a theme library's Theme
 * element: id, font, borders, per-platform font names and a set of named colours held as packed
 * ARGB ints.
 */
public class DisplayStyle {
   private static final Logger log = Logger.getLogger(DisplayStyle.class.getName());
   /**
    * Defaults to 0; as a byte it ranges from -128 to 127, so a caller casting an int such as 200
    * stores -56.
    */
   private byte id = 0;
   /**
    * Starts as "Default" and, like the other string setters here, is replaced without a null
    * check, so a null passed to the setter is kept as null.
    */
   private String styleName = "Default";
   /**
    * Colours are stored as ARGB ints rather than Color objects; ArgbColor converts between the
    * two.
    */
   private int defaultBorderColor = (new ArgbColor(Color.LIGHT_GRAY)).getArgb();
   /**
    * These border colours, like defaultBorderColor, are set at declaration, so they already hold
    * their values when the constructor body runs.
    */
   private int mouseOverBorderColor = (new ArgbColor(Color.BLACK)).getArgb();
   private int focusBorderColor = (new ArgbColor(Color.BLUE)).getArgb();
   private int errorBorderColor = (new ArgbColor(Color.RED)).getArgb();
   /**
    * Set to 1 by the constructor; a byte, so any int passed in must be cast and wraps above 127.
    */
   private byte borderWidth;
   private boolean fadingBorder;
   private String fontName;
   /**
    * Defaults to 0 in the constructor; the setter stores any byte without checking it.
    */
   private byte fontStyle;
   /**
    * A byte holds sizes up to 127; larger values wrap to negative numbers.
    */
   private byte fontSize;
   private boolean fontEmbedded;
   /**
    * Defaults to 0, the same as fontEmbedded defaults to false, so a new style refers to no
    * embedded font.
    */
   private int fontId;
   /**
    * Stays null unless it is assigned elsewhere.
    */
   private byte[] rawData;
   /**
    * The three per-platform names start empty and are independent of fontName, which starts as
    * "SansSerif"; nothing in this class chooses among them.
    */
   private String fontNameWin;
   private String fontNameMac;
   private String fontNameUnix;
   /**
    * Defaults to true.
    */
   private boolean squeezeText;
   /**
    * Each background field pairs with a foreground field below it (manual, calc, read-only,
    * comment), and each pair is set separately.
    */
   private int backColor;
   private int foreColor;
   private int manualBackColor;
   private int manualForeColor;
   private int calcBackColor;
   private int calcForeColor;
   private int readOnlyBackColor;
   private int readOnlyForeColor;
   private int commentBackColor;
   private int commentForeColor;
   /**
    * Starts as gray in the constructor.
    */
   private int mutedColor;
   private boolean opaque;
   private int selectionColor;
   private int selectionTextColor;
   private String dateFormat;
   /**
    * The row and selector colours are all separate fields, so changing the current-row fill leaves
    * its border colour as it was.
    */
   private int currentRowColor;
   private int currentRowBorderColor;
   private int selectedRowColor;
   private int selectedRowBorderColor;
   private int selectorNeutralColor;
   private int selectorCurrentColor;
   private int selectorSelectedColor;
   /**
    * Three independent flags; only checkboxAsCross starts true, and nothing here keeps exactly one
    * of them set.
    */
   private boolean checkboxAsCross;
   private boolean checkboxAsCheckmark;
   private boolean checkboxAsRectangle;
   private boolean printBackground;
   private boolean printBorder;
   private int printBorderColor;
   /**
    * A float rather than a byte, so fractional widths such as the default 0.3 can be held.
    */
   private float printBorderWidth;

   /**
    * Fills every field not initialised at its declaration, turning each colour into a packed int
    * through ArgbColor once, here, rather than each time a getter is called.
    */
   public DisplayStyle() {
      this.borderWidth = 1;
      this.fadingBorder = false;
      this.fontName = "SansSerif";
      this.fontStyle = 0;
      this.fontSize = 10;
      this.fontEmbedded = false;
      this.fontId = 0;
      this.rawData = null;
      this.fontNameWin = "";
      this.fontNameMac = "";
      this.fontNameUnix = "";
      this.squeezeText = true;
      this.backColor = (new ArgbColor(230, 240, 251)).getArgb();
      this.foreColor = (new ArgbColor(Color.BLUE)).getArgb();
      // The manual and calc backgrounds start with the same three components, so the two look
      // alike until one is changed.
      this.manualBackColor = (new ArgbColor(255, 255, 128)).getArgb();
      this.manualForeColor = (new ArgbColor(Color.RED)).getArgb();
      this.calcBackColor = (new ArgbColor(255, 255, 128)).getArgb();
      this.calcForeColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.readOnlyBackColor = (new ArgbColor(Color.WHITE)).getArgb();
      this.readOnlyForeColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.commentBackColor = (new ArgbColor(187, 237, 187)).getArgb();
      this.commentForeColor = (new ArgbColor(Color.BLUE)).getArgb();
      this.mutedColor = (new ArgbColor(Color.GRAY)).getArgb();
      this.opaque = true;
      // Selection colours come from the current look and feel when the style is created, so they
      // follow whatever look and feel is installed at that moment.
      this.selectionColor = (new ArgbColor(UIManager.getColor("textHighlight"))).getArgb();
      // Both selection colours are read once per construction; a style made before a look-and-feel
      // change keeps the older values.
      this.selectionTextColor = (new ArgbColor(UIManager.getColor("textHighlightText"))).getArgb();
      // A SimpleDateFormat-style pattern: day, month and four-digit year separated by dots.
      this.dateFormat = "dd.MM.yyyy";
      this.currentRowColor = (new ArgbColor(255, 217, 170)).getArgb();
      // Starts with the same colour as currentRowColor; the two can be set separately.
      this.currentRowBorderColor = (new ArgbColor(255, 217, 170)).getArgb();
      this.selectedRowColor = (new ArgbColor(182, 202, 234)).getArgb();
      this.selectedRowBorderColor = (new ArgbColor(97, 142, 210)).getArgb();
      this.selectorNeutralColor = (new ArgbColor(239, 235, 222)).getArgb();
      this.selectorCurrentColor = (new ArgbColor(255, 192, 111)).getArgb();
      this.selectorSelectedColor = (new ArgbColor(0, 63, 144)).getArgb();
      // Of the three checkbox flags, only the cross starts enabled.
      this.checkboxAsCross = true;
      this.checkboxAsCheckmark = false;
      this.checkboxAsRectangle = false;
      // Both print flags start off, so by default neither the background nor the border is
      // printed, whatever printBorderColor and printBorderWidth hold.
      this.printBackground = false;
      this.printBorder = false;
      this.printBorderColor = (new ArgbColor(Color.BLACK)).getArgb();
      // Starts at 0.3, the width of the printed border.
      this.printBorderWidth = 0.3F;
   }

   public byte getId() {
      return this.id;
   }

   /**
    * Takes a byte, so callers holding an int must cast it and accept wrapping outside -128 to 127.
    */
   public void setId(byte id) {
      this.id = id;
   }

   public String getStyleName() {
      return this.styleName;
   }

   public void setStyleName(String styleName) {
      this.styleName = styleName;
   }

   public int getDefaultBorderColor() {
      return this.defaultBorderColor;
   }

   public void setDefaultBorderColor(int defaultBorderColor) {
      this.defaultBorderColor = defaultBorderColor;
   }

   public int getMouseOverBorderColor() {
      return this.mouseOverBorderColor;
   }

   public void setMouseOverBorderColor(int mouseOverBorderColor) {
      this.mouseOverBorderColor = mouseOverBorderColor;
   }

   public int getFocusBorderColor() {
      return this.focusBorderColor;
   }

   public void setFocusBorderColor(int focusBorderColor) {
      this.focusBorderColor = focusBorderColor;
   }

   public int getErrorBorderColor() {
      return this.errorBorderColor;
   }

   public void setErrorBorderColor(int errorBorderColor) {
      this.errorBorderColor = errorBorderColor;
   }

   public byte getBorderWidth() {
      return this.borderWidth;
   }

   /**
    * Stores the byte as given; zero and negative widths are not rejected.
    */
   public void setBorderWidth(byte value) {
      this.borderWidth = value;
   }

   public boolean isFadingBorder() {
      return this.fadingBorder;
   }

   public void setFadingBorder(boolean value) {
      this.fadingBorder = value;
   }

   public String getFontName() {
      return this.fontName;
   }

   /**
    * No null or empty check, unlike the null-to-empty setters on Chapter and Page; the value is
    * stored as passed.
    */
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

   /**
    * Stores the byte as given; a caller casting 130 gets -126, as the field comment on wrapping
    * describes.
    */
   public void setFontSize(byte value) {
      this.fontSize = value;
   }

   public boolean isFontEmbedded() {
      return this.fontEmbedded;
   }

   public void setFontEmbedded(boolean value) {
      this.fontEmbedded = value;
   }

   public int getFontId() {
      return this.fontId;
   }

   public void setFontId(int value) {
      this.fontId = value;
   }

   public String getFontNameWin() {
      return this.fontNameWin;
   }

   public void setFontNameWin(String value) {
      this.fontNameWin = value;
   }

   public String getFontNameMac() {
      return this.fontNameMac;
   }

   public void setFontNameMac(String value) {
      this.fontNameMac = value;
   }

   public String getFontNameUnix() {
      return this.fontNameUnix;
   }

   public void setFontNameUnix(String value) {
      this.fontNameUnix = value;
   }

   public boolean isSqueezeText() {
      return this.squeezeText;
   }

   public void setSqueezeText(boolean value) {
      this.squeezeText = value;
   }

   public int getBackColor() {
      return this.backColor;
   }

   /**
    * The int is stored as is, without going through ArgbColor, so it must already be packed the
    * way ArgbColor.getArgb packs colours.
    */
   public void setBackColor(int value) {
      this.backColor = value;
   }

   public int getForeColor() {
      return this.foreColor;
   }

   public void setForeColor(int value) {
      this.foreColor = value;
   }

   public int getManualBackColor() {
      return this.manualBackColor;
   }

   public void setManualBackColor(int value) {
      this.manualBackColor = value;
   }

   public int getManualForeColor() {
      return this.manualForeColor;
   }

   public void setManualForeColor(int value) {
      this.manualForeColor = value;
   }

   public int getCalcBackColor() {
      return this.calcBackColor;
   }

   public void setCalcBackColor(int value) {
      this.calcBackColor = value;
   }

   public int getCalcForeColor() {
      return this.calcForeColor;
   }

   public void setCalcForeColor(int value) {
      this.calcForeColor = value;
   }

   public int getReadOnlyBackColor() {
      return this.readOnlyBackColor;
   }

   public void setReadOnlyBackColor(int value) {
      this.readOnlyBackColor = value;
   }

   public int getReadOnlyForeColor() {
      return this.readOnlyForeColor;
   }

   public void setReadOnlyForeColor(int value) {
      this.readOnlyForeColor = value;
   }

   public int getCommentBackColor() {
      return this.commentBackColor;
   }

   public void setCommentBackColor(int value) {
      this.commentBackColor = value;
   }

   public int getCommentForeColor() {
      return this.commentForeColor;
   }

   public void setCommentForeColor(int value) {
      this.commentForeColor = value;
   }

   public boolean isOpaque() {
      return this.opaque;
   }

   public void setOpaque(boolean value) {
      this.opaque = value;
   }

   public int getSelectionColor() {
      return this.selectionColor;
   }

   /**
    * A value set here replaces the one taken from the look and feel at construction and is kept
    * afterwards.
    */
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

   /**
    * Any string is accepted and stored without checking that it is a valid date pattern.
    */
   public void setDateFormat(String value) {
      this.dateFormat = value;
   }

   public int getCurrentRowColor() {
      return this.currentRowColor;
   }

   public void setCurrentRowColor(int value) {
      this.currentRowColor = value;
   }

   public int getCurrentRowBorderColor() {
      return this.currentRowBorderColor;
   }

   public void setCurrentRowBorderColor(int value) {
      this.currentRowBorderColor = value;
   }

   public int getSelectedRowColor() {
      return this.selectedRowColor;
   }

   public void setSelectedRowColor(int value) {
      this.selectedRowColor = value;
   }

   public int getSelectedRowBorderColor() {
      return this.selectedRowBorderColor;
   }

   public void setSelectedRowBorderColor(int value) {
      this.selectedRowBorderColor = value;
   }

   public int getSelectorNeutralColor() {
      return this.selectorNeutralColor;
   }

   public void setSelectorNeutralColor(int value) {
      this.selectorNeutralColor = value;
   }

   public int getSelectorCurrentColor() {
      return this.selectorCurrentColor;
   }

   public void setSelectorCurrentColor(int value) {
      this.selectorCurrentColor = value;
   }

   public int getSelectorSelectedColor() {
      return this.selectorSelectedColor;
   }

   public void setSelectorSelectedColor(int value) {
      this.selectorSelectedColor = value;
   }

   public boolean isCheckboxAsCross() {
      return this.checkboxAsCross;
   }

   /**
    * Setting this flag does not clear checkboxAsCheckmark or checkboxAsRectangle, so several flags
    * can be true at once.
    */
   public void setCheckboxAsCross(boolean value) {
      this.checkboxAsCross = value;
   }

   public boolean isCheckboxAsCheckmark() {
      return this.checkboxAsCheckmark;
   }

   public void setCheckboxAsCheckmark(boolean value) {
      this.checkboxAsCheckmark = value;
   }

   public boolean isCheckboxAsRectangle() {
      return this.checkboxAsRectangle;
   }

   public void setCheckboxAsRectangle(boolean value) {
      this.checkboxAsRectangle = value;
   }

   public boolean isPrintBackground() {
      return this.printBackground;
   }

   public void setPrintBackground(boolean value) {
      this.printBackground = value;
   }

   public boolean isPrintBorder() {
      return this.printBorder;
   }

   /**
    * Only switches the flag; printBorderColor and printBorderWidth keep their values whether it is
    * on or off.
    */
   public void setPrintBorder(boolean value) {
      this.printBorder = value;
   }

   public int getPrintBorderColor() {
      return this.printBorderColor;
   }

   public void setPrintBorderColor(int value) {
      this.printBorderColor = value;
   }

   public float getPrintBorderWidth() {
      return this.printBorderWidth;
   }

   /**
    * Any float is stored, including zero, negative values and NaN; nothing here limits the range.
    */
   public void setPrintBorderWidth(float value) {
      this.printBorderWidth = value;
   }
}
