/*
 * Single-row table model that passes its binder and true to its superclass and keeps the binder.
 */
package unnamed;

class SpecialTable extends SingleRowTableModel {
    final ComponentBinder owner;

    public SpecialTable(ComponentBinder owner) {
        super(owner, true);
        this.owner = owner;

    }
}
