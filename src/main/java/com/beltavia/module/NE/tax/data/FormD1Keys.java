package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CodeAttribute;
import unnamed.DoubleDataKey;
import unnamed.IntegerDataKey;
import unnamed.ReferenceAttribute;

/**
 * The keys of the "D1" sheet (FormD1) under the names FormD1Page uses. The sheet's eleven text
 * codes are its single text fields (names, address, account and remarks); the value table is
 * Table000 with the holding, the two lists, the tax value, the gross yield and the tax as its
 * columns. Which code carries which role is taken from the fields' types and the order the page
 * uses them in; it is not checked against the printed form.
 */
final class FormD1Keys {
    // the shared names and address
    static final CodeAttribute name = FormD1.tx000;
    static final CodeAttribute firstName = FormD1.tx001;
    static final CodeAttribute address = FormD1.tx002;
    static final CodeAttribute fullName = FormD1.tx004;
    static final CodeAttribute shortName = FormD1.tx007;
    // page 2: the account for the refund and the remarks
    static final CodeAttribute accountHolder = FormD1.tx009;
    static final CodeAttribute postalIban = FormD1.tx010;
    static final CodeAttribute accountHolderAddress = FormD1.tx013;
    static final CodeAttribute bankIban = FormD1.tx014;
    static final CodeAttribute bankName = FormD1.tx015;
    static final CodeAttribute remarks = FormD1.tx300;
    // single amounts
    static final DoubleDataKey taxableWealth = FormD1.nr011;
    static final DoubleDataKey grossAmount = FormD1.nr012;
    static final DoubleDataKey withholding = FormD1.nr013;
    static final DoubleDataKey totalClaim = FormD1.nr019;
    static final DoubleDataKey cantonalClaim = FormD1.nr020;
    static final DoubleDataKey federalClaim = FormD1.nr021;
    // the value table and its columns
    static final ReferenceAttribute valuesTable = FormD1.table000;
    static final CodeAttribute column0 = FormD1.li000;
    static final CodeAttribute column1 = FormD1.bestand;
    static final CodeAttribute labelColumn = FormD1.li001;
    static final DoubleDataKey column3 = FormD1.nr005;
    static final DoubleDataKey column4 = FormD1.nr006;
    static final AmountField column5 = FormD1.nr008;
    static final IntegerDataKey percentColumn = FormD1.nr031;
    static final AmountField wealthColumn = FormD1.steuerwert;
    static final AmountField grossYieldColumn = FormD1.bruttoertrag;
    static final AmountField lastColumn = FormD1.steuer;
    static final DoubleDataKey extraColumn = FormD1.nr010;

    private FormD1Keys() {
    }
}
