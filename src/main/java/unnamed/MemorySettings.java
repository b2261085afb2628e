/*
 * Keeps the JVM heap options stored in a custom.settings file under the application's data root,
 * and works out which maximum heap sizes the local machine accepts. reload parses the file into a
 * list of the other options plus the -Xmx value in megabytes, dropping any -Xmx and -Xms lines.
 * save prepends fresh -Xms and -Xmx lines to that list and writes it back, so reload has to run
 * before save. getAvailableXmxValues probes sizes by starting this same class in a child JVM,
 * whose main writes a token into a temp file that the parent then checks.
 */
package unnamed;

import com.beltavia.app.tool.IoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A utility class to deal with the Java option "-Xmx" in a
 * generic way.
 */
public class MemorySettings {
    private static final Logger logger = Logger.getLogger(MemorySettings.class.getName());
    /**
     * Candidate heap sizes in MB, in ascending order; detectMaxXmx walks it from the end, so the
     * first size that passes is the largest that works.
     */
    private static final Integer memorySizes[] = { //
            new Integer(256), //
            new Integer(384), //
            new Integer(512), //
            new Integer(768), //
            new Integer(1024), //
    };
    private final File settingsFile;
    private final File testFile;
    /**
     * Lines of the settings file other than -Xmx and -Xms, kept in file order; null until reload
     * runs.
     */
    private List vmOptions;
    /**
     * Heap size in MB that save writes as -Xmx; 256 unless the file held a parseable -Xmx line.
     */
    private int xmxMb;

    public MemorySettings() {
        settingsFile = new File(AppConfig.getInstance().getDataRoot(), "custom.settings");
        testFile = new File(System.getProperty("java.io.tmpdir"), "xmx_test.txt");
        // Makes sure the probe file left behind by testXmx is removed when this JVM exits.
        testFile.deleteOnExit();
    }

    public void reload() {
        readSettingsFile();
    }

    private void readSettingsFile() {
        try {
            // Defaults are reset first, so a missing or unreadable file leaves 256 and an empty
            // option list.
            xmxMb = 256;
            vmOptions = new ArrayList();
            if (settingsFile.exists()) {
                String data = IoUtils.readFileString(settingsFile, "UTF-8");
                vmOptions.addAll(Arrays.asList(data.split("\r\n|\r|\n")));
                for (Iterator iter = vmOptions.iterator(); iter.hasNext();) {
                    String line = ((String) iter.next()).trim();
                    if (line.startsWith("-Xmx")) {
                        // Don't write this option back - it will be
                        // added when the file is saved.
                        iter.remove();
                        try {
                            // Strips the prefix and the last character and expects that character
                            // to be M: "-Xmx768M" gives 768. A value such as "-Xmx1g" fails to
                            // parse and is logged, and xmxMb keeps 256 or the value of an earlier
                            // -Xmx line.
                            xmxMb = Integer.parseInt(line.substring("-Xmx".length(), line.length() - "M".length()));
                        } catch (Exception ex) {
                            logger.log(Level.WARNING, "failed to parse -Xmx vm option '" + data + "'", ex);
                        }
                    }
                    if (line.startsWith("-Xms")) {
                        // Don't write this option back - "-Xms" is
                        // added automatically when the file is saved.
                        iter.remove();
                    }
                }
            }
        } catch (Throwable th) {
            logger.log(Level.WARNING, "failed to load memory settings (windows/unix)", th);
        }
    }

    public void save() {
        writeSettingsFile();
    }

