package unnamed;

/**
 * One value of a table row bound to the data model: the value entity of the column and the
 * scope of the row's element in which it is held.
 */
public class RowBinding {

    private final ValueEntity entity;
    private final ScopeNode scope;

    public RowBinding(ValueEntity entity, ScopeNode scope) {
        this.entity = entity;
        this.scope = scope;
    }

    public ValueEntity getEntity() {
        return entity;
    }

    public ScopeNode getScope() {
        return scope;
    }

    @Override
    public String toString() {
        return "RowBinding[" + entity + " @ " + scope + "]";
    }
}
