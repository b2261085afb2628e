/*
 * Supplies the documents of a previous data store as a VbDataSource: the store is opened either
 * from the stored data mark or from a file the user picks, and each per-item accessor delegates to
 * that DocumentHolder by index. Accessors tolerate an unopened store by returning an empty string,
 * false, zero or an undefined type. Opening a new store disposes the previous one first, and
 * dispose releases the store and clears the context.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class DataImportModel implements ContextHolder, VbDataSource {
	private static final Logger LOGGER = Logger.getLogger(DataImportModel.class.getName());
	/**
	 * Current open store; null until a file is opened and after dispose or a failed open.
	 */
	private DocumentHolder importData;
	private String columnNames[];
  private InstanceContext context;
  private boolean editable=false;

  public DataImportModel(final InstanceContext context, boolean editable) {
    this.context = context;
    this.editable=editable;
  }

  @Override
  public InstanceContext getContext() {
    return context;
  }

  private DocumentHolder createImportData(String importFileName) {
    return DataStorageDb.openAt(context, importFileName, AppConfig.getInstance().getPreviousFileBaseName(),isEditable());
  }

	private boolean loadDefaultFile() {
		boolean result = false;
		// The data mark names where to open the store; when it is blank the currently open store,
		// if any, is kept and judged instead.
		String importFileName = DataMarkStore.getDataMark(true);

		if (StringUtils.isNotBlank(importFileName)) {
			if (importData != null) {
				importData.dispose();
			}
			importData = createImportData(importFileName);
		}

		// True only if a store is open and holds at least one document.
		result = ((importData != null) && (importData.count() > 0));

		return result;
	}

  private String chooseFile(JDialog dialog) {
    String selectedFileName = "";
    DataFileFilter filter = new DataFileFilter();
    JFileChooser fileChooser = new JFileChooser();

    // Only files passing DataFileFilter can be chosen, starting from the user's home directory.
    fileChooser.setAcceptAllFileFilterUsed(false);
    fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    fileChooser.setFileFilter(filter);
    fileChooser.setDialogTitle(getLocalizedText("wordOpen") + " " + filter.getDescription());
    fileChooser.setCurrentDirectory(new File(System.getProperty("user.home")));

    // A cancelled dialog leaves the result as "", which importFromChooser treats as nothing
    // chosen.
    if (fileChooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
      File file = fileChooser.getSelectedFile();
      selectedFileName = file.getAbsolutePath();
    }
    return selectedFileName;
  }

  public boolean importFromChooser(JDialog dialog) {
    boolean fileOpened = false;

    String newDataFileName = chooseFile(dialog);
    if (StringUtils.isNotBlank(newDataFileName)) {
      if (importData != null) {
        importData.dispose();
      }
      // A database file is opened through its parent directory with the previous base name, any
      // other file as a single-file store; either way a null result leaves no store open.
      if(StringUtils.endsWithIgnoreCase(newDataFileName, DataStorageDb.fileExtension)) {
        //This is a database name
        File file=new File(newDataFileName);
        importData=DataStorageDb.openAt(context, file.getParent(), AppConfig.getInstance().getPreviousFileBaseName(),isEditable());
      } else
        importData = DataStorage.open(context, newDataFileName,isEditable());
      fileOpened = (importData != null);
    }
    return fileOpened;
  }

  /**
   * Example: key "DataFiles" looks up "DataImport.DataFiles.text" in the Framework messages.
   */
  protected static String getLocalizedText(final String key) {
		return Messages.getText("Framework", "DataImport." + key + ".text");
	}

  public AbstractTaxData getItem(int item) {
    AbstractTaxData result=null;
    if (importData!=null) {
      // Indices outside 0..count-1 give null rather than an exception.
      if(item>=0 && item<importData.count())
        result=importData.getDocumentAt(item);
    }
    return result;
  }

	@Override
	public boolean importStammdata() {
		return loadDefaultFile();
	}

	@Override
	public boolean importFormdata() {
    // Reports only whether a store is open; nothing is loaded here.
    boolean result=importData!=null;
		return result;
	}

	@Override
	public int count() {
		int result = 0;
		if (importData != null) {
			result = importData.count();
		}
		return result;
	}

	@Override
	public String getSteId(int item) {
		// Ids are one-based positions: item 0 gives "1".
		return String.valueOf(item + 1);
	}

	@Override
	public String getShortName(int item) {
		return "";
	}

	@Override
	public String getName(int item) {
		String result = "";
    if (importData != null) {
			result = importData.getName(item);
		}
    return result;
	}

	@Override
	public String getFirstName(int item) {
    String result = "";
    if (importData != null) {
			result = importData.getFirstName(item);
		}
    return result;
	}

  @Override
  public String getAhvNumber(int item) {
    String result = "";
    if (importData != null) {
      result = importData.getAhvNumber(item);
    }
    return result;
  }

  @Override
  public String getExtra(int item) {
    String result = "";
    if (importData != null) {
      result = importData.getExtra(item);
    }
    return result;
  }

  @Override
  public String getNote(int item) {
    return "";
  }

  @Override
  public boolean isActive(int item) {
    boolean result = false;
    if (importData != null) {
      result = importData.isActive(item);
    }
    return result;
  }

  @Override
  public void setActive(int item, boolean active) {
    if (importData != null) {
      importData.setActive(item, active);
    }
  }

	@Override
	public void dispose() {
		// Releases the store before dropping the reference, so later accessors see an empty
		// source.
		if (importData != null) {
			importData.dispose();
			importData = null;
		}
		columnNames = null;
    context = null;
	}

  @Override
  public SteType getSteType(int item) {
    if (importData != null) {
      return importData.getSteType(item);
    }
    return SteType.type_UNDEFINED;
  }

  @Override
  public String getStatusMessage() {
    String result = null;
    if (importData != null) {
      result = importData.getName();
    }
    return result;
  }

  @Override
  public boolean isError() {
    return importData != null;
  }

  @Override
  public SteType[] getSteTypes() {
    //We need to return all types of the files selected.
    //There we look and build up a list of all types
    List availableSteTypes = new ArrayList();

    for ( int i = 0; i < importData.count(); i++) {
      // Only supported documents count, and each period is added once, in first-seen order.
      if ( getItem(i).isSupported() && availableSteTypes.indexOf(getItem(i).getPeriod())==-1) {
        availableSteTypes.add(getItem(i).getPeriod());
      }
    }

    return (SteType[]) availableSteTypes.toArray(new SteType[]{});
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
    importData.setReadOnly(isEditable());
  }
}
