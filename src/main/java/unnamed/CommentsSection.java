/*
 * Keeps comment entries in a form module under a fixed tag and an empty namespace. addComment
 * stores each value and also registers its name as a string entry keyed by itself, removeComment
 * drops both, and copyFrom pulls every CommentValue out of another module. Changes to the active
 * state are ignored.
 */
package unnamed;

import java.util.logging.Logger;

public final class CommentsSection extends FormModule implements ControlView {
    private static final Logger logger = Logger.getLogger(CommentsSection.class.getName());

    public CommentsSection(AbstractTaxData module) {
        super(module, (byte)-1);
    }

    @Override
    public final String getTag() {
        return "__COMMENTS__";
    }

    @Override
    protected String getNamespace() {
        return "";
    }

    @Override
    public void applyActive(boolean whether) {

    }

    /**
     * The value and the string entry share the name as key, so removeComment can drop both with
     * that one key.
     */
    public void addComment(CommentValue value) {
        String name = value.getName();
        addValue(value);
        putStringEntry(name, name);
    }

    /**
     * Entferne einen Eintrag.
     * @param key Comment.getName or field-name
     */
    public void removeComment(String key) {
        removeValue(key);
        removeStringEntry(key);
    }

    public boolean checkNamespace(String key) {
        return hasValue(key);
    }

    @Override
    public void copyFrom(FormModule main) {
        for (AbstractValue value : main.getValues()) {
            if (value == null) {
                continue;
            }
            if (value instanceof CommentValue) {
                addComment( (CommentValue) value );
            }
        }
    }

}
