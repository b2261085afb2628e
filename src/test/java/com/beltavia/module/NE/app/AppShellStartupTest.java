/*
 * Starts the NE module through StartupClass in three ways and checks what each start leaves
 * behind. The first test builds a StartupClass and reads the AppConfig singleton it filled. The
 * second runs main with "new_data_file_please" and a temporary data root, then looks for the H2
 * file. The third creates that database, starts the application, and polls the open frames for the
 * start page. Each system property is set before its start and cleared in a finally block, so no
 * later test inherits it.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.beltavia.app.tool.ContextHolder;

import unnamed.AppConfig;

/**
 * The start of the canton edition through StartupClass: its settings, the declarations database
 * that new_data_file_please creates, and the start page.
 */
class AppShellStartupTest {

    @Test
    void appConfigGivesBackWhatTaxApplicationSet() throws Exception {
        // kantonVersion is cleared right after construction and before AppConfig is read, so the
        // asserted values are the ones the constructor stored in the singleton.
        System.setProperty("kantonVersion", "true");
        try {
            new StartupClass("test");
        } finally {
            System.clearProperty("kantonVersion");
        }
        AppConfig config = AppConfig.getInstance();

        assertEquals(2014, config.getTaxYear());
        assertEquals("NE", config.getModuleCode());
        assertEquals("EG", config.getAppPath());
        assertEquals("CHE", config.getAppFolder());
        assertTrue(config.isUsingH2DataStorage());
        assertTrue(config.isUsingCommonModules());
        assertTrue(config.isAutoSave());
        // Import and export are for the professional edition only.
        assertFalse(config.isImportEnabled());
        assertFalse(config.isExportEnabled());
        assertEquals(new Locale("fr"), config.getLocales().get(0));
        assertEquals("fr", config.getLanguage());
        // The database file checked in the next test carries this same base name plus ".h2.db".
        assertEquals("NE_2014_NP", config.getFileBaseName());
    }

    @Test
    void newDataFilePleaseCreatesTheDatabase(@TempDir Path root) throws Exception {
        // custom.data.root puts the data folder inside the temporary directory, so the database is
        // expected at data/db below it.
        System.setProperty("custom.data.root", root.toString());
        try {
            StartupClass.main(new String[] { "new_data_file_please" });
            assertTrue(new File(root.toFile(), "data/db/NE_2014_NP.h2.db").isFile());
        } finally {
            System.clearProperty("custom.data.root");
        }
    }

    @Test
    void theCantonEditionStartsOnItsStartPage(@TempDir Path root) throws Exception {
        System.setProperty("custom.data.root", root.toString());
        System.setProperty("kantonVersion", "true");
        try {
            // The database is created in the same temporary root before the plain start, which
            // then lists its declarations and is expected to show none.
            StartupClass.main(new String[] { "new_data_file_please" });
            StartupClass.main(new String[0]);
            Frame main = null;
            // The window appears some time after main returns, so this polls up to 100 times at
            // 200 ms, about 20 s, and stops at the first pass that finds one.
            for (int i = 0; i < 100 && main == null; i++) {
                Thread.sleep(200);
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof ContextHolder && frame.isShowing() && declarationsTable(frame) != null) {
                        main = frame;
                    }
                }
            }
            assertTrue(main != null, "no main window with the declarations list");
            assertEquals("Clic & Tax 2014", main.getTitle());
            assertEquals(0, declarationsTable(main).getRowCount());
            // Disposes every frame so the started windows don't outlive this test.
            for (Frame frame : Frame.getFrames()) {
                frame.dispose();
            }
        } finally {
            System.clearProperty("custom.data.root");
            System.clearProperty("kantonVersion");
        }
    }

    /** The start page's list of the stored declarations (its columns name the taxpayer's place). */
    private static JTable declarationsTable(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JTable) {
                JTable table = (JTable) child;
                for (int i = 0; i < table.getColumnCount(); i++) {
                    // Matches the French column header "Localité", so the search relies on the
                    // French locale the first test asserts.
                    if ("Localit\u00e9".equals(table.getColumnName(i))) {
                        return table;
                    }
                }
            } else if (child instanceof Container) {
                // Depth-first search: the first matching table wins, and null comes back when no
                // nested container holds one.
                JTable table = declarationsTable((Container) child);
                if (table != null) {
                    return table;
                }
            }
        }
        return null;
    }
}
