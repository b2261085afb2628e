package unnamed;

/**
 * Fields, dates and texts used when writing a report.
 */
public interface ReportKeys {
    public ComboValue getReportField1();
    public ComboValue getReportField2();
    public ComboValue getReportField3();
    public ComboValue getReportField4();
    public ComboValue getReportField5();
    public DateField2 getReportDateField1();
    public DateField2 getReportDateField2();
    public DateField2 getReportDateField3();
    public DateField2 getReportDateField4();    
    public String getReportText1();
    public String getReportText2();    
}
