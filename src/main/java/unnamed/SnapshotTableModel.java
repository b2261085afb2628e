/*
 * Table model that reads rows straight from a tax document's SnapshotsManager, one row per
 * snapshot in list order. Flag two selects four columns: a 1-based number, created time, restored
 * time and name. Otherwise there are two columns: created time and name. getColumnCount,
 * getValueAt and getColumnName must branch the same way so that headers and values line up.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

class SnapshotTableModel 
extends AbstractTableModel 
{

  /**
   * Static and shared by every instance. The pattern yields "dd.MM.yyyy HH:mm:ss", the same shape
   * as the sample string SnapshotTable sizes its date columns with.
   */
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

  /**
   * Captured once at construction, so the rows follow later changes to this same manager, not a
   * replacement list.
   */
  private SnapshotsManager snapshots;

  public SnapshotTableModel(AbstractTaxData doc)
  {
    this.snapshots = doc.getSnapshots();
  }

  @Override
  public int getColumnCount()
  {
    if (Settings.getInstance().isFlagTwo())
    {
      return 4;
    }
    return 2;
  }

  @Override
  public int getRowCount()
  {
    return snapshots.size();
  }

  @Override
  public boolean isCellEditable(int rowIndex, int colIndex)
  {
    return false;
  }

  @Override
  public Object getValueAt(int rowIndex, int colIndex)
  {
    if (Settings.getInstance().isFlagTwo())
    {
      switch (colIndex)
      {
        case 0:
          // Shows rowIndex plus one, so the first row reads "1".
          return String.valueOf(rowIndex + 1);
          
        case 1:
          // The surrounding spaces match the padded sample string used for column sizing.
          return " " + formatCreated(rowIndex) + " ";
          
        case 2:
          return " " + formatTimestamp(rowIndex) + " ";
          
        case 3:
          return " " + snapshots.get(rowIndex).getName();
      }
    }
    else
    {
      switch (colIndex)
      {
        case 0:
          return " " + formatCreated(rowIndex) + " ";
          
        case 1:
          return " " + snapshots.get(rowIndex).getName();
      }
    }
    // Reached only for a column index outside the active layout.
    return null;
  }

  private String formatCreated(int rowIndex)
  {
    TaxDataSnapshot snapshot = snapshots.get(rowIndex);
    return dateFormat.format(snapshot.getCreatedAt());
  }

  private String formatTimestamp(int rowIndex)
  {
    // A snapshot that has never been restored shows an empty cell instead of a date.
    Date date = snapshots.get(rowIndex).getRestoredAt();
    if (date != null)
    {
      return dateFormat.format(date);
    }
    return "";
  }

  @Override
  public String getColumnName(int colIndex)
  {
    if (Settings.getInstance().isFlagTwo())
    {
      switch (colIndex)
      {
        case 0:
          return lookupText("Snapshots.Column.1");
          
        case 1:
          return lookupText("Snapshots.Column.2");
          
        case 2:
          return lookupText("Snapshots.Column.3");
          
        case 3:
          return lookupText("Snapshots.Column.4");
      }
    }
    else
    {
      // The two-column layout reuses header texts 2 and 4, so its headers match the created and
      // name columns of the four-column layout.
      switch (colIndex)
      {
        case 0:
          return lookupText("Snapshots.Column.2");
      
        case 1:
          return lookupText("Snapshots.Column.4");
      }
    }
    return null;
  }

  private static String lookupText(String key)
  {
    return Messages.getText("Framework", "eFiling.StepStatus." + key + ".text");
  }
}
