package unnamed;

/**
 * dialog控制接口
 * 最基用的基础表单接口
 */
public interface DialogControl {
    /**
     * Shows only the close button (true) or the ok/cancel pair (false).
     */
    void setCloseButtonOnly(boolean closeButtonOnly);
    void open();
    boolean isCancelled();
    boolean wasCancelled();
    String getTitle();
    /**
     * The formula the user typed, as the field stores it.
     */
    String getFormula();
    Number getValue();
    void dispose();
}
