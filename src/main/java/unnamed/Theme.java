/*
 * Holds the display settings of a table theme: colors kept as ArgbColor values and handed out as
 * AWT Colors, border, font and print options, checkbox style flags, and an id byte that alone
 * decides equality and hash. Values come from field defaults at construction, from readFrom
 * decoding a length-prefixed block that writeTo produced, or from applyTheme copying a
 * DisplayStyle. writeTo, readFrom and loadFrom walk the same fields in the same order; uniqueKey,
 * imageData, disabledColor and sourceTheme lie outside that set. readFrom accepts short blocks,
 * keeping earlier values for missing trailing fields and then making sure one checkbox style is
 * on.
 */
package unnamed;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.UIManager;

import com.beltavia.app.tool.Uuid;

/**
 * A table display theme that is serialized as one length-prefixed block; field order in writeTo
 * and readFrom must match exactly.
 */
public final class Theme {
    private final static Logger logger = Logger.getLogger(Theme.class.getName());
    private String uniqueKey;
    /**
     * Signed byte that identifies the theme for equals and hashCode; getId widens it to int, so a
     * stored 200 is reported as -56.
     */
    private byte id = 0;
    private String schemeName = "Default";

    // Border colors
    private ArgbColor defaultBorderColor = new ArgbColor(Color.LIGHT_GRAY);
    private ArgbColor mouseOverBorderColor = new ArgbColor(Color.BLACK);
    private ArgbColor focusBorderColor = new ArgbColor(Color.BLUE);
    private ArgbColor errorBorderColor = new ArgbColor(Color.RED);

    private byte borderWidth = 1;
    private boolean fadingBorder = false;
    private String fontName = "SansSerif";
    private byte fontStyle = 0;
    private byte fontSize = 10;
    private boolean fontEmbedded = false;
    /**
     * Index into the owning library's image map; it only matters while fontEmbedded is true, and
     * clearImage resets it to 0.
     */
    private int fontId = 0;
    /**
     * Held in memory only; writeTo never stores these bytes.
     */
    private byte[] imageData = null;
    private String fontNameWin = "";
    private String fontNameMac = "";
    private String fontNameUnix = "";

    private boolean squeezeText = true;

    private ArgbColor backColor = new ArgbColor(230, 240, 251);
    private ArgbColor fontColor = new ArgbColor(Color.BLUE);
    private ArgbColor manualBackColor = new ArgbColor(255, 255, 128);
    private ArgbColor manualForeColor = new ArgbColor(Color.RED);
    private ArgbColor calcBackColor = new ArgbColor(255, 255, 128);
    private ArgbColor calcForeColor = new ArgbColor(Color.BLUE);
    private ArgbColor readOnlyBackColor = new ArgbColor(Color.WHITE);
    private ArgbColor readOnlyForeColor = new ArgbColor(Color.BLUE);
    private ArgbColor commentBackColor = new ArgbColor(187, 237, 187);
    private ArgbColor selectionColor = new ArgbColor(Color.BLUE);

    /**
     * Not written by writeTo, not read by readFrom, not set by loadFrom, and it has no setter, so
     * it stays gray on every instance.
     */
    private ArgbColor disabledColor = new ArgbColor(Color.GRAY);

    private boolean opaque = true;
    /**
     * Taken from the installed look and feel when the object is created, so the default differs
     * between platforms and themes.
     */
    private ArgbColor commentForeColor = new ArgbColor(UIManager.getColor("textHighlight"));
    /**
     * Same look-and-feel lookup under another key; like commentForeColor it is overwritten once
     * readFrom reaches it or loadFrom runs.
     */
    private ArgbColor selectionForeground = new ArgbColor(UIManager.getColor("textHighlightText"));
    /**
     * Kept and returned as plain text; nothing here checks that it is a valid date pattern.
     */
    private String dateFormat = "dd.MM.yyyy";

    private ArgbColor currentRowColor = new ArgbColor(255, 217, 170);
    private ArgbColor currentRowBorderColor = new ArgbColor(255, 217, 170);
    private ArgbColor selectedRowColor = new ArgbColor(182, 202, 234);
    private ArgbColor selectedRowBorderColor = new ArgbColor(97, 142, 210);
    private ArgbColor selectorNeutralColor = new ArgbColor(239, 235, 222);
    private ArgbColor selectorCurrentColor = new ArgbColor(255, 192, 111);
    private ArgbColor selectorSelectedColor = new ArgbColor(0, 63, 144);

