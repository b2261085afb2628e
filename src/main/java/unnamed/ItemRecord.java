/*
 * Holds one item's name, position, display and edit flags, text fields and owner as plain mutable
 * state, with no checks or derived values. The constructor sets every field except index, which
 * keeps the int default 0. The setters store whatever they are given, including null strings.
 */
package unnamed;

import java.util.logging.Logger;

public class ItemRecord {
    private static final Logger logger = Logger.getLogger(ItemRecord.class.getName());
    private String name;
    /**
     * index has no private modifier, so any class in this package can write it directly and bypass
     * setIndex; it starts at 0.
     */
    int index;
    private boolean checked;
    private boolean readOnly;
    private boolean required;
    private boolean expanded;
    private boolean editable;
    private boolean changed;
    private String title;
    private String subtitle;
    private String description;
    private boolean archived;
    private String owner;

    /**
     * The explicit false values match the Java defaults and only make the starting state visible.
     */
    public ItemRecord() {
        this.name = "";
        this.checked = false;
        this.readOnly = false;
        this.required = false;
        this.expanded = false;
        // editable is the only flag that starts true; every other boolean starts false.
        this.editable = true;
        this.changed = false;
        this.title = "";
        this.subtitle = "";
        this.description = "";
        this.archived = false;
        // owner is the only string left null at construction while the others start empty, so
        // callers reading owner must allow for null.
        this.owner = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
