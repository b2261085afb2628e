/*
 * Contract for resolving model entities, qualifiers and indices into scope views and value
 * records, extending PathResolver. AbstractAppController implements reset, resolveEntityPath, the
 * mapper and provider setters, registerConverter and getEntityValue. Each resolve method that
 * takes a ChangeHandler returns a ScopeView, while resolveScalar, resolveGroup and
 * resolveGroupWithItems return records built from an entity and scope.
 */
package unnamed;

public interface AppController extends PathResolver {
    void reset();

    ScopeNode getRootScope();

    ScopeView resolveEntityPath(ModelEntity param);

    ModelEntity findEntity(String param, boolean param2);

    ValueRecord resolveValue(Qualifier param, ModelEntity param2);

    ScopeView resolveField(Qualifier param, ValueRecord param2, ChangeHandler param3);

    Qualifier resolveIndexedPath(Qualifier param, String param2, int param3);

    void setMapper(EntityMapper param);

    void registerConverter(String param, String param2, Converter param3);

    void setDescriptorProvider(DescriptorProvider param);

    ScopeView resolveAttribute(Qualifier param, ChangeHandler param2);

    ScopeView resolveArrayField(Qualifier param, int[] param2, ChangeHandler param3);

    ScopeView resolveArrayIndex(Qualifier param, int[] param2, ChangeHandler param3);

    ScopeView resolveIndexField(Qualifier param, int param2, ChangeHandler param3);

    ScopeView resolveIndexValue(Qualifier param, int param2, ChangeHandler param3);

    void setItemProvider(ItemProvider param);

    ScopeView resolveRowField(Qualifier param, int param2, ValueGroup param3, ChangeHandler param4);

    Object getEntityValue(String param, String param2);

    ValueRecord resolveScalar(Qualifier param, ValueEntity param2, ScopeView param3);

    ValueRecord resolveGroup(Qualifier param, ArrayEntity param2, ScopeView param3);

    ExtendedValueRecord resolveGroupWithItems(Qualifier param, ArrayEntity param2, ScopeView param3, ItemSchema param4, ItemProvider param5, boolean param6);

    void refresh(Qualifier param);
}
