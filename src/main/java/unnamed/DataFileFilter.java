/*
 * File-chooser filter that shows directories, the previous year's data file by its exact name and
 * any file ending with the extension from ImportExportController.buildExtension(true), and
 * describes itself with the application name switched to the previous tax year.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class DataFileFilter extends FileFilter {

  private String prefix;
  private String fileName;
  private String extension = ImportExportController.buildExtension(true);

  public DataFileFilter() {
    super();
    // Name with the current tax year replaced by the previous one
    prefix = AppRuntime.getApplication().getName().replaceAll(String.valueOf(AppConfig.getInstance().getTaxYear()),
                       String.valueOf(AppConfig.getInstance().getTaxYear() - 1));
    fileName = AppConfig.getInstance().getPreviousFileBaseName() + DataStorageDb.fileExtension;
  }

  @Override
  public boolean accept(File f) {
    // Directories always pass so the user can navigate.
    return f.isDirectory() || f.getName().equals(fileName) || f.getName().endsWith(extension);
  }

  @Override
  public String getDescription() {
    StringBuilder desc = new StringBuilder(prefix);
    desc.append(" ");
		desc.append(DataImportModel.getLocalizedText("DataFiles"));
    // The exact file name and the wildcard extension are listed in parentheses after the localized
    // label.
    desc.append(" ").append("(").append(fileName).append(", ").append("*").append(extension).append(")");
    return desc.toString();
  }
}
