/*
 * Reads a remote version file and, when a newer release exists, asks the user on the Swing event
 * thread whether to open its address and close the main window. isNewVersionAvailable runs on the
 * caller's thread. It applies proxy settings, builds a branded or standard query URL and reads two
 * lines, then undoes the proxy settings in finally. The second line is kept in newVersion, which
 * the dialog callback later opens. Any failure counts as no update.
 */
package com.beltavia.app.tool;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;
import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.util.Utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.AppConfig;
import unnamed.Credentials;
import unnamed.Messages;
import unnamed.ProxySettings;

public class UpdateChecker {
    private static final Logger logger = Logger.getLogger(UpdateChecker.class.getName());

    /**
     * Only suppresses the message shown when no update is found; a newer version is always
     * offered.
     */
    private boolean silent;
    String newVersion;
    private ProxySettings tracker;
    InstanceContext context;

    public UpdateChecker(InstanceContext context, boolean silent) {
        this.context = context;
        this.silent = silent;
    }

    /**
     * The network check blocks the calling thread; only the dialogs are posted with invokeLater.
     * Failed checks also return false, so a non-silent check shows the NotReady message on network
     * errors too.
     */
    public void checkForUpdates() {
        if (isNewVersionAvailable()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (showUpdateDialog()) {
                        DesktopOpener.openUrl(newVersion);
                        // The main frame is closed only after the user confirmed and the address
                        // from the version file was handed to the desktop opener.
                        context.getMainFrame().close();
                    }
                }
            });
        }
        else {
            if (!silent) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MessageBox.showInformation(getUpgradeMessage("NotReady"));
                    }
                });
            }
        }
    }

    /**
     * Builds a panel with the message, in which each % is replaced by the application name, plus a
     * release-notes link that branded main modules omit. It returns true only when the user picks
     * YES.
     */
    final boolean showUpdateDialog() {
        // new version available, ask for upgrade
        final String message = getUpgradeMessage("NewVesionFound").replaceAll("%", AppRuntime.getApplication().getName());
        ActionLabel detailsLabel = new ActionLabel(getUpgradeMessage("Details"));
        detailsLabel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                DesktopOpener.openUrl(Messages.getResource("Resource", "rel_notesURL.path"));
            }
          });
        FormLayout layout = new FormLayout("fill:pref:grow", "pref, 4dlu, pref");
        PanelBuilder pb = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        pb.add(UIFactory.createMultilineLabel(message), cc.xy(1, 1));
        // no details link for branded modules
        if (!context.getMainModule().isBranded())
            pb.add(detailsLabel, cc.xy(1, 3));

        AppRuntime.closeSplash();
        return MessageBox.askConfirm(pb.getPanel(), JOptionPane.YES_OPTION) == JOptionPane.YES_OPTION;
    }

    private boolean isNewVersionAvailable() {
        BufferedReader versionCheckReader = null;
        try {
            // Proxy settings are applied before openStream so the request uses them, and finally
            // undoes them even when reading fails.
            startTracking();
            String upgradeURLName = buildUpdateUrl();
            URL upgradeURL = new URL(upgradeURLName);
            versionCheckReader = new BufferedReader(new InputStreamReader(upgradeURL.openStream()));
            // expects plain text, 1st line tells version, 2nd line the URL
            String currentVersion = versionCheckReader.readLine();
            // A missing first line or an unparsable version makes compareVersions return 0, which
            // means no update. For example, local 2.3.10 against remote 2.4.1 gives 3 − 4 = −1, so
            // the second line is read.
            if (compareVersions(AppRuntime.getApplication().getVersion(), currentVersion) >= 0) {
                return false;
            }
            newVersion = versionCheckReader.readLine();
            // The second line is the address opened on acceptance. Without it, no update is
            // offered even when the remote version is newer.
            if (newVersion == null || newVersion.length() == 0) {
                return false;
            }
            return true;
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "check for new version failed", e);
            return false;
        }
        finally {
            try {
                if (versionCheckReader != null)
                    versionCheckReader.close();
            }
            catch (IOException e) {
                logger.log(Level.WARNING, "failed to close upgrade url", e);
            }
            stopTracking();
        }
    }

    private String buildUpdateUrl() {
        String version;
        if (context.getMainModule().isBranded()) {
            version = buildMainModuleUrl();
        }
        else {
            version = buildStandardUrl();
        }
        // The statistics part is always appended after an ampersand, so both builders must return
        // an address that already has a query string.
        String statParams = Statistics.get().buildUrlPart();
        version += "&" + statParams;
        return version;
    }

    private String buildStandardUrl() {
        StringBuffer verURL = new StringBuffer();
        // The parameters are, in order: OS; application version; language, only for person-type
        // configurations; module code; the year after the configured tax year, when periods exist;
        // application type code; fixed kv=1; and a test flag.
        verURL.append("http://www.vendor.example/redirect/upgrade.asp");

        verURL.append("?os=");
        if (Utilities.IS_OS_MAC) {
            verURL.append("MacOS");
        }
        else if (Utilities.IS_OS_WINDOWS) {
            verURL.append("Win");
        }
        else {
            verURL.append("Linux");
        }

        verURL.append("&version=");
        verURL.append(AppRuntime.getApplication().getVersion());

        if (AppConfig.getInstance().isPersonType()) {
            verURL.append("&sprache=");
            verURL.append(Locale.getDefault().getLanguage().toLowerCase());
        }

        verURL.append("&kanton=");
        verURL.append(AppConfig.getInstance().getModuleCode());

        if (AppConfig.getInstance().hasPeriods()) {
            verURL.append("&jahr=");
            verURL.append(AppConfig.getInstance().getTaxYear() + 1);
        }

        verURL.append("&nj=");
        verURL.append(AppConfig.getInstance().getAppTypeCode());

        verURL.append("&kv=1");
        if (AppConfig.getInstance().isTestVersion()) {
            verURL.append("&testVersion=1");
        }
        return verURL.toString();
    }

    private String buildMainModuleUrl() {
        BrandingConfig brandingConfig = context.getMainModule().getBrandingConfig();

        // version check url of the branded module
        StringBuffer verURL = new StringBuffer();
        // The value of brandingConfig.getVersion() serves as the URL base. Language and next year
        // follow the same conditions as the standard URL, but module code, type code and test flag
        // are not sent.
        verURL.append(brandingConfig.getVersion());

        verURL.append("?product=");
        verURL.append(brandingConfig.getAppName());
        verURL.append("&id=");
        verURL.append(brandingConfig.getVendorName());

        verURL.append("&os=");
        if (Utilities.IS_OS_MAC)
            verURL.append("MacOS");
        else if (Utilities.IS_OS_WINDOWS)
            verURL.append("Win");
        else
            verURL.append("Linux");

        verURL.append("&version=");
        verURL.append(AppRuntime.getApplication().getVersion());

        if (AppConfig.getInstance().isPersonType()) {
            verURL.append("&lan=");
            verURL.append(Locale.getDefault().getLanguage().toLowerCase());
        }

        if (AppConfig.getInstance().hasPeriods()) {
            verURL.append("&year=");
            verURL.append(AppConfig.getInstance().getTaxYear() + 1);
        }

        return verURL.toString();
    }


    /**
     * Compares two version strings. Returns the value 0 if version1 is equal to
     * version2; a value less than 0 if version1 is numerically less than
     * version2; and a value greater than 0 if version1 is numerically greater
     * than version2.
     *
     * @param version1 e.g. 200.100.20
     * @param version2 e.g 200.100.21
     */
    private static int compareVersions(String version1, String version2) {
        // Blank versions count as equal, so they never signal a newer release.
        if (StringUtils.isBlank(version1) || StringUtils.isBlank(version2)) {
            return 0;
        }
        try {
            String[] current = version1.split("\\.");
            String[] newer = version2.split("\\.");
            // Only the first three dot-separated parts are compared, as integers and in order; for
            // example, 3.1.9 against 3.1.12 gives −3. A missing part throws only when the earlier
            // parts are equal, and like non-numeric parts it ends in the catch, returning 0.
            int majnum1 = Integer.parseInt(current[0]);
            int majnum2 = Integer.parseInt(newer[0]);
            if (majnum1 == majnum2) {
                int minor1 = Integer.parseInt(current[1]);
                int minor2 = Integer.parseInt(newer[1]);
                if (minor1 == minor2) {
                    int service1 = Integer.parseInt(current[2]);
                    int service2 = Integer.parseInt(newer[2]);
                    return (service1 - service2);
                }
                return minor1 - minor2;
            }
            return majnum1 - majnum2;
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "version comparison failed. returning 0. version1=" + version1 + ", version2=" + version2, e);
            return 0;
        }
    }

    protected static String getUpgradeMessage(String key) {
        return Messages.getText("Framework", "Upgrade." + key + ".text");
    }

    private void startTracking()
    {
        // A ProxySettings object is created only when the stored credentials enable a proxy;
        // otherwise tracker stays null and stopTracking does nothing.
        Credentials storage = AppConfig.getInstance().getStorage();

        if (storage.isProxyEnabled()) {
            tracker = new ProxySettings(storage);
            tracker.apply(true);
        }
    }


    private void stopTracking() {
        if (tracker != null) {
            // apply(false) reverses the earlier apply(true), and clearing the field lets the next
            // check start without a leftover tracker.
            tracker.apply(false);
            tracker = null;
        }
    }
}
