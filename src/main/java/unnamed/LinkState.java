package unnamed;

/**
 * The link component of a connected value: selected while the value is detached from its parent,
 * so it follows the parent while it is not selected.
 */
public class LinkState implements SelectableExtension {

    private boolean selected;

    public LinkState() {
    }

    public LinkState(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void attach(Extension owner) {
        if (owner instanceof SelectableExtension) {
            selected = ((SelectableExtension) owner).isSelected();
        }
    }

    public void dispose() {
    }
}
