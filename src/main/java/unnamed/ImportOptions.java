/*
 * Keeps two import options, land value and debt, and sets their enabled flags from a property bag.
 * load reads one key per option and updates an option only when its property is present, so a
 * missing key leaves that option as it was, which is disabled right after construction. Any
 * exception while reading is logged as a warning and not rethrown.
 */
package unnamed;

import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.model.IProperty;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportOptions {

	private static final Logger logger = Logger.getLogger(ImportOptions.class.getName());
	
	private boolean loaded = false;
	private ImportOption landValueOption = null;
	private ImportOption debtOption = null;

	
	public ImportOptions() {
		super();
		this.landValueOption = new ImportOption(this);
		this.debtOption = new ImportOption(this);
	}
	
	/**
	 * Loads properties from the property bag.
	 * <p>
	 */
	public void load(PropertyBag p) {
		// If reading the debt key fails, the land value option may already have been updated.
		try {
			final IProperty liegenschaftKey = p.getProperty("Import.Ertrag.Liegenschaften");
			final IProperty debtKey = p.getProperty("Import.Schuld.Betrag");
			if(liegenschaftKey != null) {
				landValueOption.setEnabled(liegenschaftKey.getBooleanValue());
			}
			if(debtKey != null) {
				debtOption.setEnabled(debtKey.getBooleanValue());
			}
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "unexpected", e);
		}
	}
	public boolean isLoaded() {
		return loaded;
	}

	public ImportOption getLandValueOption() {
		return landValueOption;
	}

	public ImportOption getDebtOption() {
		return debtOption;
	}
}
