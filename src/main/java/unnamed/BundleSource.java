/*
 * Finds which resource bundle holds a key and reads the string from it. getString tries the
 * primary, secondary and fallback names Messages derives from bundleName and returns the first
 * that has the key, else the base name. getOverriddenString reads the key from that bundle through
 * Messages, passing the flag set by setExternalBundles.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

abstract class BundleSource {
  private boolean externalBundles = false;

  public void setExternalBundles(final boolean externalBundles) {
    this.externalBundles = externalBundles;
  }

  protected abstract String bundleName();

  /**
   * Returns a bundle name, not a text. While AppConfig is uninitialized it returns the base name
   * without checking the key.
   */
  public String getString(final String key) {
    if (AppConfig.isUninitialized()) {
      return bundleName();
    } else {
      String bundleName = Messages.primaryBundleName(bundleName());
      if (Messages.hasKey(bundleName, key)) {
        return bundleName;
      }

      bundleName = Messages.secondaryBundleName(bundleName());
      if (Messages.hasKey(bundleName, key)) {
        return bundleName;
      }

      bundleName = Messages.fallbackBundleName(bundleName());
      if (Messages.hasKey(bundleName, key)) {
        return bundleName;
      } else {
        return bundleName();
      }
    }
  }

  public String getOverriddenString(final String key) {
    final String bundleName = getString(key);
    // The file branch runs only when AppConfig is uninitialized and getVersion is not null. It
    // reads the version as a directory path. When it finds no value, the lookup falls back to
    // Messages.
    if (!AppConfig.isUninitialized() || AppConfig.getVersion() == null) {
      return Messages.getString(bundleName, key, externalBundles);
    } else {
      ResourceBundle bundle = null;
      File file = new File(AppConfig.getVersion());
      if (file.exists()) {
        try {
          bundle = new PropertyResourceBundle(new FileInputStream(file.getAbsolutePath() + File.separator + bundleName + ".properties"));
        } catch (FileNotFoundException e) {
          if (file.getParentFile() != null) {
            try {
              bundle = ResourceBundle.getBundle(file.getParentFile().getAbsolutePath()
                + File.separator + bundleName + ".properties", Locale.getDefault());
            } catch (Exception ex) {
              // ignore
            }
          }
        } catch (final Exception e2) {
          // ignore
        }
        if (bundle != null) {
          bundle = BundleUtils.wrap(bundle);
          try {
            return bundle.getString(key);
          } catch (final Exception ex) {
            // ignore
          }
        }
      }
    }

    return Messages.getString(bundleName, key, externalBundles);
  }
}
