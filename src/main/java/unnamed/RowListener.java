/*
 * Reacts to row-change notifications by refreshing each of the owning panel's row entries whose
 * row number matches. Value-change and refresh notifications do nothing.
 */
package unnamed;

class RowListener implements EventType {
    final FieldGroupPanel owner;

    public RowListener(FieldGroupPanel fieldGroupPanel) {
        owner = fieldGroupPanel;
    }

    @Override
    public void onValueChanged(Extension sourceView) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRowChanged(int rowNum) {
        // Every entry with a matching number is refreshed, so duplicates are all updated.
        for (RowEntry row : owner.rows) {
            if ( row.getRowNumber() == rowNum ) {
                row.refresh();
            }
        }
    }
}
