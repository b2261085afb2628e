/*
 * Read access to what a report needs about its subject: name, address, postal code and city, four
 * dates, and two summaries already built as strings.
 */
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
    public DateValue getStartDate();
    public DateValue getEndDate();
    public DateValue getDeadline();
    public DateValue getCreationDate();    
    public String buildSummary();
    public String buildAddressSummary();    
}
