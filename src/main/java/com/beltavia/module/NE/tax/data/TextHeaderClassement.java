package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.OptionField;

/**
 * The keys of the "IF" sheet (the federal tax, HeaderFormFields) under the names
 * FederalTaxDataMapper binds: the header with the taxpayer's names, address, identification and
 * tax commune; the gross totals and the lottery winnings in Nr000 to Nr002; the federal deductions
 * from Nr003 on, in the mapper's order; the net totals in Nr024 and Nr025 and the taxable income
 * in RevenuImposable. The header follows the codes; which amount code carries which role is taken
 * from the mapper's order and is not checked against the printed form.
 */
final class TextHeaderClassement {
    // the header
    static final OptionField ADDRESS_FIRST_NAMES = HeaderFormFields.TextHeaderVorname;
    static final OptionField ADDRESS_LAST_NAMES = HeaderFormFields.TextHeaderName;
    static final OptionField ADDRESS_STREET_AND_NUMBER = HeaderFormFields.TextHeaderStrasse;
    static final OptionField ADDRESS_ZIP_AND_CITY = HeaderFormFields.TextHeaderOrt;
    static final OptionField PERSONAL_IDENTIFICATION = HeaderFormFields.TextHeaderPersNr;
    static final OptionField TAX_MUNICIPALITY_CITY = HeaderFormFields.TextHeaderGemeinde;
    // the revenue
    static final AmountField FEDERAL_REVENUE_GROSS_TOTAL = HeaderFormFields.NumberNr000;
    static final AmountField CANTONAL_REVENUE_GROSS_TOTAL = HeaderFormFields.NumberNr001;
    static final AmountField REVENUE_LOTTERIES = HeaderFormFields.NumberNr002;
    // the federal deductions
    static final AmountField FEDERAL_DEDUCTION_ALIMONIES = HeaderFormFields.NumberNr003;
    static final AmountField FEDERAL_DEDUCTION_BUSINESS_LOSSES = HeaderFormFields.NumberNr004;
    static final AmountField FEDERAL_DEDUCTION_CHARITY_DONATIONS = HeaderFormFields.NumberNr005;
    static final AmountField FEDERAL_DEDUCTION_CONTRIBUTIONS_AHV_IV = HeaderFormFields.NumberNr006;
    static final AmountField FEDERAL_DEDUCTION_CONTRIBUTIONS_PILLARS_2_AND_3A = HeaderFormFields.NumberNr007;
    static final AmountField FEDERAL_DEDUCTION_DEBT_INTERESTS = HeaderFormFields.NumberNr008;
    static final AmountField FEDERAL_DEDUCTION_DISEASE_AND_ACCIDENT_COSTS = HeaderFormFields.NumberNr009;
    static final AmountField FEDERAL_DEDUCTION_HANDICAP_COSTS = HeaderFormFields.NumberNr010;
    static final AmountField FEDERAL_DEDUCTION_INSURANCE_FEES_AND_SAVINGS_INTEREST = HeaderFormFields.NumberNr011;
    static final AmountField FEDERAL_DEDUCTION_JOB_EXPENSES_MAIN = HeaderFormFields.NumberNr012;
    static final AmountField FEDERAL_DEDUCTION_JOB_EXPENSES_SIDELINE = HeaderFormFields.NumberNr013;
    static final AmountField FEDERAL_DEDUCTION_NON_PARENTAL_SUPERVISION = HeaderFormFields.NumberNr014;
    static final AmountField FEDERAL_DEDUCTION_PENSIONS = HeaderFormFields.NumberNr015;
    static final AmountField FEDERAL_DEDUCTION_POLITICAL_DONATIONS = HeaderFormFields.NumberNr016;
    static final AmountField FEDERAL_DEDUCTION_SUPPORT_OF_PERSONS = HeaderFormFields.NumberNr017;
    static final AmountField FEDERAL_DEDUCTION_TAX_EXEMPT_CHILDREN = HeaderFormFields.NumberNr018;
    static final AmountField FEDERAL_DEDUCTION_TAX_EXEMPT_COUPLE = HeaderFormFields.NumberNr020;
    static final AmountField FEDERAL_DEDUCTION_TAX_EXEMPT_DUAL_INCOME = HeaderFormFields.NumberNr021;
    static final AmountField FEDERAL_DEDUCTION_TOTAL_1 = HeaderFormFields.NumberNr022;
    static final AmountField FEDERAL_DEDUCTION_TOTAL_SOCIAL = HeaderFormFields.NumberNr023;
    // the totals
    static final AmountField FEDERAL_REVENUE_NET_TOTAL = HeaderFormFields.NumberNr024;
    static final AmountField FEDERAL_REVENUE_ADJUSTED_NET_TOTAL = HeaderFormFields.NumberNr025;
    static final AmountField FEDERAL_REVENUE_TAXABLE_TOTAL = HeaderFormFields.NumberRevenuImposable;

    private TextHeaderClassement() {
    }
}
