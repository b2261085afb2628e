package unnamed;

/**
 * Extension with a selected flag.
 */
public interface SelectableExtension extends Extension {

    /**
     * Selected flag that can be read and written.
     */
    public boolean isSelected();

    public void setSelected(boolean b);

}
