package unnamed;

/**
 * A table page component that holds a row of bound controls (ControlRowPanel).
 */
public interface ComponentPane extends Application {
}
