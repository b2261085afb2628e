/*
 * Maps qualifiers to model entities, value records, row bindings and fields for a controller, and
 * inherits schema lookup from DescriptorProvider. In AbstractWidgetBuilder, mapPath looks entities
 * up by namespace, mapEntity handles array entities only, and transformIndices returns its input.
 */
package unnamed;

import java.util.List;

public interface EntityMapper extends DescriptorProvider {
    boolean isArrayPath(Qualifier param);

    ValueRecord mapEntity(AppController param, Qualifier param2, ModelEntity param3, ItemProvider param4);

    ModelEntity mapPath(AppController param, Qualifier param2);

    List<RowBinding> mapItems(AppController param, Qualifier param2, int param3);

    List<RowBinding> mapRows(AppController param, Qualifier param2, ArrayEntity param3, ScopeView param4, ScopeNode param5, int param6, ValueGroup param7);

    boolean isBound(Qualifier param);

    ScopeView mapField(AppController param, Qualifier param2, ValueRecord param3, ChangeHandler param4);

    int[] transformIndices(int[] param);
}
