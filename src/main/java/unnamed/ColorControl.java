/*
 * Stores a background block's color, oval flag, text and two further flags, and keeps its tab
 * order fixed at -1. Values come in three ways: copyFrom reads them from a HeaderStyle2, readExtra
 * reads them from a stream, and the copy constructor copies another control through its public
 * accessors.
 */
package unnamed;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

/**
 * Background color block, always at tab order -1, with setTabOrder ignored.
 */
public final class ColorControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ColorControl.class.getName());

    private boolean oval = false;

    /**
     * Kept as an ArgbColor. getColor converts it to a Color on every call, and setColor replaces
     * the instance, while copyFrom and readExtra update the existing one through setArgb.
     */
    private ArgbColor color = new ArgbColor();

    private String formula = "";

    private boolean createValue = false;

    private boolean invertCategory = false;

    private HeaderStyle2 headerStyle;

    public ColorControl(AbstractPage owner) {
        super(owner, (byte) 11);
        // Sets the inherited field to match the getTabOrder override, so code that reads tabOrder
        // directly also sees -1.
        tabOrder = -1;
    }

    public ColorControl(ColorControl other) {
        super(other);

        setOval(other.isOval());
        setColor(other.getColor());
        setText(other.getText());
        setBordered(other.isBordered());
        // The transparent flag is read back through isDocumentRoot, which returns it.
        setTransparent(other.isDocumentRoot());
    }

    @Override
    public Object clone() {
        return new ColorControl(this);
    }

    @Override
    public int getTabOrder() {
        // Never in the tab order
        return -1;
    }

    @Override
    public void setTabOrder(int index) {
        // Noop
    }

    public Color getColor() {
        return color.toColor();
    }

    public void setColor(Color color) {
        this.color = new ArgbColor(color);
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
    }

    @Override
    public String getText() {
        return formula;
    }

    @Override
    public void setText(String text) {
        formula = text;
    }

    /**
     * The bordered flag is stored in createValue, which copyFrom fills from
     * HeaderStyle2.isCreateValue.
     */
    public boolean isBordered() {
        return createValue;
    }

    public void setBordered(boolean v) {
        createValue = v;
    }

    @Override
    public boolean isDocumentRoot() {
        return invertCategory;
    }

    public void setTransparent(boolean v) {
        invertCategory = v;
    }

    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        // The source must be a HeaderStyle2, or the cast throws.
        headerStyle = (HeaderStyle2) source;

        color.setArgb(headerStyle.getBackColor());
        oval = headerStyle.isOval();
        formula = headerStyle.getFormula();
        createValue = headerStyle.isCreateValue();
        invertCategory = headerStyle.isInvertCategory();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            // The five values are read into locals in stream order: int, boolean, UTF, boolean,
            // boolean. They are assigned only after every read succeeds, so a failed read leaves
            // all fields unchanged before the exception is rethrown unchecked.
            int argb = in.readInt();
            boolean readFilled = in.readBoolean();
            String readName = in.readUTF();
            boolean readBordered = in.readBoolean();
            boolean readTransparent = in.readBoolean();
            color.setArgb(argb);
            oval = readFilled;
            formula = readName;
            createValue = readBordered;
            invertCategory = readTransparent;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
