/*
 * Moves personal tax fields between combo selections and a property bag, with a load and a save
 * method for each field. Each load reads an integer property, maps it to an enum, and selects the
 * combo index that the Calculator reports for that enum value. Each save reverses the mapping and
 * writes the enum id back. The municipality saves look up the name typed into the tax place group
 * instead of reading a combo. Configuration and coded exceptions from property access are logged
 * as warnings rather than thrown.
 */
package unnamed;

import com.beltavia.dm.core.PropertyFactory;
import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.tax.components.interfaces.Geschlecht;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Salutation;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.data.IVGemeinde;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads and saves personal tax data between combo values and a property bag.
 */
public class TaxPersonProperties {

	/**
	 * logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(TaxPersonProperties.class.getName());
	
	
	/**
	 * After logging, returns null when the bag throws ConfigurationException. The load methods
	 * skip all work on a null result.
	 */
	private static IProperty getProperty(final String propertyName, final IPropertyBag propertyBag) {
		IProperty property = null;
		try {
			property = propertyBag.getProperty(propertyName);
		} catch (ConfigurationException e) {
			logger.log(Level.WARNING, "Failed to get property '" + propertyName + "'.", e);
		}
		
		return property;
	}
	
	/**
	 * Creates a fresh property with the given name and value and puts it into the bag. A
	 * ConfigurationException is only logged, so the caller cannot tell that the save failed.
	 */
	private static void saveStringProperty(String stringValue, String propertyName, final IPropertyBag propertyBag) {
		
		try {
			IProperty property 	= PropertyFactory.newProperty(propertyName,	stringValue);
			propertyBag.putProperty(property);
		} catch (ConfigurationException e) {
			logger.log(Level.WARNING, "failed to save tax manager property '" + propertyName + "': ", e);
		}
	}
	
	
	/**
	 * Works like saveStringProperty but stores an int value.
	 */
	private static void saveIntProperty(int intValue, String propertyName, final IPropertyBag propertyBag) {
		try {
			IProperty property 	= PropertyFactory.newProperty(propertyName,	intValue);
			propertyBag.putProperty(property);
		} catch (ConfigurationException e) {
			logger.log(Level.WARNING, "failed to save tax manager property '" + propertyName + "': ", e);
		}
	}
	
	public static void loadKonfession(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		IProperty property = getProperty(propertyName, propertyBag);
		if (property != null) {
			// This default is kept only when reading the int fails; in that case the combo gets
			// the fourth code kind.
			int confessionValue = Konfession.AndereOderKeine.getId();
			
			try {
				confessionValue = property.getIntValue();
			} catch (CodedException e) {
				logger.log(Level.WARNING, "Failed to get value of property '" + propertyName + "'.", e);
			}
			
			// RoemKatholisch selects the first code kind, ChristKatholisch the second, Reformiert
			// the third and AndereOderKeine the fourth. Israelitisch only logs a warning and
			// selects nothing.
			Konfession c = Konfession.get(confessionValue);
			switch (c) {
				case AndereOderKeine:
					container.setIndexIfPresent(combo, container.getCodeFourKind());
					break;
				case ChristKatholisch:
					container.setIndexIfPresent(combo, container.getCodeTwoKind());
					break;
				case RoemKatholisch:
					container.setIndexIfPresent(combo, container.getCodeOneKind());
					break;
				case Reformiert:
					container.setIndexIfPresent(combo, container.getCodeThreeKind());
					break;
				case Israelitisch:
					logger.warning("Konfession.Israelitisch is not yet implemented.");
					break;
			}
		}
	}

	public static void saveKonfession(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		
		// An empty combo writes nothing to the bag.
		if (combo.isEmpty()) {
			return;
		}
		
		// An index that matches none of the three tested code kinds, the fourth included, is saved
		// as AndereOderKeine. Israelitisch is never produced by this method.
		Konfession c = Konfession.AndereOderKeine;
		
		final int index3 = combo.getItemIndex();
		if (index3 == container.getCodeTwoKind()) {
			c = Konfession.ChristKatholisch;
		} else if (index3 == container.getCodeOneKind()) {
			c = Konfession.RoemKatholisch; 
		} else if (index3 == container.getCodeThreeKind()) {
			c = Konfession.Reformiert;
		}

		saveIntProperty(c.getId(), propertyName, propertyBag);
	}

	public static void loadGeschlecht(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		IProperty property = getProperty(propertyName, propertyBag);
		if (property != null) {
			// masculin is the fallback when the value cannot be read. masculin selects the first
			// default code and feminine selects the second special code.
			int intValue = Geschlecht.masculin.getId();
			
			try {
				intValue = property.getIntValue();
			} catch (CodedException e) {
				logger.log(Level.WARNING, "unexpected", e);
			}
			Geschlecht g = Geschlecht.get(intValue);
			switch (g) {
				case masculin:
					container.setIndexIfPresent(combo, container.getCodeOneDefault());
					break;
				case feminine:
					container.setIndexIfPresent(combo, container.getCodeTwoSpecial());
					break;
			};
		}
	}

	public static void saveGeschlecht(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		
		if (combo.isEmpty()) {
			return;
		}
		
		// Only the second special code gives feminine; any other non-empty selection is saved as
		// masculin.
		Geschlecht g = Geschlecht.masculin;
		final int index3 = combo.getItemIndex();
		if (index3 == container.getCodeTwoSpecial()) {
			g = Geschlecht.feminine;
		}
		saveIntProperty(g.getId(), propertyName, propertyBag);
	}
	
