package unnamed;

/**
 * A piece of work handed to the PersistenceService under a key.
 */
public interface Task {

    void execute();
}
