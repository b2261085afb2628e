/*
 * Declares per-index access to each document's tab state and entry list, together with bulk
 * operations such as closing or saving everything and registering Swing change listeners. As an
 * interface it fixes only the signatures, so the order of calls and the handling of an
 * out-of-range index are left to the implementations.
 */
package unnamed;

import javax.swing.event.ChangeListener;

/**
 * Storage that holds several documents, addressed by applicant index.
 */
public abstract interface MultiDocumentStorage
  extends WritableDataSource
{
  public abstract boolean isEmpty();
  
  public abstract AbstractTaxData getDocumentAt(int applicantIndex);
    
  public abstract TabState getPropertiesAt(int applicantIndex);
  
  /**
   * Pairs with getPropertiesAt, and setSettingsAt pairs with getSettingsAt. One applicantIndex
   * addresses the document, its tab state and its entry list together.
   */
  public abstract void setPropertiesAt(TabState properties, int applicantIndex);
  
  public abstract EntryList getSettingsAt(int applicantIndex);
  
  public abstract void setSettingsAt(EntryList settings, int applicantIndex);
  
  /**
   * Reports whether the document at this index is currently loaded.
   */
  public abstract boolean isLoaded(int applicantIndex);
  
  public abstract boolean hasDirty();
  
  public abstract boolean canClose();
  
  public abstract boolean canOpen();
  
  public abstract void closeAll();
  
  public abstract void saveAll();
  
  public abstract void closeAt(int applicantIndex);
  
  public abstract int getCount();
  
  public abstract boolean isLocked(int applicantIndex);
  
  public abstract boolean isReadOnlyAt(int applicantIndex);
  
  public abstract void addChangeListener(ChangeListener listener);

  public abstract void removeChangeListener(ChangeListener listener);

  public abstract String getName();
  
  public abstract void refresh();

  public abstract void openPath(String currentPath);
  
  public abstract void reset();

  public abstract boolean isSelected(int i);

  public abstract GemeindeRecord getViewAt(int i);
}