	public static void loadZivilstand(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		IProperty property = getProperty(propertyName, propertyBag);
		if (property != null) {
			// ledig is the fallback when the value cannot be read. The nine states map in order to
			// code one category, two primary, and then three through nine, so verwitwet, for
			// example, selects getCodeFive.
			int zivilstandValue = Zivilstand.ledig.getId();
			
			try {
				zivilstandValue = property.getIntValue();
			} catch (CodedException e) {
				logger.log(Level.WARNING, "unexpected", e);
			}
			
			Zivilstand z = Zivilstand.get(zivilstandValue);
			switch (z) {
				case ledig: 
					container.setIndexIfPresent(combo, container.getCodeOneCategory()); 
					break;
				case verheiratet: 
					container.setIndexIfPresent(combo, container.getCodeTwoPrimary()); 
					break;
				case geschieden: 
					container.setIndexIfPresent(combo, container.getCodeThree()); 
					break;
				case getrennt: 
					container.setIndexIfPresent(combo, container.getCodeFour()); 
					break;
				case verwitwet: 
					container.setIndexIfPresent(combo, container.getCodeFive()); 
					break;
				case eingetragene_Partnerschaft: 
					container.setIndexIfPresent(combo, container.getCodeSix()); 
					break;
				case ueberlebende_Partner: 
					container.setIndexIfPresent(combo, container.getCodeSeven()); 
					break;
				case aufgeloeste_Partnerschaft: 
					container.setIndexIfPresent(combo, container.getCodeEight()); 
					break;
				case getrennt_Partnerschaft: 
					container.setIndexIfPresent(combo, container.getCodeNine()); 
					break;
			};
		}
	}

	public static void saveZivilstand(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		if (combo.isEmpty()) {
			return;
		}
		
		// An index matching none of the tested codes falls back to ledig, which is how the first
		// category is saved.
		Zivilstand z = Zivilstand.ledig;
		final int index3 = combo.getItemIndex();
		if (index3 == container.getCodeTwoPrimary()) {
			z = Zivilstand.verheiratet;
		} else if (index3 == container.getCodeThree()) {
			z = Zivilstand.geschieden;
		} else if (index3 == container.getCodeFour()) {
			z = Zivilstand.getrennt;
		} else if (index3 == container.getCodeFour()) {
			z = Zivilstand.getrennt;
		} else if (index3 == container.getCodeFive()) {
			z = Zivilstand.verwitwet;
		} else if (index3 == container.getCodeSix()) {
			z = Zivilstand.eingetragene_Partnerschaft;
		} else if (index3 == container.getCodeSeven()) {
			z = Zivilstand.ueberlebende_Partner;
		} else if (index3 == container.getCodeEight()) {
			z = Zivilstand.aufgeloeste_Partnerschaft;
		} else if (index3 == container.getCodeNine()) {
			z = Zivilstand.getrennt_Partnerschaft;
		}

		saveIntProperty(z.getId(), propertyName, propertyBag);
	}

	/**
	 * Saves -1 when the place's second field is empty or when the registry finds no municipality
	 * with that name; otherwise saves the municipality's id.
	 */
	public static void saveMunicipalityId(Calculator container, String propertyName, final IPropertyBag propertyBag) {
		final TrioFieldGroup trioFieldGroup = container.getTaxPlace();
		int intValue = -1;
		
		if (!trioFieldGroup.getSecond().isEmpty()) {
			final IVGemeinde municipality = 
				MunicipalityRegistry.getInstance().findVGemeindeByName(trioFieldGroup.getSecond().getText());
			
			if (municipality != null) {
				intValue = municipality.getId();
			}
		}
		
		
		saveIntProperty(intValue, propertyName, propertyBag);
	}
	
	/**
	 * Uses the same lookup as saveMunicipalityId but saves the postcode text, or null when no
	 * municipality is found.
	 */
	public static void saveMunicipalityPostcode(Calculator container, String propertyName, final IPropertyBag propertyBag) {
		final TrioFieldGroup trioFieldGroup = container.getTaxPlace();
		
		String stringValue = null;
		
		if (!trioFieldGroup.getSecond().isEmpty()) {
			final IVGemeinde municipality = 
				MunicipalityRegistry.getInstance().findVGemeindeByName(trioFieldGroup.getSecond().getText());
			
			if (municipality != null) {
				stringValue = municipality.getPlz();
			}
		}
		
		
		saveStringProperty(stringValue, propertyName, propertyBag);
	}
	
	public static void loadSalutation(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		IProperty property = getProperty(propertyName, propertyBag);
		if (property != null) {
			// Sir is the fallback when the value cannot be read. Sir selects the first code and
			// Madam selects the second.
			int confessionValue = Salutation.Sir.getId();
			
			try {
				confessionValue = property.getIntValue();
			} catch (CodedException e) {
				logger.log(Level.WARNING, "unexpected", e);
			}
			
			Salutation c = Salutation.get(confessionValue);
			switch (c) {
				case Sir:
					container.setIndexIfPresent(combo, container.getCodeOneFirst());
					break;
				case Madam:
					container.setIndexIfPresent(combo, container.getCodeTwoSecond());
					break;
			}
		}
	}

	/**
	 * Only the Madam index is tested; every other non-empty selection is saved as Sir.
	 */
	public static void saveSalutation(Calculator container, ComboValue combo, String propertyName, final IPropertyBag propertyBag) {
		// An empty combo writes nothing to the bag.
		if (combo.isEmpty()) {
			return;
		}
		
		Salutation c = Salutation.Sir;
		final int index3 = combo.getItemIndex();
		if (index3 == container.getCodeTwoSecond()) {
			c = Salutation.Madam; 
		}
		saveIntProperty(c.getId(), propertyName, propertyBag);
	}
}
