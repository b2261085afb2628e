/*
 * Loads the registry stored in preload.info under a root folder and answers form lookups from it.
 * If loading fails, it answers null.
 */
package unnamed;

import java.util.logging.Logger;

public class PreloadManager {
    
    private static final Logger logger = Logger.getLogger(PreloadManager.class.getName());

    private FormRegistry preload = null;
    
    public PreloadManager(String rootDir) {
        loadPreloadInfo(rootDir);
    }
    
    public void clear() {
        if (preload != null) {
            preload.clear();
        }
    }
    
    private void loadPreloadInfo(String folder) {
        // For example, a rootDir of "data" gives the path "data/preload.info".
        String path = folder + "/" + "preload.info";
        FormRegistry f = new FormRegistry();
        // A silent registry is used, and it is kept only when load returns true.
        if (f.load(path)) {
            preload = f;
        } else {
            // preload stays null, so clear does nothing and getForm returns null for every
            // namespace.
            logger.warning("failed to read preload info. make sure that file '" + path + "' is available.");
        }
    }
    
    public FormDocument getForm(String namespace) {
        if (preload != null) {
            return preload.getForm(namespace);
        }
        return null;
    }

}
