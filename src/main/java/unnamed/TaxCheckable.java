/*
 * Checks driven by processing, demonstrate and save-log flags, each returning a boolean.
 */
package unnamed;

public interface TaxCheckable extends ReportContext {
    public boolean check(boolean flagProcessing, boolean flagDemonstrate, boolean flagSaveLog);

    public boolean checkWithMessage(boolean flagProcessing, boolean flagDemonstrate, boolean flagSaveLog, String msg);

    public boolean isEnabled();
}
