/*
 * Pairs a list entry with a marked flag, both fixed at construction, for LinkCellRenderer to show.
 */
package unnamed;

class LinkListItem {
    private ListEntry item;
    private boolean marked;

    public LinkListItem(final ListEntry item, final boolean marked) {
        this.item = item;
        this.marked = marked;
    }

    public ListEntry getItem() {
        return this.item;
    }

    public boolean isMarked() {
        return this.marked;
    }
}
