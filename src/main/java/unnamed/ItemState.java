package unnamed;

import java.util.logging.Logger;

/**
 * Per-item UI state flags. All flags start false, priority starts at 0 and tooltip starts empty.
 */
public class ItemState extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ItemState.class.getName());
    private byte priority;
    private boolean active;
    private boolean selected2;
    private String tooltip;
    private boolean expanded;
    private boolean editing;
    private boolean focused;

    public ItemState() {
        this.priority = (byte) 0;
        this.active = false;
        this.selected2 = false;
        this.tooltip = "";
        this.expanded = false;
        this.editing = false;
        this.focused = false;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * isItemSelected and setSelected work on the same field even though the names differ.
     */
    public boolean isItemSelected() {
        return selected2;
    }

    public void setSelected(boolean selected2) {
        this.selected2 = selected2;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
