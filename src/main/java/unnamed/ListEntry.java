package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The entries in a form list. The entry provides a link to a page it represents, and a
 * context (hierarchy) to help the user navigate.
 */
public class ListEntry implements Comparable{

    private static final Logger LOGGER = Logger.getLogger(ListEntry.class.getName());

    private PairMatcher linkFilter;
    private Set<ListEntry> childSet = new TreeSet<ListEntry>();
    private List<ListEntry> childList = new ArrayList<ListEntry>();
    private Resolver resolver;

    private String name = "";
    private String title;
    private String subtitle;
    private String searchKey;
    private String sortKey;

    private int firstPage = -1;
    private int lastPage = -1;
    private int level = -1;
    private String key;
    private DataDirection kind;
    private boolean flagged = false;

    /**
     * Creates a new form list entry.
     * @param inName the entry's name
     * @param inFirstPage the entry's starting page
     * @param inLastPage the entry's last page (the last page at which this
     *                 entry will appear)
     * @param inPageLevel the page level
     */
    public ListEntry(String inName, int inFirstPage, int inLastPage, int inPageLevel) {
        this(inName, inFirstPage, inLastPage, inPageLevel, DataDirection.Undefined);
    }

    /**
     * Creates a new form list entry.
     * @param inName the entry's name
     * @param inFirstPage the entry's starting page
     * @param inLastPage the entry's last page (the last page at which this
     *                 entry will appear)
     * @param inPageLevel the page level
     * @param inKind the kind of entry
     */
    public ListEntry(String inName, int inFirstPage, int inLastPage,
                     int inPageLevel, DataDirection inKind) {
        name = inName.toUpperCase();
        firstPage = inFirstPage;
        lastPage = inLastPage;
        level = inPageLevel;
        kind = inKind;
        updateSearchKeys();
        updateKey();
    }

    /**
     * Gets a copy of this object.
     * @return a copy of this object, with no children.
     */
    public ListEntry copy() {
        ListEntry newEntry = new ListEntry(getName(), getFirstPage(), getLastPage(), getLevel(), getKind());
        newEntry.setTitle(title);
        newEntry.setSubtitle(subtitle);
        return newEntry;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Return true if the page number optional value is used
     * @return true if a page is declared
     */
    public boolean hasFirstPage() {
        return firstPage != -1;
    }

    /**
     * Return true if the last page optional value is used
     * @return true if a page is declared
     */
    public boolean hasLastPage() {
        return lastPage != -1;
    }

    /**
     * Sets the entry's title.
     * @param title a title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Retrieves the display name. The display name consists of the <i>title</i> and an
     * optional <i>subtitle</i>.
     *
     * @return the name that should be displayed.
     */
    public String getDisplayName() {
        return (subtitle != null) ? (title + " - " + subtitle) : title;
    }

    /**
     * Retrieves this entry's name ignoring the {@link #getDisplayName() display name}.
     * @return the simple name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the entries subtitle. May be <code>null</code>.
     * @param subtitle a title
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Sets the first page number whose text this entry contains.
     * @param firstPage the first page whose text this entry contains
     */
    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
        updateKey();
    }

    /**
     * Returns the first page number whose text this entry contains.
     * @return the first page number whose text this entry contains
     */
    public int getFirstPage() {
        return firstPage;
    }

    /**
     * Returns the last page number (the last page at which this
     * entry will appear).
     * @return the last page number (the last page at which this
     *         entry will appear).
     */
    public int getLastPage() {
        return lastPage;
    }

    /**
     * Gets the unique form list entry key, built from the first page, the last page and the name.
     *
     * @return the unique form list entry key.
     */
    public String getKey() {
        return key;
    }

    /**
     * Tests if this entry has the specified search key.
     * @return <tt>true</tt> if the search keys are exactly the same (with ignoring the case), else
     * <tt>false</tt>.
     */
    boolean matchesSearchKey(String specificSearchKey) {
        return searchKey.equalsIgnoreCase(specificSearchKey);
    }

