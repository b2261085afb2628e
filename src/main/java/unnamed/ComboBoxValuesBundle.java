/*
 * Supplies the base bundle name that BundleSource lookups start from.
 */
package unnamed;

public class ComboBoxValuesBundle extends BundleSource {
  @Override
  protected String bundleName() {
    return "ComboBoxValues";
  }
}
