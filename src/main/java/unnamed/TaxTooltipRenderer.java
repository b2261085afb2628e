/*
 * Builds the HTML tooltip and the cell rules for one table row whenever a bound field of that row
 * changes. TaxReportModel creates one instance per row and attaches it as converter to bindings
 * for several row fields. Each scoped conversion passes the value through unchanged and calls
 * applyState. applyState maps the row's detail sync state to a SecurityType and sets it on the
 * row's cells, flags the description cell as altered, and chooses between a table of overridden
 * values and a table of transactions and income. All data is read through the owner's entities and
 * getters in the row scope stored by the constructor.
 */
package unnamed;

import com.beltavia.app.tool.KeyValuePair;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class TaxTooltipRenderer extends AbstractBindingConverter<Object> {
	
	/**
	 * Binding of the row's detailed-description cell. When it is null, the altered flag and
	 * tooltip are left alone and the row index is found through the owner's array entity.
	 */
	private final ValueBinding	detailElement;
	/**
	 * Scope of the row this instance serves.
	 */
	private final ScopeView	scopeContext;
	final TaxReportModel owner;
	
	public TaxTooltipRenderer(TaxReportModel owner, ValueBinding detailElement,
		ScopeView scopeContext)
	{
		super();
		this.owner = owner;
		this.detailElement = detailElement;
		this.scopeContext = scopeContext;
	}
	
	/**
	 * The unscoped path returns the value without touching any state. Only convertScoped
	 * triggers applyState.
	 */
	@Override
	public Object convertToTarget(Object value, Object parameter, Binding binding) {
		return value;
	}
	
	@Override
	public Object convertScoped(Object value, Object parameter, Binding binding,
		ScopeView scope)
	{
		// The scope passed in is not used; applyState always works on the row scope given at
		// construction.
		applyState();
		return value;
	}
	
	/**
	 * Runs on every scoped conversion, so each rule, flag and key is compared first and only
	 * written when it changes.
	 */
	protected void applyState() {
		String detailSyncType = owner.getDetailSyncState(this.scopeContext);
		Boolean calculatedValueOverride = owner.getCalculatedValueOverridden(this.scopeContext);
		
		int row = resolveIndex();
		
		SecurityType qualifiedRule = toSecurityKind(detailSyncType);
		
		// Every column up to the table's minimum length in this row gets the same rule. A null
		// rule, from a missing or unknown sync state, clears any rule set earlier.
		for (int i = 0; i < owner.getTable().getMinLength(); ++i) {
			AbstractValue cell = owner.getTable().getCellAt(row, i);
			if (cell.getRule() != qualifiedRule) {
				cell.setRule(qualifiedRule);
			}
		}
		
		if (this.detailElement != null) {
			// The cell is marked altered when the sync state maps to a rule or the calculated
			// values were overridden. For example, state "syncCustom" with no override gives true,
			// while an unknown state with a null override gives false.
			boolean needUpdate = (qualifiedRule != null) || Boolean.TRUE.equals(calculatedValueOverride);
			if (needUpdate != this.detailElement.getValueHolder().isAltered()) {
				this.detailElement.getValueHolder().setAltered(needUpdate);
			}
			
			String toolTip = null;
			// An override takes precedence, so the changes table is shown even when a rule is also
			// set. With neither condition, toolTip stays null.
			if (Boolean.TRUE.equals(calculatedValueOverride)) {
				toolTip = this.buildOverrideHtml();
			} else if (qualifiedRule != null) {
				toolTip = this.buildDetailsHtml();
			}
			
			// A null tooltip is always written, which clears the previous one; a non-null one is
			// written only when it differs from the holder's current label.
			if ((toolTip == null) || !toolTip.equals(this.detailElement.getValueHolder().getLabel())) {
				this.detailElement.getValueHolder().setKey(toolTip);
			}
		}
	}
	
	/**
	 * Prefers the description binding's own index. Without that binding, the row's position is
	 * looked up in the owner's array entity by this scope's id.
	 */
	private int resolveIndex() {
		if (this.detailElement != null) {
			return this.detailElement.getValueHolder().getIndex();
		}
		return owner.getArrayEntity().getElementIndex(owner.resolveScope(),
			this.scopeContext.getScopeId());
	}
	
	/**
	 * Starts with the row's detailed description and adds up to two tables: transactions, shown
	 * only when validTransactionCount is set (its value is otherwise unused), and income, shown
	 * when any of the three gross revenues is set. Dates use a day.month.year pattern, and
	 * quantities use the default locale's number format.
	 */
	private String buildDetailsHtml() {
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		NumberFormat nf = NumberFormat.getNumberInstance();
		StringBuffer tempToolTip = new StringBuffer();
		tempToolTip.append("<html>");
		tempToolTip.append("<div style=\"margin:5px;\">");
		String detailedDescription = owner.getDetailedDescription(this.scopeContext);
		tempToolTip.append(detailedDescription);
		tempToolTip.append("<br/>");
		
		// Details and inventory are single-element scopes nested under the row, and element 0 of
		// each is used.
		ScopeView details = this.scopeContext.forScope(owner.details.getElementScope(this.scopeContext, 0));
		ScopeView inventory = details.forScope(owner.inventory.getElementScope(details, 0));
		BigDecimal validTransactionCount = (BigDecimal) owner.validTransactionCount.getValue(inventory);
		List<ScopeNode> transactions =
			owner.transactions.getElementScopes(inventory);
		
		if (validTransactionCount != null) {
			tempToolTip.append("<br/><b>" + TaxReportModel.incomeAndDisposalsLabel + "</b><br/>");
			tempToolTip.append("<table cellspacing=\"0\" cellpadding=\"3\">");
			tempToolTip.append("<tr>");
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append("<i>" + TaxReportModel.dateLabel + "</i>");
			tempToolTip.append("</td>");
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append("<i>" + TaxReportModel.faceValueLabel + "<br/>" + TaxReportModel.quantityLabel + "</i>");
			tempToolTip.append("</td>");
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append("<i>" + TaxReportModel.descriptionLabel + "</i>");
			tempToolTip.append("</td>");
			tempToolTip.append("</tr>");
			// The opening balance row is dated with the tax period start, read from personal data
			// under the root scope because that value belongs to no row.
			BigDecimal openingBalance = (BigDecimal) owner.openingBalance.getValue(inventory);
			if (openingBalance != null) {
				tempToolTip.append("<tr>");
				tempToolTip.append("<td>");
				ScopeView reportContext = this.scopeContext.forScope(this.scopeContext.getDataModel().getRootScope());
				ScopeView personalData = reportContext.forScope(owner.personalData.getElementScope(reportContext, 0));
				Date startDate = (Date) owner.taxPeriodStart.getValue(personalData);
				tempToolTip.append(startDate == null ? "" : df.format(startDate));
				tempToolTip.append("</td>");
				tempToolTip.append("<td  align=\"right\">");
				tempToolTip.append(nf.format(openingBalance.doubleValue()));
				tempToolTip.append("</td>");
				tempToolTip.append("<td>");
				tempToolTip.append(TaxReportModel.openingBalanceLabel);
				tempToolTip.append("</td>");
				tempToolTip.append("</tr>");
			}
			// Each transaction adds one row. A missing date, amount or description leaves its cell
			// empty.
			for (ScopeNode scope : transactions) {
				ScopeView transaction = inventory.forScope(scope);
				tempToolTip.append("<tr>");
				tempToolTip.append("<td>");
				Date transactionDate = (Date) owner.date.getValue(transaction);
				tempToolTip.append(transactionDate == null ? "" : df.format(transactionDate));
				tempToolTip.append("</td>");
				tempToolTip.append("<td align=\"right\">");
				BigDecimal amount = (BigDecimal) owner.amount.getValue(transaction);
				tempToolTip.append(amount == null ? "" : nf.format(amount.doubleValue()));
				tempToolTip.append("</td>");
				tempToolTip.append("<td>");
				String tooltip = (String) owner.description.getValue(transaction);
				tempToolTip.append(tooltip == null ? "" : tooltip);
				tempToolTip.append("</td>");
				tempToolTip.append("</tr>");
			}
			tempToolTip.append("</table>");
		}
		boolean moreToComeInformation = false;
		BigDecimal grossRevenueA = owner.getGrossRevenueA(this.scopeContext);
		BigDecimal grossRevenueB = owner.getGrossRevenueB(this.scopeContext);
		BigDecimal grossRevenueKep = owner.getGrossRevenueKep(this.scopeContext);
		// Either mode flag switches the income table to its alternative column layout.
		boolean hasRusMode = Boolean.TRUE.equals(owner.da1Mode.getValue(this.scopeContext))
			|| Boolean.TRUE.equals(owner.rusMode.getValue(this.scopeContext));
		if ((grossRevenueA != null) || (grossRevenueB != null) || (grossRevenueKep != null)) {
			tempToolTip.append("<br/><b>" + TaxReportModel.incomeLabel + "</b><br/>");
			tempToolTip.append("<table cellspacing=\"0\" cellpadding=\"3\">");
			tempToolTip.append("<tr>");
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append("<i>" + TaxReportModel.dateLabel + "</i>");
			tempToolTip.append("</td>");
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append("<i>" + TaxReportModel.faceValueLabel + "<br/>" + TaxReportModel.quantityLabel + "</i>");
			tempToolTip.append("</td>");
			// Header and body must add the same optional columns in the same order. Without the
			// mode and with no KEP value, the columns are date, quantity, gross with Vst, gross
			// without Vst and marker, which makes 5. In the mode with a KEP value, they are date,
			// quantity, KEP, gross, flat tax, USA withholding and marker, which makes 7.
			if (grossRevenueKep != null) {
				tempToolTip.append("<td valign=\"top\">");
				tempToolTip.append("<i>" + TaxReportModel.capitalRepaymentKepLabel + "</i>");
				tempToolTip.append("</td>");
			}
			if (!hasRusMode) {
				tempToolTip.append("<td valign=\"top\">");
				tempToolTip.append("<i>" + TaxReportModel.grossIncomeLabel + "<br/>" + TaxReportModel.withVstLabel + "</i>");
				tempToolTip.append("</td>");
			}
			tempToolTip.append("<td valign=\"top\">");
			tempToolTip.append(hasRusMode ? "<i>" + TaxReportModel.grossIncomeLabel + "</i>"
				: "<i>" + TaxReportModel.grossIncomeLabel + "<br/>" + TaxReportModel.withoutVstLabel + "</i>");
			tempToolTip.append("</td>");
			if (hasRusMode) {
				tempToolTip.append("<td valign=\"top\">");
				tempToolTip.append("<i>" + TaxReportModel.flatTaxLabel + "</i>");
				tempToolTip.append("</td>");
				tempToolTip.append("<td valign=\"top\">");
				tempToolTip.append("<i>" + TaxReportModel.withholdingUsaLabel + "</i>");
				tempToolTip.append("</td>");
			}
			// This unlabelled last column holds the asterisk that marks bonus-share rows.
			tempToolTip.append("<td valign=\"top\"></td>");
			tempToolTip.append("</tr>");
			for (ScopeNode scope : owner.revenue.getElementScopes(details)) {
				ScopeView revenue = details.forScope(scope);
				tempToolTip.append("<tr>");
				tempToolTip.append("<td>");
				Date d = (Date) owner.payDate.getValue(revenue);
				tempToolTip.append(d == null ? "" : df.format(d));
				tempToolTip.append("</td>");
				tempToolTip.append("<td align=\"right\">");
				BigDecimal faceValueQuantity = (BigDecimal) owner.effectiveFaceValueQuantity.getValue(revenue);
				boolean bonusShare = Boolean.TRUE.equals(owner.bonusShare.getValue(revenue));
				// Any bonus-share row turns on the footnote appended after the table.
				if (bonusShare) {
					moreToComeInformation = true;
				}
				tempToolTip.append(faceValueQuantity == null ? "" : nf.format(faceValueQuantity.doubleValue()));
				tempToolTip.append("</td>");
				if (grossRevenueKep != null) {
					tempToolTip.append("<td align=\"right\">");
					BigDecimal revenueKep = (BigDecimal) owner.revenueKep.getValue(revenue);
					// Revenue amounts go through formatValue, so a missing one shows the empty
					// label in angle brackets, whereas a missing quantity leaves an empty cell.
					tempToolTip.append(revenueKep == null ? "" : formatValue(revenueKep));
					tempToolTip.append("</td>");
				}
				if (!hasRusMode) {
					tempToolTip.append("<td align=\"right\">");
					BigDecimal revenueA = (BigDecimal) owner.taxableRevenueA.getValue(revenue);
					tempToolTip.append(revenueA == null ? "" : formatValue(revenueA));
					tempToolTip.append("</td>");
				}
				tempToolTip.append("<td align=\"right\">");
				BigDecimal revenueB = (BigDecimal) owner.taxableRevenueB.getValue(revenue);
				tempToolTip.append(revenueB == null ? "" : formatValue(revenueB));
				tempToolTip.append("</td>");
				if (hasRusMode) {
					tempToolTip.append("<td align=\"right\">");
					BigDecimal tax = (BigDecimal) owner.flatRateTaxCharging.getValue(revenue);
					tempToolTip.append(tax == null ? "" : formatValue(tax));
					tempToolTip.append("</td>");
					tempToolTip.append("<td align=\"right\">");
					BigDecimal tax2 = (BigDecimal) owner.taxSecureUsa.getValue(revenue);
					tempToolTip.append(tax2 == null ? "" : formatValue(tax2));
					tempToolTip.append("</td>");
				}
				tempToolTip.append("<td>");
				if (bonusShare) {
					tempToolTip.append("*");
				}
				tempToolTip.append("</td>");
				tempToolTip.append("</tr>");
			}
			tempToolTip.append("</table>");
		}
		if (moreToComeInformation) {
			tempToolTip.append("<br/><i>* " + TaxReportModel.freeShareIncomeLabel + "</i>");
		}
		tempToolTip.append("</div>");
		tempToolTip.append("</html>");
		return tempToolTip.toString();
	}
	
	/**
	 * Lists the row's columns whose value is overridden and differs from the calculated value, as
	 * column name, calculated value and current value.
	 */
	private String buildOverrideHtml() {
		StringBuffer tempToolTip = new StringBuffer();
		tempToolTip.append("<html>");
		tempToolTip.append("<div style=\"margin:5px;\">");
		tempToolTip.append(TaxReportModel.wsaInfoChangedLabel);
		tempToolTip.append("<br/>");
		tempToolTip.append("<br/><b>" + TaxReportModel.changesLabel + "</b><br/>");
		tempToolTip.append("<table cellspacing=\"0\" cellpadding=\"3\">");
		tempToolTip.append("<tr>");
		tempToolTip.append("<td><i>" + TaxReportModel.columnLabel + "</i></td>");
		tempToolTip.append("<td><i>" + TaxReportModel.quoteListValueLabel + "</i></td>");
		tempToolTip.append("<td><i>" + TaxReportModel.currentValueLabel + "</i></td>");
		tempToolTip.append("</tr>");
		List<KeyValuePair> values = new ArrayList<KeyValuePair>();
		for (Binding column : owner.getRowBindings(this.scopeContext.getScopeId())) {
			// Among the bindings skipped here are those added by TaxReportModel.addBinding, whose
			// converter is a TaxTooltipRenderer; converting through them below would run
			// applyState again.
			if ((column == null) || (column.getMode() == BindingMode.OneWayToSource)) {
				continue;
			}
			if (!(column instanceof ValueBinding)) {
				continue;
			}
			ValueBinding valueHolder = (ValueBinding) column;
			ValueEntity adapter = (ValueEntity) column.getTargetAdapter();
			if (!adapter.isOverridden(this.scopeContext)) {
				continue;
			}
			// Columns whose value-holder name the context does not allow as a scope are left out.
			if (!owner.getContext().isScopeAllowed(valueHolder.getValueHolder().getName())) {
				continue;
			}
			Object value = adapter.getValue(this.scopeContext);
			Object calculatedValue = adapter.getValue(this.scopeContext, "calculated-value");
			// Both values go through the column's converter, so they are compared and displayed in
			// the column's own form.
			if (column.getConverter() != null) {
				value = column.getConverter().convertScoped(value, column.getConverterParameter(), column,
					this.scopeContext);
				calculatedValue = column.getConverter().convertScoped(calculatedValue, column.getConverterParameter(),
					column, this.scopeContext);
			}
			// Two nulls count as equal. One null and one non-null differ, by the equals contract.
			// Each difference is stored as calculated value first, then current value.
			boolean valuesEqual = (value == null) && (calculatedValue == null);
			if (!valuesEqual) {
				if (value != null) {
					valuesEqual = value.equals(calculatedValue);
				} else {
					if (calculatedValue != null) {
						valuesEqual = calculatedValue.equals(value);
					}
				}
				if (!valuesEqual) {
					values.add(new KeyValuePair(valueHolder, new Object[] { calculatedValue, value }));
				}
			}
		}
		for (KeyValuePair difference : values) {
			tempToolTip.append("<tr>");
			tempToolTip.append("<td>" + securityName((ValueBinding) difference.getKey()) + "</td>");
			tempToolTip.append("<td>" + formatValue(((Object[]) difference.getValue())[0]) + "</td>");
			tempToolTip.append("<td>" + formatValue(((Object[]) difference.getValue())[1]) + "</td>");
			tempToolTip.append("</tr>");
		}
		tempToolTip.append("</table>");
		tempToolTip.append("</html>");
		return tempToolTip.toString();
	}
	
	/**
	 * Null becomes the empty label in escaped angle brackets, so it displays inside HTML. A number
	 * whose double equals its int value uses the locale's integer format, e.g. 1500.00 prints as
	 * 1,500 in an English locale. Any other number goes through %.2f, e.g. 12.5 prints as 12.50;
	 * this includes whole numbers beyond int range, whose intValue differs. Dates use the
	 * day.month.year pattern, and anything else uses toString.
	 */
	private String formatValue(Object value) {
		if (value == null) {
			return "&lt;" + TaxReportModel.emptyLabel + "&gt;";
		} else if (value instanceof Number) {
			Number number = (Number) value;
			if (number.doubleValue() == number.intValue()) {
				return NumberFormat.getIntegerInstance().format(value);
			} else {
				return String.format("%.2f", value);
			}
		} else if (value instanceof Date) {
			return new SimpleDateFormat("dd.MM.yyyy").format((Date) value);
		} else {
			return value.toString();
		}
	}
	
	/**
	 * Finds the column's position in the table by the value holder's name and returns that item's
	 * text from the table memento. An unknown name gives an empty string.
	 */
	private String securityName(ValueBinding valueBinding) {
		TableMemento securities = owner.getTable().getMemento();
		int index = owner.getTable().indexOf(valueBinding.getValueHolder().getName());
		if (index != -1) {
			return securities.getItem2(index).getText();
		} else {
			return "";
		}
	}
	
	/**
	 * Only these two exact strings map to a rule. Null or any other state gives null, which
	 * applyState treats as having no detail information.
	 */
	private SecurityType toSecurityKind(String detailSyncType) {
		if ("syncRegular".equals(detailSyncType)) {
			return SecurityType.SecurityFromKursliste;
		}
		if ("syncCustom".equals(detailSyncType)) {
			return SecurityType.CustomSecurity;
		}
		return null;
	}
}
