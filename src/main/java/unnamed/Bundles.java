/*
 * Holds one shared source for combo box values and one for framework texts, both created when the
 * class loads. enableOverrides and disableOverrides set the external-bundles flag on both
 * together.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Holds the bundle sources and switches their external bundles on and off.
 */
public class Bundles {
  private static final Logger logger = Logger.getLogger(Bundles.class.getName());

  private static ComboBoxValuesBundle comboBoxValues = new ComboBoxValuesBundle();

  private static FrameworkBundle framework = new FrameworkBundle();

  public static ComboBoxValuesBundle getComboBoxValues() {
    return comboBoxValues;
  }

  public static FrameworkBundle getFramework() {
    return framework;
  }

  /**
   * Each source passes this flag to Messages on later lookups.
   */
  public static void enableOverrides() {
    comboBoxValues.setExternalBundles(true);
    framework.setExternalBundles(true);
  }

  public static void disableOverrides() {
    comboBoxValues.setExternalBundles(false);
    framework.setExternalBundles(false);
  }
}
