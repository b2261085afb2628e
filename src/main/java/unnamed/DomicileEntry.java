/*
 * Postal code and municipality of one domicile; DomicileFactory skips entries where either is
 * blank.
 */
package unnamed;

public interface DomicileEntry {

  public String getPostalCode();
  
  public String getMunicipality();
}
