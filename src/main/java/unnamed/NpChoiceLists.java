/*
 * Builds choice lists for named constants from an IModuleConstantsNp. Each list holds two parallel
 * String arrays, labels at index 0 and values at index 1, whose first entry is an empty or
 * single-space placeholder. getChoices first asks a code-specific builder chosen by the
 * NpConstants' canton and falls back to the default builder when that yields null. Labels of some
 * lists follow the default locale's language.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;
import com.beltavia.tax.data.IModuleConstantsNp;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class NpChoiceLists {

	private static final Logger logger = Logger.getLogger(NpChoiceLists.class.getName());

	/**
	 * Codes without a case in the switch go straight to the defaults, as does any name a specific
	 * builder doesn't know; e.g. for ZH, "BA.FahrradPauschale" is answered by getDefaultChoices.
	 * The result is null when the defaults do not know the name either. Names match
	 * case-insensitively.
	 */
	public List getChoices(final NpConstants npConstants, final String constantName) {
		List choices = null;
		IModuleConstantsNp cNp = npConstants.getConstantsNp();

		switch (npConstants.getCanton()) {
			case ZH:
				choices = getZhChoices(cNp, constantName);
				break;
			case FR:
				choices = getFrChoices(cNp, constantName);
				break;
			case NE:
				choices = getNeChoices(cNp, constantName);
				break;
			case NW:
				choices = getNwChoices(cNp, constantName);
				break;
			case OW:
				choices = getOwChoices(cNp, constantName);
				break;
			case UR:
				choices = getUrChoices(cNp, constantName);
				break;
		}

		if (choices == null) {
			choices = getDefaultChoices(cNp, constantName);
		}
		return choices;
	}

	/**
	 * Starts from the integer format of the default locale and forces exactly two fraction digits,
	 * so 0.7 is formatted as "0.70" in an English locale; each call makes a new instance.
	 */
	private static NumberFormat createTwoDecimalFormat() {
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		return nf;
	}

	/**
	 * Compares only the language of the JVM's default locale; any language other than French or
	 * Italian keeps the German labels.
	 */
	private boolean isFrench() {
		return Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage());
	}

	private boolean isItalian() {
		return Locale.getDefault().getLanguage().equals(Locale.ITALIAN.getLanguage());
	}

	private List getDefaultChoices(final IModuleConstantsNp cNp, final String constantName) {
		if (constantName.equalsIgnoreCase("BA.FahrradPauschale")) {
			// The cast drops the fraction, e.g. 700.9 becomes "700".
			String[] values = {"", "" + (int) cNp.get_BA_Fahrrad()};
			String[] labels = {"", "Pauschal"};
			if (isFrench()) {
				labels[1] = "Forfaitaire";
			} else if (isItalian()) {
				labels[1] = "Complessiva";
			}

			List list = new ArrayList();
			list.add(labels);
			list.add(values);
			return list;
		}
		if (constantName.equalsIgnoreCase("BA.Fahrzeugtyp")) {
			IBaPriceKM priceKM = cNp.getPriceKM();

			String[] values = {"", createTwoDecimalFormat().format(priceKM.getPriceAuto(0)),
					createTwoDecimalFormat().format(priceKM.getPriceMoto())};
			String[] labels = {"", "Auto", "Motorrad"};
			if (isFrench()) {
				labels[1] = "Automobile";
				labels[2] = "Motocycle";
			} else if (isItalian()) {
				labels[1] = "Automobile";
				labels[2] = "Motocicletta";
			}

			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);

			return choices;
		}
		// These two German-only lists pair the half and full amounts with their labels; any other
		// name yields null.
		if (constantName.equalsIgnoreCase("BA.MehrkostenDefault")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Full())};
			String[] labels = {" ", "bei Verbilligung oder Kantinenverpflegung", "ohne Verbilligung"};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else if (constantName.equalsIgnoreCase("BA.MehrkostenWochenaufenthalt")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			String[] labels = {" ", "bei Verbilligung der Hauptmahlzeit", "ohne Verbilligung"};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else {
			return null;
		}
	}

	private List getZhChoices(final IModuleConstantsNp cNp, final String constantName) {
		// Uses the Wochenaufenthalt half and full amounts, with the same labels the default
		// builder uses for BA.MehrkostenWochenaufenthalt.
		if (constantName.equalsIgnoreCase("BA.Mehrkosten")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			String[] labels = {" ", "bei Verbilligung der Hauptmahlzeit", "ohne Verbilligung"};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		}
		if (constantName.equalsIgnoreCase("BA.Fahrzeugtyp")) {
			IBaPriceKM priceKM = cNp.getPriceKM();

			// Rappen anstelle CHF
			String[] values = {"", NumberFormat.getIntegerInstance().format(priceKM.getPriceAuto(0) * 100.0),
					NumberFormat.getIntegerInstance().format(priceKM.getPriceMoto() * 100.0)};
			String[] labels = {"", "Auto", "Motorrad"};
			if (isFrench()) {
				labels[1] = "Automobile";
				labels[2] = "Motocycle";
			} else if (isItalian()) {
				labels[1] = "Automobile";
				labels[2] = "Motocicletta";
			}

			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);

			return choices;
		}
		return null;
	}

	private List getFrChoices(final IModuleConstantsNp cNp, final String constantName) {
		if (constantName.equalsIgnoreCase("BA.Mehrkosten")) {
			// Four amounts: the Verpflegung and then the Wochenaufenthalt amounts, half before
			// full; each label shows its amount after "Fr." with a French or German day suffix,
			// e.g. value 15.00 gives "Fr. 15.00 pro Tag" outside French.
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Full()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			String[] labels = {" ", "Fr. " + values[1] + (isFrench() ? " par jour" : " pro Tag"),
					"Fr. " + values[2] + (isFrench() ? " par jour" : " pro Tag"),
					"Fr. " + values[3] + (isFrench() ? " par jour (s\u00e9jour hors du domicile)" : " pro Tag (Wochenaufenthalt)"),
					"Fr. " + values[4] + (isFrench() ? " par jour (s\u00e9jour hors du domicile)" : " pro Tag (Wochenaufenthalt)")};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else {
			return null;
		}
	}

	private List getNeChoices(final IModuleConstantsNp cNp, final String constantName) {
		// Labels are French only and reuse values[1]; the third label also formats the Verpflegung
		// full amount, which is not among this list's values.
		if (constantName.equalsIgnoreCase("BA.Mehrkosten_1")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Half())};
			String[] labels = {" ", "1 repas midi CHF " + values[1],
					"2 repas midi CHF " + values[1] + " et soir CHF "
					+ createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Full())};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else if (constantName.equalsIgnoreCase("BA.Mehrkosten_2")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Full()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			String[] labels = {" ", "1 repas midi CHF " + values[1],
					"2 repas midi CHF " + values[1] + " et soir CHF "
					+ createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else {
			return null;
		}
	}

	private List getNwChoices(final IModuleConstantsNp cNp, final String constantName) {
		// Same amounts and labels as the ZH list for BA.Mehrkosten, under a different name.
		if (constantName.equalsIgnoreCase("HA.Mahlzeitwert")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Wochenaufenthalt_Full())};
			String[] labels = {" ", "bei Verbilligung der Hauptmahlzeit", "ohne Verbilligung"};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else {
			return null;
		}
	}

	private List getOwChoices(final IModuleConstantsNp cNp, final String constantName) {
		// Only BA.AbzugMittagessen is known here; it offers the Verpflegung half and full amounts.
		if (constantName.equalsIgnoreCase("BA.AbzugMittagessen")) {
			String[] values = {" ", createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Half()),
					createTwoDecimalFormat().format(cNp.get_BA_Verpflegung_Full())};
			String[] labels = {" ", "Mittagessen mit Verbilligung", "Mittagessen ohne Verbilligung"};
			List choices = new ArrayList();
			choices.add(labels);
			choices.add(values);
			return choices;
		} else {
			return null;
		}
	}

	/**
	 * Always null, so UR always takes the default lists.
	 */
	private List getUrChoices(final IModuleConstantsNp cNp, final String constantName) {
		return null;
	}
}