    /**
     * Gets the search key, the first segment of the {@link #name}.
     * @return the search key.
     */
    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Gets the sort key, the second segment of the {@link #name}.
     * @return the sort key.
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * Adds a child entry unless an entry with the same key is already present.
     *
     * @param specificChild a special entry
     */
    public void addChild(ListEntry specificChild) {
        if (childSet.add(specificChild)) {
            childList.add(specificChild);
        }
    }

    /**
     * Removes a child entry.
     *
     * @param specificChild a special entry
     */
    public void removeChild(ListEntry specificChild) {
        // if of non-specific type, just removing the entry is ok
        if (specificChild.getFirstPage() == -1) {
            childSet.remove(specificChild);

            for (ListEntry entry : getVisibleChildren()) {
                if (entry.getKey().equals(specificChild.getKey())) {
                    childList.remove(entry);
                    break;
                }
            }
        }
        else {
            // remove every child with the same name and add one copy less
            // of the specified entry, numbered by first page.

            List<ListEntry> entries = getVisibleChildren();
            int count = 0;

            for (ListEntry entry : entries) {
                if (entry.getName().equalsIgnoreCase(specificChild.getName())) {
                    count++;
                    childList.remove(entry);
                    childSet.remove(entry);
                }
            }
            for (int i = 0; i < count - 1; i++) {
                ListEntry e = specificChild.copy();
                e.setFirstPage(i);
                addChild(e);
            }
        }
    }

    public static void sortByDisplayName(List<ListEntry> entries) {
        Collections.sort(entries, new Comparator(){

            /**
             * @return negative if entry1 comes before entry2, zero if equal, positive if after
             */
            private int compareByDisplayName(ListEntry entry1, ListEntry entry2) {
                return entry1.getDisplayName().compareTo(entry2.getDisplayName());
            }

            @Override
            public int compare(Object a, Object b) {
                return compareByDisplayName((ListEntry) a, (ListEntry) b);
            }
        }
        );
    }

    // Returns a copy of the children, leaving out those hidden by the link filter.
    List<ListEntry> getVisibleChildren() {
        if (linkFilter != null) {
            List<ListEntry> filtered = new ArrayList<ListEntry>();
            for (ListEntry child : childList) {
                try {
                    if (!linkFilter.matches(this, child)) {
                        filtered.add(child);
                    }
                } catch (NullPointerException exception) {
                    LOGGER.log(Level.WARNING, "LinkFilter ignored, check the LinkFilter.hide() method.", exception);
                }
            }
            return filtered;
        }

        return new ArrayList<ListEntry>(childList);
    }

    /**
     * Retrieves the resolved children. This method utilizes a resolver to retrieve a list of
     * resolved children.
     *
     * @param parent The parent entry that this entry will be added to.
     * @return returns an array of children, never returns null.
     */
    public List<ListEntry> resolveChildren(ListEntry parent) {
        if (resolver != null) {
            Set set = resolver.resolve(parent, getVisibleChildren());
            return new ArrayList<ListEntry>(set);
        }
        else {
            return getVisibleChildren();
        }
    }

    private void updateKey() {
        String prefix = String.valueOf(firstPage);
        String suffix = String.valueOf(lastPage);
        key = (prefix + "\u0007" + suffix + "\u0007" + name).toUpperCase();
    }

    private void updateSearchKeys() {
        searchKey = AbstractControl.firstSegment(name);
        sortKey = AbstractControl.secondSegment(name);
    }

    /**
     * <tt>CAUTION:</tt> The method forgets all children! Use with care!
     */
    public void clearChildren() {
        childSet.clear();
        childList.clear();
        resolver = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object entry) {
        if (entry instanceof ListEntry) {
            return ((ListEntry) entry).getKey().equals(key);
        }
        return false;
    }

    /**
     * @param entry The {@link ListEntry} to compare with.
     * @return negative if this entry comes before the other, zero if equal,
     * otherwise positive.
     */
    public int compareByKey(ListEntry entry) {
        return getKey().compareTo(entry.getKey());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        if (childList.size() > 0) {
            builder.append(" [");
            int count = 0;
            for (ListEntry entry : childList) {
                builder.append(entry.getKey());
                count++;
                if (count < childList.size()) {
                    builder.append(", ");
                }
            }
            builder.append("]");
        }
        return builder.toString();
    }

    /**
     * Check whether a ListEntry is special, i.e. whether its first page
     * holds an encoded index.
     * @return true if the entry is special
     */
    public boolean isSpecial() {
        return getFirstPage() >= 100000;
    }

    /**
     * Returns the page number, i.e. for a special entry the index decoded from the
     * first page, else the <tt>firstPage</tt>.
     * @return always a page number
     */
    public int getPageNumber() {
        if (isSpecial()) {
            return CellIndex.getIndex(getFirstPage());
        }
        else {
            return getFirstPage();
        }
    }

    public int getLevel() {
        return level;
    }

    public DataDirection getKind() {
        return kind;
    }

    /**
     * Sets the kind.
     * @param kind the kind of entry
     */
    void setKind(DataDirection kind) {
        this.kind = kind;
    }

    @Override
    public int compareTo(Object obj) {
        return this.compareByKey((ListEntry)obj);
    }
}
