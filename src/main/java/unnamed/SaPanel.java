/*
 * Input row with tag EG_SA. It shows canton and repartition codes as titles and writes page
 * numbers into barcode fields. provideBindings builds a TaxRepartitionFieldBuilder whose
 * initializer registers title converters, including one that joins a domicile type and an object
 * type. accept and handle write a two-digit number in place of each "pp" in pagePattern. That
 * number comes from a static counter that nextIndex also hands to SaTaxesPanel, so pages get
 * numbers in the order the callbacks run. Neither callback writes anything while pagePattern is
 * null.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SaPanel extends AbstractTaxInputRow implements BindingProvider, PageCallback, PageSetupHandler {

	static final Logger logger = Logger.getLogger(SaPanel.class.getName());

	/**
	 * Static, so one pattern serves every instance; while it is null, handle and accept skip all
	 * barcode writes.
	 */
	private static String pagePattern;

	/**
	 * Static and shared through nextIndex with SaTaxesPanel; accept resets it to 1 at the start of
	 * numbering.
	 */
	private static int pageCounter;

	public SaPanel(AbstractTaxData data) {
		super(data, (byte) -2);
	}

	@Override
	public String getTag() {
		return "EG_SA";
	}

	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public void onReadOnlyChanged(boolean active) {
		super.onReadOnlyChanged(active);
		// A new StringConcatenator is created on each read-only change; it joins listCanton into
		// taxTargetCanton with a single space.
		new StringConcatenator(new ComboValue[] { containsValue(TaxReturnFields.listCanton) }, containsValue(TaxReturnFields.taxTargetCanton), " ");
	}

	@Override
	public void onPrepare() {
		super.onPrepare();

		// table000 is made read-only after base preparation, so a base setup can't leave it
		// editable.
		containsValue(TaxReturnFields.table000).setReadOnly(true);
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, final ScopeView scope) {
		final ValueList cantons = session.getDomain().getValueList("cantons");
		final ValueList cantonsIncludingOther = session.getDomain().getValueList("cantonsIncludingOther");
		final ValueList objectTypes = session.getDomain().getValueList("repartitionsObjectTypes");
		final ValueList domicilTypes = session.getDomain().getValueList("repartitionDomicilTypes");
		return new TaxRepartitionFieldBuilder(this, session, factory) {
			{
				setBinding(TaxReturnFields.label013, new BindingConfig(BindingMode.OneWayToSource, IdentityConverter.INSTANCE, null));

				new ItemTitleConverter(cantons, "cantons");

				ItemTitleConverter caoConverter = new ItemTitleConverter(cantonsIncludingOther, "cantonsIncludingOther");
				setBinding(TaxReturnFields.listCanton, new BindingConfig(BindingMode.TwoWay, caoConverter, null));

				// Unlike the plain title converter, this override ignores the target value,
				// binding and scope and returns getTitle(argument) directly.
				ItemTitleConverter c2Converter = new ItemTitleConverter(cantons, "cantons") {
					@Override
					public Object convertScoped(Object argument, Object targetValue, Binding binding, ScopeView scope) {
						return getTitle(argument);
					}
				};
				setBinding(TaxReturnFields.label122, new BindingConfig(BindingMode.OneWayToSource, c2Converter, null));

				final ItemTitleConverter objectTypesConverter = new ItemTitleConverter(objectTypes, "repartitionsObjectTypes");
				setBinding(TaxReturnFields.listType, new BindingConfig(BindingMode.TwoWay, objectTypesConverter, null));

				final ItemTitleConverter domicilTypesConverter = new ItemTitleConverter(domicilTypes, "repartitionDomicilTypes");
				// Takes text of the form "a/b" and returns the domicile title of a, followed by "
				// / " and the object title of b. For "a" alone it returns only the domicile title.
				// A null argument, or an a that has no domicile title, gives null. A blank object
				// title is left out, along with its separator.
				AbstractBindingConverter<Object> converter = new AbstractBindingConverter<Object>() {
					@Override
					public Object convertScoped(Object argument, Object targetValue, Binding binding, ScopeView scope) {
						if (argument == null)
							return null;
						else {
							// Only s[0] and s[1] are read, so for "a/b/c" the part c is ignored.
							String[] s = ((String)argument).split("/");
							StringBuilder finalTitle = new StringBuilder();
							String domicilType = (String)domicilTypesConverter.convertScoped(s[0], null, binding, scope);
							if (domicilType == null)
								return null;
							else finalTitle.append(domicilType);
							if (s.length > 1) {
								String objectType = (String)objectTypesConverter.convertScoped(s[1], null, binding, scope);
								if (StringUtils.isNotBlank(objectType)) {
									finalTitle.append(" / ").append(objectType);
								}
							}
							return finalTitle.toString();
						}
					}

					@Override
					public Object convertToTarget(Object argument, Object targetValue, Binding binding) {
						// Conversion toward the target is not supported: it logs a warning with a
						// stack trace and returns null. The fields using this converter are bound
						// OneWayToSource.
						logger.log(Level.WARNING, "unexpected", new Exception("convertBack is not implementet"));
						return null;
					}
				};
				// The same converter instance serves all three domicile type fields.
				setBinding(TaxReturnFields.taxDomicileType2, new BindingConfig(BindingMode.OneWayToSource, converter, null));
				setBinding(TaxReturnFields.taxDomicileType3, new BindingConfig(BindingMode.OneWayToSource, converter, null));
				setBinding(TaxReturnFields.taxDomicileType4, new BindingConfig(BindingMode.OneWayToSource, converter, null));
			}
		}.createBindings(scope);
	}

    @Override
	public void applyLifecycle(ValidationChecks lifecycle) {
		// nrOutputRelevant is registered as an input check, with the second argument set to true.
		lifecycle.addInputCheckWith(TaxReturnFields.nrOutputRelevant, true);
	}

	@Override
    public void handle(PageNameSettings pageNameSettings) {
		// Any Throwable is logged at WARNING level and swallowed, so a failure while writing the
		// barcode never reaches the caller.
		try {
			if (pagePattern != null && containsField((FieldKey) TaxReturnFields.barcode4)) {
				// Only the enabled first page (index 0) takes a number; disabled pages and
				// subpages get an empty barcode4.
				if (pageNameSettings.isEnabled() && pageNameSettings.getIndex() == 0) {
					ComboValue value = containsValue(TaxReturnFields.barcode4);
					// The number is taken from the shared counter without resetting it. If accept
					// has just numbered four barcodes starting at 1, this call gets 5 and writes
					// "05".
					String numberString = String.format("%02d", new Integer(nextIndex()));
					value.applyText(pagePattern.replaceAll("pp", numberString));
				}
				else { // empty value for disabled page or subpages
					containsValue(TaxReturnFields.barcode4).applyText("");
				}
			}
		}
		catch (Throwable ex) {
			logger.log(Level.WARNING, "Unexpected", ex);
		}
    }

	@Override
    public boolean isActive() {
    	// Always false for this row.
    	return false;
    }

	@Override
	public void accept(PageSettings pageSettings) {
		try {
			if (pagePattern != null &&
				containsField((FieldKey) TaxReturnFields.barcode)) {
				// Only the enabled page at index 0 is numbered; in every other case the four
				// barcodes are cleared.
				if (pageSettings.isEnabled() && pageSettings.getIndex() == 0) {
					// When the period differs from the month, nothing is written and the barcodes
					// keep their earlier text.
					if (pageSettings.getPeriod() == pageSettings.getMonth()) {
						// Resets the shared counter to 1, so the four barcodes get 01, 02, 03 and
						// 04, and the next nextIndex call returns 5.
						pageCounter = 1;
						applyPageNumber(containsValue(TaxReturnFields.barcode), nextIndex());
						applyPageNumber(containsValue(TaxReturnFields.barcode1), nextIndex());
						applyPageNumber(containsValue(TaxReturnFields.barcode2), nextIndex());
						applyPageNumber(containsValue(TaxReturnFields.barcode3), nextIndex());
					}
				}
				else { // empty value for disabled page or subpages
					containsValue(TaxReturnFields.barcode).applyText("");
					containsValue(TaxReturnFields.barcode1).applyText("");
					containsValue(TaxReturnFields.barcode2).applyText("");
					containsValue(TaxReturnFields.barcode3).applyText("");
				}
			}
		}
		catch (Throwable ex) {
			logger.log(Level.WARNING, "Unexpected", ex);
		}
	}

	/**
	 * %02d pads to at least two digits, so 7 becomes "07" and 123 stays "123". replaceAll treats
	 * "pp" as a regex, which matches the two literal letters, and it replaces every occurrence.
	 * The replacement text is digits only.
	 */
	private void applyPageNumber(ComboValue value, int pageIndex) {
		String numberString = String.format("%02d", new Integer(pageIndex));
		value.applyText(pagePattern.replaceAll("pp", numberString));
	}

	/**
	 * Post-increment: it returns the current value and then advances the counter, so after a reset
	 * to 1 the calls return 1, 2, 3 and so on.
	 */
	public static int nextIndex() {
		return pageCounter++;
	}
}
