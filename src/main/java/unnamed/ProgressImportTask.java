/*
 * Runs the controller's import loop from the wait dialog's runTask, passing along the module, the
 * loaded storage and the dialog's progress bar.
 */
package unnamed;

import javax.swing.JProgressBar;

class ProgressImportTask extends WaitDialog {
  private com.beltavia.app.tool.MainModule module;
  private DataStorage data;
  final ImportExportController owner;
  
  public ProgressImportTask(ImportExportController owner, 
      com.beltavia.app.tool.MainModule module, DataStorage data, JProgressBar progress) {
    super(module.getContext().getMainFrame(), progress);
    this.owner = owner;
    this.module = module;
    this.data = data;
  }
  
  @Override
  protected void runTask() {
    owner.runImport(module, data, getProgressBar());
  }
}
