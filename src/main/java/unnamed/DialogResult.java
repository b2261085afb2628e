/*
 * Names which button closed a dialog, as read from MessageDialog2.getResult.
 */
package unnamed;

public enum DialogResult {
    YES_OPTION,
    NO_OPTION,
    CANCEL_OPTION,
    OK_OPTION;

}
