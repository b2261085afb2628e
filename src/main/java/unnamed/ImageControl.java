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

    private String imageName = "";

    private boolean stretchX = true;

    private boolean stretched = false;

    private byte scaleMode = 0;

    private byte alignment = 0;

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
        setScaleMode(other.getScaleMode());
        setAlignment(other.getAlignment());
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

    public boolean isStretched() {
        return stretched;
    }

    public void setStretched(boolean stretch) {
        this.stretched = stretch;
    }

    public byte getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = (byte) scaleMode;
    }

    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = (byte) alignment;
    }

    /**
     * Looks the image up by name in the document's image library; returns null when there is no
     * library.
     */
    public Image loadImage() {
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
        stretched = this.imageSource.isStretchY();
        scaleMode = this.imageSource.getAlignH();
        alignment = this.imageSource.getAlignV();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            imageName = in.readUTF();
            stretchX = in.readBoolean();
            stretched = in.readBoolean();
            scaleMode = in.readByte();
            alignment = in.readByte();
        } catch (IOException e) {
        }
    }

}
