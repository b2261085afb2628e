/*
 * Creates one fixed form container named VORLAGE, owned by NeuchatelTaxDefinition.instance, and
 * exposes its barcode, label and text fields as public constants.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;
import unnamed.OptionField;

public final class ReferenceCoverTemplate extends FormContainer {
    private static final ReferenceCoverTemplate templateInstance;
    static {
        // The static block sits above every field declaration because Java runs static
        // initializers in text order. That way templateInstance is assigned before any field
        // initializer reads it. A field placed between the declaration of templateInstance and
        // this block would read null as its owner.
        templateInstance = new ReferenceCoverTemplate(NeuchatelTaxDefinition.instance, "VORLAGE");
    }
    private ReferenceCoverTemplate(FormGroup owner, String name) {
        super(owner, name);
    }
    // Barcode fields
    public static final OptionField barcodePage1Field = 
        new OptionField(templateInstance, "BcPage1", "", false);
    // Label fields
    public static final LabelField referenceLabel = 
        new LabelField(templateInstance, "LbReference", "");
    public static final LabelField titleLabel = 
        new LabelField(templateInstance, "LbTitle", "");
    // Text fields
    public static final OptionField nameTextField = 
        new OptionField(templateInstance, "TxNomPrenom", "", false);
    public static final OptionField refTextField1 = 
        new OptionField(templateInstance, "TxRef_1", "", false);
    public static final OptionField refTextField2 = 
        new OptionField(templateInstance, "TxRef_2", "", false);
    public static final OptionField refTextField3 = 
        new OptionField(templateInstance, "TxRef_3", "", false);
}
