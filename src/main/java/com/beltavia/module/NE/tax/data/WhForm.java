package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * The keys of the "WH" sheet (annex 1, ColumnIds) under the names NumberNrz500 uses. Page 1 holds
 * the qualified participations (TbParticipations with value, percent, name and gross yield), page
 * 2 the list of securities (Table000, whose columns 8 to 11 are Nr006 to Nr009), page 3 the
 * administration costs (Table001, and Table001_pro for the effective costs). Which code carries
 * which role is taken from the fields' types and the order the module uses them in; it is not
 * checked against the printed form.
 */
final class WhForm {
    // the lottery amount and its federal copy, linked one way
    static final AmountField linkedSource = ColumnIds.lott4000;
    static final AmountField linkedTarget = ColumnIds.lott4000Ifd;
    static final OptionField telephone = ColumnIds.tx017;
    // the totals the sheet hands on
    static final AmountField revenueTotal = ColumnIds.totalIiRevenue;
    static final AmountField wealthTotal = ColumnIds.totalIiFortune;
    static final AmountField taxableRevenueTotal = ColumnIds.totalIiRevenueC;
    static final AmountField taxableWealthTotal = ColumnIds.totalIiFortuneC;
    static final AmountField withholdingTotal = ColumnIds.impot;
    // computed amounts, locked
    static final AmountField computedRevenue = ColumnIds.nr506;
    static final AmountField computedWithholding = ColumnIds.nr507;
    static final AmountField computedWealth = ColumnIds.nr509;
    static final AmountField computedTaxCredit = ColumnIds.nr044;
    static final AmountField computedTotal = ColumnIds.to_1180;
    // page 1: qualified participations
    static final CheckboxField participationsSwitch = ColumnIds.cb000;
    static final CheckboxField participationsOverride = ColumnIds.cb001;
    static final AmountField qualifiedAmount = ColumnIds.nr011;
    static final AmountField qualifiedYield = ColumnIds.nr012;
    static final AmountField participationsAmount = ColumnIds.nr013;
    static final AmountField participationsYield = ColumnIds.nr014;
    static final AmountField participationsAmountTotal = ColumnIds.nr015;
    static final AmountField participationValue = ColumnIds.nr016;
    static final OptionField participationName = ColumnIds.tx010;
    // page 2: the columns of the securities list besides Nr006 to Nr009
    static final OptionField securityColumn1 = ColumnIds.tx002;
    static final OptionField securityColumn2 = ColumnIds.tx003;
    static final OptionField securityColumn3 = ColumnIds.bestand;
    static final OptionField securityLabel = ColumnIds.txDesignation;
    static final OptionField securityColumn5 = ColumnIds.liWaehrung;
    static final AmountField securityColumn6 = ColumnIds.nr005;
    /** The year column the 2014 filter reads: the sale date (a row sold before 2014 is not held in 2014). */
    static final DateDataKey securityYear = ColumnIds.REGULAR_DIVESTITURE;
    static final AmountField securityColumn7 = ColumnIds.nr010;
    static final OptionField securityRemark = ColumnIds.tx004;
    static final OptionField securityType = ColumnIds.tx005;
    static final AmountField valuesTotal = ColumnIds.nr038;
    static final CheckboxField statusRelevant = ColumnIds.isActive;
    // page 3: the administration costs, flat or effective
    static final TableField summaryTable = ColumnIds.table001;
    static final TableField effectiveRateTable = ColumnIds.table001Pro;
    // lottery winnings
    static final AmountField lotteryWinnings = ColumnIds.nrLotto;
    static final AmountField otherWinnings = ColumnIds.nrLottoB;

    private WhForm() {
    }
}
