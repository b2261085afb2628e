/*
 * Receives timestamped log entries, coded errors, a level and progress, and asks yes-or-no
 * questions about an action on a target.
 */
package unnamed;

import java.util.Date;

public interface StatusSink {

    void recordEntry(String message, Date eventTime);

    void reportError(int ecode, String errMsg);

    void setLevel(int level);

    boolean reportProgress(double complete);

    boolean confirmAction(int action, String target);

    boolean promptChoice(int action, String target, boolean needConfirm);

}
