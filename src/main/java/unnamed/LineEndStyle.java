package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so head and tail settings never affect equality.
 */
public class LineEndStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(LineEndStyle.class.getName());
    
    private byte headShape = 0;
    private int headColor = new ArgbColor(Color.WHITE).getArgb();
    private int tailColor = new ArgbColor(Color.BLACK).getArgb();
    /**
     * The constant is narrowed to byte and wraps if outside -128..127.
     */
    private byte headSize = (byte) BarcodeLayout.DEFAULT_HEAD_SIZE;
    /**
     * tailSize starts at -1 while headSize takes the layout default.
     */
    private byte tailSize = -1;
    private byte tailShape = 2;
    private boolean open = false;
    
    // Getters and Setters
    public byte getHeadShape() {
        return headShape;
    }

    public void setHeadShape(byte headShape) {
        this.headShape = headShape;
    }

    public int getHeadColor() {
        return headColor;
    }

    public void setHeadColor(int headColor) {
        this.headColor = headColor;
    }

    public int getTailColor() {
        return tailColor;
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
    }

    public byte getHeadSize() {
        return headSize;
    }

    public void setHeadSize(byte headSize) {
        this.headSize = headSize;
    }

    public byte getTailSize() {
        return tailSize;
    }

    public void setTailSize(byte tailSize) {
        this.tailSize = tailSize;
    }

    public byte getTailShape() {
        return tailShape;
    }

    public void setTailShape(byte tailShape) {
        this.tailShape = tailShape;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
