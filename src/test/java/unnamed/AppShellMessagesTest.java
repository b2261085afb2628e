/*
 * Exercises the Messages, IconLoader and Bundles lookups once AppConfig is set up for NE, type NP
 * and 2014: keys that exist give their text or icon, and missing keys or bundles give a marked
 * key, false or null instead of throwing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The bundle lookups that the start runs, many of them inside static initialisers: a text or
 * icon that is missing must never throw.
 */
class AppShellMessagesTest {

    @BeforeAll
    static void initConfig() {
        // This runs once before all tests, and init has to come first because
        // AppConfig.getInstance() is used right after it.
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        AppConfig.getInstance().setAppPath("EG");
        AppConfig.getInstance().setAppFolder("CHE");
    }

    @Test
    void textOfTheApplicationBundles() {
        assertEquals("Assistant", Messages.getString("Framework", "MainMenu.word.Assistent.text"));
        assertTrue(Messages.hasString("Action", "newDocument.label"));
    }

    @Test
    void missingKeyOrBundleGivesTheKeyMarked() {
        // A missing key comes back wrapped in exclamation marks, as does a key in a missing
        // bundle; passing false gives null instead.
        assertEquals("!no.such.key!", Messages.getString("Framework", "no.such.key"));
        assertEquals("!x!", Messages.getText("NoSuchBundle", "x"));
        assertFalse(Messages.hasKey("NoSuchBundle", "x"));
        assertNull(Messages.getString("Framework", "no.such.key", false));
    }

    @Test
    void iconsComeFromTheResourceBundleAndMissingOnesAreNull() {
        assertNotNull(Messages.getIcon("application.icon"));
        // A missing icon gives null, while IconLoader.getString marks a missing key the way
        // Messages does.
        assertNull(Messages.getIcon("no.such.icon"));
        IconLoader.load(BundleUtils.create(AppConfig.getResourceBundleName()));
        assertNotNull(IconLoader.getIcon("application.icon"));
        assertNull(IconLoader.loadIcon("no.such.icon"));
        assertEquals("!no.such.url!", IconLoader.getString("no.such.url"));
    }

    @Test
    void layeredLookupFallsBackToTheCommonBundle() {
        // No module or app bundle holds the key, so the plain Framework bundle is named.
        assertEquals("Framework", Bundles.getFramework().getString("MainMenu.word.Assistent.text"));
    }
}
