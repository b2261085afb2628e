/*
 * Supplies the base bundle name that BundleSource lookups start from.
 */
package unnamed;

public class FrameworkBundle extends BundleSource {
  @Override
  protected String bundleName() {
    return "Framework";
  }
}
