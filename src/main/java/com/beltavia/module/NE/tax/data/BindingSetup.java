/*
 * Registers the data bindings for one child's support form by looking up each widget through the
 * owning KiTaxForm and passing a BindingConfig to setBinding. Each yes/no checkbox pair gets its
 * own TwoValueConverter, shared by both bindings of the pair. The custody and alimony checkbox
 * groups each share one BooleanStringConverter, whose keys are read in order from a platform
 * catalog list. Notes go through bindField with the shared ValueExtractConverter, and the kind
 * fields share one KeyedTextConverter that writes to the source only. All of this runs in the
 * constructor, which KiTaxForm.provideBindings calls just before createBindings.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;

import unnamed.BindingConfig;
import unnamed.BindingConverter;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.LabelField;
import unnamed.BooleanStringConverter;
import unnamed.BooleanValue;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.KeyedTextConverter;
import unnamed.TwoValueConverter;
import unnamed.ValueExtractConverter;

/**
 * Binds the child support form fields. Yes/no pairs share one converter, and catalog lists map to
 * checkbox groups.
 */
class BindingSetup extends ChildrenFieldMapper {
    /**
     * One ValueExtractConverter instance is reused by every bindField call, so all plain note
     * bindings convert through the same object.
     */
    private final BindingConverter validationRule;
    /**
     * Form whose getField supplies every widget bound here. KiTaxForm passes itself both as this
     * and as the module handed to the superclass.
     */
    final KiTaxForm owner;

