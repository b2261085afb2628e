/*
 * Represents a page of the content tree with type code 6, holding its size, two affine matrices
 * and its child elements. readFrom reads these in a fixed order and creates each child from a
 * leading type byte. The getters turn the stored matrices into AffineTransform objects.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class ContentPage extends ContentElement {

    private static final Logger log = Logger.getLogger(ContentPage.class.getName());
    private AffineMatrix transform;
    private AffineMatrix altTransform;
    private float width;
    private float height;

    public ContentPage() {
        super((byte) 6);
        // Created here rather than on the first addChild, so isEmpty works on the list from the
        // start.
        this.children = new ArrayList<>();
        this.transform = new AffineMatrix();
        this.altTransform = new AffineMatrix();
        this.width = 0;
        this.height = 0;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public AffineTransform getTransform() {
        // AffineTransform takes its values in the order scaleX, shearY, shearX, scaleY,
        // translateX, translateY. A new object is built on each call, so changing it does not
        // alter the stored matrix.
        return (AffineTransform) new AffineTransform(transform.scaleX, transform.shearY, transform.shearX, transform.scaleY, transform.translateX, transform.translateY).clone();
    }

    public AffineTransform getAltTransform() {
        return (AffineTransform) new AffineTransform(altTransform.scaleX, altTransform.shearY, altTransform.shearX, altTransform.scaleY, altTransform.translateX, altTransform.translateY).clone();
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.transform.read(in);
        this.altTransform.read(in);

        byte type;
        ContentElement element = null;
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            type = in.readByte();
            element = null;
            // Type bytes 1, 2, 3, 7 and 8 pick the record class. Any other byte throws an
            // AssertionError carrying that byte and ends the read, and children already added stay
            // on the page.
            switch (type) {
                case 1:
                    element = new PathRecord();
                    break;
                case 2:
                    element = new TextRecord();
                    break;
                case 3:
                    element = new TransformRecord();
                    break;
                case 7:
                    element = new MarkerElement();
                    break;
                case 8:
                    element = new SeparatorElement();
                    break;
                default:
                    throw new AssertionError(type);
            }
            element.readFrom(in);
            addChild(element);
        }
    }

    /**
     * True when no child was added.
     */
    public boolean isEmpty() {
        return (children == null || children.size() == 0);
    }
}
