/*
 * Stores an image name, two stretch flags and two alignment bytes, and keeps its tab order fixed
 * at -1. The settings come from a CaptionStyle through copyFrom, from a stream through readExtra,
 * or from another control through the copy constructor. loadImage resolves the stored name through
 * the owning document's image library at call time, so the Image itself is never held.
 */
package unnamed;

import java.awt.Image;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Image control; its tab order is fixed at -1 and setTabOrder is ignored.
 */
public class ImageControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ImageControl.class.getName());

    /**
     * The key that loadImage passes to the image library. It is empty until copyFrom, readExtra or
     * setImageName sets it.
     */
    private String imageName = "";

    private boolean stretchX = true;

    private boolean stretchY = false;

    private byte alignH = 0;

    private byte alignV = 0;

    private CaptionStyle imageSource;

    public ImageControl(AbstractPage owner) {
        super(owner, (byte) 21);
        tabOrder = -1;
    }

    public ImageControl(ImageControl other) {
        super(other);

        setImageName(other.getImageName());
        setStretchX(other.isStretchX());
        setStretched(other.isStretched());
        setAlignH(other.getAlignH());
        setAlignV(other.getAlignV());
    }

    @Override
    public Object clone() {
        return new ImageControl(this);
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isStretchX() {
        return stretchX;
    }

    public void setStretchX(boolean stretchX) {
        this.stretchX = stretchX;
    }

    /**
     * The stretched accessors read and write stretchY. stretchX has its own pair, and the copy
     * constructor copies both.
     */
    public boolean isStretched() {
        return stretchY;
    }

    public void setStretched(boolean stretch) {
        this.stretchY = stretch;
    }

    public byte getAlignH() {
        return alignH;
    }

    /**
     * The int is narrowed to a byte, so for example 300 is stored as 44.
     */
    public void setAlignH(int alignH) {
        this.alignH = (byte) alignH;
    }

    public byte getAlignV() {
        return alignV;
    }

    public void setAlignV(int alignV) {
        this.alignV = (byte) alignV;
    }

    /**
     * Looks the image up by name in the document's image library; returns null when there is no
     * library.
     */
    public Image loadImage() {
        // The owner and its document are dereferenced without checks, so both must exist when this
        // is called. Only a missing library gives null.
        BaseDocument doc = getOwner().getDocument();
        if (doc.getImageLibrary() != null) {
            return doc.getImageLibrary().getImage(imageName);
        } else {
            return null;
        }
    }

    @Override
    public int getTabOrder() {
        // Never in the tab order.
        return -1;
    }

    @Override
    public void setTabOrder(int index) {
        // Noop
    }

    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        // The source must be a CaptionStyle, or the cast throws.
        this.imageSource = (CaptionStyle) source;
        imageName = this.imageSource.getImageName();
        stretchX = this.imageSource.isStretchX();
        stretchY = this.imageSource.isStretchY();
        alignH = this.imageSource.getAlignH();
        alignV = this.imageSource.getAlignV();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            // The field order must match the stream layout: UTF name, two booleans, two bytes. If
            // a read fails, the fields read so far keep their new values and the rest keep their
            // old ones.
            imageName = in.readUTF();
            stretchX = in.readBoolean();
            stretchY = in.readBoolean();
            alignH = in.readByte();
            alignV = in.readByte();
        } catch (IOException e) {
        }
    }

}
