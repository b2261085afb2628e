package unnamed;

/**
 * The columns of the movements table (details/inventory/transactions): each names its entity in a
 * transaction and its column title.
 */
enum TableMovementColumn implements MeasureInfo {

    /** Inflow, outflow or date error of the movement. */
    colBestand("valid", FrameworkText.getText("tableMovements.colBestand")), //$NON-NLS-1$

    /** Date of the movement. */
    colDatum("date", FrameworkText.getText("tableMovements.colDatum")), //$NON-NLS-1$

    /** Number of pieces (or nominal value) that came in (positive) or went out (negative). */
    colAnzahl("amount", FrameworkText.getText("tableMovements.colAnzahl")), //$NON-NLS-1$

    /** Reason of the inflow or outflow. */
    colKommentar("desciption", FrameworkText.getText("tableMovements.colKommentar")); //$NON-NLS-1$

    private final String m_domainPath;

    private final String m_title;

    private TableMovementColumn(String domainPath, String title) {
        m_domainPath = domainPath;
        m_title = title;
    }

    @Override
    public String getLabel() {
        return m_domainPath;
    }

    @Override
    public String getUnit() {
        return m_title;
    }
}
