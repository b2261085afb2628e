package unnamed;

import java.io.File;
import java.util.logging.Logger;

public class ProcessRunner {
    
    final static Logger logger = Logger.getLogger(ProcessRunner.class.getName());

    /**
     * Runs a new process and returns the result of stdout, stderr and
     * exit value. You must give the command and all parameters as array of Strings.
     * The working directory is passed or null to use the current working directory.
     * If the output reader threads do not finish within 1000 ms after the
     * process has ended, an exception is thrown.
     */
    public static ProcessResult run(String[] command, File workingDir) throws Exception {
        ProcessResult result = new ProcessResult(command);
        Process process = Runtime.getRuntime().exec(command, null, workingDir);
        StreamReader out = new StreamReader(process.getInputStream());
        StreamReader err = new StreamReader(process.getErrorStream());
        out.start();
        err.start();
        int exitValue = process.waitFor();
        out.join(1000);
        err.join(1000);
        if (out.isAlive() || err.isAlive()) {
            throw new Exception("process output reader threads did not finish in time");
        }
        result.setStdout(out.getOutput());
        result.setStderr(err.getOutput());
        result.setExitValue(exitValue);
        return result;
    }

    public static void main(String[] args) throws Exception {
        ProcessResult result = run(new String[] { "cmd", "/C", "dir" }, null);
        logger.info(result.toString());
    }

}
