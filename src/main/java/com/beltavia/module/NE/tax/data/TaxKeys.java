package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.DateDataKey;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * The keys of the "KK" sheet (annex 3, MedicalExpenseFormFields) under the names Annexe3Module
 * uses: the medical expenses in Table000 and the disability expenses in Table001, each with a
 * date, a label and an amount column; the totals the module checks for input; the reference parts
 * and the taxpayer copied from the shared form. Which code carries which role is taken from the
 * fields' types and the order the module uses them in; it is not checked against the printed form.
 */
final class TaxKeys {
    static final TableField medicalTable = MedicalExpenseFormFields.TableTable000;
    static final DateDataKey medicalDate = MedicalExpenseFormFields.DateDt000;
    static final OptionField medicalLabel = MedicalExpenseFormFields.TextTx000;
    static final AmountField medicalAmount = MedicalExpenseFormFields.NumberNr003;
    static final TableField disabilityTable = MedicalExpenseFormFields.TableTable001;
    static final DateDataKey disabilityDate = MedicalExpenseFormFields.DateDt001;
    static final OptionField disabilityLabel = MedicalExpenseFormFields.TextTx001;
    static final AmountField disabilityAmount = MedicalExpenseFormFields.NumberNr004;
    static final AmountField medicalCheckA = MedicalExpenseFormFields.NumberMedicauxTotal;
    static final AmountField medicalCheckB = MedicalExpenseFormFields.NumberMedicauxTotalNetto;
    static final OptionField referencePart1Value = MedicalExpenseFormFields.TextTx002;
    static final OptionField referencePart2Value = MedicalExpenseFormFields.TextTx003;
    static final OptionField referencePart3Value = MedicalExpenseFormFields.TextTx004;
    static final OptionField taxpayerValue = MedicalExpenseFormFields.TextTx005;

    private TaxKeys() {
    }
}
