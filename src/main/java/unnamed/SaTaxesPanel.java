/*
 * Form module with code 117 and tag EG_SA2. Its binding sets cbOutputRelevantData to true whenever
 * the source value is non-null. Its page callback writes two barcode numbers taken from SaPanel's
 * shared counter. It keeps its own static pagePattern, separate from SaPanel's, and nothing writes
 * any barcode while that pattern is null.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SaTaxesPanel extends FormModule implements BindingProvider, PageCallback {

	private static final Logger logger = Logger.getLogger(SaTaxesPanel.class.getName());

    static private String pagePattern;

    public SaTaxesPanel(AbstractTaxDataNP data) {
        super(data, (byte) 117);
    }

    @Override
    public String getTag() {
        return "EG_SA2";
    }

	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, final ScopeView scope) {
		return new TaxRepartitionFields(this, session, factory) {
			{
				// convertScoped maps any non-null value to Boolean true and null to false.
				// convertToTarget returns null, because the field is bound only OneWayToSource.
				AbstractBindingConverter<Object> b22Converter = new AbstractBindingConverter<Object>() {
					@Override
					public Object convertToTarget(Object value, Object parculeValue, Binding convertionBinding) {
						return null;
					}

					@Override
					public Object convertScoped(Object value, Object parculeValue, Binding convertionBinding, ScopeView scope2) {
						return value != null;
					}
				};
				setBinding(EgSa2Fields.cbOutputRelevantData, new BindingConfig(BindingMode.OneWayToSource, b22Converter, null));
			}
		}.createBindings(scope);
	}

	@Override
	public void applyLifecycle(ValidationChecks lifecycle) {
		// The same checkbox is registered as an input check.
		lifecycle.addInputCheck(EgSa2Fields.cbOutputRelevantData);
	}

    @Override
    public boolean isValid() {
    	return false;
    }

	@Override
	public void accept(PageSettings pageSettings) {
		try {
			if (containsField((FieldKey) EgSa2Fields.barcode)) {
				// Unlike SaPanel, this does not check the page index, and a null pagePattern takes
				// the else branch, which clears both barcodes. If SaPanel.accept has just used 1
				// to 4 for the same period, these barcodes get 05 and 06.
				if (pageSettings.isEnabled() && pagePattern != null) {
					if (pageSettings.getPeriod() == pageSettings.getMonth()) {
						applyPageNumber(containsValue(EgSa2Fields.barcode), SaPanel.nextIndex());
						applyPageNumber(containsValue(EgSa2Fields.barcode1), SaPanel.nextIndex());
					}
				}
				else { // empty value for disabled page
					containsValue(EgSa2Fields.barcode).applyText("");
					containsValue(EgSa2Fields.barcode1).applyText("");
				}
			}
		}
		catch (Throwable ex) {
			logger.log(Level.WARNING, "Unexpected", ex);
		}
	}

	/**
	 * Same formatting as in SaPanel: %02d padding, and every "pp" in this class's own pattern is
	 * replaced.
	 */
	private void applyPageNumber(ComboValue value, int pageIndex) {
		String numberString = String.format("%02d", new Integer(pageIndex));
		value.applyText(pagePattern.replaceAll("pp", numberString));
	}
}
