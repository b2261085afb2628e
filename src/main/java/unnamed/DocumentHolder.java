/*
 * Extends SteDataSource with indexed document access, a name, a read-only switch and disposal.
 */
package unnamed;

public abstract interface DocumentHolder
  extends SteDataSource
{
  public abstract AbstractTaxData getDocumentAt(int applicantIndex);


  public abstract String getName();
  
  public abstract void setReadOnly(boolean value);
  
  public abstract void dispose();
}
