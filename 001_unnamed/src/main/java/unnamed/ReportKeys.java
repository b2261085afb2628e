package unnamed;

/**
 * Fields, dates and texts used when writing a report.
 */
public interface ReportKeys {
    public AbstractValue getLastName();
    public AbstractValue getFirstName();
    public ComboValue getStreetKey();
    public AbstractValue getPostalCode();
    public AbstractValue getCity();
    public DateField2 getStartDate();
    public DateField2 getEndDate();
    public DateField2 getDeadlineKey();
    public DateField2 getCreationDateKey();    
    public String getTitleText();
    public String getSubtitleText();    
}
