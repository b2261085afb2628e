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
    private byte type = 0;
    private String schemeName = "Default";

    // Base colors
    private ArgbColor background = new ArgbColor(Color.LIGHT_GRAY);
    private ArgbColor foreground = new ArgbColor(Color.BLACK);
    private ArgbColor accentColor = new ArgbColor(Color.BLUE);
    private ArgbColor errorColor = new ArgbColor(Color.RED);

    private byte borderStyle = 1;
    private boolean gridEnabled = false;
    private String fontName = "SansSerif";
    private byte fontStyle = 0;
    private byte fontSize = 10;
    private boolean imageAttached = false;
    private int imageIndex = 0;
    private byte[] imageData = null;
    private String headerText = "";
    private String footerText = "";
    private String notes = "";

    private boolean showGrid = true;

    private ArgbColor altRowColor = new ArgbColor(230, 240, 251);
    private ArgbColor fontColor = new ArgbColor(Color.BLUE);
    private ArgbColor focusColor = new ArgbColor(255, 255, 128);
    private ArgbColor warningColor = new ArgbColor(Color.RED);
    private ArgbColor editingColor = new ArgbColor(255, 255, 128);
    private ArgbColor linkColor = new ArgbColor(Color.BLUE);
    private ArgbColor cellColor = new ArgbColor(Color.WHITE);
    private ArgbColor cursorColor = new ArgbColor(Color.BLUE);
    private ArgbColor successColor = new ArgbColor(187, 237, 187);
    private ArgbColor markerColor = new ArgbColor(Color.BLUE);

    private ArgbColor disabledColor = new ArgbColor(Color.GRAY);

    private boolean zebra = true;
    /**
     * Taken from the installed look and feel when the object is created, so the default differs
     * between platforms and themes.
     */
    private ArgbColor selectionBackground = new ArgbColor(UIManager.getColor("textHighlight"));
    private ArgbColor selectionForeground = new ArgbColor(UIManager.getColor("textHighlightText"));
    private String dateFormat = "dd.MM.yyyy";

    private ArgbColor lockedColor = new ArgbColor(255, 217, 170);
    private ArgbColor modifiedColor = new ArgbColor(255, 217, 170);
    private ArgbColor groupColor = new ArgbColor(182, 202, 234);
    private ArgbColor groupBorderColor = new ArgbColor(97, 142, 210);
    private ArgbColor totalColor = new ArgbColor(239, 235, 222);
    private ArgbColor warnBgColor = new ArgbColor(255, 192, 111);
    private ArgbColor titleColor = new ArgbColor(0, 63, 144);

    // Display options
    private boolean autoSize = true;
    private boolean compact = false;
    private boolean wrapText = false;
    private boolean hidden = false;
    private boolean readOnly = false;

    // Additional color + spacing settings
    private ArgbColor textColor = new ArgbColor(Color.BLACK);
    private float lineSpacing = 0.3f;

    private DisplayStyle sourceTheme;

    public Theme() {
        // Each instance gets a fresh key; the key is not serialized, so a theme read back gets a
        // new one.
        this.uniqueKey = new Uuid().toString();
    }

    public String getUniqueKey() {
        return this.uniqueKey;
    }

    public int getType() {
        return this.type;
    }

    public Color getBackground() {
        return this.background.toColor();
    }

    public Color getForeground() {
        return this.foreground.toColor();
    }

    public Color getAccentColor() {
        return this.accentColor.toColor();
    }

    public Color getErrorColor() {
        return this.errorColor.toColor();
    }

    public int getBorderStyle() {
        return this.borderStyle;
    }

    public boolean isGridEnabled() {
        return this.gridEnabled;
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

    public boolean isImageAttached() {
        return this.imageAttached;
    }

    public int getImageIndex() {
        return this.imageIndex;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public boolean isEditable() {
        return true;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public Color getAltRowColor() {
        return this.altRowColor.toColor();
    }

    public Color getFontColor() {
        return this.fontColor.toColor();
    }

    public void setFontColor(Color color) {
        this.fontColor = new ArgbColor(color);
    }

    public Color getFocusColor() {
        return this.focusColor.toColor();
    }

    public Color getEditingColor() {
        return this.editingColor.toColor();
    }

    public Color getLinkColor() {
        return this.linkColor.toColor();
    }

    public Color getCellColor() {
        return this.cellColor.toColor();
    }

    public Color getCursorColor() {
        return this.cursorColor.toColor();
    }

    public Color getSuccessColor() {
        return this.successColor.toColor();
    }

    public Color getMarkerColor() {
        return this.markerColor.toColor();
    }

    public boolean isZebra() {
        return this.zebra;
    }

    public Color getSelectionBackground() {
        return this.selectionBackground.toColor();
    }

    public Color getSelectionForeground() {
        return this.selectionForeground.toColor();
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public Color getLockedColor() {
        return this.lockedColor.toColor();
    }

    public Color getModifiedColor() {
        return this.modifiedColor.toColor();
    }

    public Color getGroupColor() {
        return this.groupColor.toColor();
    }

    public Color getGroupBorderColor() {
        return this.groupBorderColor.toColor();
    }

    public Color getTotalColor() {
        return this.totalColor.toColor();
    }

    public Color getWarnBgColor() {
        return this.warnBgColor.toColor();
    }

    public Color getTitleColor() {
        return this.titleColor.toColor();
    }

    public Color getDisabledColor() {
        return this.disabledColor.toColor();
    }

    @Override
    public int hashCode() {
        // Only the type byte feeds the hash, so all themes sharing a type hash alike.
        return this.type;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof Theme)) return false;
        Theme other = (Theme) otherObject;
        // Equality is decided by type alone, so two themes with the same type but different colors
        // are equal; ThemeList.indexOf and addOrReplace rely on this and replace such a theme.
        return this.hashCode() == other.hashCode();
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void clearImage() {
        this.imageAttached = false;
        this.imageIndex = 0;
        this.imageData = null;
    }

    public boolean isCompact() {
        return this.compact;
    }

    public boolean isWrapText() {
        return this.wrapText;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public Color getTextColor() {
        return this.textColor.toColor();
    }

    public float getLineSpacing() {
        return this.lineSpacing;
    }

    /**
     * Fields are first written to a memory buffer so their total length can be written ahead of
     * them as an int; readers use that prefix to skip to the next record even if they understand
     * fewer fields.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteOut);

        dataOut.writeByte(this.type);
        dataOut.writeUTF(this.schemeName);
        dataOut.writeInt(this.background.getArgb());
        dataOut.writeInt(this.foreground.getArgb());
        dataOut.writeInt(this.accentColor.getArgb());
        dataOut.writeInt(this.errorColor.getArgb());
        dataOut.writeByte(this.borderStyle);
        dataOut.writeUTF(this.fontName);
        dataOut.writeByte(this.fontStyle);
        dataOut.writeByte(this.fontSize);
        // showGrid is stored here while cellColor, cursorColor and textColor come near the end;
        // any new field must be appended after wrapText so existing data still lines up.
        dataOut.writeBoolean(this.showGrid);
        dataOut.writeInt(this.altRowColor.getArgb());
        dataOut.writeInt(this.fontColor.getArgb());
        dataOut.writeInt(this.focusColor.getArgb());
        dataOut.writeInt(this.warningColor.getArgb());
        dataOut.writeBoolean(this.zebra);
        dataOut.writeInt(this.selectionBackground.getArgb());
        dataOut.writeInt(this.selectionForeground.getArgb());
        dataOut.writeUTF(this.dateFormat);
        dataOut.writeInt(this.lockedColor.getArgb());
        dataOut.writeInt(this.modifiedColor.getArgb());
        dataOut.writeInt(this.groupColor.getArgb());
        dataOut.writeInt(this.groupBorderColor.getArgb());
        dataOut.writeInt(this.totalColor.getArgb());
        dataOut.writeInt(this.warnBgColor.getArgb());
        dataOut.writeInt(this.titleColor.getArgb());
        dataOut.writeBoolean(this.imageAttached);
        dataOut.writeInt(this.imageIndex);
        dataOut.writeBoolean(this.gridEnabled);
        dataOut.writeInt(this.editingColor.getArgb());
        dataOut.writeInt(this.linkColor.getArgb());
        dataOut.writeInt(this.successColor.getArgb());
        dataOut.writeInt(this.markerColor.getArgb());
        dataOut.writeUTF(this.headerText);
        dataOut.writeUTF(this.footerText);
        dataOut.writeUTF(this.notes);
        dataOut.writeBoolean(this.autoSize);
        dataOut.writeBoolean(this.hidden);
        dataOut.writeBoolean(this.readOnly);
        dataOut.writeFloat(this.lineSpacing);
        dataOut.writeInt(this.textColor.getArgb());
        dataOut.writeInt(this.cellColor.getArgb());
        dataOut.writeInt(this.cursorColor.getArgb());
        dataOut.writeBoolean(this.compact);
        dataOut.writeBoolean(this.wrapText);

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
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid block length: " + length);
        }
        ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int count = in.read(chunk, 0, Math.min(chunk.length, remaining));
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
        byte[] buffer = readBlock(in);

        DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(buffer));
        try {
            // The order below is the mirror of writeTo and must change in step with it.
            this.type = dataIn.readByte();
            this.schemeName = dataIn.readUTF();
            this.background.setArgb(dataIn.readInt());
            this.foreground.setArgb(dataIn.readInt());
            this.accentColor.setArgb(dataIn.readInt());
            this.errorColor.setArgb(dataIn.readInt());
            this.borderStyle = dataIn.readByte();
            this.fontName = dataIn.readUTF();
            this.fontStyle = dataIn.readByte();
            this.fontSize = dataIn.readByte();
            this.showGrid = dataIn.readBoolean();
            this.altRowColor.setArgb(dataIn.readInt());
            this.fontColor.setArgb(dataIn.readInt());
            this.focusColor.setArgb(dataIn.readInt());
            this.warningColor.setArgb(dataIn.readInt());
            this.zebra = dataIn.readBoolean();
            this.selectionBackground.setArgb(dataIn.readInt());
            this.selectionForeground.setArgb(dataIn.readInt());
            this.dateFormat = dataIn.readUTF();
            this.lockedColor.setArgb(dataIn.readInt());
            this.modifiedColor.setArgb(dataIn.readInt());
            this.groupColor.setArgb(dataIn.readInt());
            this.groupBorderColor.setArgb(dataIn.readInt());
            this.totalColor.setArgb(dataIn.readInt());
            this.warnBgColor.setArgb(dataIn.readInt());
            this.titleColor.setArgb(dataIn.readInt());
            this.imageAttached = dataIn.readBoolean();
            this.imageIndex = dataIn.readInt();
            this.gridEnabled = dataIn.readBoolean();
            this.editingColor.setArgb(dataIn.readInt());
            this.linkColor.setArgb(dataIn.readInt());
            this.successColor.setArgb(dataIn.readInt());
            this.markerColor.setArgb(dataIn.readInt());
            this.headerText = dataIn.readUTF();
            this.footerText = dataIn.readUTF();
            this.notes = dataIn.readUTF();
            this.autoSize = dataIn.readBoolean();
            this.hidden = dataIn.readBoolean();
            this.readOnly = dataIn.readBoolean();
            this.lineSpacing = dataIn.readFloat();
            this.textColor.setArgb(dataIn.readInt());
            this.cellColor.setArgb(dataIn.readInt());
            this.cursorColor.setArgb(dataIn.readInt());
            this.compact = dataIn.readBoolean();
            this.wrapText = dataIn.readBoolean();
        } catch (IOException ignored) {
        }

        dataIn.close();
        dataIn = null;

        // If all three layout flags came back false, autoSize is forced on, so at least one layout
        // mode is always active after a read.
        if (!this.autoSize && !this.compact && !this.wrapText) {
            this.autoSize = true;
        }
    }

    /**
     * Keeps the source style and copies its values into this theme's fields.
     */
    public void applyTheme(DisplayStyle theme) {
        this.sourceTheme = theme;
        loadFrom(this.sourceTheme);
    }

    private void loadFrom(DisplayStyle ds) {
        // Several source values map onto differently named fields, for example line spacing into
        // borderStyle and opacity into lineSpacing; the pairing must stay as written to keep round
        // trips consistent.
        this.type = ds.getId();
        this.schemeName = ds.getStyleName();
        this.background.setArgb(ds.getDefaultBorderColor());
        this.foreground.setArgb(ds.getMouseOverBorderColor());
        this.accentColor.setArgb(ds.getFocusBorderColor());
        this.errorColor.setArgb(ds.getErrorBorderColor());
        this.borderStyle = ds.getBorderWidth();
        this.fontName = ds.getFontName();
        this.fontStyle = ds.getFontStyle();
        this.fontSize = ds.getFontSize();
        this.showGrid = ds.isSqueezeText();
        this.altRowColor.setArgb(ds.getBackColor());
        this.fontColor.setArgb(ds.getForeColor());
        this.focusColor.setArgb(ds.getManualBackColor());
        this.warningColor.setArgb(ds.getManualForeColor());
        this.zebra = ds.isOpaque();
        this.selectionBackground.setArgb(ds.getCommentForeColor());
        this.selectionForeground.setArgb(ds.getSelectionTextColor());
        this.dateFormat = ds.getDateFormat();
        this.lockedColor.setArgb(ds.getCurrentRowColor());
        this.modifiedColor.setArgb(ds.getCurrentRowBorderColor());
        this.groupColor.setArgb(ds.getSelectedRowColor());
        this.groupBorderColor.setArgb(ds.getSelectedRowBorderColor());
        this.totalColor.setArgb(ds.getSelectorNeutralColor());
        this.warnBgColor.setArgb(ds.getSelectorCurrentColor());
        this.titleColor.setArgb(ds.getSelectorSelectedColor());
        this.imageAttached = ds.isFontEmbedded();
        this.imageIndex = ds.getFontId();
        this.gridEnabled = ds.isFadingBorder();
        this.editingColor.setArgb(ds.getCalcBackColor());
        this.linkColor.setArgb(ds.getCalcForeColor());
        this.successColor.setArgb(ds.getCommentBackColor());
        this.markerColor.setArgb(ds.getSelectionColor());
        this.headerText = ds.getFontNameWin();
        this.footerText = ds.getFontNameMac();
        this.notes = ds.getFontNameUnix();
        this.autoSize = ds.isCheckboxAsCross();
        this.hidden = ds.isPrintBackground();
        this.readOnly = ds.isPrintBorder();
        this.lineSpacing = ds.getPrintBorderWidth();
        this.textColor.setArgb(ds.getPrintBorderColor());
        this.cellColor.setArgb(ds.getReadOnlyBackColor());
        this.cursorColor.setArgb(ds.getReadOnlyForeColor());
        this.compact = ds.isCheckboxAsCheckmark();
        this.wrapText = ds.isCheckboxAsRectangle();
    }
}
