/*
 * Binds each row of a securities table to a tax report data model and gives every row a tooltip
 * renderer. The constructor resolves the entity tree once: personal data at the domain root, the
 * per-row fields on the table's array entity, and under each row a details scope that holds a
 * revenue array and an inventory with a transactions array. prepareElement adds one-way bindings
 * for selected row fields to each row's bindings, and all of them share one TaxTooltipRenderer, so
 * a change in any of those fields re-runs it. The renderer reads back through the protected
 * getters, the package-visible entity fields and the static labels, so the constructor's lookups
 * must be complete before any row is prepared.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TaxReportModel extends TableBinding {
	
	private static final Logger LOGGER 							= Logger.getLogger(TaxReportModel.class.getName());
	/**
	 * Heading and label texts, resolved once when the class loads and used by TaxTooltipRenderer
	 * as it assembles the tooltip HTML.
	 */
	static final String			emptyLabel						= Messages2.c("Framework",
																		"ttWsInfo.leer.text");
	static final String			currentValueLabel				= Messages2.c("Framework",
																		"ttWsInfo.aktuellerWert.text");
	static final String			quoteListValueLabel				= Messages2.c("Framework",
																		"ttWsInfo.kurslistenWert.text");
	static final String			columnLabel						= Messages2.c("Framework",
																		"ttWsInfo.spalte.text");
	static final String			changesLabel					= Messages2.c("Framework",
																		"ttWsInfo.aenderungen.text");
	
	static final String			wsaInfoChangedLabel				= Messages2.c("Framework",
																		"ttWsInfo.wsaErfAngabenGeaendert.text");
	static final String			freeShareIncomeLabel			= Messages2.c("Framework",
																		"ttWsInfo.ertragAusGratisAktien.text");
	static final String			withholdingUsaLabel				= Messages2.c("Framework",
																		"ttWsInfo.rueckbehaltUSA.text");
	static final String			flatTaxLabel					= Messages2.c("Framework",
																		"ttWsInfo.pauschSteueranr.text");
	static final String			withoutVstLabel					= Messages2.c("Framework",
																		"ttWsInfo.ohneVst.text");
	static final String			withVstLabel					= Messages2.c("Framework",
																		"ttWsInfo.mitVst.text");
	static final String			grossIncomeLabel				= Messages2.c("Framework",
																		"ttWsInfo.bruttoertrag.text");
	static final String			capitalRepaymentKepLabel		= Messages2.c("Framework",
																		"ttWsInfo.rueckzahlungKEP.text");
	static final String			incomeLabel						= Messages2.c("Framework",
																		"ttWsInfo.ertraege.text");
	static final String			openingBalanceLabel				= Messages2.c("Framework",
																		"ttWsInfo.anfangsbestand.text");
	static final String			descriptionLabel				= Messages2.c("Framework",
																		"ttWsInfo.bezeichnung.text");
	static final String			quantityLabel					= Messages2.c("Framework",
																		"ttWsInfo.stueckzahl.text");
	static final String			faceValueLabel					= Messages2.c("Framework",
																		"ttWsInfo.nennwert.text");
	static final String			dateLabel						= Messages2.c("Framework",
																		"ttWsInfo.datum.text");
	static final String			incomeAndDisposalsLabel			= Messages2.c("Framework",
																		"ttWsInfo.zuUndAbgaenge.text");
	
	/**
	 * Target of the OneWayToSource bindings created in addBinding; those bindings only route field
	 * changes through the converter, and the value they write here is never read back in this
	 * class.
	 */
	private final AbstractValue		dataSource						= new ComboValue("dummySource");
	/**
	 * Entities below are looked up in the constructor and read in the renderer's row scope;
	 * TaxTooltipRenderer reads the package-visible ones directly and the private ones through the
	 * getters.
	 */
	ScopeContainer			personalData;
	ValueEntity	taxPeriodStart;
	private ValueEntity	detailSyncState;
	private ValueEntity	calculatedValueOverridden;
	private ValueEntity	detailedDescription;
	private ValueEntity	grossRevenueKep;
	private ValueEntity	grossRevenueA;
	private ValueEntity	grossRevenueB;
	private ValueEntity	addition;
	private ValueEntity	divestiture;
	private ValueEntity	faceValueQuantity;
	private ValueEntity	taxValueEndOfYear;
	ValueEntity	da1Mode;
	ValueEntity	rusMode;
	ScopeContainer			details;
	ArrayEntity			revenue;
	ValueEntity	payDate;
	ValueEntity	effectiveFaceValueQuantity;
	ValueEntity	taxableRevenueA;
	ValueEntity	taxableRevenueB;
	ValueEntity	revenueKep;
	ValueEntity	flatRateTaxCharging;
	ValueEntity	taxSecureUsa;
	ValueEntity	bonusShare;
	ScopeContainer			inventory;
	ValueEntity	openingBalance;
	ArrayEntity			transactions;
	ValueEntity	date;
	ValueEntity	amount;
	ValueEntity	description;
	ValueEntity	validTransactionCount;
	
	public TaxReportModel(AbstractBindingManager manager, Table table, ScopedSource property,
		ArrayEntity tableModel, BindingMode defaultUpdateMode)
	{
		super(manager, table, property, tableModel, defaultUpdateMode);
		
		// Order matters: details is resolved before revenue and inventory, and inventory before
		// transactions, because each is fetched from its parent. If an entity is not initialized,
		// or a parent lookup yields null and the next dereference throws, the exception is logged
		// and every field after the failing step stays null.
		try {
			// Personal data is not part of a table row, so it is found by absolute path; the
			// renderer later takes its first element from the root scope.
			this.personalData = (ScopeContainer) this.getContext().getDomainModel().getDomain().findEntity("/personalData");
			this.taxPeriodStart = (ValueEntity) this.personalData.getChild("taxPeriodStart");
			this.detailSyncState = (ValueEntity) this.getArrayEntity().getChild("detailSyncState");
			this.calculatedValueOverridden = (ValueEntity) this.getArrayEntity().getChild("calculatedValueOverridden");
			this.detailedDescription = (ValueEntity) this.getArrayEntity().getChild("detailedDescription");
			this.grossRevenueKep = (ValueEntity) this.getArrayEntity().getChild("grossRevenueKEP");
			this.grossRevenueA = (ValueEntity) this.getArrayEntity().getChild("grossRevenueA");
			this.grossRevenueB = (ValueEntity) this.getArrayEntity().getChild("grossRevenueB");
			this.addition = (ValueEntity) this.getArrayEntity().getChild("addition");
			this.divestiture = (ValueEntity) this.getArrayEntity().getChild("divestiture");
			this.faceValueQuantity = (ValueEntity) this.getArrayEntity().getChild("faceValueQuantity");
			this.taxValueEndOfYear = (ValueEntity) this.getArrayEntity().getChild("taxValueEndOfYear");
			this.da1Mode = (ValueEntity) this.getArrayEntity().getChild("da1Mode");
			this.rusMode = (ValueEntity) this.getArrayEntity().getChild("rusMode");
			this.details = (ScopeContainer) this.getArrayEntity().getChild("details");
			this.revenue = (ArrayEntity) this.details.getChild("revenue");
			this.payDate = (ValueEntity) this.revenue.getChild("payDate");
			this.effectiveFaceValueQuantity = (ValueEntity) this.revenue.getChild("effectiveFaceValueQuantity");
			this.taxableRevenueA = (ValueEntity) this.revenue.getChild("taxableRevenueA");
			this.taxableRevenueB = (ValueEntity) this.revenue.getChild("taxableRevenueB");
			this.revenueKep = (ValueEntity) this.revenue.getChild("revenueKEP");
			this.flatRateTaxCharging = (ValueEntity) this.revenue.getChild("flatRateTaxCharging");
			this.taxSecureUsa = (ValueEntity) this.revenue.getChild("taxSecureUSA");
			this.bonusShare = (ValueEntity) this.revenue.getChild("bonusShare");
			this.inventory = (ScopeContainer) this.details.getChild("inventory");
			this.openingBalance = (ValueEntity) this.inventory.getChild("openingBalance");
			this.transactions = (ArrayEntity) this.inventory.getChild("transactions");
			this.date = (ValueEntity) this.transactions.getChild("date");
			this.amount = (ValueEntity) this.transactions.getChild("amount");
			this.description = (ValueEntity) this.transactions.getChild("desciption");
			this.validTransactionCount = (ValueEntity) this.inventory.getChild("validTransactionCount");
		} catch (EntityNotInitializedException e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		} catch (NullPointerException e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Each getter reads its entity in the given row scope and casts it to the type the renderer
	 * works with.
	 */
	protected String getDetailSyncState(ScopeView scopeContext) {
		return (String) this.detailSyncState.getValue(scopeContext);
	}
	
	protected Boolean getCalculatedValueOverridden(ScopeView scopeContext) {
		return (Boolean) this.calculatedValueOverridden.getValue(scopeContext);
	}
	
	protected String getDetailedDescription(ScopeView scopeContext) {
		return (String) this.detailedDescription.getValue(scopeContext);
	}
	
	protected BigDecimal getGrossRevenueKep(ScopeView scopeContext) {
		return (BigDecimal) this.grossRevenueKep.getValue(scopeContext);
	}
	
	protected BigDecimal getGrossRevenueA(ScopeView scopeContext) {
		return (BigDecimal) this.grossRevenueA.getValue(scopeContext);
	}
	
	protected BigDecimal getGrossRevenueB(ScopeView scopeContext) {
		return (BigDecimal) this.grossRevenueB.getValue(scopeContext);
	}
	
	/**
	 * Extends the row's bindings from the superclass with up to ten tooltip bindings, one per
	 * resolved field. The detailed-description binding is searched for before anything is appended
	 * to the same list. If no binding has that path, detailElement stays null and the renderer
	 * then only updates cell rules.
	 */
	@Override
	public List<Binding> prepareElement(ScopeView scopeContext, int index) {
		@SuppressWarnings("unchecked")
		List<Binding> fields = super.prepareElement(scopeContext, index);
		
		ValueBinding detailElement = null;
		for (Binding tableField : fields) {
			// Null entries are skipped, and the first binding whose target path matches is used.
			if ((tableField != null) &&
				tableField.getTargetAdapter().getPath().equals("/securities/securities/detailedDescription")) {
				detailElement = (ValueBinding) tableField;
				break;
			}
		}
		
		// The renderer keeps this row's scope, so each prepared row gets its own instance, shared
		// by all bindings added below.
		BindingConverter<Object> converter = new TaxTooltipRenderer(this, detailElement, scopeContext);
		this.addBinding(this.detailSyncState, scopeContext, converter, fields);
		this.addBinding(this.calculatedValueOverridden, scopeContext, converter, fields);
		this.addBinding(this.detailedDescription, scopeContext, converter, fields);
		this.addBinding(this.grossRevenueKep, scopeContext, converter, fields);
		this.addBinding(this.grossRevenueA, scopeContext, converter, fields);
		this.addBinding(this.grossRevenueB, scopeContext, converter, fields);
		this.addBinding(this.faceValueQuantity, scopeContext, converter, fields);
		this.addBinding(this.addition, scopeContext, converter, fields);
		this.addBinding(this.divestiture, scopeContext, converter, fields);
		this.addBinding(this.taxValueEndOfYear, scopeContext, converter, fields);
		
		return fields;
	}
	
	// Binds the field one way to the dummy source so that the converter runs whenever the field changes.
	private void addBinding(ValueEntity tableModelField, ScopeView scopeContext,
		BindingConverter<Object> converter, List<Binding> fields)
	{
		// A null entity, as left by a failed lookup in the constructor, is skipped without error.
		// The new binding goes into the caller's list, so it is returned and handled together with
		// the row's column bindings.
		if (tableModelField != null) {
			Binding field =
				this.getContext().createTypedBinding(
					this.dataSource,
					scopeContext,
					tableModelField.getPath(),
					BindingMode.OneWayToSource,
					converter,
					null,
					null,
					false
				);
			fields.add(field);
		}
	}
	
	/**
	 * Chooses a typed binding when the context allows the value's name as a scope and a simple
	 * binding otherwise. Both receive the spec's update mode, converter and value, and the same
	 * trailing null, null, false.
	 */
	@Override
	protected ValueBinding createColumnBinding(AbstractValue value, ScopeView scopeContext, String scope,
		ColumnBindingSpec spec)
	{
		if (this.getContext().isScopeAllowed(value.getName())) {
			return this.getContext().createTypedBinding(
				value,
				scopeContext,
				scope,
				spec.getUpdateMode(),
				spec.getConverter(),
				spec.getValue(),
				null,
				false
			);
		}
		return this.getContext().createSimpleBinding(
			value,
			scopeContext,
			scope,
			spec.getUpdateMode(),
			spec.getConverter(),
			spec.getValue(),
			null,
			false
		);
	}
}
