/*
 * Caches one constants holder per module code in a static 30-slot array indexed by the code,
 * creating it on first request from the current tax rates. CODE_NONE loads the federal constants;
 * every other code loads the module constants named like it. Once stored, a holder is reused, so
 * later calls return the constants loaded the first time.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.List;
import java.util.logging.Logger;

public class NpConstants {

	private static final Logger logger = Logger.getLogger(NpConstants.class.getName());

	private static final ModuleCode dfltCanton = ModuleCode.CODE_NONE;

	private static NpConstants[] instances = new NpConstants[30];

	private ModuleCode canton;
	private NpChoiceLists choices;
	private IModuleConstantsNp constants;

	/**
	 * Returns null for a code not yet loaded and throws IllegalArgumentException for a code
	 * outside 0 to 29.
	 */
	private static NpConstants lookup(final ModuleCode canton) {
		if (canton.getCode() < 0 || canton.getCode() >= instances.length)
			throw new IllegalArgumentException("ConstantsNP: Unknown kanton code: " + canton.getConstantName());
		return instances[canton.getCode()];
	}

	private static void storeInstance(final NpConstants constants) {
		if (constants.canton.getCode() < 0 || constants.canton.getCode() >= instances.length)
			throw new IllegalArgumentException("ConstantsNP.storeInstance: Unknown kanton code: " + constants.canton);
		instances[constants.canton.getCode()] = constants;
	}

	private NpConstants(final ModuleCode canton, final IModuleConstantsNp constants) {
		this.canton = canton;
		this.constants = constants;
		this.choices = new NpChoiceLists();
	}

	private static NpConstants getOrCreateInstance(final ModuleCode canton) {
		if (lookup(canton) == null)
			storeInstance(new NpConstants(canton, loadConstants(canton)));
		return lookup(canton);
	}

	/**
	 * Takes the code from AppConfig's module info, then behaves as forCanton.
	 */
	public static IModuleConstantsNp getCurrentConstants() {
		return forCanton(AppConfig.getInstance().getModuleInfo());
	}

	public static IModuleConstantsNp forCanton(final ModuleCode canton) {
		if (lookup(canton) == null)
			storeInstance(new NpConstants(canton, loadConstants(canton)));
		return lookup(canton).getConstantsNp();
	}

	public static IModuleConstantsNp getFederalConstants() {
		if (lookup(dfltCanton) == null)
			storeInstance(new NpConstants(dfltCanton, loadConstants(dfltCanton)));
		return lookup(dfltCanton).getConstantsNp();
	}

	private static IModuleConstantsNp loadConstants(final ModuleCode canton) {
		// Compared by identity, so only the CODE_NONE constant selects the federal set.
		if (canton == dfltCanton)
			return TaxRatesFactory.getCurrentTaxRates().getFederalConstantsNp();
		else {
			Module module = Module.valueOf(canton.getConstantName());
			return TaxRatesFactory.getCurrentTaxRates().getModuleConstantsNp(module);
		}
	}

	public ModuleCode getCanton() {
		return this.canton;
	}

	/**
	 * Creates the holder if needed, then lets its NpChoiceLists pick the list by the holder's
	 * canton; the result may be null.
	 */
	public static List getChoicesFor(final ModuleCode canton, final String constantName) {
		NpConstants npConstants = NpConstants.getOrCreateInstance(canton);
		return npConstants.choices.getChoices(npConstants, constantName);
	}

	public IModuleConstantsNp getConstantsNp() {
		return constants;
	}
}
