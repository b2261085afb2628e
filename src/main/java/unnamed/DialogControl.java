package unnamed;

/**
 * dialog控制接口
 * 最基用的基础表单接口
 */
public interface DialogControl {
    /**
     * Named setResizable2 so it does not clash with Dialog.setResizable.
     */
    void setResizable2(boolean resizable);
    void open();
    boolean isCancelled();
    boolean isConfirmed();
    String getTitle();
    /**
     * The formula the user typed, as the field stores it.
     */
    String getFormula();
    Number getValue();
    void dispose();
}
