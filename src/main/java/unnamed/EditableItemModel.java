/*
 * Item model that can also build scope nodes from names; DefaultItemModel makes DataPath nodes.
 */
package unnamed;

public interface EditableItemModel extends ItemModel {

    ScopeNode createScopeNode(String name);

}
