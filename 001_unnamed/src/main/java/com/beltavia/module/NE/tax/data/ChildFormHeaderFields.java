package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * The keys are inline literals, so the "nls" warning is suppressed.
 */
@SuppressWarnings("nls")
public final class ChildFormHeaderFields extends FormContainer {
    /**
     * This must be declared before the fields, because static initialization runs in source order.
     */
    private static final ChildFormHeaderFields formGroup = new ChildFormHeaderFields(NeuchatelTaxDefinition.instance, "KI_H");

    public static final CheckboxField CheckboxCb025 = new CheckboxField(formGroup, "Cb025", "");
    public static final DateDataKey DateDt000 = new DateDataKey(formGroup, "Dt000", "");
    public static final DateDataKey DateDt001 = new DateDataKey(formGroup, "Dt001", "");
    public static final AmountField NumberKinderabzugB = new AmountField(formGroup, "NrKinderabzug_B", "");
    public static final AmountField NumberKinderabzugK = new AmountField(formGroup, "NrKinderabzug_K", "");
    public static final TableField TableTable000 = new TableField(formGroup, "Table000", "");
    public static final OptionField TextTx023 = new OptionField(formGroup, "Tx023", "", false);
    public static final OptionField TextTx024 = new OptionField(formGroup, "Tx024", "", false);

    /**
     * The constructor is private, so a single instance is created above.
     */
    private ChildFormHeaderFields(FormGroup group, String name) {
        super(group, name);
    }
}
