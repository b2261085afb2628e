package unnamed;

/**
 * The comment of a field: a text value named after the field it comments.
 */
public class CommentValue extends ComboValue {

    public CommentValue(String fieldName) {
        super(fieldName);
    }

    public CommentValue(CommentValue copy) {
        super(copy);
    }

    public Object clone() {
        return new CommentValue(this);
    }
}
