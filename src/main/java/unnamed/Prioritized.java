package unnamed;

/**
 * Extension exposing a priority.
 */
public interface Prioritized extends Extension {

    /**
     * Priority supplied by the implementing extension.
     */
    public int getPriority();

}
