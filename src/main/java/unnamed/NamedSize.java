package unnamed;

/**
 * Extension exposing a name, a width, a height and a title.
 */
public interface NamedSize extends Extension {

    /**
     * Name, size and title are read-only through this view.
     */
    public String getName();

    public int getWidth();

    public int getHeight();

    public String getTitle();

}