    // Checkbox and print options
    private boolean checkboxAsCross = true;
    private boolean checkboxAsCheckmark = false;
    /**
     * The three checkbox flags are separate booleans and nothing here keeps them exclusive;
     * readFrom only ensures at least one is true.
     */
    private boolean checkboxAsRectangle = false;
    private boolean printBackground = false;
    private boolean printBorder = false;

    // Print border color and width
    private ArgbColor printBorderColor = new ArgbColor(Color.BLACK);
    private float printBorderWidth = 0.3f;

    /**
     * Set only by applyTheme and not serialized, so a theme built by readFrom has none.
     */
    private DisplayStyle sourceTheme;

    public Theme() {
        // Each instance gets a fresh key; the key is not serialized, so a theme read back gets a
        // new one.
        this.uniqueKey = new Uuid().toString();
    }

    public String getUniqueKey() {
        return this.uniqueKey;
    }

    public int getId() {
        return this.id;
    }

    public Color getDefaultBorderColor() {
        return this.defaultBorderColor.toColor();
    }

    public Color getMouseOverBorderColor() {
        return this.mouseOverBorderColor.toColor();
    }

    public Color getFocusBorderColor() {
        return this.focusBorderColor.toColor();
    }

    public Color getErrorBorderColor() {
        return this.errorBorderColor.toColor();
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public boolean isFadingBorder() {
        return this.fadingBorder;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        // Narrowed to a byte, so values outside -128..127 wrap, for example 200 is stored as -56.
        this.fontStyle = (byte) fontStyle;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        // Same byte narrowing as fontStyle; a size of 130 reads back as -126.
        this.fontSize = (byte) fontSize;
    }

    public boolean isFontEmbedded() {
        return this.fontEmbedded;
    }

    public int getFontId() {
        return this.fontId;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public boolean isEditable() {
        return true;
    }

    public void setSqueezeText(boolean squeezeText) {
        this.squeezeText = squeezeText;
    }

    public Color getBackColor() {
        return this.backColor.toColor();
    }

    public Color getFontColor() {
        return this.fontColor.toColor();
    }

    public void setFontColor(Color color) {
        // Replaces the ArgbColor object, whereas readFrom and loadFrom update the existing object
        // in place through setArgb.
        this.fontColor = new ArgbColor(color);
    }

    public Color getManualBackColor() {
        return this.manualBackColor.toColor();
    }

    public Color getCalcBackColor() {
        return this.calcBackColor.toColor();
    }

    public Color getCalcForeColor() {
        return this.calcForeColor.toColor();
    }

    public Color getReadOnlyBackColor() {
        return this.readOnlyBackColor.toColor();
    }

    public Color getReadOnlyForeColor() {
        return this.readOnlyForeColor.toColor();
    }

    public Color getCommentBackColor() {
        return this.commentBackColor.toColor();
    }

    public Color getSelectionColor() {
        return this.selectionColor.toColor();
    }

    public boolean isOpaque() {
        return this.opaque;
    }

    public Color getCommentForeColor() {
        return this.commentForeColor.toColor();
    }

    public Color getSelectionForeground() {
        return this.selectionForeground.toColor();
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public Color getCurrentRowColor() {
        return this.currentRowColor.toColor();
    }

    public Color getCurrentRowBorderColor() {
        return this.currentRowBorderColor.toColor();
    }

    public Color getSelectedRowColor() {
        return this.selectedRowColor.toColor();
    }

    public Color getSelectedRowBorderColor() {
        return this.selectedRowBorderColor.toColor();
    }

    public Color getSelectorNeutralColor() {
        return this.selectorNeutralColor.toColor();
    }

    public Color getSelectorCurrentColor() {
        return this.selectorCurrentColor.toColor();
    }

    public Color getSelectorSelectedColor() {
        return this.selectorSelectedColor.toColor();
    }

    public Color getDisabledColor() {
        return this.disabledColor.toColor();
    }

    @Override
    public int hashCode() {
        // Only the id byte feeds the hash, so all themes sharing an id hash alike.
        return this.id;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        // instanceof is false for null, so equals(null) returns false before the cast.
        if (!(otherObject instanceof Theme)) return false;
        Theme other = (Theme) otherObject;
        // Equality is decided by id alone, so two themes with the same id but different colors
        // are equal; ThemeList.indexOf and addOrReplace rely on this and replace such a theme.
        return this.hashCode() == other.hashCode();
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    /**
     * Resets the flag and index together with the bytes, so a later writeTo stores fontEmbedded
     * false and fontId 0 rather than an index to an image that is gone.
     */
    public void clearImage() {
        this.fontEmbedded = false;
        this.fontId = 0;
        this.imageData = null;
    }

    public boolean isCheckboxAsCheckmark() {
        return this.checkboxAsCheckmark;
    }

    public boolean isCheckboxAsRectangle() {
        return this.checkboxAsRectangle;
    }

    public boolean isPrintBackground() {
        return this.printBackground;
    }

    public boolean isPrintBorder() {
        return this.printBorder;
    }

    public Color getPrintBorderColor() {
        return this.printBorderColor.toColor();
    }

    public float getPrintBorderWidth() {
        return this.printBorderWidth;
    }

    /**
     * Fields are first written to a memory buffer so their total length can be written ahead of
     * them as an int; readers use that prefix to skip to the next record even if they understand
     * fewer fields.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        // Buffering makes the length known before anything reaches out; with all defaults the
        // block is 129 fixed bytes plus 26 string bytes (Default 7, SansSerif 9, dd.MM.yyyy 10,
        // three empty platform font names 0), so out gets the length 155 followed by 155 bytes.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteOut);

        dataOut.writeByte(this.id);
        // writeUTF stores a 2-byte length and then modified UTF-8, so any string here longer than
        // 65535 encoded bytes makes the call throw; out is still untouched then, since the prefix
        // is written only after the whole block is built.
        dataOut.writeUTF(this.schemeName);
        // Each color goes out as its packed ARGB int, 4 bytes, through getArgb; readFrom restores
        // it with setArgb on the existing object.
        dataOut.writeInt(this.defaultBorderColor.getArgb());
        dataOut.writeInt(this.mouseOverBorderColor.getArgb());
        dataOut.writeInt(this.focusBorderColor.getArgb());
        dataOut.writeInt(this.errorBorderColor.getArgb());
        dataOut.writeByte(this.borderWidth);
        dataOut.writeUTF(this.fontName);
        dataOut.writeByte(this.fontStyle);
        dataOut.writeByte(this.fontSize);
        // squeezeText is stored here while readOnlyBackColor, readOnlyForeColor and
        // printBorderColor come near the end; any new field must be appended after
        // checkboxAsRectangle so existing data still lines up.
        dataOut.writeBoolean(this.squeezeText);
        dataOut.writeInt(this.backColor.getArgb());
        dataOut.writeInt(this.fontColor.getArgb());
        dataOut.writeInt(this.manualBackColor.getArgb());
        dataOut.writeInt(this.manualForeColor.getArgb());
        dataOut.writeBoolean(this.opaque);
        dataOut.writeInt(this.commentForeColor.getArgb());
        dataOut.writeInt(this.selectionForeground.getArgb());
        dataOut.writeUTF(this.dateFormat);
        dataOut.writeInt(this.currentRowColor.getArgb());
        dataOut.writeInt(this.currentRowBorderColor.getArgb());
        dataOut.writeInt(this.selectedRowColor.getArgb());
        dataOut.writeInt(this.selectedRowBorderColor.getArgb());
        dataOut.writeInt(this.selectorNeutralColor.getArgb());
        dataOut.writeInt(this.selectorCurrentColor.getArgb());
        dataOut.writeInt(this.selectorSelectedColor.getArgb());
        // Only the flag and index are stored; ThemeLibrary.readFrom fills imageData from its image
        // map by fontId after the theme is read, or clears the image when that index is missing.
        dataOut.writeBoolean(this.fontEmbedded);
        dataOut.writeInt(this.fontId);
        dataOut.writeBoolean(this.fadingBorder);
        dataOut.writeInt(this.calcBackColor.getArgb());
        dataOut.writeInt(this.calcForeColor.getArgb());
        dataOut.writeInt(this.commentBackColor.getArgb());
        dataOut.writeInt(this.selectionColor.getArgb());
        dataOut.writeUTF(this.fontNameWin);
        dataOut.writeUTF(this.fontNameMac);
        dataOut.writeUTF(this.fontNameUnix);
        dataOut.writeBoolean(this.checkboxAsCross);
        dataOut.writeBoolean(this.printBackground);
        dataOut.writeBoolean(this.printBorder);
        // writeFloat stores the 4-byte IEEE bits, so 0.3f reads back as exactly the same float.
        dataOut.writeFloat(this.printBorderWidth);
        dataOut.writeInt(this.printBorderColor.getArgb());
        dataOut.writeInt(this.readOnlyBackColor.getArgb());
        dataOut.writeInt(this.readOnlyForeColor.getArgb());
        dataOut.writeBoolean(this.checkboxAsCheckmark);
        dataOut.writeBoolean(this.checkboxAsRectangle);

        dataOut.flush();
        // Closing the inner stream only closes the memory buffer; the caller's stream stays open.
        dataOut.close();
        dataOut = null;

        byte[] bytes = byteOut.toByteArray();
        // Length prefix that readBlock expects on the reading side.
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        // Reads the prefix written by writeTo and then up to that many bytes, so in ends up at the
        // start of the next record however many fields readFrom manages to decode.
        int length = in.readInt();
        // A negative prefix is the only length rejected; a prefix of 0 returns an empty array,
        // from which readFrom decodes no fields.
        if (length < 0) {
            throw new IOException("Invalid block length: " + length);
        }
        // Capacity starts at the smaller of the claimed length and 8192, so a corrupt prefix near
        // Integer.MAX_VALUE does not reserve that much memory up front; the buffer grows only as
        // bytes arrive.
        ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            // read may deliver fewer bytes than asked; for a length of 20000 and a stream that
            // fills each request, the counts are 8192, 8192 and 3616, and remaining reaches 0.
            int count = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // End of stream before the claimed length stops the loop without an error, and the
            // shorter array is returned for partial decoding.
            if (count < 0) {
                break;
            }
            block.write(chunk, 0, count);
            remaining -= count;
        }
        return block.toByteArray();
    }

    /**
     * Any field past the end of a shorter block keeps its prior value because the IOException is
     * swallowed; only a broken length prefix or a failing outer read is thrown.
     */
    public void readFrom(DataInputStream in) throws IOException {
        // An IOException from readBlock, such as no prefix at end of stream, is outside the try
        // below and reaches the caller.
        byte[] buffer = readBlock(in);

        // Bytes left in the block after checkboxAsRectangle are never read and are dropped on
        // close, so a block carrying extra trailing fields still loads the known ones.
        DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(buffer));
        try {
            // The order below is the mirror of writeTo and must change in step with it.
            this.id = dataIn.readByte();
            this.schemeName = dataIn.readUTF();
            this.defaultBorderColor.setArgb(dataIn.readInt());
            this.mouseOverBorderColor.setArgb(dataIn.readInt());
            this.focusBorderColor.setArgb(dataIn.readInt());
            this.errorBorderColor.setArgb(dataIn.readInt());
            // Read back as a signed byte, so a border width stored as 200 is reported by
            // getBorderWidth as -56.
            this.borderWidth = dataIn.readByte();
            this.fontName = dataIn.readUTF();
            this.fontStyle = dataIn.readByte();
            this.fontSize = dataIn.readByte();
            this.squeezeText = dataIn.readBoolean();
            this.backColor.setArgb(dataIn.readInt());
            this.fontColor.setArgb(dataIn.readInt());
            this.manualBackColor.setArgb(dataIn.readInt());
            this.manualForeColor.setArgb(dataIn.readInt());
            this.opaque = dataIn.readBoolean();
            this.commentForeColor.setArgb(dataIn.readInt());
            this.selectionForeground.setArgb(dataIn.readInt());
            this.dateFormat = dataIn.readUTF();
            this.currentRowColor.setArgb(dataIn.readInt());
            this.currentRowBorderColor.setArgb(dataIn.readInt());
            this.selectedRowColor.setArgb(dataIn.readInt());
            this.selectedRowBorderColor.setArgb(dataIn.readInt());
            this.selectorNeutralColor.setArgb(dataIn.readInt());
            this.selectorCurrentColor.setArgb(dataIn.readInt());
            this.selectorSelectedColor.setArgb(dataIn.readInt());
            this.fontEmbedded = dataIn.readBoolean();
            this.fontId = dataIn.readInt();
            this.fadingBorder = dataIn.readBoolean();
            this.calcBackColor.setArgb(dataIn.readInt());
            this.calcForeColor.setArgb(dataIn.readInt());
            this.commentBackColor.setArgb(dataIn.readInt());
            this.selectionColor.setArgb(dataIn.readInt());
            this.fontNameWin = dataIn.readUTF();
            this.fontNameMac = dataIn.readUTF();
            this.fontNameUnix = dataIn.readUTF();
            this.checkboxAsCross = dataIn.readBoolean();
            this.printBackground = dataIn.readBoolean();
            this.printBorder = dataIn.readBoolean();
            this.printBorderWidth = dataIn.readFloat();
            this.printBorderColor.setArgb(dataIn.readInt());
            this.readOnlyBackColor.setArgb(dataIn.readInt());
            this.readOnlyForeColor.setArgb(dataIn.readInt());
            // A block that stops after readOnlyForeColor leaves these two flags as they were,
            // false on a fresh Theme, so the check below then depends on checkboxAsCross alone.
            this.checkboxAsCheckmark = dataIn.readBoolean();
            this.checkboxAsRectangle = dataIn.readBoolean();
        } catch (IOException ignored) {
        }

        dataIn.close();
        dataIn = null;

        // If all three checkbox flags came back false, checkboxAsCross is forced on, so at least one
        // checkbox style is always active after a read.
        if (!this.checkboxAsCross && !this.checkboxAsCheckmark && !this.checkboxAsRectangle) {
            this.checkboxAsCross = true;
        }
    }

    /**
     * Keeps the source style and copies its values into this theme's fields.
     */
    public void applyTheme(DisplayStyle theme) {
        // The reference is stored first and the same object is then handed to loadFrom for
        // copying.
        this.sourceTheme = theme;
        loadFrom(this.sourceTheme);
    }

    /**
     * Overwrites the same fields readFrom decodes, but with none of its tolerance: every getter is
     * called, a null ds fails at the first call, and checkboxAsCross is not forced on when all
     * three checkbox flags come back false.
     */
    private void loadFrom(DisplayStyle ds) {
        // Each source value goes to the field of the same theme element; the pairing must stay as
        // written to keep round trips consistent.
        this.id = ds.getId();
        this.schemeName = ds.getStyleName();
        this.defaultBorderColor.setArgb(ds.getDefaultBorderColor());
        this.mouseOverBorderColor.setArgb(ds.getMouseOverBorderColor());
        this.focusBorderColor.setArgb(ds.getFocusBorderColor());
        this.errorBorderColor.setArgb(ds.getErrorBorderColor());
        // These getters are assigned to byte fields without a cast, so id, borderWidth, fontStyle
        // and fontSize keep the same -128 to 127 range they have in the stream.
        this.borderWidth = ds.getBorderWidth();
        this.fontName = ds.getFontName();
        this.fontStyle = ds.getFontStyle();
        this.fontSize = ds.getFontSize();
        this.squeezeText = ds.isSqueezeText();
        this.backColor.setArgb(ds.getBackColor());
        // The style's foreground color fills fontColor, and further down getSelectionTextColor
        // fills selectionForeground, so matching a field to its source cannot go by name alone.
        this.fontColor.setArgb(ds.getForeColor());
        this.manualBackColor.setArgb(ds.getManualBackColor());
        this.manualForeColor.setArgb(ds.getManualForeColor());
        this.opaque = ds.isOpaque();
        this.commentForeColor.setArgb(ds.getCommentForeColor());
        this.selectionForeground.setArgb(ds.getSelectionTextColor());
        this.dateFormat = ds.getDateFormat();
        this.currentRowColor.setArgb(ds.getCurrentRowColor());
        this.currentRowBorderColor.setArgb(ds.getCurrentRowBorderColor());
        this.selectedRowColor.setArgb(ds.getSelectedRowColor());
        this.selectedRowBorderColor.setArgb(ds.getSelectedRowBorderColor());
        this.selectorNeutralColor.setArgb(ds.getSelectorNeutralColor());
        this.selectorCurrentColor.setArgb(ds.getSelectorCurrentColor());
        this.selectorSelectedColor.setArgb(ds.getSelectorSelectedColor());
        this.fontEmbedded = ds.isFontEmbedded();
        this.fontId = ds.getFontId();
        this.fadingBorder = ds.isFadingBorder();
        this.calcBackColor.setArgb(ds.getCalcBackColor());
        this.calcForeColor.setArgb(ds.getCalcForeColor());
        this.commentBackColor.setArgb(ds.getCommentBackColor());
        this.selectionColor.setArgb(ds.getSelectionColor());
        this.fontNameWin = ds.getFontNameWin();
        this.fontNameMac = ds.getFontNameMac();
        this.fontNameUnix = ds.getFontNameUnix();
        this.checkboxAsCross = ds.isCheckboxAsCross();
        this.printBackground = ds.isPrintBackground();
        this.printBorder = ds.isPrintBorder();
        this.printBorderWidth = ds.getPrintBorderWidth();
        this.printBorderColor.setArgb(ds.getPrintBorderColor());
        this.readOnlyBackColor.setArgb(ds.getReadOnlyBackColor());
        this.readOnlyForeColor.setArgb(ds.getReadOnlyForeColor());
        this.checkboxAsCheckmark = ds.isCheckboxAsCheckmark();
        this.checkboxAsRectangle = ds.isCheckboxAsRectangle();
    }
}
