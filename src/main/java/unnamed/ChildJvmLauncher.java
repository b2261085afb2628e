package unnamed;

import com.jgoodies.util.Utilities;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class ChildJvmLauncher {

    private final static Logger logger = Logger.getLogger(ChildJvmLauncher.class.getName());

    /**
     * Starts a separate JVM and runs the main method of the specified class inside,
     * using the class's code source as classpath.
     * Java arguments and program arguments may be null.
     * An exception is thrown if the class has no main method or its code source
     * is not a local file. You cannot pass System.in to the JVM.
     */
    public static ProcessResult runClass(Class clazz, File workingDir, String[] javaArgs, String[] programArgs) throws Exception {
        clazz.getDeclaredMethod("main", new Class[] { String[].class });
        String java = getJavaExecutable();
        String className = clazz.getName();
        ProtectionDomain protectionDomain = clazz.getProtectionDomain();
        if (protectionDomain == null) {
            throw new Exception("null protection domain. class: " + clazz);
        }
        CodeSource codeSource = protectionDomain.getCodeSource();
        if (codeSource == null) {
            throw new Exception("null code source. class: " + clazz);
        }
        URL location = codeSource.getLocation();
        if (!"file".equals(location.getProtocol())) {
            throw new Exception("file protocol expected: " + location);
        }
        String filename = location.getFile().replaceAll("\\+", "%2B");
        filename = URLDecoder.decode(filename, "UTF-8");
        String path = new File(filename).getAbsolutePath();
        List command = new ArrayList();
        command.add(java);
        if (javaArgs != null) {
            command.addAll(Arrays.asList(javaArgs));
        }
        command.add("-classpath");
        command.add(path);
        command.add(className);
        if (programArgs != null) {
            command.addAll(Arrays.asList(programArgs));
        }
        return ProcessRunner.run((String[]) command.toArray(new String[command.size()]), workingDir);
    }

    private static String getJavaExecutable() {
        return new File(System.getProperty("java.home"), "bin/" + (Utilities.IS_OS_WINDOWS ? "java.exe" : "java")).getAbsolutePath();
    }

    public static void main(String[] args) throws Exception {
        ProcessResult result = runClass(TestMain.class, null, null, new String[] { "A", "B", "C" });
        logger.info(result.toString());
    }

}
