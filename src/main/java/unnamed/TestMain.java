/*
 * Logs its arguments as formatted by ByteUtils.arrayToString; ChildJvmLauncher.main runs it in a
 * child JVM.
 */
package unnamed;

import com.beltavia.app.tool.ByteUtils;

import java.util.logging.Logger;

public class TestMain {

    private final static Logger logger = Logger.getLogger(TestMain.class.getName());
    
    public static void main(String[] args) {
        logger.info("Test Main Class: " + ByteUtils.arrayToString(args));
    }

}
