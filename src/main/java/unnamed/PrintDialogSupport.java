package unnamed;

/**
 * A dialog that is told when the printing it started has finished.
 */
public interface PrintDialogSupport {

    void finishPrinting();
}
