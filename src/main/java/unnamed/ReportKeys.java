package unnamed;

/**
 * Fields, dates and texts used when writing a report.
 */
public interface ReportKeys {
    public AbstractValue getLastName();
    public AbstractValue getFirstName();
    public FieldSet getAddress();
    public AbstractValue getPostalCode();
    public AbstractValue getCity();
    public DateField2 getStartDate();
    public DateField2 getEndDate();
    public DateField2 getDeadline();
    public DateField2 getCreationDate();    
    public String buildSummary();
    public String buildAddressSummary();    
}
