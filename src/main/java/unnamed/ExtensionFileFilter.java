/*
 * Lets a Swing file chooser show folders, so the user can browse, and files whose path ends with
 * the given extension, ignoring case; the label shows the application name and the extension.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {
  private String extension;

  public ExtensionFileFilter(String ext) {
    extension = ext;
  }
  
  @Override
  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    return f.getAbsolutePath().toLowerCase().endsWith(extension.toLowerCase());
  }

  @Override
  public String getDescription() {
    return com.beltavia.app.tool.AppRuntime.getApplication().getName() + " "+ImportExportController.getImportMessage("ExportFile")+" (" + extension + ")";
  }
}
