package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class Element2 {

    private static final Logger log = Logger.getLogger(Element2.class.getName());
    private Rectangle2D bounds;
    protected byte type;
    protected List<Element2> children = null;

    public Element2() {
        this.type = 0;
    }

    public Element2(byte type) {
        this.type = type;
    }

    public byte getType() {
        return this.type;
    }

    public void addChild(Element2 element) {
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

    public Element2 getChild(int index) {
        if (children == null) {
            return null;
        }
        try {
            return (Element2) children.get(index);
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
