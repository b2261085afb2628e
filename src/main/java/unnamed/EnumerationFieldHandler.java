/*
 * Registers itself with the controller as converter for the data source's type and field name. On
 * transform it fills the record's form options with rate choices built from the entity's
 * enumeration-instructions value, then appends percent signs to the labels and to the record's
 * value.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

class EnumerationFieldHandler implements ValueTransformer, Disposable {

	private static final Logger logger = Logger.getLogger(EnumerationFieldHandler.class.getName());

	private Item dataSource;

	public EnumerationFieldHandler(final AppController controller, final Item dataSource) {
		// Must be assigned before register runs, since register reads the data source's type and
		// field names.
		this.dataSource = dataSource;
		register(controller);
	}

	@Override
	public void dispose() {
		this.dataSource = null;
	}

	public void register(final AppController controller) {
		controller.registerConverter(dataSource.getTypeName(), dataSource.getFieldName(), this);
	}

	@Override
	public ValueRecord transform(final ValueRecord record, final Qualifier qualifier, final ValueEntity entity,
			final ScopeView view) {
		// Reuses the existing options in the record, or creates them; the rates are filled into a
		// ChoiceValue whose choices the options take over.
		FormOptions options = record.get(FormOptions.class);
		// When the record has no options yet, a ValueState is created and stored back by the put
		// below.
		if (options == null)
			options = new ValueState();
		ChoiceValue choiceValue = new ChoiceValue();

		TaxQuery taxQuery = TaxQuery.parse(
			(String) entity.getValue(view, "enumeration-instructions"));
		if (taxQuery == null)
			choiceValue.setChoices(null, null);
		else {
			CountryTaxRates.fillRates(choiceValue, taxQuery.getCountry(), taxQuery.getType(), true, taxQuery.getSubtypes(),
				taxQuery.getValidFor());
			appendPercent(choiceValue.getLabels());
		}
		options.setOptions(choiceValue.getValues(), choiceValue.getLabels());
		record.put(FormOptions.class, options);
		appendPercentToValue(record);
		return record;
	}

	/**
	 * Changes the given array in place; blank labels and those already holding a percent sign stay
	 * as they are.
	 */
	private static void appendPercent(final String[] labels) {
		for (int i = 0; i < labels.length; i++) {
			if (StringUtils.isNotBlank(labels[i]) && !StringUtils.containsChar(labels[i], '%'))
				labels[i] += '%';
		}
	}

	/**
	 * Only non-blank String values without a percent sign change: "10.0" becomes "10%", "7.5"
	 * becomes "7.5%".
	 */
	private void appendPercentToValue(final ValueRecord record) {
		Object value = record.getValue();
		if (value instanceof String) {
			String sValue = (String) value;
			if (StringUtils.containsChar(sValue, '%'))
				return;
			if (StringUtils.isNotBlank(sValue)) {
				if (StringUtils.endsWithIgnoreCase(sValue, ".0"))
					sValue = sValue.replaceAll("\\.0", "");
				record.setValue(sValue + "%");
			}
		}
	}
}
