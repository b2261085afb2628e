/*
 * Chooses each platform's directory for per-user application data. Each platform builds its
 * directory from the user.home property, except that Windows prefers the APPDATA variable.
 */
package unnamed;

import java.io.File;

/**
 * Where each platform keeps the data of a user's applications.
 */
public enum PlatformLocation {

    WINDOWS {
        @Override
        public File resolveDirectory() {
            String appData = System.getenv("APPDATA");
            // When APPDATA is unset, the path falls back to AppData/Roaming under the home
            // directory.
            return appData != null ? new File(appData) : new File(home(), "AppData/Roaming");
        }
    },

    MACOS {
        @Override
        public File resolveDirectory() {
            return new File(home(), "Library/Application Support");
        }
    },

    LINUX {
        @Override
        public File resolveDirectory() {
            // On Linux the home directory itself is the result.
            return new File(home());
        }
    };

    public abstract File resolveDirectory();

    private static String home() {
        return System.getProperty("user.home");
    }
}