    BindingSetup(KiTaxForm kitaxform, FormModule formmodule, DataModelSession datamodelsession, BindingFactory bindingfactory) {
        // getPlatform and setBinding, used below, are inherited from the superclass set up by this
        // call.
        super(formmodule, datamodelsession, bindingfactory);
        // This must be assigned before the first bindField call. Otherwise those bindings would
        // carry a null converter.
        validationRule = new ValueExtractConverter();
        // This must be set before any getField lookup below, because each one goes through owner.
        owner = kitaxform;
        // Both bindings in a pair use the same converter instance, so the yes and no boxes map to
        // a single value.
        TwoValueConverter PrimContrew1Values = new TwoValueConverter(owner.getField(ChildSupportFormFields.contributionYes), owner.getField(ChildSupportFormFields.contributionNo));
        // The first pair carries only its checkbox and no detail field, unlike the pairs that
        // follow.
        setBinding(ChildSupportFormFields.contributionYes, new BindingConfig(BindingMode.TwoWay, PrimContrew1Values, owner.getField(ChildSupportFormFields.contributionYes)));
        setBinding(ChildSupportFormFields.contributionNo, new BindingConfig(BindingMode.TwoWay, PrimContrew1Values, owner.getField(ChildSupportFormFields.contributionNo)));
        // A new converter is made per pair, so answers to different questions never share state.
        TwoValueConverter SecContrew2Values = new TwoValueConverter(owner.getField(ChildSupportFormFields.secondContributionYes), owner.getField(ChildSupportFormFields.secondContributionNo));
        // From here on each binding also carries its detail field alongside the checkbox.
        setBinding(ChildSupportFormFields.secondContributionYes, new BindingConfig(BindingMode.TwoWay, SecContrew2Values, owner.getField(ChildSupportFormFields.secondContributionYes), owner.getField(ChildSupportFormFields.secondContributionYesDetail)));
        setBinding(ChildSupportFormFields.secondContributionNo, new BindingConfig(BindingMode.TwoWay, SecContrew2Values, owner.getField(ChildSupportFormFields.secondContributionNo), owner.getField(ChildSupportFormFields.secondContributionNoDetail)));
        TwoValueConverter PrimEheethon = new TwoValueConverter(owner.getField(ChildSupportFormFields.spouseChildYes), owner.getField(ChildSupportFormFields.spouseChildNo));
        setBinding(ChildSupportFormFields.spouseChildYes, new BindingConfig(BindingMode.TwoWay, PrimEheethon, owner.getField(ChildSupportFormFields.spouseChildYes), owner.getField(ChildSupportFormFields.spouseChildYesDetail)));
        setBinding(ChildSupportFormFields.spouseChildNo, new BindingConfig(BindingMode.TwoWay, PrimEheethon, owner.getField(ChildSupportFormFields.spouseChildNo), owner.getField(ChildSupportFormFields.spouseChildNoDetail)));
        TwoValueConverter ChEmpfNettoHG = new TwoValueConverter(owner.getField(ChildSupportFormFields.benefitsYes), owner.getField(ChildSupportFormFields.benefitsNo));
        setBinding(ChildSupportFormFields.benefitsYes, new BindingConfig(BindingMode.TwoWay, ChEmpfNettoHG, owner.getField(ChildSupportFormFields.benefitsYes), owner.getField(ChildSupportFormFields.benefitsYesDetail)));
        setBinding(ChildSupportFormFields.benefitsNo, new BindingConfig(BindingMode.TwoWay, ChEmpfNettoHG, owner.getField(ChildSupportFormFields.benefitsNo), owner.getField(ChildSupportFormFields.benefitsNoDetail)));
        TwoValueConverter RenteNettoHG = new TwoValueConverter(owner.getField(ChildSupportFormFields.pensionYes), owner.getField(ChildSupportFormFields.pensionNo));
        setBinding(ChildSupportFormFields.pensionYes, new BindingConfig(BindingMode.TwoWay, RenteNettoHG, owner.getField(ChildSupportFormFields.pensionYes), owner.getField(ChildSupportFormFields.pensionYesDetail)));
        setBinding(ChildSupportFormFields.pensionNo, new BindingConfig(BindingMode.TwoWay, RenteNettoHG, owner.getField(ChildSupportFormFields.pensionNo), owner.getField(ChildSupportFormFields.pensionNoDetail)));
        TwoValueConverter RenteNettoHG2 = new TwoValueConverter(owner.getField(ChildSupportFormFields.secondPensionYes), owner.getField(ChildSupportFormFields.secondPensionNo));
        setBinding(ChildSupportFormFields.secondPensionYes, new BindingConfig(BindingMode.TwoWay, RenteNettoHG2, owner.getField(ChildSupportFormFields.secondPensionYes), owner.getField(ChildSupportFormFields.secondPensionYesDetail)));
        setBinding(ChildSupportFormFields.secondPensionNo, new BindingConfig(BindingMode.TwoWay, RenteNettoHG2, owner.getField(ChildSupportFormFields.secondPensionNo), owner.getField(ChildSupportFormFields.secondPensionNoDetail)));
        // The catalog list must hold at least three items. Item n becomes the key of custody
        // checkbox n, so a reordered catalog changes the stored keys.
        List contrews = getPlatform().getDomain().getValueList("custodyOwnerTypes").getValues();
        // Position n in this array is paired with key n in custodyKeys when the converter is
        // built, so both arrays must keep the same order.
        BooleanValue custodyValues[] = new BooleanValue[]{owner.getField(ChildSupportFormFields.custodyFirstOwner), owner.getField(ChildSupportFormFields.custodySecondOwner), owner.getField(ChildSupportFormFields.custodyThirdOwner)};
        // With fewer than three catalog items, List.get throws IndexOutOfBoundsException and none
        // of the bindings after this point are set.
        String custodyKeys[] = new String[]{
                contrews.get(0).toString(),
                contrews.get(1).toString(),
                contrews.get(2).toString()
        };
        // One converter serves all three custody boxes, so they are stored as a single keyed
        // value.
        BooleanStringConverter bvh_chew = new BooleanStringConverter(custodyValues, custodyKeys);
        // The binding key is taken from the checkbox's own name rather than a field constant. Each
        // box is paired with the detail field at the same index.
        setBinding(custodyValues[0].getName(), new BindingConfig(BindingMode.TwoWay, bvh_chew, custodyValues[0], owner.getField(ChildSupportFormFields.custodyFirstOwnerDetail)));
        setBinding(custodyValues[1].getName(), new BindingConfig(BindingMode.TwoWay, bvh_chew, custodyValues[1], owner.getField(ChildSupportFormFields.custodySecondOwnerDetail)));
        setBinding(custodyValues[2].getName(), new BindingConfig(BindingMode.TwoWay, bvh_chew, custodyValues[2], owner.getField(ChildSupportFormFields.custodyThirdOwnerDetail)));
        // One instance serves the one-way kind bindings for alimony, income, school and training,
        // and the school note binding further down.
        KeyedTextConverter TxIdList = new KeyedTextConverter();
        // Written to the source only, with no converter and no field.
        setBinding(ChildSupportFormFields.childId, new BindingConfig(BindingMode.OneWayToSource, null, null));
        // Each note's data key is also the key used to look up its widget in bindField.
        bindField(ChildSupportFormFields.childNote);
        bindField(ChildSupportFormFields.spouseChildYesDetail);
        bindField(ChildSupportFormFields.spouseChildNoDetail);
        bindField(ChildSupportFormFields.pensionNote);
        bindField(ChildSupportFormFields.custodyNote);
        bindField(ChildSupportFormFields.benefitsNote);
        bindField(ChildSupportFormFields.alimonyNote);
        // The binding passes no widget (null), so only the shared KeyedTextConverter is attached
        // to alimonyKind.
        setBinding(ChildSupportFormFields.alimonyKind, new BindingConfig(BindingMode.OneWayToSource, TxIdList, null));
        // The alimony catalog must hold at least two items, mapped in order to the two type boxes.
        List as = getPlatform().getDomain().getValueList("alimonyTypes").getValues();
        // Index 0 pairs with the first catalog key and index 1 with the second, as the converter
        // receives both arrays in this order.
        BooleanValue as_blist[] = new BooleanValue[]{owner.getField(ChildSupportFormFields.alimonyFirstType), owner.getField(ChildSupportFormFields.alimonySecondType)};
        String as_klist[] = new String[]{
                as.get(0).toString(),
                as.get(1).toString()
        };
        // Both alimony type boxes use this one converter, so together they store a single keyed
        // value.
        BooleanStringConverter ALIMENTE_VH = new BooleanStringConverter(as_blist, as_klist);
        setBinding(as_blist[0].getName(), new BindingConfig(BindingMode.TwoWay, ALIMENTE_VH, as_blist[0], owner.getField(ChildSupportFormFields.alimonyFirstTypeDetail)));
        setBinding(as_blist[1].getName(), new BindingConfig(BindingMode.TwoWay, ALIMENTE_VH, as_blist[1], owner.getField(ChildSupportFormFields.alimonySecondTypeDetail)));
        bindField(ChildSupportFormFields.incomeNote);
        setBinding(ChildSupportFormFields.incomeKind, new BindingConfig(BindingMode.OneWayToSource, TxIdList, null));
        bindField(ChildSupportFormFields.schoolNote);
        bindField(ChildSupportFormFields.trainingNote);
        bindField(ChildSupportFormFields.educationNote);
        // Like alimonyKind and incomeKind, this binding has the shared keyed converter and no
        // widget.
        setBinding(ChildSupportFormFields.schoolKind, new BindingConfig(BindingMode.OneWayToSource, TxIdList, null));
        setBinding(ChildSupportFormFields.trainingKind, new BindingConfig(BindingMode.OneWayToSource, TxIdList, null));
        setBinding(ChildSupportFormFields.schoolNote, new BindingConfig(BindingMode.OneWayToSource, TxIdList, null));
    }

    /**
     * One-way binding that writes the field through the shared ValueExtractConverter.
     */
    private void bindField(LabelField dataKey) {
        // The same LabelField serves as the binding key and as the widget lookup, so a note binds
        // only where the form has a field under that key.
        setBinding(dataKey, new BindingConfig(BindingMode.OneWayToSource, validationRule, owner.getField(dataKey)));
    }

}
