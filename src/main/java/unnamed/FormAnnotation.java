/*
 * Holds one page element's name, caption, page number, scope, bounds and text, created by an
 * AnnotationStore that it reports changes to. Each setter compares the new value with the stored
 * one and calls owner.setModified(true) only on a real change, so repeating the same value leaves
 * the model's modified flag as it was.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class FormAnnotation implements PageElement {
// ------------------------------ FIELDS ------------------------------

    private static final Logger logger = Logger.getLogger(FormAnnotation.class.getName());

    /**
     * Starting bounds of 200 by 50 at the origin, also used by setBounds when it is passed null.
     */
    private final static Rectangle2D DEFAULT_BOUNDS =
        new Rectangle2D.Float(0f, 0f, 200f, 50f);

    private final AnnotationStore owner;
    private final String key;
    private final String form;
    private final int page;
    private final ScopeNode scope;

    private Rectangle2D bounds = DEFAULT_BOUNDS;
    private String text;

// --------------------------- CONSTRUCTORS ---------------------------

    public FormAnnotation(AnnotationStore owner, String key, String form, int page, ScopeNode scope) {
        this.owner = owner;
        this.key = key;
        this.form = form;
        this.page = page;
        this.scope = scope;
    }

// --------------------- Interface PageElement ---------------------

    @Override
    public String getName() {
        return key;
    }

    @Override
    public String getCaption() {
        return form;
    }

    @Override
    public int getIndex() {
        return page;
    }

    @Override
    public ScopeNode getScope() {
        return scope;
    }

    @Override
    public Rectangle2D getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Rectangle2D bounds) {
        // Null falls back to the default, so passing null to an element still at the default
        // reports no change.
        if (bounds == null) {
            bounds = DEFAULT_BOUNDS;
        }
        if (!bounds.equals(this.bounds)) {
            this.bounds = bounds;
            owner.setModified(true);
        }
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public void setValue(String text) {
        // Null is handled on its own so equals is never called on null; going from a value to null
        // counts as a change, null to null does not.
        if (text != null) {
            if (!text.equals(this.text)) {
                this.text = text;
                owner.setModified(true);
            }
        } else {
            if (this.text != null) {
                this.text = null;
                owner.setModified(true);
            }
        }
    }
}
