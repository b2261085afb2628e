/*
 * Pairs an extended value controller with its app controller and named attributes.
 */
package unnamed;

public interface ControllerHolder extends ExtendedValueController {
    AppController getController();
    void setAttribute(String param, Object param2);
}
