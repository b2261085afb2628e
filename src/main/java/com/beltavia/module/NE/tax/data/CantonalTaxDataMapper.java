/*
 * Turns one data model's tax values into form bindings for the cantonal sheet. createBindings runs
 * top to bottom: for each group of paths it resolves a scope view from the caller's context, then
 * pairs TaxDataFields keys with full data paths inside that scope. The groups cover assets,
 * children, cantonal deductions, cantonal job expenses, revenue, the cantonal revenue calculation
 * and supported persons, with separate p1 and p2 scopes where two persons have their own values.
 * Every path string first goes through substitute with runtimeData, so the same mapper can produce
 * different final paths for different runtime maps.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.DataKey;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.SubmoduleDirectory;
import unnamed.ScopeView;
import unnamed.DataModelSession;

/**
 * Builds the field bindings for the cantonal part of the form, each one pairing a field constant
 * of the GH sheet (TaxDataFields) with a data path under a scope created from the caller's context.
 */
public class CantonalTaxDataMapper extends BindingBuilder {


    /**
     * The mapper keeps no fields of its own; the source module, the model session and the binding
     * factory are handed to BindingBuilder unchanged. createBindings later reads the source back
     * through getSource.
     */
    public CantonalTaxDataMapper(FormModule source, DataModelSession context, BindingFactory l) {
        super(source, context, l);
    }
   
