/*
 * Builds the bindings for the asset-management-cost, lottery and securities sheet, one section at
 * a time. For each section it resolves a scope under the root, then binds single keys or tables to
 * full paths that repeat the section prefix. Every path goes through substitute with selectedForm
 * before use. The effective-expense details table and the securities table each get an extra
 * directory binding only when isTemplated says so. That gives twelve bindings every time and at
 * most fourteen, returned in the order they were added.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;
import unnamed.SubmoduleDirectory;

public class AssetAndSecuritiesFieldMapper extends BindingBuilder {
	public AssetAndSecuritiesFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		// The scope path ends in a slash, while each field path below spells out the whole path
		// from the root rather than one relative to this scope.
		ScopeView assetCostsScope = resolvePath(root , substitute("/assetManagementCosts/", selectedForm));
		bindings.add(createBinding(ColumnIds.nrFraisAdminTitresTot, assetCostsScope , substitute("/assetManagementCosts/amountCantonal", selectedForm)));
		bindings.add(createBinding(ColumnIds.liAdminCostType, assetCostsScope , substitute("/assetManagementCosts/costTypeCantonal", selectedForm)));
		ScopeView effectiveExpensesScope = resolvePath(root , substitute("/assetManagementCosts/effectiveExpenses/", selectedForm));
		bindings.add(createBinding(ColumnIds.nr022Effective, effectiveExpensesScope , substitute("/assetManagementCosts/effectiveExpenses/amountCantonal", selectedForm)));
		// Two relative column names, descriptionUnbound then amountCantonal, line up with tx016Pro
		// and nr022Pro, so both arrays must keep the same length and order.
		bindings.add(createMultiBinding(ColumnIds.table001Pro, effectiveExpensesScope , substitute("/assetManagementCosts/effectiveExpenses/details", selectedForm), new String[]{"descriptionUnbound","amountCantonal"},
				new DataKey[] { ColumnIds.tx016Pro, ColumnIds.nr022Pro }));
		// The check uses the same table key as the multi-binding. The added binding casts
		// getSource() to SubmoduleDirectory, which throws ClassCastException if the source is of
		// another type.
		if(isTemplated(ColumnIds.table001Pro)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), effectiveExpensesScope , substitute("/assetManagementCosts/effectiveExpenses/details", selectedForm), this));
		}
		// Lottery winnings come from /revenue/, a section apart from /securities/, so they get a
		// scope of their own here.
		ScopeView revenueScope = resolvePath(root , substitute("/revenue/", selectedForm));
		bindings.add(createBinding(ColumnIds.nrLotto, revenueScope , substitute("/revenue/lotteries", selectedForm)));
		ScopeView securitiesScope = resolvePath(root , substitute("/securities/", selectedForm));
		bindings.add(createBinding(ColumnIds.nrDeductions, securitiesScope , substitute("/securities/deductionPartialTaxationQualifiedPrivate", selectedForm)));
		bindings.add(createBinding(ColumnIds.nrRendementBrutTot, securitiesScope , substitute("/securities/grossRevenueQualifiedPrivate", selectedForm)));
		// netRevenueLotteryCantonal is read from the securities section, not from the revenue
		// section used above for lotteries.
		bindings.add(createBinding(ColumnIds.lott4000, securitiesScope , substitute("/securities/netRevenueLotteryCantonal", selectedForm)));
		// Sixteen column names are paired with sixteen keys, and the final two names are null for
		// the unmapped columns, so inserting a column means editing both arrays at the same index.
		// The holding column comes after the valor (whose price list fills the details first) and
		// before the values computed from the details it keeps.
		bindings.add(createMultiBinding(ColumnIds.table000, securitiesScope , substitute("/securities/securities", selectedForm), new String[]{"faceValueQuantity","business","lotteryGain","securitiesNumber","detailsText","detailedDescription","addition","divestiture","revenuePerUnit","grossRevenueA","grossRevenueB","taxValuePerUnit","qualifiedInput","taxValueEndOfYear",null,null},
				new DataKey[] { ColumnIds.REGULAR_FACE_VALUE_QUANTITY, ColumnIds.REGULAR_BUSINESS, ColumnIds.REGULAR_LOTTERY_GAIN, ColumnIds.REGULAR_SECURITIES_NUMBER, ColumnIds.bestand, ColumnIds.REGULAR_DETAILED_DESCRIPTION, ColumnIds.REGULAR_ADDITION, ColumnIds.REGULAR_DIVESTITURE, ColumnIds.REGULAR_REVENUE_PER_UNIT, ColumnIds.REGULAR_GROSS_REVENUE_A, ColumnIds.REGULAR_GROSS_REVENUE_B, ColumnIds.REGULAR_TAX_VALUE_PER_UNIT, ColumnIds.REGULAR_QUALIFIED_INPUT, ColumnIds.REGULAR_TAX_VALUE_END_OF_YEAR, ColumnIds.REGULAR_UNMAPPED_COLUMN_1, ColumnIds.REGULAR_UNMAPPED_COLUMN_2 }));
		if(isTemplated(ColumnIds.table000)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), securitiesScope , substitute("/securities/securities", selectedForm), this));
		}
		ScopeView totalsScope = resolvePath(root , substitute("/securities/totals/", selectedForm));
		bindings.add(createBinding(ColumnIds.nr022Flat, totalsScope , substitute("/securities/totals/administrationCostsFlatRate", selectedForm)));
		// Resolves the same substituted /securities/ path a second time, and the withholding-tax
		// binding uses this scope rather than securitiesScope.
		ScopeView securitiesScope2 = resolvePath(root , substitute("/securities/", selectedForm));
		bindings.add(createBinding(ColumnIds.impot, securitiesScope2 , substitute("/securities/withholdingTax", selectedForm)));
		// The prior-year withholding tax comes from the /taxcalc/ section, not from securities.
		ScopeView taxCalcScope = resolvePath(root , substitute("/taxcalc/", selectedForm));
		bindings.add(createBinding(ColumnIds.impotVorjahr, taxCalcScope , substitute("/taxcalc/withholdingTaxPrevYear", selectedForm)));
		return bindings;
	}
}
