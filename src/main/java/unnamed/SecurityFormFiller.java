/*
 * Copies an instrument's reference data into a form model. Each field is looked up by path,
 * resolved against the root scope and written through setValue, which tells an optional
 * ChangeHandler about real changes. fillSecurity copies a valor and its securities entry, or
 * clears the fields when both are null, and writes cost and interest defaults only when the
 * securities number value changed. fillFromInstrument marks the entry as custom, can clear
 * everything first through clearEntry (fillSecurity with nulls plus emptying two tables), then
 * sets the type fields and tells the ViewListener whether commands are enabled. The custom and
 * quotationPercent fields keep state between calls, and fillSecurity reads custom through
 * isCustom.
 */
package unnamed;

import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.ValorEntry3.QuotationType;
import com.beltavia.app.tool.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Fills the security form on the basis of the selected instrument.
 */
public class SecurityFormFiller {
	
	/** Logger. */
	private static final Logger logger = Logger.getLogger(SecurityFormFiller.class.getName());
	
	/** Format of parsed dates. */
	private DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	
	/**
	 * Fixed at construction; when false, setModeAssistant does nothing, so the
	 * details/modeAssistant field is never written.
	 */
	private boolean assistantMode;

	/** 
	 * Document.
	 */
	private PathResolver document;

	/** 
	 * External view listener. 
	 */
	private ViewListener listener;

	/** 
	 * External change handler. 
	 */
	private ChangeHandler handler;
	
	/** 
	 * Indicates whether the current entry is custom. 
	 */
	private boolean custom;
	
	/** 
	 * Indicates whether the current quotation type is percent. 
	 */
	private boolean quotationPercent;
	
	
	public SecurityFormFiller(PathResolver document, boolean assistantMode) {
		this.document = document;
		this.assistantMode = assistantMode;
	}
	
	protected final PathResolver getDocument() {
		return document;
	}
	
	protected final ScopeView getRootNode() {
		return getDocument().getRoot();
	}

	protected final ModelEntity getNode(String path) {
		return getDocument().getSymbol(path);
	}
	
	/**
	 * Returns the child of the specified scope that is located below the node
	 * with the specified path.
	 */
	protected final ScopeView getChild(ScopeView scope, ModelEntity child) {
		return getDocument().resolve(scope, child);
	}
	
	protected final boolean setValue(ScopeView scope, ValueEntity node, Object value) {
		return setValueAndNotify(scope, node, value, false);
	}
	
	/**
	 * An empty string is stored as null, so a blank text and an absent value reach the model the
	 * same way. The handler only hears about updates that the node reports as changed, and
	 * userInput is passed on with the status flag.
	 */
	protected final boolean setValueAndNotify(ScopeView scope, ValueEntity node, Object value, boolean userInput) {
		if ("".equals(value)) value = null;
		
		boolean changed = node.updateValue(scope, value, UpdateSource.MODEL);
		if (changed
				&& getHandler() != null) {
			getHandler().setStatusFlag(node, scope, userInput);
		}
		
		return changed;
	}
	
	protected final boolean setSelectedElement(ArrayEntity container, ScopeView scope, int row) {
		// The handler is told about the insertion, with the scope's id, only when FormUtil reports
		// that it succeeded.
		boolean ok = FormUtil.insertElement(container, scope, row, true);
		if (ok
				&& getHandler() != null) {
			getHandler().insertAt(container, scope.getScopeId(), row);
		}
		return ok;
	}
	
