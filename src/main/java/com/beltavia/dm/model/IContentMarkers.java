/*
 * Defines marker strings for foreign content; each marker wraps a name between FOREIGN_CONTENT:
 * and :FOREIGN_CONTENT. For example, MARK_CURRENT_YEAR_IMPORT_DC is
 * FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT. The four markers cover previous-year and
 * current-year imports, each in a DC and a VB form.
 */
package com.beltavia.dm.model;

public interface IContentMarkers
{
    /* markers for foreign content */
    public static final String FOREIGN_CONTENT_PREFIX = "FOREIGN_CONTENT:";
    public static final String FOREIGN_CONTENT_POSTFIX = ":FOREIGN_CONTENT";
    public static final String MARK_PREVIOUS_YEAR_IMPORT_DC = FOREIGN_CONTENT_PREFIX + "PREVIOUS_YEAR_IMPORT_DC"
            + FOREIGN_CONTENT_POSTFIX;
    public static final String MARK_PREVIOUS_YEAR_IMPORT_VB = FOREIGN_CONTENT_PREFIX + "PREVIOUS_YEAR_IMPORT_VB"
            + FOREIGN_CONTENT_POSTFIX;
    public static final String MARK_CURRENT_YEAR_IMPORT_DC = FOREIGN_CONTENT_PREFIX + "CURRENT_YEAR_IMPORT_DC"
            + FOREIGN_CONTENT_POSTFIX;
    public static final String MARK_CURRENT_YEAR_IMPORT_VB = FOREIGN_CONTENT_PREFIX + "CURRENT_YEAR_IMPORT_VB"
            + FOREIGN_CONTENT_POSTFIX;
}
