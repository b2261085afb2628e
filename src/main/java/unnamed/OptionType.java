/*
 * Chooses which buttons MessageDialog2 shows: Yes/No, Yes/No/Cancel or OK/Cancel.
 */
package unnamed;

public enum OptionType {
    YES_NO_OPTION,
    YES_NO_CANCEL_OPTION,
    OK_CANCEL_OPTION;

}