    /**
     * Builds the complete binding list for one scope context. It only resolves scopes and creates
     * bindings, and writes nothing to the model. Calling it twice resolves every scope again and
     * returns two separate lists.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> runtimeData) {
        // A new list is created on each call, and bindings are appended in the order the
        // statements appear. Callers that read the result by position depend on that order.
        List<Binding> result = new ArrayList<Binding>();
        // Each group resolves its scope before its bindings are created, because every
        // createBinding call in the group takes that scope as an argument. Both the scope path and
        // each field path are passed through substitute with the same runtimeData map, so they are
        // built from the same values.
        ScopeView assetScope = resolvePath(context, substitute("/asset/", runtimeData));
        // Each call passes the scope and also the full path, not a path relative to the scope.
        // Here the scope literal "/asset/" is a prefix of "/asset/businessMainExtraCantonal".
        // Every binding in this method keeps this prefix match with its scope.
        result.add(createBinding(TaxDataFields.NumberNrz220F, assetScope, substitute("/asset/businessMainExtraCantonal", runtimeData))); // /asset/businessMainExtraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz280F, assetScope, substitute("/asset/businessPartnership", runtimeData))); // /asset/businessPartnership
        result.add(createBinding(TaxDataFields.NumberNrz240F, assetScope, substitute("/asset/businessSideline", runtimeData))); // /asset/businessSideline
        result.add(createBinding(TaxDataFields.NumberNrz540F, assetScope, substitute("/asset/cashAndNobleMetal", runtimeData))); // /asset/cashAndNobleMetal
        result.add(createBinding(TaxDataFields.NumberNrz760F, assetScope, substitute("/asset/debts", runtimeData))); // /asset/debts
        result.add(createBinding(TaxDataFields.NumberNrz640F, assetScope, substitute("/asset/insurances", runtimeData))); // /asset/insurances
        result.add(createBinding(TaxDataFields.NumberNrz560F, assetScope, substitute("/asset/investments", runtimeData))); // /asset/investments
        result.add(createBinding(TaxDataFields.NumberNrz680T, assetScope, substitute("/asset/motorVehicles", runtimeData))); // /asset/motorVehicles
        result.add(createBinding(TaxDataFields.NumberNrz1180F, assetScope, substitute("/asset/notTaxable", runtimeData))); // /asset/notTaxable
        result.add(createBinding(TaxDataFields.NumberNrz1200F, assetScope, substitute("/asset/notTaxableProportional", runtimeData))); // /asset/notTaxableProportional
        result.add(createBinding(TaxDataFields.NumberNrz700F, assetScope, substitute("/asset/otherMovableAsset", runtimeData))); // /asset/otherMovableAsset
        // Person-specific asset values get their own scope below /asset/. The p1 and p2 blocks
        // bind the same property name, businessMainIntraCantonal, to two different form keys:
        // NumberNrz180F for p1 and NumberNrz200F for p2.
        ScopeView assetP1Scope = resolvePath(context, substitute("/asset/p1/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz180F, assetP1Scope, substitute("/asset/p1/businessMainIntraCantonal", runtimeData))); // /asset/p1/businessMainIntraCantonal
        // This is the second person's counterpart of the p1 scope just above. If a p1 asset field
        // is added without a matching p2 line, the second person's value stays unbound.
        ScopeView assetP2Scope = resolvePath(context, substitute("/asset/p2/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz200F, assetP2Scope, substitute("/asset/p2/businessMainIntraCantonal", runtimeData))); // /asset/p2/businessMainIntraCantonal
        // The same "/asset/" literal is resolved a second time here instead of reusing assetScope.
        // Whether the two views are the same object depends on resolvePath. The bindings that
        // follow behave like the first asset group.
        ScopeView assetPropertiesScope = resolvePath(context, substitute("/asset/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz600F, assetPropertiesScope, substitute("/asset/propertiesExtraCantonal", runtimeData))); // /asset/propertiesExtraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz580F, assetPropertiesScope, substitute("/asset/propertiesIntraCantonal", runtimeData))); // /asset/propertiesIntraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz520F, assetPropertiesScope, substitute("/asset/securities", runtimeData))); // /asset/securities
        result.add(createBinding(TaxDataFields.NumberNrz1200RepartitionF, assetPropertiesScope, substitute("/asset/taxableNotLocal", runtimeData))); // /asset/taxableNotLocal
        // The children scope contributes a single binding, the total child deduction factor. It is
        // not a per-child list.
        ScopeView childrenScope = resolvePath(context, substitute("/children/", runtimeData));
        result.add(createBinding(TaxDataFields.ChildDeductionFactor, childrenScope, substitute("/children/totalChildDeductionFactor", runtimeData))); // /children/totalChildDeductionFactor
        // This is the largest group, with twenty bindings that share one scope. It mixes numeric
        // amounts, dates and a checkbox key, and each one is bound by createBinding in the same
        // way whatever its type.
        ScopeView cantonalDeductionsScope = resolvePath(context, substitute("/deductions/cantonal/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz890R, cantonalDeductionsScope, substitute("/deductions/cantonal/alimonies", runtimeData))); // /deductions/cantonal/alimonies
        result.add(createBinding(TaxDataFields.NumberNrz850St, cantonalDeductionsScope, substitute("/deductions/cantonal/businessLosses", runtimeData))); // /deductions/cantonal/businessLosses
        result.add(createBinding(TaxDataFields.NumberNrz930R, cantonalDeductionsScope, substitute("/deductions/cantonal/charityDonations", runtimeData))); // /deductions/cantonal/charityDonations
        // The alimony amounts come in pairs, childAdultAlimonies with childAdultAlimonies2 and
        // childAlimonies with childAlimonies2. Each suffixed path has its own form key, so both
        // entries of a pair must be kept together when paths are renamed.
        result.add(createBinding(TaxDataFields.NumberChildAdultAlimoniesPaid, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultAlimonies", runtimeData))); // /deductions/cantonal/childAdultAlimonies
        result.add(createBinding(TaxDataFields.NumberChildAdultAlimoniesPaid2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultAlimonies2", runtimeData))); // /deductions/cantonal/childAdultAlimonies2
        // The date keys end in 0 and 2, matching the paths childAdultDate0 and childAdultDate2.
        // The form key suffix and the path suffix line up here.
        result.add(createBinding(TaxDataFields.DateChildAdultPaid0, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultDate0", runtimeData))); // /deductions/cantonal/childAdultDate0
        result.add(createBinding(TaxDataFields.DateChildAdultPaid2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultDate2", runtimeData))); // /deductions/cantonal/childAdultDate2
        result.add(createBinding(TaxDataFields.NumberChildAlimoniesPaid, cantonalDeductionsScope, substitute("/deductions/cantonal/childAlimonies", runtimeData))); // /deductions/cantonal/childAlimonies
        result.add(createBinding(TaxDataFields.NumberChildAlimoniesPaid2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAlimonies2", runtimeData))); // /deductions/cantonal/childAlimonies2
        result.add(createBinding(TaxDataFields.NumberNrz870R, cantonalDeductionsScope, substitute("/deductions/cantonal/contributionsAHVIV", runtimeData))); // /deductions/cantonal/contributionsAHVIV
        result.add(createBinding(TaxDataFields.NumberNrz740R, cantonalDeductionsScope, substitute("/deductions/cantonal/contributionsPillars2and3a", runtimeData))); // /deductions/cantonal/contributionsPillars2and3a
        result.add(createBinding(TaxDataFields.NumberNrz760R, cantonalDeductionsScope, substitute("/deductions/cantonal/debtInterests", runtimeData))); // /deductions/cantonal/debtInterests
        result.add(createBinding(TaxDataFields.NumberNrz925R, cantonalDeductionsScope, substitute("/deductions/cantonal/diseaseAndAccidentCosts", runtimeData))); // /deductions/cantonal/diseaseAndAccidentCosts
        result.add(createBinding(TaxDataFields.NumberNrz892R, cantonalDeductionsScope, substitute("/deductions/cantonal/handicapCosts", runtimeData))); // /deductions/cantonal/handicapCosts
        result.add(createBinding(TaxDataFields.NumberNrz875R, cantonalDeductionsScope, substitute("/deductions/cantonal/insuranceFeesAndSavingsInterest", runtimeData))); // /deductions/cantonal/insuranceFeesAndSavingsInterest
        result.add(createBinding(TaxDataFields.NumberNrz820R, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesMain", runtimeData))); // /deductions/cantonal/jobExpensesMain
        result.add(createBinding(TaxDataFields.NumberNrz840R, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesSideline", runtimeData))); // /deductions/cantonal/jobExpensesSideline
        // The checkbox key is bound to a path formed by adding "_overridden" to the
        // jobExpensesSideline path bound just above. This keeps the flag right next to the amount
        // it belongs to.
        result.add(createBinding(TaxDataFields.Checkboxz840Ow, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesSideline_overridden", runtimeData))); // /deductions/cantonal/jobExpensesSideline_overridden
        result.add(createBinding(TaxDataFields.NumberNrz897R, cantonalDeductionsScope, substitute("/deductions/cantonal/nonParentalSupervision", runtimeData))); // /deductions/cantonal/nonParentalSupervision
        result.add(createBinding(TaxDataFields.NumberNrz1200R, cantonalDeductionsScope, substitute("/deductions/cantonal/notTaxableProportional", runtimeData))); // /deductions/cantonal/notTaxableProportional
        // Per-person AHV/IV contributions use their own p1 and p2 scopes under the cantonal
        // deductions path. The combined value is bound separately in the shared group above, to
        // contributionsAHVIV with the key NumberNrz870R.
        ScopeView cantonalDeductionsP1Scope = resolvePath(context, substitute("/deductions/cantonal/p1/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz870St, cantonalDeductionsP1Scope, substitute("/deductions/cantonal/p1/contributionsAHVIV", runtimeData))); // /deductions/cantonal/p1/contributionsAHVIV
        // The p2 scope here binds the same property name as the p1 scope, but uses the Eg-suffixed
        // key instead of the St-suffixed one.
        ScopeView cantonalDeductionsP2Scope = resolvePath(context, substitute("/deductions/cantonal/p2/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz870Eg, cantonalDeductionsP2Scope, substitute("/deductions/cantonal/p2/contributionsAHVIV", runtimeData))); // /deductions/cantonal/p2/contributionsAHVIV
        // The same "/deductions/cantonal/" literal is resolved again under another variable. The
        // bindings after it continue the alphabetical run of cantonal deduction properties that
        // stopped before the p1/p2 scopes.
        ScopeView cantonalDeductionsOtherScope = resolvePath(context, substitute("/deductions/cantonal/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberPartnerAlimoniesPaid, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/partnerAlimonies", runtimeData))); // /deductions/cantonal/partnerAlimonies
        result.add(createBinding(TaxDataFields.TextPayerName0, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/payerName0", runtimeData))); // /deductions/cantonal/payerName0
        result.add(createBinding(TaxDataFields.NumberNrz780R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/pensions", runtimeData))); // /deductions/cantonal/pensions
        result.add(createBinding(TaxDataFields.NumberNrz895R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/politicalDonations", runtimeData))); // /deductions/cantonal/politicalDonations
        result.add(createBinding(TaxDataFields.NumberNrz1115R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/supportOfPersons", runtimeData))); // /deductions/cantonal/supportOfPersons
        result.add(createBinding(TaxDataFields.NumberNrz995R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptChildren", runtimeData))); // /deductions/cantonal/taxExemptChildren
        result.add(createBinding(TaxDataFields.NumberNrz885R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptDualIncome", runtimeData))); // /deductions/cantonal/taxExemptDualIncome
        result.add(createBinding(TaxDataFields.NumberNrz950R, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptGeneral", runtimeData))); // /deductions/cantonal/taxExemptGeneral
        // Sideline job expenses for each person come from a separate /jobexpenses/cantonal tree,
        // not from the deductions tree. The shared jobExpensesSideline value is bound separately
        // under /deductions/cantonal.
        ScopeView jobExpensesP1Scope = resolvePath(context, substitute("/jobexpenses/cantonal/p1/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz840St, jobExpensesP1Scope, substitute("/jobexpenses/cantonal/p1/sideline", runtimeData))); // /jobexpenses/cantonal/p1/sideline
        ScopeView jobExpensesP2Scope = resolvePath(context, substitute("/jobexpenses/cantonal/p2/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz840Eg, jobExpensesP2Scope, substitute("/jobexpenses/cantonal/p2/sideline", runtimeData))); // /jobexpenses/cantonal/p2/sideline
        // The shared revenue values bound here hold child alimonies, investment income and other
        // income. Person-specific revenue follows in the p1 and p2 scopes.
        ScopeView revenueScope = resolvePath(context, substitute("/revenue/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberChildAdultAlimonies, revenueScope, substitute("/revenue/childAdultAlimonies", runtimeData))); // /revenue/childAdultAlimonies
        result.add(createBinding(TaxDataFields.DateChildAdult0, revenueScope, substitute("/revenue/childAdultDate0", runtimeData))); // /revenue/childAdultDate0
        result.add(createBinding(TaxDataFields.NumberChildMinorAlimonies, revenueScope, substitute("/revenue/childMinorAlimonies", runtimeData))); // /revenue/childMinorAlimonies
        result.add(createBinding(TaxDataFields.NumberChildMinorAlimonies2, revenueScope, substitute("/revenue/childMinorAlimonies2", runtimeData))); // /revenue/childMinorAlimonies2
        result.add(createBinding(TaxDataFields.NumberNrz560R, revenueScope, substitute("/revenue/investments", runtimeData))); // /revenue/investments
        result.add(createBinding(TaxDataFields.NumberNrz620R, revenueScope, substitute("/revenue/other", runtimeData))); // /revenue/other
        // These sixteen p1 revenue bindings use St-suffixed keys. The p2 block below repeats the
        // same sixteen property names, in the same order, with Eg-suffixed keys. The one exception
        // is independentMainIntraCantonal, which uses Nrz180 for p1 and Nrz200 for p2.
        ScopeView revenueP1Scope = resolvePath(context, substitute("/revenue/p1/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz460St, revenueP1Scope, substitute("/revenue/p1/alimonies", runtimeData))); // /revenue/p1/alimonies
        result.add(createBinding(TaxDataFields.NumberNrz160St, revenueP1Scope, substitute("/revenue/p1/benefitInKind", runtimeData))); // /revenue/p1/benefitInKind
        result.add(createBinding(TaxDataFields.NumberNrz280St, revenueP1Scope, substitute("/revenue/p1/businessPartnership", runtimeData))); // /revenue/p1/businessPartnership
        result.add(createBinding(TaxDataFields.NumberNrz340St, revenueP1Scope, substitute("/revenue/p1/dailyOtherAllowance", runtimeData))); // /revenue/p1/dailyOtherAllowance
        result.add(createBinding(TaxDataFields.NumberNrz320St, revenueP1Scope, substitute("/revenue/p1/dailyUnemploymentAllowance", runtimeData))); // /revenue/p1/dailyUnemploymentAllowance
        result.add(createBinding(TaxDataFields.NumberNrz120St, revenueP1Scope, substitute("/revenue/p1/dependentMain", runtimeData))); // /revenue/p1/dependentMain
        result.add(createBinding(TaxDataFields.NumberNrz140St, revenueP1Scope, substitute("/revenue/p1/dependentSideline", runtimeData))); // /revenue/p1/dependentSideline
        result.add(createBinding(TaxDataFields.NumberNrz260St, revenueP1Scope, substitute("/revenue/p1/directorsFees", runtimeData))); // /revenue/p1/directorsFees
        result.add(createBinding(TaxDataFields.NumberNrz220St, revenueP1Scope, substitute("/revenue/p1/independentMainExtraCantonal", runtimeData))); // /revenue/p1/independentMainExtraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz180St, revenueP1Scope, substitute("/revenue/p1/independentMainIntraCantonal", runtimeData))); // /revenue/p1/independentMainIntraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz240St, revenueP1Scope, substitute("/revenue/p1/independentSideline", runtimeData))); // /revenue/p1/independentSideline
        result.add(createBinding(TaxDataFields.NumberNrz300St, revenueP1Scope, substitute("/revenue/p1/intellectualPropertyLicensePatents", runtimeData))); // /revenue/p1/intellectualPropertyLicensePatents
        result.add(createBinding(TaxDataFields.NumberNrz380St, revenueP1Scope, substitute("/revenue/p1/pensionAHVIV", runtimeData))); // /revenue/p1/pensionAHVIV
        result.add(createBinding(TaxDataFields.NumberNrz440St, revenueP1Scope, substitute("/revenue/p1/pensionOther", runtimeData))); // /revenue/p1/pensionOther
        result.add(createBinding(TaxDataFields.NumberNrz420St, revenueP1Scope, substitute("/revenue/p1/pensionPillar3a", runtimeData))); // /revenue/p1/pensionPillar3a
        result.add(createBinding(TaxDataFields.NumberNrz400St, revenueP1Scope, substitute("/revenue/p1/pensionRetirement", runtimeData))); // /revenue/p1/pensionRetirement
        // This block mirrors the p1 block line by line. A property added to or removed from one
        // block without the other leaves the two persons unevenly bound.
        ScopeView revenueP2Scope = resolvePath(context, substitute("/revenue/p2/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz460Eg, revenueP2Scope, substitute("/revenue/p2/alimonies", runtimeData))); // /revenue/p2/alimonies
        result.add(createBinding(TaxDataFields.NumberNrz160Eg, revenueP2Scope, substitute("/revenue/p2/benefitInKind", runtimeData))); // /revenue/p2/benefitInKind
        result.add(createBinding(TaxDataFields.NumberNrz280Eg, revenueP2Scope, substitute("/revenue/p2/businessPartnership", runtimeData))); // /revenue/p2/businessPartnership
        result.add(createBinding(TaxDataFields.NumberNrz340Eg, revenueP2Scope, substitute("/revenue/p2/dailyOtherAllowance", runtimeData))); // /revenue/p2/dailyOtherAllowance
        result.add(createBinding(TaxDataFields.NumberNrz320Eg, revenueP2Scope, substitute("/revenue/p2/dailyUnemploymentAllowance", runtimeData))); // /revenue/p2/dailyUnemploymentAllowance
        result.add(createBinding(TaxDataFields.NumberNrz120Eg, revenueP2Scope, substitute("/revenue/p2/dependentMain", runtimeData))); // /revenue/p2/dependentMain
        result.add(createBinding(TaxDataFields.NumberNrz140Eg, revenueP2Scope, substitute("/revenue/p2/dependentSideline", runtimeData))); // /revenue/p2/dependentSideline
        result.add(createBinding(TaxDataFields.NumberNrz260Eg, revenueP2Scope, substitute("/revenue/p2/directorsFees", runtimeData))); // /revenue/p2/directorsFees
        result.add(createBinding(TaxDataFields.NumberNrz220Eg, revenueP2Scope, substitute("/revenue/p2/independentMainExtraCantonal", runtimeData))); // /revenue/p2/independentMainExtraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz200Eg, revenueP2Scope, substitute("/revenue/p2/independentMainIntraCantonal", runtimeData))); // /revenue/p2/independentMainIntraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz240Eg, revenueP2Scope, substitute("/revenue/p2/independentSideline", runtimeData))); // /revenue/p2/independentSideline
        result.add(createBinding(TaxDataFields.NumberNrz300Eg, revenueP2Scope, substitute("/revenue/p2/intellectualPropertyLicensePatents", runtimeData))); // /revenue/p2/intellectualPropertyLicensePatents
        result.add(createBinding(TaxDataFields.NumberNrz380Eg, revenueP2Scope, substitute("/revenue/p2/pensionAHVIV", runtimeData))); // /revenue/p2/pensionAHVIV
        result.add(createBinding(TaxDataFields.NumberNrz440Eg, revenueP2Scope, substitute("/revenue/p2/pensionOther", runtimeData))); // /revenue/p2/pensionOther
        result.add(createBinding(TaxDataFields.NumberNrz420Eg, revenueP2Scope, substitute("/revenue/p2/pensionPillar3a", runtimeData))); // /revenue/p2/pensionPillar3a
        result.add(createBinding(TaxDataFields.NumberNrz400Eg, revenueP2Scope, substitute("/revenue/p2/pensionRetirement", runtimeData))); // /revenue/p2/pensionRetirement
        // "/revenue/" is resolved a second time here for the remaining shared revenue fields.
        // These include two checkbox keys bound to receiverP1 and receiverP2, one for each person.
        ScopeView revenueOtherScope = resolvePath(context, substitute("/revenue/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberPartnerAlimonies, revenueOtherScope, substitute("/revenue/partnerAlimonies", runtimeData))); // /revenue/partnerAlimonies
        result.add(createBinding(TaxDataFields.NumberNrz600R, revenueOtherScope, substitute("/revenue/propertiesExtraCantonal", runtimeData))); // /revenue/propertiesExtraCantonal
        result.add(createBinding(TaxDataFields.NumberNrz580R, revenueOtherScope, substitute("/revenue/propertiesIntraCantonal", runtimeData))); // /revenue/propertiesIntraCantonal
        result.add(createBinding(TaxDataFields.TextReceiverName0, revenueOtherScope, substitute("/revenue/receiverName0", runtimeData))); // /revenue/receiverName0
        result.add(createBinding(TaxDataFields.CheckboxReceiverSt, revenueOtherScope, substitute("/revenue/receiverP1", runtimeData))); // /revenue/receiverP1
        result.add(createBinding(TaxDataFields.CheckboxReceiverEg, revenueOtherScope, substitute("/revenue/receiverP2", runtimeData))); // /revenue/receiverP2
        result.add(createBinding(TaxDataFields.NumberNrz520R, revenueOtherScope, substitute("/revenue/securities", runtimeData))); // /revenue/securities
        // This scope holds a single binding. Its key, NumberNrz1200RepartitionR, is the revenue
        // counterpart of NumberNrz1200RepartitionF, which is bound to /asset/taxableNotLocal
        // above.
        ScopeView cantonalRevenueCalculationScope = resolvePath(context, substitute("/revenueCalculation/cantonal/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberNrz1200RepartitionR, cantonalRevenueCalculationScope, substitute("/revenueCalculation/cantonal/taxableNotLocal", runtimeData))); // /revenueCalculation/cantonal/taxableNotLocal
        // The supported persons scope serves three kinds of binding: a plain count, a multi
        // binding over the supportedPersons collection, and, when the table is templated, a group
        // binding over the same collection.
        ScopeView supportedPersonsScope = resolvePath(context, substitute("/supportedPersons/", runtimeData));
        result.add(createBinding(TaxDataFields.NumberSupportedPersonsCount, supportedPersonsScope, substitute("/supportedPersons/atHomeWithExpensesCount", runtimeData))); // /supportedPersons/atHomeWithExpensesCount
        // The two arrays have six entries each and are written so that position i of one goes with
        // position i of the other. For example, position 1 pairs "name" with lastName and position
        // 2 pairs "birthYear" with birthYear. Position 0 pairs rowFilled with null instead of a
        // property name. Positions 4 and 5 both use isLivingInTaxablePersonHousehold, feeding
        // dependentColumn5 and dependentColumn6. Changing one array without the other shifts every
        // later pairing.
        result.add(createMultiBinding(TaxDataFields.dependentsTable, supportedPersonsScope, substitute("/supportedPersons/supportedPersons", runtimeData), new String[] {null,"name","birthYear","relationDegree","isLivingInTaxablePersonHousehold","isLivingInTaxablePersonHousehold",}, new DataKey[] {TaxDataFields.rowFilled,TaxDataFields.lastName,TaxDataFields.birthYear,TaxDataFields.dependentColumn2,TaxDataFields.dependentColumn5,TaxDataFields.dependentColumn6,}));
        // The group binding is added only when isTemplated reports the dependents table as
        // templated. It comes after the multi binding, so both end up in the result for the same
        // collection path.
        if (isTemplated(TaxDataFields.dependentsTable)) {
               // The cast assumes the source given to the constructor is a SubmoduleDirectory
               // whenever this field is templated; any other source type throws ClassCastException
               // here. Passing this lets the group binding call back into this mapper.
               result.add(createBinding((SubmoduleDirectory) getSource(), supportedPersonsScope, substitute("/supportedPersons/supportedPersons", runtimeData), this));
        }

        // The list always holds 98 bindings, or 99 when the dependents table is templated. That
        // count assumes no createBinding, createMultiBinding or resolvePath call throws before the
        // method returns.
        return result;
    }

}
