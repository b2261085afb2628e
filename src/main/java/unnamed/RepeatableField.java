package unnamed;

import java.util.List;

/**
 * A repeatable (array) parameter of a processor: its elements are scopes of the domain model,
 * which the processor counts, adds and removes, and reads and writes its sub-parameters in.
 */
public interface RepeatableField extends DataNode {

    /** The array entity the parameter is bound to. */
    ArrayEntity elementScope();

    /** The largest number of elements the array allows, or null where it sets none. */
    Integer maxOccurs();

    /** The number of elements in the given scope. */
    int size(ScopeView scope);

    /** The scope of the element at the given index. */
    ScopeView getElement(ScopeView scope, int index);

    /** The scope of the element at the given index; the same as {@link #getElement}. */
    ScopeView getElementScope(ScopeView scope, int index);

    /** The element scopes, in their order. */
    List<ScopeNode> getAllElements(ScopeView scope);

    /** The element scopes, in their order; the same as {@link #getAllElements}. */
    List<ScopeNode> getElementScopes(ScopeView scope);

    /** The index of the given element, or -1. */
    int indexOf(ScopeView scope, ScopeNode element);

    /** The index of the element that stands at the given position of the array's list, or -1. */
    int lookupIndex(ScopeView scope, int position);

    boolean insertElement(ScopeView scope, int index, ScopeNode element, UpdateSource source);

    boolean insertElement(ScopeView scope, int index, ScopeNode element, UpdateSource source, boolean shield);

    ScopeNode insertNewElement(ScopeView scope, int index, UpdateSource source);

    ScopeNode insertNewElement(ScopeView scope, int index, UpdateSource source, boolean shield);

    void removeElement(ScopeView scope, int index, UpdateSource source);

    void removeElement(ScopeView scope, int index, UpdateSource source, boolean shield);

    void removeElement(ScopeView scope, ScopeNode element, UpdateSource source);
}
