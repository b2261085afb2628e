package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.beltavia.app.tool.InstanceContext;

import unnamed.AppConfig;
import unnamed.SettingsStore;
import unnamed.UpdateServerStandIn;

/**
 * "Rechercher des mises à jour" in the canton edition, with the update-server stand-in as the proxy
 * that Préférences sets: the canton updater offers the newer version the server holds, offers none
 * where it holds only the program's own version (14.3.76), and, with no server, says once that the
 * update is not available. (One start a JVM, one class.)
 */
class UpdateCheckJobTest {

    /** The message or question shown within the time, or null. */
    private static JOptionPane shown(long millis) throws Exception {
        final JOptionPane[] found = new JOptionPane[1];
        for (long waited = 0; waited < millis && found[0] == null; waited += 200) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (found[0] == null && window.isShowing()) {
                        found[0] = SecuritiesLookupJobTest.find(window, JOptionPane.class, null);
                    }
                }
            });
        }
        return found[0];
    }

    private static void answer(JOptionPane pane, int value) throws Exception {
        SwingUtilities.invokeAndWait(() -> pane.setValue(value));
        for (int i = 0; i < 50 && pane.isShowing(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    void theUpdateCheckComparesTheServersVersionWithTheProgramsOne(@TempDir Path folder) throws Exception {
        // the installers as the update check asks for them: canton, year after the tax year, type, language, system
        String name = "NE_2015_NP_" + Locale.getDefault().getLanguage() + "_linux_";
        Files.write(folder.resolve(name + "14.3.76.sh"), "#!/bin/sh\n".getBytes());
        Files.write(folder.resolve(name + "14.3.80.sh"), "#!/bin/sh\n".getBytes());
        UpdateServerStandIn server = UpdateServerStandIn.start(folder.toFile(), 0);
        boolean running = true;
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            SettingsStore settings = AppConfig.getInstance().getStorage();
            settings.setProxyEnabled(true);
            settings.setProxyHost("127.0.0.1");
            settings.setProxyPort(server.getPort());

            NewDeclarationJobTest.fire(context, "helpLiveUpdates");
            JOptionPane offer = shown(10000);
            assertNotNull(offer, "the newer version of the server was not offered");
            assertEquals(JOptionPane.YES_NO_OPTION, offer.getOptionType());
            answer(offer, JOptionPane.NO_OPTION);

            Files.delete(folder.resolve(name + "14.3.80.sh"));
            NewDeclarationJobTest.fire(context, "helpLiveUpdates");
            assertNull(shown(3000), "something was offered where the server holds the program's own version only");

            server.stop();
            running = false;
            NewDeclarationJobTest.fire(context, "helpLiveUpdates");
            JOptionPane notice = shown(10000);
            assertNotNull(notice, "no message without the server");
            assertEquals(JOptionPane.INFORMATION_MESSAGE, notice.getMessageType());
            answer(notice, JOptionPane.OK_OPTION);
            assertNull(shown(3000), "the message came again");
        } finally {
            if (running) {
                server.stop();
            }
            NewDeclarationJobTest.stop();
        }
    }
}
