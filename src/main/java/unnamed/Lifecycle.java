package unnamed;

/**
 * A form control that takes part in the life of its form: opened, saved, reset and closed with
 * it.
 */
public interface Lifecycle {

    void handleOpen();

    void handleSave();

    void handleReset();

    void handleClose();
}