    private void writeSettingsFile() {
        try {
            // Both inserts go to index 0, so the written file starts with the -Xms line, then
            // -Xmx, then the kept options; the initial heap is fixed at 64 MB.
            vmOptions.add(0, xmxOption(xmxMb));
            vmOptions.add(0, xmsOption(64));
            StringBuffer newContent = new StringBuffer(1000);
            for (Iterator iter = vmOptions.iterator(); iter.hasNext();) {
                String line = (String) iter.next();
                newContent.append(line);
                // Every line, the last one included, ends with a plain newline, whatever line
                // separators the file had when it was read.
                newContent.append('\n');
            }
            IoUtils.writeStringToFile(newContent.toString(), settingsFile, "UTF-8");
        } catch (Exception ex) {
            logger.log(Level.WARNING, "failed to save memory settings (windows/unix)", ex);
        }
    }

    public int getXmxMb() {
        return xmxMb;
    }

    public void setXmxMb(int xmxMb) {
        this.xmxMb = xmxMb;
    }

    /**
     * Returns all selectable Xmx values, determined by probing the local
     * machine.
     */
    public Integer[] getAvailableXmxValues() {
        // Starts one child JVM for each size tried, largest first, until one passes.
        int fixedMaxXmx = detectMaxXmx();
        List result = new ArrayList();
        for (int i = 0; i < memorySizes.length; i++) {
            Integer candidate = memorySizes[i];
            if (candidate.intValue() <= fixedMaxXmx) {
                result.add(candidate);
            }
        }
        Integer currentXmx = new Integer(xmxMb);
        // Example: probing passes at 512 and xmxMb is 300, so the result is 256, 300, 384, 512;
        // with xmxMb 640 the current value is left out. 256 always stays in the list because
        // detectMaxXmx never returns less.
        if ((currentXmx.intValue() <= fixedMaxXmx) && (result.contains(currentXmx) == false)) {
            result.add(currentXmx);
        }
        Collections.sort(result);
        return (Integer[]) (Integer[]) result.toArray(new Integer[result.size()]);
    }

    private int detectMaxXmx() {
        try {
            for (int i = memorySizes.length - 1; i >= 0; i--) {
                int candidateSizeMb = memorySizes[i];
                if (testXmx(candidateSizeMb)) {
                    return candidateSizeMb;
                }
            }
            // Reached when no size passes; 256 is also the smallest candidate, so the caller's
            // list still holds one entry.
            return 256;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "failed to determine maximum Xmx value", ex);
            return 256;
        }
    }

    private boolean testXmx(int candidateSizeMb) {
        try {
            // Removing the previous result first keeps a file written by an earlier, larger probe
            // from making this one look successful.
            testFile.delete();
            String xmxOptionCandidate = xmxOption(candidateSizeMb);
            ProcessResult result = ChildJvmLauncher.runClass(MemorySettings.class, null, new String[]{
                    xmxOptionCandidate}, new String[]{
                    testFile.getAbsolutePath(), String.valueOf(candidateSizeMb)});
            logger.info(String.valueOf(result));
            // A child that could not start or run with the requested heap ends with a nonzero exit
            // value.
            if (result.getExitValue() != 0) {
                return false;
            }
            String content = IoUtils.readFileString(testFile, "UTF-8");
            // The probe passes only if main ran and wrote back exactly the size it was given, e.g.
            // "768".
            if (String.valueOf(candidateSizeMb).equals(content)) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "failed to test xmx value: " + candidateSizeMb, ex);
            return false;
        }
    }

    private static String xmsOption(int xmsMb) {
        return "-Xms" + xmsMb + "M";
    }

    private static String xmxOption(int xmxMb) {
        return "-Xmx" + xmxMb + "M";
    }

    /**
     * Do not call this directly - it's the child process' invocation
     * of this class. This is a helper function for this class
     * to determine the maximum "-Xmx" setting by running in a child JVM
     * process.
     */
    public static void main(String args_[]) throws Exception {
        // Expects two arguments, the output path and the text to write; testXmx passes the probe
        // file path and the candidate size.
        File outputFile = new File(args_[0]);
        String outputContent = args_[1];
        IoUtils.writeStringToFile(outputContent, outputFile, "UTF-8");
        System.out.println("wrote '" + outputContent + "' to file '" + outputFile);
    }
}
