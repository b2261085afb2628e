/*
 * Builds eight ListingInfo column labels in the constructor. Each label is stored both in its own
 * field and in a map, and getters expose the fields. The getters and the map hold the same
 * instances, so a change made to a label through one is seen through the other.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ColumnLabels {
	private static final Logger logger = Logger.getLogger(ColumnLabels.class.getName());
	private final ModuleCode system;
	private final int scale;
	/**
	 * Filled only by the constructor. Each key is the label's subtitle, read right after its title
	 * is set.
	 */
	private Map<String, ListingInfo> labels;
	private ListingInfo valorLabel;
	private ListingInfo gesellschaftLabel;
	private ListingInfo ausschuettungLabel;
	private ListingInfo categoryLabel;
	private ListingInfo eintragLabel;
	private ListingInfo bemerkungLabel;
	private ListingInfo waehrungLabel;
	private ListingInfo paramLabel;

	public ColumnLabels(ModuleCode system, int scale) {
		this.system = system;
		this.scale = scale;

		labels = new HashMap<String, ListingInfo>(11);

		ListingInfo label;

		label = new ListingInfo();
		label.setTitle("Ausschuettung");
		// The assignment inside put stores the label in its field and also yields it, so the field
		// and the map entry are one object.
		labels.put((ausschuettungLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Bemerkung");
		labels.put((bemerkungLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Eintrag");
		labels.put((eintragLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Gesellschaft");
		labels.put((gesellschaftLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Kategorie");
		labels.put((categoryLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Param");
		labels.put((paramLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		String classID = "Valor";
		// Only the BL module gets the "ValorBL" title; every other code, null included, keeps
		// "Valor".
		if (this.system == ModuleCode.BL) {
			classID = "ValorBL";
		}

		label.setTitle(classID);
		labels.put((valorLabel = label).getSubtitle(), label);

		label = new ListingInfo();
		label.setTitle("Waehrung");
		labels.put((waehrungLabel = label).getSubtitle(), label);
	}

	public ListingInfo getValorLabel() {
		return valorLabel;
	}

	public ListingInfo getGesellschaftLabel() {
		return gesellschaftLabel;
	}

	public ListingInfo getAusschuettungLabel() {
		return ausschuettungLabel;
	}

	public ListingInfo getCategoryLabel() {
		return categoryLabel;
	}

	public ListingInfo getEintragLabel() {
		return eintragLabel;
	}

	public ListingInfo getBemerkungLabel() {
		return bemerkungLabel;
	}

	public ListingInfo getWaehrungLabel() {
		return waehrungLabel;
	}

	public ListingInfo getParamLabel() {
		return paramLabel;
	}
}
