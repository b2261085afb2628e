package unnamed;

/**
 * Marker interface for a kind of SubmoduleHolder.
 */
public interface SubmoduleContainer extends SubmoduleHolder {

}
