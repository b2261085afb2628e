/*
 * Orders EntryInfo objects by title using compareToIgnoreCase, so "apple" sorts before "Banana";
 * compare casts both arguments, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.logging.Logger;

/**
 * NameComparator comparing names with ignore Case sensitive ordering.
 * 
 * 
 */
public class NameComparator implements Comparator {
    private static final Logger log = Logger.getLogger( NameComparator.class.getName() );

    public int compareNames(EntryInfo o1, EntryInfo o2) {
        return o1.getTitle().compareToIgnoreCase( o2.getTitle() );
    }

    public int compare(Object o1, Object o2) {
        return compareNames( (EntryInfo) o1, (EntryInfo) o2 );
    }
}
