package unnamed;

/**
 * The selection component of a value record: one flag, read as "selected".
 */
public class SelectionValue implements SelectableExtension {

    private boolean flag;

    public SelectionValue() {
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isSelected() {
        return flag;
    }

    public void setSelected(boolean b) {
        flag = b;
    }

    public void attach(Extension owner) {
        if (owner instanceof SelectableExtension) {
            flag = ((SelectableExtension) owner).isSelected();
        }
    }

    public void dispose() {
    }
}
