/*
 * Points at one control of a FormItem by name, item index, control name and dynamic index, and
 * renders a readable label for it. Equality and hashing ignore case in name and control and leave
 * out label and page name, so locators that differ only there act as one map key. release disposes
 * the owner and clears it. describe, equals and hashCode all dereference the owner, so they cannot
 * be used after release.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

/**
 * Identifies a control of a form item by name, item index, control name and dynamic index.
 */
public class ControlLocator {

    private FormItem owner;
    private String name;
    private String label;
    private String control;
    private int dynamicIndex;
    private int index;
    private String pageName;

    public ControlLocator(FormItem item, int itemIndex) {
        // Short form: name and control are empty rather than null, so the case-insensitive
        // comparisons work, and the dynamic index is -1.
        this(item, "", itemIndex, "", "", -1);
    }

    public ControlLocator(FormItem item, String name, int itemIndex, String label, String control, int dynIndex) {
        this.owner = item;
        this.name = name;
        this.index = itemIndex;
        this.label = label;
        this.control = control;
        this.dynamicIndex = dynIndex;
    }

    protected void release() {
        if (owner!=null) {
            owner.dispose();
        }
        owner=null;
    }

    public FormItem getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getControl() {
        return control;
    }

    public int getDynamicIndex() {
        return dynamicIndex;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String toString() {
        return describe(false);
    }

    /**
     * A single-item owner gives its display text alone; with two or more items, the name at index
     * follows after a space. Debug mode appends the control, dynamic index and page name, which
     * may print as null.
     */
    public String describe(boolean debug) {
        final StringBuffer b = new StringBuffer();
        b.append(owner.getDisplayText());
        if (owner.getItemCount() > 1) {
            b.append(" ");
            b.append(owner.getItemName(index));
        }
        if (debug) {
            b.append(" ctrl: ");
            b.append(control);
            b.append(" dyn_idx: ");
            b.append(dynamicIndex);
            b.append(" pageName: ");
            b.append(pageName);
        }
        return b.toString();
    }

    /**
     * Owners are compared with equals, but hashCode uses the owner's path short name, so equal
     * owners must share that name for the hash contract to hold.
     */
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof ControlLocator)) return false;

        ControlLocator that = (ControlLocator) object;
        if (!this.getOwner().equals(that.getOwner())) return false;
        if (this.getName().compareToIgnoreCase(that.getName()) != 0) return false;
        if (this.getControl().compareToIgnoreCase(that.getControl()) != 0) return false;
        if (this.getDynamicIndex() != that.getDynamicIndex()) return false;
        if (this.getIndex() != that.getIndex()) return false;
        return true;
    }

    /**
     * Built from the case-folded name and control, so keys equal ignoring case hash alike.
     */
    public int hashCode() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getOwner().getPathShortName())
                .append(StringUtils.foldCase(getName()))
                .append(StringUtils.foldCase(getControl()))
                .append(getDynamicIndex())
                .append(getIndex());
        return buffer.toString().hashCode();
    }
}
