/*
 * Loads the postal codes and names of one municipality kind for the configured module code and tax
 * year, and fills a combo value of the form module with them as options and labels. The
 * constructor stores the module and field, then runs load at once, so the options are set during
 * construction. Options are written only when the combo has no items or no labels yet. For a fixed
 * combo, a blank entry is placed first.
 */
package unnamed;

import com.beltavia.tax.data.IAddressable;
import com.beltavia.tax.data.IModuleData;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A helper class for initialising municipality lists: fills the options of a
 * combo value of the module with the municipalities of the current module.
 */
public class MunicipalityListFiller
{
	private static final Logger logger = Logger.getLogger(MunicipalityListFiller.class.getName());

	/**
	 * plzs and names are parallel arrays: index i holds the postal code and the name of the same
	 * municipality, in list order.
	 */
	private String[] plzs;
	private String[] names;
	private FormModule module;
	private OptionField fieldId;

	public MunicipalityListFiller(MunicipalityType geType, FormModule module, OptionField fieldId)
	{
		this.module = module;
		this.fieldId = fieldId;
		this.load(geType);
	}

	private void load(MunicipalityType geType)
	{
		// Without a module code nothing is loaded, and plzs and names stay null.
		String moduleCode = AppConfig.getInstance().getModuleCode();
		if (moduleCode != null)
		{
			IModuleData moduleData = TaxRatesFactory.getModuleData(moduleCode, AppConfig.getInstance().getTaxYear());
			List<? extends IAddressable> gemeindeList = new ArrayList<IAddressable>();

			// For an unknown type only a warning is logged and the empty list is kept, so both
			// arrays get length zero.
			switch (geType)
			{
				case WGemeinden:
					gemeindeList = moduleData.getWGemeinden().getWGemeinden();
					break;
				
				case VGemeinden:
					gemeindeList = moduleData.getVGemeinden().getVGemeinden();
					break;

				default:
					logger.log(Level.WARNING, "GemeindeType not known. " + geType.toString());
			}

			this.plzs = new String[gemeindeList.size()];
			this.names = new String[gemeindeList.size()];

			int pos = 0;
			for (IAddressable addressable : gemeindeList)
			{
				this.plzs[pos] = addressable.getPlz();
				this.names[pos++] = addressable.getName();
			}

			// apply to module
			ComboValue v = module.bindCacValue(this.fieldId);
			// A combo that already has both items and labels keeps its existing options.
			if (v.getItems() == null || v.getLabels() == null)
			{
				List<String> optionList = null;
				List<String> labelList = null;

				// optionList stays null for a non-fixed combo, which selects the direct branch
				// below. For a fixed combo with 3 municipalities, 4 options result, the first one
				// "".
				if (v.isFixed())
				{
					optionList = new ArrayList<String>();
					labelList = new ArrayList<String>();

					// ensure blank item
					optionList.add("");
					labelList.add("");
				}

				if (optionList == null)
				{
					// use plzs
					v.setOptionsQuiet(this.plzs, this.names);
				}
				else
				{
					for (int i = 0; i < this.plzs.length; i++)
					{
						optionList.add(this.plzs[i]);
						labelList.add(this.names[i]);
					}

					v.setOptionsQuiet(optionList.toArray(new String[0]),
							labelList.toArray(new String[0]));
				}
			}
		}
	}
}
