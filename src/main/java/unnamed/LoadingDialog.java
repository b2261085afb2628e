package unnamed;

import javax.swing.JDialog;

/**
 * Restores one snapshot while a progress dialog is shown.
 */
public class LoadingDialog extends DialogProgressWait
{
  private TaxDataSnapshot snapshot;
  private AbstractTaxData document;

  public LoadingDialog(JDialog parent, TaxDataSnapshot snapshot)
  {
    super(parent);
    this.snapshot = snapshot;
  }

  @Override
  public void dispose()
  {
    document = null;
    snapshot = null;
    super.dispose();
  }

  @Override
  protected void doWork()
  {
    // Performs the possibly slow restore that the wait dialog covers.
    document = snapshot.getRestoredObject();
  }

  /**
   * Shows the dialog and restores the snapshot while it is open; returns when the work is done.
   */
  public void start()
  {
    showAndWait();
  }

  public AbstractTaxData runAndClose()
  {
    // Only returns the restored document; null if doWork has not run.
    return document;
  }

}
