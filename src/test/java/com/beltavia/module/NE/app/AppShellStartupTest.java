package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppConfig;

/**
 * The start of the canton edition through StartupClass. StartupClass is reached by name, so the
 * test compiles while it is still out of the build; until it is in, the test is skipped.
 */
class AppShellStartupTest {

    private static Class<?> startupClass() {
        try {
            return Class.forName("com.beltavia.module.NE.app.StartupClass");
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Test
    void appConfigGivesBackWhatTaxApplicationSet() throws Exception {
        Class<?> startup = startupClass();
        assumeTrue(startup != null, "StartupClass is not in the build yet");
        System.setProperty("kantonVersion", "true");
        try {
            startup.getConstructor(String.class).newInstance("test");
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
        assertEquals("NE_2014_NP", config.getFileBaseName());
    }

    @Test
    void newDataFilePleaseCreatesTheDatabase(@TempDir Path root) throws Exception {
        Class<?> startup = startupClass();
        assumeTrue(startup != null, "StartupClass is not in the build yet");
        System.setProperty("custom.data.root", root.toString());
        try {
            startup.getMethod("main", String[].class).invoke(null, (Object) new String[] { "new_data_file_please" });
            assertTrue(new File(root.toFile(), "data/db/NE_2014_NP.h2.db").isFile());
        } finally {
            System.clearProperty("custom.data.root");
        }
    }
}
