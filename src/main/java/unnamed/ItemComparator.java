/*
 * Sorts FormItems by ascending effective index, with anything that is not a FormItem placed after
 * them.
 */
package unnamed;

import java.util.Comparator;

class ItemComparator implements Comparator
{
    final ItemTableModel owner;

    ItemComparator(ItemTableModel owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        if (!(o1 instanceof FormItem))
            return 1;

        if (!(o2 instanceof FormItem))
            return -1;

        FormItem item1 = (FormItem) o1;
        FormItem item2 = (FormItem) o2;

        int idx1 = item1.getEffectiveIndex();
        int idx2 = item2.getEffectiveIndex();
        // Compares rather than subtracts, so extreme indices cannot overflow into the wrong sign.
        if (idx1 < idx2) return -1;
        else if (idx1 > idx2) return 1;
        else
            return 0;
    }
}
