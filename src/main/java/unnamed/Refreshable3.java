package unnamed;

/**
 * A control that can refresh what it shows on request.
 */
public interface Refreshable3 {

    void handleRefresh();
}
