/*
 * Tax field identifiers for the calculation registry. Each constant carries a fixed string key,
 * which getKey returns.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

public enum TaxFieldId implements IUtcId {

  TaxValueEndOfYear("taxValueEndOfYear"), Kind("kind"), Qualified("qualified"), Lottery(
      "lottery"), GrossRevenue("grossRevenue"), AdministrationCostType("administrationCostType");

  private final String m_key;

  TaxFieldId(String key) {
    m_key = key;
  }

  @Override
  public String getKey() {
    return m_key;
  }

}
