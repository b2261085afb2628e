package unnamed;

/**
 * Fields, dates and texts used when writing a report.
 */
public interface ReportKeys {
    public ComboValue getLastNameKey();
    public ComboValue getFirstNameKey();
    public ComboValue getStreetKey();
    public ComboValue getPostalCodeKey();
    public ComboValue getCityKey();
    public DateField2 getStartDateKey();
    public DateField2 getEndDateKey();
    public DateField2 getDeadlineKey();
    public DateField2 getCreationDateKey();    
    public String getTitleText();
    public String getSubtitleText();    
}