	protected final boolean removeAllElements(ArrayEntity container, ScopeView scope) {
		// Builds the indexes of every current element, e.g. three element scopes give {0, 1, 2},
		// so all rows are removed in one call. The handler is notified and true returned only if
		// the scope is still valid after the removal; otherwise nothing is reported and false is
		// returned.
		int[] indexes = new int[container.getElementScopes(scope).size()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
		FormUtil.removeElements(container, scope, indexes);
		if (FormUtil.isValid(scope)) {
			if (getHandler() != null) {
				getHandler().removeAtPath(container, scope.getScopeId(), indexes);
			}
			return true;
		}
		
		return false;
	}

	public final ViewListener getListener() {
		return listener;
	}

	public final void setListener(ViewListener listener) {
		this.listener = listener;
	}

	public final ChangeHandler getHandler() {
		return handler;
	}

	public final void setHandler(ChangeHandler handler) {
		this.handler = handler;
	}

	/**
	 * Parses the first six characters (day and month) and appends the year
	 * from the configuration.
	 */
	public Date parseDate(String source) {
		// Blank input gives null. Five characters such as "31.12" gain a dot to become "31.12.";
		// anything shorter stays below six and gives null. Longer input is cut to six, so
		// "31.12.1999" becomes "31.12." followed by the configured tax year, and a parse failure
		// also gives null.
		if (!StringUtils.isNotBlank(source)) return null;
		
		if (source.length() < 6) source += ".";
		if (source.length() < 6) return null;

		source = source.substring(0, 6) + String.valueOf(AppConfig.getInstance().getTaxYear());
		try {
			return dateFormat.parse(source);
		} catch (ParseException ex) {
			return null;
		}
	}
	
	public final boolean fillSecurity(TitelEntry securities, ValorEntry3 valor) {
		
		// Assistant mode is switched on before any field is written. securityType stays null when
		// there is no valor, which clears the subtype and type fields below.
		setModeAssistant(true);
		
		TitelArt securityType = 
			(valor != null) 
			? TitelArt.findByInstrumentType(valor.getInstrumentType())
			: null;

		ScopeView scope = getRootNode();
		boolean changed = false;

		ValueEntity number = (ValueEntity) getNode("securitiesNumber");
		boolean numberChanged = setValue(getChild(scope, number), number, (valor != null) ? String.valueOf(valor.getValornummer()) : null);
		// Only the number, ISIN and custom updates count toward the returned flag; the other
		// fields are written but do not change the result.
		changed |= numberChanged;

		ValueEntity isin = (ValueEntity) getNode("isin");
		changed |= setValue(getChild(scope, isin), isin, (valor != null) ? String.valueOf(valor.getISIN()) : null);

		ValueEntity custom = (ValueEntity) getNode("details/custom");
		changed |= setValue(getChild(scope, custom), custom, (isCustom()) ? Boolean.TRUE : Boolean.FALSE);

		ValueEntity subtype = (ValueEntity) getNode("details/subtype");
		setValue(getChild(scope, subtype), subtype, (securityType != null) ? securityType.name() : null);

		ValueEntity category = (ValueEntity) getNode("details/type");
		ScopeView categoryScope = getChild(scope, category);
		if (securityType != null) {
			ValueList vl = FormUtil.findValueList(category, categoryScope);
			if (vl != null) {
				// Shares and investment funds take the first entry of the type value list and
				// every other group takes the second, so the list needs at least two entries.
				if ( securityType.getGroup() == TitelGruppe.Aktien || securityType.getGroup() == TitelGruppe.Anlagefonds ) {
					setValue(categoryScope, category, vl.getValues().get(0));
				}
				else {
					setValue(categoryScope, category, vl.getValues().get(1));
				}
			}
		}
		else {
			setValue(categoryScope, category, null);
		}

		ValueEntity securityID = (ValueEntity) getNode("details/securitiesNumber");
		setValue(getChild(scope, securityID), securityID, (valor != null) ? String.valueOf(valor.getValornummer()) : null);

		ValueEntity isinSecID = (ValueEntity) getNode("details/isin");
		setValue(getChild(scope, isinSecID), isinSecID, (valor != null) ? String.valueOf(valor.getISIN()) : null);

		ValueEntity description = (ValueEntity) getNode("details/description");
		setValue(getChild(scope, description), description, (securities != null) ? securities.getBezeichnung() : null);

		ValueEntity place = (ValueEntity) getNode("details/place");
		setValue(getChild(scope, place), place, (securities != null) ? securities.getOrt() : null);

		ValueEntity country = (ValueEntity) getNode("details/country");
		setValue(getChild(scope, country), country, (valor != null) ? valor.getCountry() : null);

		// The following defaults are only applied when the securities number changed
		if (numberChanged) {
			ValueEntity depotbankCH = (ValueEntity) getNode("details/depotbankCH");
			// The depot bank flag becomes true only for a valor whose country is "US".
			setValue(getChild(scope, depotbankCH), depotbankCH, (valor != null) ? Boolean.valueOf("US".equals(valor.getCountry())) : null);
		}
		if (numberChanged) {
			ValueEntity administrationCostsSelected = (ValueEntity) getNode("details/administrationCostsSelected");
			setValue(getChild(scope, administrationCostsSelected), administrationCostsSelected, (valor != null) ? Boolean.TRUE : null);
		}
		if (numberChanged) {
			ValueEntity administrationCostsTypeFlatRateActive = (ValueEntity) getNode("details/administrationCostsTypeFlatRateActive");
			ScopeView administrationCostsTypeFlatRateActiveScope = getChild(scope, administrationCostsTypeFlatRateActive);
			// The flat-rate flag is read from the current model, so the costs type follows it:
			// "flatRate" when it is true, otherwise "effective".
			boolean flatRateActive = Boolean.TRUE.equals(administrationCostsTypeFlatRateActive.getValue(administrationCostsTypeFlatRateActiveScope));
			
			ValueEntity administrationCostsType = (ValueEntity) getNode("details/administrationCostsType");
			setValue(getChild(scope, administrationCostsType), administrationCostsType, (valor != null) ? ((flatRateActive) ? "flatRate" : "effective") : null);
		}
		if (numberChanged) {
			// Clears the details/administrationCostsEffective field each time the number changes.
			ValueEntity administrationCostsFlatRate = (ValueEntity) getNode("details/administrationCostsEffective");
			setValue(getChild(scope, administrationCostsFlatRate), administrationCostsFlatRate, null);
		}
		if (numberChanged) {
			ValueEntity interestSavingsSelected = (ValueEntity) getNode("details/interestSavingsSelected");
			setValue(getChild(scope, interestSavingsSelected), interestSavingsSelected, (valor != null) ? Boolean.TRUE : null);
		}
		ValueEntity originalCurrency = (ValueEntity) getNode("details/originalCurrency");
		// Without a valor the currency is reset to "CHF" instead of null.
		setValue(getChild(scope, originalCurrency), originalCurrency, (valor != null) ? valor.getWaehrungscode() : "CHF");

		ValueEntity nominal = (ValueEntity) getNode("details/asset/nominal");
		setValue(getChild(scope, nominal), nominal, (valor != null) ? Double.valueOf(valor.getNominalwert()) : null);

		// The tax value goes to details/asset/taxValue unless the quotation type is PIECE, in
		// which case it goes to taxValueCHF. With no valor the CHF field is chosen, so the percent
		// field is cleared separately below.
		ValueEntity taxValue = (ValueEntity) getNode((valor != null && valor.getQuotationType() != QuotationType.PIECE) ? "details/asset/taxValue" : "details/asset/taxValueCHF");
		setValue(getChild(scope, taxValue), taxValue, (valor != null) ? Double.valueOf(valor.getSteuerwert()) : null);
		if (valor == null) {
			ValueEntity taxValuePercent = (ValueEntity) getNode("details/asset/taxValue");
			setValue(getChild(scope, taxValuePercent), taxValuePercent, null);
		}

		ValueEntity periodStart = (ValueEntity) getNode("details/asset/periodStart");
		setValue(getChild(scope, periodStart), periodStart, (valor != null) ? valor.getKotiertAb() : null);

		ValueEntity periodEnd = (ValueEntity) getNode("details/asset/periodEnd");
		setValue(getChild(scope, periodEnd), periodEnd, (valor != null) ? valor.getRueckzahlungsdatum() : null);

		ValueEntity quotationPercent = (ValueEntity) getNode("details/asset/isTaxValuePercent");
		ScopeView quotationPercentScope = getChild(scope, quotationPercent);
		// The flag is kept in this object for isQuotationPercent and is also written into the
		// model.
		this.quotationPercent = (valor != null) ? valor.getQuotationType() == QuotationType.PERCENT : false;
		setValue(quotationPercentScope, quotationPercent, Boolean.valueOf(this.quotationPercent));

		ValueEntity issuePrice = (ValueEntity) getNode("details/asset/issuePrice");
		setValue(getChild(scope, issuePrice), issuePrice, (valor != null) ? Double.valueOf(valor.getEmissionspreis()) : null);
		
		ValueEntity redemptionPrice = (ValueEntity) getNode("details/asset/redemptionPrice");
		setValue(getChild(scope, redemptionPrice), redemptionPrice, (valor != null) ? Double.valueOf(valor.getRueckzahlungspreis()) : null);
		
		ValueEntity interestRate = (ValueEntity) getNode("details/asset/interestRate");
		setValue(getChild(scope, interestRate), interestRate, (valor != null) ? Double.valueOf(valor.getZins()) : null);
		
		
		return changed;
	}


	public void setModeAssistant(boolean enabled) {
		if (assistantMode) {
			ScopeView scope = getRootNode();
			ValueEntity modeAssistant = (ValueEntity) getNode("details/modeAssistant");
			// Disabling stores null, not FALSE, and the update is flagged as user input.
			setValueAndNotify(getChild(scope, modeAssistant), modeAssistant, (enabled) ? Boolean.TRUE : null, true);
		}
	}
	
	public void fillFromInstrument(TitelArt instrumentType, boolean notify, boolean clearFields) {

		// Set before clearEntry, so the fillSecurity call inside it already writes TRUE into
		// details/custom.
		setCustom(true);
		
		if (clearFields) {
			clearEntry();
		}
		
		ScopeView scope = getRootNode();
		boolean changed = false;

		ValueEntity custom = (ValueEntity) getNode("details/custom");
		changed |= setValue(getChild(scope, custom), custom, Boolean.TRUE);
		
		ValueEntity security = (ValueEntity) getNode("details/subtype");
		changed |= setValue(getChild(scope, security), security, instrumentType.name());

		ValueEntity category = (ValueEntity) getNode("details/type");
		ScopeView categoryScope = getChild(scope, category);
		ValueList vl = FormUtil.findValueList(category, categoryScope);
		if (vl != null) {
			// Same type choice as in fillSecurity: shares and funds take the first list value,
			// other groups the second.
			if ( instrumentType.getGroup() == TitelGruppe.Aktien || instrumentType.getGroup() == TitelGruppe.Anlagefonds ) {
				changed |= setValue(categoryScope, category, vl.getValues().get(0));
			}
			else {
				changed |= setValue(categoryScope, category, vl.getValues().get(1));
			}
		}

		// Only bond groups force percent quotation; for other groups the flag and its field keep
		// their earlier values.
		if (instrumentType.getGroup() == TitelGruppe.Anleihen
				|| instrumentType.getGroup() == TitelGruppe.BankKassenobligationen) {
			ValueEntity quotationPercent = (ValueEntity) getNode("details/asset/isTaxValuePercent");
			ScopeView quotationPercentScope = getChild(scope, quotationPercent);
			this.quotationPercent = true;
			setValue(quotationPercentScope, quotationPercent, Boolean.valueOf(this.quotationPercent));
		}
		
		// After clearing, the defaults differ from fillSecurity: the costs type is always
		// "flatRate" regardless of the stored flat-rate flag.
		if (clearFields) {
			ValueEntity administrationCostsSelected = (ValueEntity) getNode("details/administrationCostsSelected");
			setValue(getChild(scope, administrationCostsSelected), administrationCostsSelected, Boolean.TRUE);
		}
		if (clearFields) {
			ValueEntity administrationCostsType = (ValueEntity) getNode("details/administrationCostsType");
			setValue(getChild(scope, administrationCostsType), administrationCostsType, "flatRate");
		}
		if (clearFields) {
			ValueEntity administrationCostsFlatRate = (ValueEntity) getNode("details/administrationCostsEffective");
			setValue(getChild(scope, administrationCostsFlatRate), administrationCostsFlatRate, null);
		}
		if (clearFields) {
			ValueEntity interestSavingsSelected = (ValueEntity) getNode("details/interestSavingsSelected");
			setValue(getChild(scope, interestSavingsSelected), interestSavingsSelected, Boolean.TRUE);
		}

		// The changed flag covers only the custom, subtype and type fields. Commands are enabled
		// on a change and are disabled only when notify is set; otherwise the listener is left
		// alone.
		if (getListener() != null) {
			if (changed) {
				getListener().setCommandsEnabled(true);
			}
			else {
				if (notify) {
					getListener().setCommandsEnabled(false);
				}
			}
		}
		
	}
	
	private void clearEntry() {
		// Passing nulls makes fillSecurity clear every field it fills and write its no-valor
		// values, including the "CHF" currency.
		fillSecurity((TitelEntry) null, (ValorEntry3) null);
		refreshTables();
	}
	
	public void refreshTables() {
		// Empties the revenue rows and the inventory transactions, each resolved against the root
		// scope.
		ScopeView scope = getRootNode();
		ArrayEntity revenue = (ArrayEntity) getNode("details/revenue");
		removeAllElements(revenue, getChild(scope, revenue));

		ArrayEntity inventory = (ArrayEntity) getNode("details/inventory/transactions");
		removeAllElements(inventory, getChild(scope, inventory));
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	public final boolean isQuotationPercent() {
		return quotationPercent;
	}
	
}
