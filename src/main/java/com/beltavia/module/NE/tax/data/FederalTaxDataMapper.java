/*
 * Builds the bindings for the federal deduction block, the taxpayer's address, identification and
 * tax municipality, lottery revenue, and the cantonal gross total and federal revenue totals. The
 * one method first resolves a scope for each path prefix from the caller's ScopeView. It then
 * pairs each form constant with a path under that scope through the inherited createBinding, and
 * collects the results in one list. The class has no fields of its own, so nothing carries over
 * between calls, and each call resolves all its scopes again. A scope must be resolved before the
 * bindings that use it are added.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.ScopeView;
import unnamed.DataModelSession;

/**
 * Builds the bindings for federal deductions, personal data and the revenue totals, pairing field
 * constants from TextHeaderClassement with data paths.
 */
public class FederalTaxDataMapper extends BindingBuilder {


    /**
     * Nothing is stored here; the form module, session and factory go unchanged to BindingBuilder,
     * and the inherited helpers used below rely on them.
     */
    public FederalTaxDataMapper(FormModule source, DataModelSession context, BindingFactory l) {
        super(source, context, l);
    }
   
    /**
     * Returns a new list on every call, filled in the order of the add calls. Every path passes
     * through substitute with runtimeData, so the scope path and each field path under it must
     * stay in the same unsubstituted form.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> runtimeData) {
        // The method has no branches, so every call adds exactly 32 bindings across 7 scopes: 20
        // deductions, 4 address fields, identification, city, lotteries, the cantonal gross total
        // and 4 federal totals.
        List<Binding> result = new ArrayList<Binding>();
        // One scope serves all 20 federal deduction fields. Each field path repeats this full
        // prefix instead of being relative to it, so renaming the prefix means editing the scope
        // and all twenty paths together.
        ScopeView federalDeductionsScope = resolvePath(context, substitute("/deductions/federal/", runtimeData));
        // Within each scope the paths are added in alphabetical order, for example alimonies,
        // businessLosses, charityDonations. A new field slotted in by that order shifts the list
        // position of every binding after it.
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_ALIMONIES, federalDeductionsScope, substitute("/deductions/federal/alimonies", runtimeData))); // /deductions/federal/alimonies
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_BUSINESS_LOSSES, federalDeductionsScope, substitute("/deductions/federal/businessLosses", runtimeData))); // /deductions/federal/businessLosses
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_CHARITY_DONATIONS, federalDeductionsScope, substitute("/deductions/federal/charityDonations", runtimeData))); // /deductions/federal/charityDonations
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_CONTRIBUTIONS_AHV_IV, federalDeductionsScope, substitute("/deductions/federal/contributionsAHVIV", runtimeData))); // /deductions/federal/contributionsAHVIV
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_CONTRIBUTIONS_PILLARS_2_AND_3A, federalDeductionsScope, substitute("/deductions/federal/contributionsPillars2and3a", runtimeData))); // /deductions/federal/contributionsPillars2and3a
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_DEBT_INTERESTS, federalDeductionsScope, substitute("/deductions/federal/debtInterests", runtimeData))); // /deductions/federal/debtInterests
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_DISEASE_AND_ACCIDENT_COSTS, federalDeductionsScope, substitute("/deductions/federal/diseaseAndAccidentCosts", runtimeData))); // /deductions/federal/diseaseAndAccidentCosts
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_HANDICAP_COSTS, federalDeductionsScope, substitute("/deductions/federal/handicapCosts", runtimeData))); // /deductions/federal/handicapCosts
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_INSURANCE_FEES_AND_SAVINGS_INTEREST, federalDeductionsScope, substitute("/deductions/federal/insuranceFeesAndSavingsInterest", runtimeData))); // /deductions/federal/insuranceFeesAndSavingsInterest
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_JOB_EXPENSES_MAIN, federalDeductionsScope, substitute("/deductions/federal/jobExpensesMain", runtimeData))); // /deductions/federal/jobExpensesMain
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_JOB_EXPENSES_SIDELINE, federalDeductionsScope, substitute("/deductions/federal/jobExpensesSideline", runtimeData))); // /deductions/federal/jobExpensesSideline
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_NON_PARENTAL_SUPERVISION, federalDeductionsScope, substitute("/deductions/federal/nonParentalSupervision", runtimeData))); // /deductions/federal/nonParentalSupervision
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_PENSIONS, federalDeductionsScope, substitute("/deductions/federal/pensions", runtimeData))); // /deductions/federal/pensions
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_POLITICAL_DONATIONS, federalDeductionsScope, substitute("/deductions/federal/politicalDonations", runtimeData))); // /deductions/federal/politicalDonations
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_SUPPORT_OF_PERSONS, federalDeductionsScope, substitute("/deductions/federal/supportOfPersons", runtimeData))); // /deductions/federal/supportOfPersons
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_TAX_EXEMPT_CHILDREN, federalDeductionsScope, substitute("/deductions/federal/taxExemptChildren", runtimeData))); // /deductions/federal/taxExemptChildren
        // The federal deductions have no p1 or p2 sub-scopes; couple and dual-income values are
        // single fields on the shared deduction scope.
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_TAX_EXEMPT_COUPLE, federalDeductionsScope, substitute("/deductions/federal/taxExemptCouple", runtimeData))); // /deductions/federal/taxExemptCouple
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_TAX_EXEMPT_DUAL_INCOME, federalDeductionsScope, substitute("/deductions/federal/taxExemptDualIncome", runtimeData))); // /deductions/federal/taxExemptDualIncome
        // The totals total1 and totalSocial are bound here like any other field; nothing in this
        // mapper computes them.
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_TOTAL_1, federalDeductionsScope, substitute("/deductions/federal/total1", runtimeData))); // /deductions/federal/total1
        result.add(createBinding(TextHeaderClassement.FEDERAL_DEDUCTION_TOTAL_SOCIAL, federalDeductionsScope, substitute("/deductions/federal/totalSocial", runtimeData))); // /deductions/federal/totalSocial
        // The address fields sit one level below "/personalData/", so they get a separate scope
        // from the identification field further down.
        ScopeView addressScope = resolvePath(context, substitute("/personalData/address/", runtimeData));
        // Every address field is a single path under the address scope, with no person split;
        // first names and last names are each one field.
        result.add(createBinding(TextHeaderClassement.ADDRESS_FIRST_NAMES, addressScope, substitute("/personalData/address/firstNames", runtimeData))); // /personalData/address/firstNames
        result.add(createBinding(TextHeaderClassement.ADDRESS_LAST_NAMES, addressScope, substitute("/personalData/address/lastNames", runtimeData))); // /personalData/address/lastNames
        result.add(createBinding(TextHeaderClassement.ADDRESS_STREET_AND_NUMBER, addressScope, substitute("/personalData/address/streetAndNumber", runtimeData))); // /personalData/address/streetAndNumber
        result.add(createBinding(TextHeaderClassement.ADDRESS_ZIP_AND_CITY, addressScope, substitute("/personalData/address/zipAndCity", runtimeData))); // /personalData/address/zipAndCity
        // The parent "/personalData/" scope is resolved after its address child, but each scope
        // comes straight from context and not from another scope. Swapping the two blocks would
        // only reorder the returned list.
        ScopeView personalDataScope = resolvePath(context, substitute("/personalData/", runtimeData));
        result.add(createBinding(TextHeaderClassement.PERSONAL_IDENTIFICATION, personalDataScope, substitute("/personalData/identification", runtimeData))); // /personalData/identification
        // The municipality city gets its own scope even though it is the only field under
        // "/personalData/taxMunicipality/".
        ScopeView taxMunicipalityScope = resolvePath(context, substitute("/personalData/taxMunicipality/", runtimeData));
        result.add(createBinding(TextHeaderClassement.TAX_MUNICIPALITY_CITY, taxMunicipalityScope, substitute("/personalData/taxMunicipality/city", runtimeData))); // /personalData/taxMunicipality/city
        // Lotteries is the only "/revenue/" field bound in this mapper, so this scope holds a
        // single binding.
        ScopeView revenueScope = resolvePath(context, substitute("/revenue/", runtimeData));
        result.add(createBinding(TextHeaderClassement.REVENUE_LOTTERIES, revenueScope, substitute("/revenue/lotteries", runtimeData))); // /revenue/lotteries
        // This cantonal gross total is the only cantonal value in this mapper; it binds to its own
        // scope like the federal revenue-calculation fields that follow.
        ScopeView cantonalRevenueCalculationScope = resolvePath(context, substitute("/revenueCalculation/cantonal/", runtimeData));
        // The cantonal gross total is bound here, while the cantonal mapper binds a different
        // field, taxableNotLocal, under the same "/revenueCalculation/cantonal/" prefix.
        result.add(createBinding(TextHeaderClassement.CANTONAL_REVENUE_GROSS_TOTAL, cantonalRevenueCalculationScope, substitute("/revenueCalculation/cantonal/grossTotal", runtimeData))); // /revenueCalculation/cantonal/grossTotal
        // The four federal totals are bound in alphabetical order: adjustedNetTotal, grossTotal,
        // netTotal, taxableTotal. Nothing here checks or derives one total from another.
        ScopeView federalRevenueCalculationScope = resolvePath(context, substitute("/revenueCalculation/federal/", runtimeData));
        result.add(createBinding(TextHeaderClassement.FEDERAL_REVENUE_ADJUSTED_NET_TOTAL, federalRevenueCalculationScope, substitute("/revenueCalculation/federal/adjustedNetTotal", runtimeData))); // /revenueCalculation/federal/adjustedNetTotal
        result.add(createBinding(TextHeaderClassement.FEDERAL_REVENUE_GROSS_TOTAL, federalRevenueCalculationScope, substitute("/revenueCalculation/federal/grossTotal", runtimeData))); // /revenueCalculation/federal/grossTotal
        result.add(createBinding(TextHeaderClassement.FEDERAL_REVENUE_NET_TOTAL, federalRevenueCalculationScope, substitute("/revenueCalculation/federal/netTotal", runtimeData))); // /revenueCalculation/federal/netTotal
        result.add(createBinding(TextHeaderClassement.FEDERAL_REVENUE_TAXABLE_TOTAL, federalRevenueCalculationScope, substitute("/revenueCalculation/federal/taxableTotal", runtimeData))); // /revenueCalculation/federal/taxableTotal

        // The caller gets the mutable ArrayList built in this call, so adding to or removing from
        // it changes no other call's result.
        return result;
    }

}
