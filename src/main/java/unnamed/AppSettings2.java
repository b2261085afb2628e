package unnamed;

/**
 * Application switches that a start option sets, like those of AppConfig: colour printing is
 * offered when the program is started with -DcolorPrintEnabled=true.
 */
public final class AppSettings2 {

    private static final AppSettings2 INSTANCE = new AppSettings2();

    private AppSettings2() {
    }

    public static AppSettings2 getInstance() {
        return INSTANCE;
    }

    public boolean isColorPrintEnabled() {
        return Boolean.getBoolean("colorPrintEnabled");
    }
}
