package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The implementation of the <code>ElementCollection</code> interface.
 *
 */
public class AnnotationStore implements ElementCollection {
// ------------------------------ FIELDS ------------------------------

    private static final Logger logger = Logger.getLogger(AnnotationStore.class.getName());

    private final Map<String, PageElement> annotations = new HashMap<String, PageElement>();
    private final ItemModel state;

// --------------------------- CONSTRUCTORS ---------------------------

    public AnnotationStore(ItemModel state) {
        this.state = state;
    }

// -------------------------- OTHER METHODS --------------------------

    private final String keyOf(String key, String form, int page, ScopeNode scope) {
        // The key is a plain concatenation, with the scope given by its toString. For example,
        // "note", "F1", 2 and "/a:0/" give "noteF12/a:0/".
        return key + form + page + scope;
    }

// --------------------- Interface ElementCollection ---------------------

    /**
     * Adds the named annotation entry to this page.
     * All parameters together form the key of the element, so that a new element
     * replaces a previously added one with the same parameters. This element has to be
     * initialized with a caption and preferred dimension, unless default values were in use.
     *
     * @param name  the name of the element.
     * @param form  the form caption.
     * @param page  the page number.
     * @param scope the areal scope of the element.
     * @return the newly added element.
     */
    @Override
    public PageElement addElement(String name, String form, int page, ScopeNode scope) {
        FormAnnotation annotation = new FormAnnotation(this, name, form, page, scope);
        // An element with the same key replaces the earlier one in the map.
        annotations.put(keyOf(name, form, page, scope), annotation);
        return annotation;
    }

    public void setModified(boolean modified) {
        // false is ignored here; this class never clears the model's modified flag.
        if (modified) {
            state.setModified(true);
        }
    }

    /**
     * Returns all added elements. May contain elements of fields of different
     * scopes / tabs.
     *
     * @return A collection of current added elements.
     */
    @Override
    public Collection<PageElement> getElements() {
        // This is a read-only view over the live map values.
        return Collections.unmodifiableCollection(annotations.values());
    }
}
