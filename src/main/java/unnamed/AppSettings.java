package unnamed;

/**
 * Application switches that a start option sets, like those of AppConfig: colour printing is
 * offered when the program is started with -DcolorPrintEnabled=true.
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isColorPrintEnabled() {
        return Boolean.getBoolean("colorPrintEnabled");
    }
}
