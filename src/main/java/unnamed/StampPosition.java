package unnamed;

/**
 * Four stamp placements; the settings default to the AFTER_FORM and AFTER_PRINTOUT values.
 */
public enum StampPosition {

    /**
     * The stamp is printed right after the page.
     */
    POSITION_AFTER_PAGE,
    /**
     * The stamp is printed right after the form to which it applies.
     */
    POSITION_AFTER_FORM,
    /**
     * The stamp is printed after the current printout.
     */
    POSITION_AFTER_PRINTOUT,
    /**
     * The stamp is printed after the main form.
     */
    POSITION_AFTER_MAINFORM;
}
