/*
 * Declares a data source that can also be written. It has a canWrite check before saving,
 * writeFile, creation of a new document, a read-only flag, and access to the document, its
 * settings, properties and path label.
 */
package unnamed;

import javax.swing.JLabel;

public abstract interface WritableDataSource
  extends SteDataSource
{
  /**
   * Implementations may return false here to refuse saving before any write starts.
   */
  public abstract boolean canWrite();
  
  public abstract boolean createNew(boolean isSameUser, SteType taxType, boolean regionalUserNachfrage);
  
  public abstract void dispose();
  
  public abstract int getViewCount();
  
  public abstract int getIndex();
  
  public abstract boolean writeFile();
  
  public abstract JLabel getPathLabel();
  
  public abstract AbstractTaxData getDocument();
  
  public abstract TabState getProperties();
  
  public abstract EntryList getSettings();
  
  public abstract void reportNoWriteAccess();

  public abstract boolean isReadOnly();

  public abstract String getDescription();
}
