/*
 * Base of the elements of a content tree read from a binary stream. Each element holds a byte type
 * code, optional bounds and a list of children, and subclasses fill in their own data in readFrom.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class ContentElement {

    private static final Logger log = Logger.getLogger(ContentElement.class.getName());
    private Rectangle2D bounds;
    protected byte type;
    /**
     * Stays null until the first addChild, so the accessors below treat null as no children.
     */
    protected List<ContentElement> children = null;

    public ContentElement() {
        this.type = 0;
    }

    public ContentElement(byte type) {
        this.type = type;
    }

    public byte getType() {
        return this.type;
    }

    public void addChild(ContentElement element) {
        if (this.children == null) {
            children = new ArrayList<>();
        }

        children.add(element);
    }

    public int getChildCount() {
        if (children == null) {
            return 0;
        }
        return children.size();
    }

    /**
     * Returns null both when there are no children and when the index is out of range; a bad index
     * never throws.
     */
    public ContentElement getChild(int index) {
        if (children == null) {
            return null;
        }
        try {
            return (ContentElement) children.get(index);
        } catch (IndexOutOfBoundsException e) {
            // do nothing
        }
        return null;
    }

    public abstract void readFrom(DataInputStream in) throws IOException;

    public Rectangle2D getBounds() {
        return this.bounds;
    }

    public void setBounds(Rectangle2D bounds) {
        this.bounds = bounds;
    }
}
