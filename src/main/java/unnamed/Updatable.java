package unnamed;

/**
 * A form control with pending input: it commits the text it holds and updates its value.
 */
public interface Updatable {

    void commitEdit();

    void handleUpdate();
}
