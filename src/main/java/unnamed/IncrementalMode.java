/*
 * Lists three update modes; the print settings start in REGULAR.
 */
package unnamed;

public enum IncrementalMode {

    REGULAR, INCREMENTAL_AFTER_FORM, INCREMENTAL_AFTER_TARGET_FORM;
}
