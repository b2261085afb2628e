/*
 * Declares the keys of the BC form group as public constants. A private container registered under
 * NeuchatelTaxDefinition.instance as "BC" is the parent of every constant, and each constant pairs
 * a field type with a key string. The group holds page options BcPage1 to BcPage6, fifteen list
 * keys, labels, amounts and text options, and it has no aliases. As in the other groups, root must
 * stay above the fields so that it is already set when their initialisers run.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CheckboxField;
import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;
import unnamed.ListDataKey;
import unnamed.OptionField;

/**
 * Final, with a private constructor, so root is the only BC container.
 */
public final class TaxBcFields extends FormContainer
{
   /**
    * Must precede every field below, since Java runs static initialisers top to bottom and a field
    * declared earlier would get a null parent.
    */
   private static final TaxBcFields root = new TaxBcFields(NeuchatelTaxDefinition.instance, "BC");

   /**
    * Only forwards parent and name to FormContainer.
    */
   private TaxBcFields(FormGroup parent, String name)
   {
      super(parent, name);
   }

        /**
         * Built with false as the last argument, like every OptionField in this class.
         */
        public static final OptionField    bc000 = new OptionField(root, "Bc000", "", false);

        /**
         * Bcp001 to Bcp015 are ListDataKey fields, a type that appears in neither TaxBaFields nor
         * TaxCdFields.
         */
        public static final ListDataKey    bcp001 = new ListDataKey(root, "Bcp001", "");

        public static final ListDataKey    bcp002 = new ListDataKey(root, "Bcp002", "");

        public static final ListDataKey    bcp003 = new ListDataKey(root, "Bcp003", "");

        public static final ListDataKey    bcp004 = new ListDataKey(root, "Bcp004", "");

        public static final ListDataKey    bcp005 = new ListDataKey(root, "Bcp005", "");

        public static final ListDataKey    bcp006 = new ListDataKey(root, "Bcp006", "");

        public static final ListDataKey    bcp007 = new ListDataKey(root, "Bcp007", "");

        public static final ListDataKey    bcp008 = new ListDataKey(root, "Bcp008", "");

        public static final ListDataKey    bcp009 = new ListDataKey(root, "Bcp009", "");

        public static final ListDataKey    bcp010 = new ListDataKey(root, "Bcp010", "");

        public static final ListDataKey    bcp011 = new ListDataKey(root, "Bcp011", "");

        public static final ListDataKey    bcp012 = new ListDataKey(root, "Bcp012", "");

        public static final ListDataKey    bcp013 = new ListDataKey(root, "Bcp013", "");

        public static final ListDataKey    bcp014 = new ListDataKey(root, "Bcp014", "");

        public static final ListDataKey    bcp015 = new ListDataKey(root, "Bcp015", "");

        /**
         * BcPage1 and BcPage2 also exist in TaxBaFields, built there on the BA container, so those
         * are separate objects. BcPage3 to BcPage6 are declared only here.
         */
        public static final OptionField    bcPageOne = new OptionField(root, "BcPage1", "", false);

        public static final OptionField    bcPageTwo = new OptionField(root, "BcPage2", "", false);

        public static final OptionField    bcPageThree = new OptionField(root, "BcPage3", "", false);

        public static final OptionField    bcPageFour = new OptionField(root, "BcPage4", "", false);

        public static final OptionField    bcPageFive = new OptionField(root, "BcPage5", "", false);

        public static final OptionField    bcPageSix = new OptionField(root, "BcPage6", "", false);

        /**
         * A checkbox sitting next to the LbAnswer2_1 and LbAnswer2_2 labels below; it is a
         * CheckboxField, while those are labels.
         */
        public static final CheckboxField    answerCheck2 = new CheckboxField(root, "CbAnsw2", "");

        public static final LabelField    label013 = new LabelField(root, "Lb013", "");

        public static final LabelField    label018 = new LabelField(root, "Lb018", "");

        public static final LabelField    label025 = new LabelField(root, "Lb025", "");

        public static final LabelField    answer21Label = new LabelField(root, "LbAnswer2_1", "");

        public static final LabelField    answer22Label = new LabelField(root, "LbAnswer2_2", "");

        /**
         * Labels, each its own LabelField on root.
         */
        public static final LabelField    barcodeWarningLabel = new LabelField(root, "LbBarcodeWarning", "");

        public static final LabelField    productLabel = new LabelField(root, "LbProduct", "");

        public static final LabelField    title = new LabelField(root, "LbTitle", "");

        public static final LabelField    question1Label = new LabelField(root, "LbQuestion1", "");

        public static final LabelField    question2Label = new LabelField(root, "LbQuestion2", "");

        public static final LabelField    visibility2Label = new LabelField(root, "LbVisibility2", "");

        /**
         * An OptionField with the same false argument as the Tx options.
         */
        public static final OptionField    ml000 = new OptionField(root, "Ml000", "", false);

        /**
         * Nr000 to Nr007 are all AmountField here, including Nr003 to Nr005, which TaxBaFields
         * declares as IntegerDataKey under its own container.
         */
        public static final AmountField    number000 = new AmountField(root, "Nr000", "");

        public static final AmountField    number001 = new AmountField(root, "Nr001", "");

        public static final AmountField    number002 = new AmountField(root, "Nr002", "");

        public static final AmountField    number003 = new AmountField(root, "Nr003", "");

        public static final AmountField    number004 = new AmountField(root, "Nr004", "");

        public static final AmountField    number005 = new AmountField(root, "Nr005", "");

        public static final AmountField    number006 = new AmountField(root, "Nr006", "");

        public static final AmountField    number007 = new AmountField(root, "Nr007", "");

        /**
         * The Tx key names overlap with those in TaxBaFields, but the parent differs, so each name
         * is a separate object in each group.
         */
        public static final OptionField    text000 = new OptionField(root, "Tx000", "", false);

        public static final OptionField    text001 = new OptionField(root, "Tx001", "", false);

        public static final OptionField    text002 = new OptionField(root, "Tx002", "", false);

        public static final OptionField    text003 = new OptionField(root, "Tx003", "", false);

        public static final OptionField    text004 = new OptionField(root, "Tx004", "", false);

        public static final OptionField    text005 = new OptionField(root, "Tx005", "", false);

        public static final OptionField    text006 = new OptionField(root, "Tx006", "", false);

        public static final OptionField    text007 = new OptionField(root, "Tx007", "", false);

        public static final OptionField    text008 = new OptionField(root, "Tx008", "", false);

        public static final OptionField    text009 = new OptionField(root, "Tx009", "", false);

        public static final OptionField    text010 = new OptionField(root, "Tx010", "", false);

        public static final OptionField    text011 = new OptionField(root, "Tx011", "", false);

        public static final OptionField    text012 = new OptionField(root, "Tx012", "", false);

        public static final OptionField    text014 = new OptionField(root, "Tx014", "", false);

        public static final OptionField    text045 = new OptionField(root, "Tx045", "", false);

        public static final OptionField    text046 = new OptionField(root, "Tx046", "", false);

        public static final OptionField    text077 = new OptionField(root, "Tx077", "", false);

      }
