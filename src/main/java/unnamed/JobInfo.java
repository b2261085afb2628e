package unnamed;

/**
 * The dynamic print job of a form: the report to print, its template and the placeholder the
 * report replaces. It is registered with the form item it belongs to.
 */
public class JobInfo {

    private final String name;

    private String reportTemplate;

    private String placeholderId;

    public JobInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setReportTemplate(String reportTemplate) {
        this.reportTemplate = reportTemplate;
    }

    public void setPlaceholderId(String placeholderId) {
        this.placeholderId = placeholderId;
    }
}
