package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.DataKey;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.RepeatingGroupBuilder;
import unnamed.ScopeView;
import unnamed.DataModelSession;

/**
 * Builds the field bindings for the cantonal part of the form, each one pairing a field constant
 * from TextEnfantsMineurs2 with a data path under a scope created from the caller's context.
 */
public class CantonalTaxDataMapper extends BindingBuilder {


    public CantonalTaxDataMapper(FormModule source, DataModelSession context, BindingFactory l) {
        super(source, context, l);
    }
   
    /**
     * Returns a new list on every call; the order of the entries follows the order of the add
     * calls, so moving a line changes the order of the bindings handed back.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> runtimeData) {
        List<Binding> result = new ArrayList<Binding>();
        // Every path literal goes through substitute with runtimeData before use, so the scope and
        // the field paths must both be written in the same unsubstituted form; substituting only
        // one of them would let the two drift apart.
        ScopeView assetScope = resolvePath(context, substitute("/asset/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.ASSET_BUSINESS_MAIN_EXTRA_CANTONAL, assetScope, substitute("/asset/businessMainExtraCantonal", runtimeData))); // /asset/businessMainExtraCantonal
        result.add(createBinding(TextEnfantsMineurs2.ASSET_BUSINESS_PARTNERSHIP, assetScope, substitute("/asset/businessPartnership", runtimeData))); // /asset/businessPartnership
        result.add(createBinding(TextEnfantsMineurs2.ASSET_BUSINESS_SIDELINE, assetScope, substitute("/asset/businessSideline", runtimeData))); // /asset/businessSideline
        result.add(createBinding(TextEnfantsMineurs2.ASSET_CASH_AND_NOBLE_METAL, assetScope, substitute("/asset/cashAndNobleMetal", runtimeData))); // /asset/cashAndNobleMetal
        result.add(createBinding(TextEnfantsMineurs2.ASSET_DEBTS, assetScope, substitute("/asset/debts", runtimeData))); // /asset/debts
        result.add(createBinding(TextEnfantsMineurs2.ASSET_INSURANCES, assetScope, substitute("/asset/insurances", runtimeData))); // /asset/insurances
        result.add(createBinding(TextEnfantsMineurs2.ASSET_INVESTMENTS, assetScope, substitute("/asset/investments", runtimeData))); // /asset/investments
        result.add(createBinding(TextEnfantsMineurs2.ASSET_MOTOR_VEHICLES, assetScope, substitute("/asset/motorVehicles", runtimeData))); // /asset/motorVehicles
        result.add(createBinding(TextEnfantsMineurs2.ASSET_NOT_TAXABLE, assetScope, substitute("/asset/notTaxable", runtimeData))); // /asset/notTaxable
        result.add(createBinding(TextEnfantsMineurs2.ASSET_NOT_TAXABLE_PROPORTIONAL, assetScope, substitute("/asset/notTaxableProportional", runtimeData))); // /asset/notTaxableProportional
        result.add(createBinding(TextEnfantsMineurs2.ASSET_OTHER_MOVABLE_ASSET, assetScope, substitute("/asset/otherMovableAsset", runtimeData))); // /asset/otherMovableAsset
        // The p1 and p2 paths get their own scopes even when they hold a single field, so each
        // field is created against the scope whose path is the prefix of its own path.
        ScopeView assetP1Scope = resolvePath(context, substitute("/asset/p1/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.ASSET_P1_BUSINESS_MAIN_INTRA_CANTONAL, assetP1Scope, substitute("/asset/p1/businessMainIntraCantonal", runtimeData))); // /asset/p1/businessMainIntraCantonal
        ScopeView assetP2Scope = resolvePath(context, substitute("/asset/p2/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.ASSET_P2_BUSINESS_MAIN_INTRA_CANTONAL, assetP2Scope, substitute("/asset/p2/businessMainIntraCantonal", runtimeData))); // /asset/p2/businessMainIntraCantonal
        // This scope uses the same "/asset/" path as assetScope but is a separate
        // createBindingsScope call; the properties, securities and taxableNotLocal fields bind to
        // this second scope object, not to assetScope.
        ScopeView assetPropertiesScope = resolvePath(context, substitute("/asset/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.ASSET_PROPERTIES_EXTRA_CANTONAL, assetPropertiesScope, substitute("/asset/propertiesExtraCantonal", runtimeData))); // /asset/propertiesExtraCantonal
        result.add(createBinding(TextEnfantsMineurs2.ASSET_PROPERTIES_INTRA_CANTONAL, assetPropertiesScope, substitute("/asset/propertiesIntraCantonal", runtimeData))); // /asset/propertiesIntraCantonal
        result.add(createBinding(TextEnfantsMineurs2.ASSET_SECURITIES, assetPropertiesScope, substitute("/asset/securities", runtimeData))); // /asset/securities
        result.add(createBinding(TextEnfantsMineurs2.ASSET_TAXABLE_NOT_LOCAL, assetPropertiesScope, substitute("/asset/taxableNotLocal", runtimeData))); // /asset/taxableNotLocal
        // The child deduction factor is the only field read from "/children/" here, and it gets
        // its own scope like the single-field p1 and p2 groups.
        ScopeView childrenScope = resolvePath(context, substitute("/children/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CHILDREN_TOTAL_CHILD_DEDUCTION_FACTOR, childrenScope, substitute("/children/totalChildDeductionFactor", runtimeData))); // /children/totalChildDeductionFactor
        ScopeView cantonalDeductionsScope = resolvePath(context, substitute("/deductions/cantonal/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_ALIMONIES, cantonalDeductionsScope, substitute("/deductions/cantonal/alimonies", runtimeData))); // /deductions/cantonal/alimonies
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_BUSINESS_LOSSES, cantonalDeductionsScope, substitute("/deductions/cantonal/businessLosses", runtimeData))); // /deductions/cantonal/businessLosses
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHARITY_DONATIONS, cantonalDeductionsScope, substitute("/deductions/cantonal/charityDonations", runtimeData))); // /deductions/cantonal/charityDonations
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ADULT_ALIMONIES, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultAlimonies", runtimeData))); // /deductions/cantonal/childAdultAlimonies
        // The suffixes 0 and 2 on the child adult fields are part of both the constant names and
        // the data paths; a new index must be added to both in step.
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ADULT_ALIMONIES_2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultAlimonies2", runtimeData))); // /deductions/cantonal/childAdultAlimonies2
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ADULT_DATE_0, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultDate0", runtimeData))); // /deductions/cantonal/childAdultDate0
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ADULT_DATE_2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAdultDate2", runtimeData))); // /deductions/cantonal/childAdultDate2
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ALIMONIES, cantonalDeductionsScope, substitute("/deductions/cantonal/childAlimonies", runtimeData))); // /deductions/cantonal/childAlimonies
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CHILD_ALIMONIES_2, cantonalDeductionsScope, substitute("/deductions/cantonal/childAlimonies2", runtimeData))); // /deductions/cantonal/childAlimonies2
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CONTRIBUTIONS_AHV_IV, cantonalDeductionsScope, substitute("/deductions/cantonal/contributionsAHVIV", runtimeData))); // /deductions/cantonal/contributionsAHVIV
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_CONTRIBUTIONS_PILLARS_2_AND_3A, cantonalDeductionsScope, substitute("/deductions/cantonal/contributionsPillars2and3a", runtimeData))); // /deductions/cantonal/contributionsPillars2and3a
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_DEBT_INTERESTS, cantonalDeductionsScope, substitute("/deductions/cantonal/debtInterests", runtimeData))); // /deductions/cantonal/debtInterests
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_DISEASE_AND_ACCIDENT_COSTS, cantonalDeductionsScope, substitute("/deductions/cantonal/diseaseAndAccidentCosts", runtimeData))); // /deductions/cantonal/diseaseAndAccidentCosts
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_HANDICAP_COSTS, cantonalDeductionsScope, substitute("/deductions/cantonal/handicapCosts", runtimeData))); // /deductions/cantonal/handicapCosts
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_INSURANCE_FEES_AND_SAVINGS_INTEREST, cantonalDeductionsScope, substitute("/deductions/cantonal/insuranceFeesAndSavingsInterest", runtimeData))); // /deductions/cantonal/insuranceFeesAndSavingsInterest
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_JOB_EXPENSES_MAIN, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesMain", runtimeData))); // /deductions/cantonal/jobExpensesMain
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_JOB_EXPENSES_SIDELINE, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesSideline", runtimeData))); // /deductions/cantonal/jobExpensesSideline
        // The overridden sideline job expense is a separate path with its own constant, bound next
        // to the plain jobExpensesSideline field, so both values are bound side by side.
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_JOB_EXPENSES_SIDELINE_OVERRIDDEN, cantonalDeductionsScope, substitute("/deductions/cantonal/jobExpensesSideline_overridden", runtimeData))); // /deductions/cantonal/jobExpensesSideline_overridden
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_NON_PARENTAL_SUPERVISION, cantonalDeductionsScope, substitute("/deductions/cantonal/nonParentalSupervision", runtimeData))); // /deductions/cantonal/nonParentalSupervision
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_NOT_TAXABLE_PROPORTIONAL, cantonalDeductionsScope, substitute("/deductions/cantonal/notTaxableProportional", runtimeData))); // /deductions/cantonal/notTaxableProportional
        // Person-specific AHV/IV contributions sit under p1 and p2 below the cantonal deduction
        // path, separate from the combined contributionsAHVIV bound above.
        ScopeView cantonalDeductionsP1Scope = resolvePath(context, substitute("/deductions/cantonal/p1/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_P1_CONTRIBUTIONS_AHV_IV, cantonalDeductionsP1Scope, substitute("/deductions/cantonal/p1/contributionsAHVIV", runtimeData))); // /deductions/cantonal/p1/contributionsAHVIV
        ScopeView cantonalDeductionsP2Scope = resolvePath(context, substitute("/deductions/cantonal/p2/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_P2_CONTRIBUTIONS_AHV_IV, cantonalDeductionsP2Scope, substitute("/deductions/cantonal/p2/contributionsAHVIV", runtimeData))); // /deductions/cantonal/p2/contributionsAHVIV
        // The remaining cantonal deductions bind to a fresh scope on the same
        // "/deductions/cantonal/" path instead of reusing cantonalDeductionsScope, the same split
        // as the asset fields.
        ScopeView cantonalDeductionsOtherScope = resolvePath(context, substitute("/deductions/cantonal/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_PARTNER_ALIMONIES, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/partnerAlimonies", runtimeData))); // /deductions/cantonal/partnerAlimonies
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_PAYER_NAME_0, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/payerName0", runtimeData))); // /deductions/cantonal/payerName0
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_PENSIONS, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/pensions", runtimeData))); // /deductions/cantonal/pensions
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_POLITICAL_DONATIONS, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/politicalDonations", runtimeData))); // /deductions/cantonal/politicalDonations
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_SUPPORT_OF_PERSONS, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/supportOfPersons", runtimeData))); // /deductions/cantonal/supportOfPersons
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_TAX_EXEMPT_CHILDREN, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptChildren", runtimeData))); // /deductions/cantonal/taxExemptChildren
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_TAX_EXEMPT_DUAL_INCOME, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptDualIncome", runtimeData))); // /deductions/cantonal/taxExemptDualIncome
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_DEDUCTION_TAX_EXEMPT_GENERAL, cantonalDeductionsOtherScope, substitute("/deductions/cantonal/taxExemptGeneral", runtimeData))); // /deductions/cantonal/taxExemptGeneral
        // Sideline job expenses per person come from "/jobexpenses/cantonal/", a different root
        // from the "/deductions/cantonal/" sideline fields above.
        ScopeView jobExpensesP1Scope = resolvePath(context, substitute("/jobexpenses/cantonal/p1/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_JOB_EXPENSES_P1_SIDELINE, jobExpensesP1Scope, substitute("/jobexpenses/cantonal/p1/sideline", runtimeData))); // /jobexpenses/cantonal/p1/sideline
        ScopeView jobExpensesP2Scope = resolvePath(context, substitute("/jobexpenses/cantonal/p2/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_JOB_EXPENSES_P2_SIDELINE, jobExpensesP2Scope, substitute("/jobexpenses/cantonal/p2/sideline", runtimeData))); // /jobexpenses/cantonal/p2/sideline
        ScopeView revenueScope = resolvePath(context, substitute("/revenue/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_CHILD_ADULT_ALIMONIES, revenueScope, substitute("/revenue/childAdultAlimonies", runtimeData))); // /revenue/childAdultAlimonies
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_CHILD_ADULT_DATE_0, revenueScope, substitute("/revenue/childAdultDate0", runtimeData))); // /revenue/childAdultDate0
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_CHILD_MINOR_ALIMONIES, revenueScope, substitute("/revenue/childMinorAlimonies", runtimeData))); // /revenue/childMinorAlimonies
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_CHILD_MINOR_ALIMONIES_2, revenueScope, substitute("/revenue/childMinorAlimonies2", runtimeData))); // /revenue/childMinorAlimonies2
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_INVESTMENTS, revenueScope, substitute("/revenue/investments", runtimeData))); // /revenue/investments
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_OTHER, revenueScope, substitute("/revenue/other", runtimeData))); // /revenue/other
        // The p1 and p2 revenue blocks bind the same sixteen sub-paths under their own prefixes; a
        // field added for one person should be added for the other with the matching constant.
        ScopeView revenueP1Scope = resolvePath(context, substitute("/revenue/p1/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_ALIMONIES, revenueP1Scope, substitute("/revenue/p1/alimonies", runtimeData))); // /revenue/p1/alimonies
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_BENEFIT_IN_KIND, revenueP1Scope, substitute("/revenue/p1/benefitInKind", runtimeData))); // /revenue/p1/benefitInKind
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_BUSINESS_PARTNERSHIP, revenueP1Scope, substitute("/revenue/p1/businessPartnership", runtimeData))); // /revenue/p1/businessPartnership
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_DAILY_OTHER_ALLOWANCE, revenueP1Scope, substitute("/revenue/p1/dailyOtherAllowance", runtimeData))); // /revenue/p1/dailyOtherAllowance
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_DAILY_UNEMPLOYMENT_ALLOWANCE, revenueP1Scope, substitute("/revenue/p1/dailyUnemploymentAllowance", runtimeData))); // /revenue/p1/dailyUnemploymentAllowance
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_DEPENDENT_MAIN, revenueP1Scope, substitute("/revenue/p1/dependentMain", runtimeData))); // /revenue/p1/dependentMain
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_DEPENDENT_SIDELINE, revenueP1Scope, substitute("/revenue/p1/dependentSideline", runtimeData))); // /revenue/p1/dependentSideline
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_DIRECTORS_FEES, revenueP1Scope, substitute("/revenue/p1/directorsFees", runtimeData))); // /revenue/p1/directorsFees
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_INDEPENDENT_MAIN_EXTRA_CANTONAL, revenueP1Scope, substitute("/revenue/p1/independentMainExtraCantonal", runtimeData))); // /revenue/p1/independentMainExtraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_INDEPENDENT_MAIN_INTRA_CANTONAL, revenueP1Scope, substitute("/revenue/p1/independentMainIntraCantonal", runtimeData))); // /revenue/p1/independentMainIntraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_INDEPENDENT_SIDELINE, revenueP1Scope, substitute("/revenue/p1/independentSideline", runtimeData))); // /revenue/p1/independentSideline
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_INTELLECTUAL_PROPERTY_LICENSE_PATENTS, revenueP1Scope, substitute("/revenue/p1/intellectualPropertyLicensePatents", runtimeData))); // /revenue/p1/intellectualPropertyLicensePatents
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_PENSION_AHV_IV, revenueP1Scope, substitute("/revenue/p1/pensionAHVIV", runtimeData))); // /revenue/p1/pensionAHVIV
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_PENSION_OTHER, revenueP1Scope, substitute("/revenue/p1/pensionOther", runtimeData))); // /revenue/p1/pensionOther
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_PENSION_PILLAR_3A, revenueP1Scope, substitute("/revenue/p1/pensionPillar3a", runtimeData))); // /revenue/p1/pensionPillar3a
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P1_PENSION_RETIREMENT, revenueP1Scope, substitute("/revenue/p1/pensionRetirement", runtimeData))); // /revenue/p1/pensionRetirement
        ScopeView revenueP2Scope = resolvePath(context, substitute("/revenue/p2/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_ALIMONIES, revenueP2Scope, substitute("/revenue/p2/alimonies", runtimeData))); // /revenue/p2/alimonies
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_BENEFIT_IN_KIND, revenueP2Scope, substitute("/revenue/p2/benefitInKind", runtimeData))); // /revenue/p2/benefitInKind
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_BUSINESS_PARTNERSHIP, revenueP2Scope, substitute("/revenue/p2/businessPartnership", runtimeData))); // /revenue/p2/businessPartnership
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_DAILY_OTHER_ALLOWANCE, revenueP2Scope, substitute("/revenue/p2/dailyOtherAllowance", runtimeData))); // /revenue/p2/dailyOtherAllowance
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_DAILY_UNEMPLOYMENT_ALLOWANCE, revenueP2Scope, substitute("/revenue/p2/dailyUnemploymentAllowance", runtimeData))); // /revenue/p2/dailyUnemploymentAllowance
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_DEPENDENT_MAIN, revenueP2Scope, substitute("/revenue/p2/dependentMain", runtimeData))); // /revenue/p2/dependentMain
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_DEPENDENT_SIDELINE, revenueP2Scope, substitute("/revenue/p2/dependentSideline", runtimeData))); // /revenue/p2/dependentSideline
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_DIRECTORS_FEES, revenueP2Scope, substitute("/revenue/p2/directorsFees", runtimeData))); // /revenue/p2/directorsFees
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_INDEPENDENT_MAIN_EXTRA_CANTONAL, revenueP2Scope, substitute("/revenue/p2/independentMainExtraCantonal", runtimeData))); // /revenue/p2/independentMainExtraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_INDEPENDENT_MAIN_INTRA_CANTONAL, revenueP2Scope, substitute("/revenue/p2/independentMainIntraCantonal", runtimeData))); // /revenue/p2/independentMainIntraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_INDEPENDENT_SIDELINE, revenueP2Scope, substitute("/revenue/p2/independentSideline", runtimeData))); // /revenue/p2/independentSideline
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_INTELLECTUAL_PROPERTY_LICENSE_PATENTS, revenueP2Scope, substitute("/revenue/p2/intellectualPropertyLicensePatents", runtimeData))); // /revenue/p2/intellectualPropertyLicensePatents
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_PENSION_AHV_IV, revenueP2Scope, substitute("/revenue/p2/pensionAHVIV", runtimeData))); // /revenue/p2/pensionAHVIV
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_PENSION_OTHER, revenueP2Scope, substitute("/revenue/p2/pensionOther", runtimeData))); // /revenue/p2/pensionOther
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_PENSION_PILLAR_3A, revenueP2Scope, substitute("/revenue/p2/pensionPillar3a", runtimeData))); // /revenue/p2/pensionPillar3a
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_P2_PENSION_RETIREMENT, revenueP2Scope, substitute("/revenue/p2/pensionRetirement", runtimeData))); // /revenue/p2/pensionRetirement
        // This is a second scope on "/revenue/", created after the p1 and p2 blocks; the fields
        // below bind to it and not to revenueScope.
        ScopeView revenueOtherScope = resolvePath(context, substitute("/revenue/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_PARTNER_ALIMONIES, revenueOtherScope, substitute("/revenue/partnerAlimonies", runtimeData))); // /revenue/partnerAlimonies
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_PROPERTIES_EXTRA_CANTONAL, revenueOtherScope, substitute("/revenue/propertiesExtraCantonal", runtimeData))); // /revenue/propertiesExtraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_PROPERTIES_INTRA_CANTONAL, revenueOtherScope, substitute("/revenue/propertiesIntraCantonal", runtimeData))); // /revenue/propertiesIntraCantonal
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_RECEIVER_NAME_0, revenueOtherScope, substitute("/revenue/receiverName0", runtimeData))); // /revenue/receiverName0
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_RECEIVER_P1, revenueOtherScope, substitute("/revenue/receiverP1", runtimeData))); // /revenue/receiverP1
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_RECEIVER_P2, revenueOtherScope, substitute("/revenue/receiverP2", runtimeData))); // /revenue/receiverP2
        result.add(createBinding(TextEnfantsMineurs2.REVENUE_SECURITIES, revenueOtherScope, substitute("/revenue/securities", runtimeData))); // /revenue/securities
        // This cantonal revenue-calculation path is also bound in FederalTaxDataMapper (grossTotal
        // there), each time through its own scope.
        ScopeView cantonalRevenueCalculationScope = resolvePath(context, substitute("/revenueCalculation/cantonal/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.CANTONAL_REVENUE_CALCULATION_TAXABLE_NOT_LOCAL, cantonalRevenueCalculationScope, substitute("/revenueCalculation/cantonal/taxableNotLocal", runtimeData))); // /revenueCalculation/cantonal/taxableNotLocal
        ScopeView supportedPersonsScope = resolvePath(context, substitute("/supportedPersons/", runtimeData));
        result.add(createBinding(TextEnfantsMineurs2.SUPPORTED_PERSONS_AT_HOME_WITH_EXPENSES_COUNT, supportedPersonsScope, substitute("/supportedPersons/atHomeWithExpensesCount", runtimeData))); // /supportedPersons/atHomeWithExpensesCount
        // The name array and the field array run in parallel by index and must stay the same
        // length. Index 0 pairs null with the entry field, which stands for the row itself rather
        // than a sub-field. The last two names are both "isLivingInTaxablePersonHousehold", so two
        // fields read the same value. Both arrays end with a trailing comma, which Java ignores.
        result.add(createMultiBinding(TextEnfantsMineurs2.SUPPORTED_PERSONS, supportedPersonsScope, substitute("/supportedPersons/supportedPersons", runtimeData), new String[] {null,"name","birthYear","relationDegree","isLivingInTaxablePersonHousehold","isLivingInTaxablePersonHousehold",}, new DataKey[] {TextEnfantsMineurs2.SUPPORTED_PERSON_ENTRY,TextEnfantsMineurs2.SUPPORTED_PERSON_NAME,TextEnfantsMineurs2.SUPPORTED_PERSON_BIRTH_YEAR,TextEnfantsMineurs2.SUPPORTED_PERSON_RELATION_DEGREE,TextEnfantsMineurs2.SUPPORTED_PERSON_LIVING_IN_HOUSEHOLD,TextEnfantsMineurs2.SUPPORTED_PERSON_LIVING_IN_HOUSEHOLD_2,}));
        // The group binding is added only when the supported persons field is templated; the plain
        // multi-binding above is added either way.
        if (isTemplated(TextEnfantsMineurs2.SUPPORTED_PERSONS)) {
               // The cast assumes the source given to the constructor is a RepeatingGroupBuilder
               // whenever this field is templated; any other source type throws ClassCastException
               // here. Passing this lets the group binding call back into this mapper.
               result.add(createGroupBinding((RepeatingGroupBuilder) getSource(), supportedPersonsScope, substitute("/supportedPersons/supportedPersons", runtimeData), this));
        }

        return result;
    }

}
