package unnamed;

/**
 * Extension with expanded and visible states, a refresh hook and a validity
 * check.
 */
public interface Expandable extends Extension {

    /**
     * refresh and isValid sit alongside the two state flags.
     */
    public boolean isExpanded();

    public boolean isVisible();

    public void refresh();

    public boolean isValid();

}
