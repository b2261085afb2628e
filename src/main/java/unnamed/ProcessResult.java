/*
 * Stores the command, the captured stdout and stderr bytes, and the exit value of a finished
 * process, and renders them as a single log line.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

public class ProcessResult {

    private final static Logger logger = Logger.getLogger(ProcessResult.class.getName());

    private String[] command = null;
    private byte[] stdout = null;
    private byte[] stderr = null;
    /**
     * Integer.MIN_VALUE stays until setExitValue is called, marking an exit value that was never
     * recorded.
     */
    private int exitValue = Integer.MIN_VALUE;

    public ProcessResult(String[] command) {
        this.command = command;
    }

    public void setStdout(byte[] stdout) {
        this.stdout = stdout;
    }

    public void setStderr(byte[] stderr) {
        this.stderr = stderr;
    }

    public int getExitValue() {
        return exitValue;
    }

    public void setExitValue(int exitValue) {
        this.exitValue = exitValue;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(1000);
        buffer.append(getClass().getSimpleName());
        buffer.append("[command: ");
        // Each argument is quoted and separated by a space, so a command {"cmd","/C"} renders as
        // 'cmd' '/C'.
        for (int i = 0; i < command.length; i++) {
            buffer.append("'");
            buffer.append(command[i]);
            buffer.append("'");
            if (i < command.length - 1) {
                buffer.append(' ');
            }
        }
        buffer.append(", exitValue: ");
        buffer.append(exitValue);
        buffer.append(", stdout: '");
        // Bytes are decoded with the platform default charset, and newlines are replaced with "|"
        // so the output fits on one line; a null stream renders as empty.
        buffer.append(stdout == null ? "" : StringUtils.replaceNewlines(new String(stdout), "|"));
        buffer.append("', errout: '");
        buffer.append(stderr == null ? "" : StringUtils.replaceNewlines(new String(stderr), "|"));
        buffer.append("']");
        return buffer.toString();
    }

}
