/*
 * Declares the keys of the CD form group as public constants on a private container registered
 * under NeuchatelTaxDefinition.instance as "CD". Every Nr key and the Switch key are AmountField,
 * and the three Tx keys are OptionField built with false. Each field is a fresh object on root,
 * with no aliases. As in the other groups, root must be declared before the fields that pass it to
 * their constructors.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.OptionField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Final, with a private constructor, so the only CD container is root.
 */
public final class TaxCdFields extends FormContainer
{
   /**
    * Declared first so it is initialised before the field initialisers below read it; otherwise
    * they would be passed null.
    */
   private static final TaxCdFields root = new TaxCdFields(NeuchatelTaxDefinition.instance, "CD");

   /**
    * Only forwards parent and name to FormContainer.
    */
   private TaxCdFields(FormGroup parent, String name)
   {
      super(parent, name);
   }

        /**
         * Amount keys that share names such as Nr000 or Nr003 with TaxBaFields and TaxCdFields'
         * sibling groups are still distinct objects, because each is built on this group's root.
         */
        public static final AmountField    number000 = new AmountField(root, "Nr000", "");

        public static final AmountField    number001 = new AmountField(root, "Nr001", "");

        public static final AmountField    number002 = new AmountField(root, "Nr002", "");

        public static final AmountField    number003 = new AmountField(root, "Nr003", "");

        public static final AmountField    number004 = new AmountField(root, "Nr004", "");

        /**
         * A separate key from Nr004 with its own new AmountField; it does not alias number004.
         */
        public static final AmountField    number004a = new AmountField(root, "Nr004a", "");

        public static final AmountField    number005 = new AmountField(root, "Nr005", "");

        public static final AmountField    number006 = new AmountField(root, "Nr006", "");

        public static final AmountField    number007 = new AmountField(root, "Nr007", "");

        public static final AmountField    number008 = new AmountField(root, "Nr008", "");

        public static final AmountField    number009 = new AmountField(root, "Nr009", "");

        public static final AmountField    number010 = new AmountField(root, "Nr010", "");

        public static final AmountField    number011 = new AmountField(root, "Nr011", "");

        public static final AmountField    number012 = new AmountField(root, "Nr012", "");

        public static final AmountField    number013 = new AmountField(root, "Nr013", "");

        public static final AmountField    number014 = new AmountField(root, "Nr014", "");

        public static final AmountField    number015 = new AmountField(root, "Nr015", "");

        /**
         * The numbering continues at Nr017 and runs without a gap through Nr041, every entry an
         * AmountField.
         */
        public static final AmountField    number017 = new AmountField(root, "Nr017", "");

        public static final AmountField    number018 = new AmountField(root, "Nr018", "");

        public static final AmountField    number019 = new AmountField(root, "Nr019", "");

        public static final AmountField    number020 = new AmountField(root, "Nr020", "");

        public static final AmountField    number021 = new AmountField(root, "Nr021", "");

        public static final AmountField    number022 = new AmountField(root, "Nr022", "");

        public static final AmountField    number023 = new AmountField(root, "Nr023", "");

        public static final AmountField    number024 = new AmountField(root, "Nr024", "");

        public static final AmountField    number025 = new AmountField(root, "Nr025", "");

        public static final AmountField    number026 = new AmountField(root, "Nr026", "");

        public static final AmountField    number027 = new AmountField(root, "Nr027", "");

        public static final AmountField    number028 = new AmountField(root, "Nr028", "");

        public static final AmountField    number029 = new AmountField(root, "Nr029", "");

        public static final AmountField    number030 = new AmountField(root, "Nr030", "");

        public static final AmountField    number031 = new AmountField(root, "Nr031", "");

        public static final AmountField    number032 = new AmountField(root, "Nr032", "");

        public static final AmountField    number033 = new AmountField(root, "Nr033", "");

        public static final AmountField    number034 = new AmountField(root, "Nr034", "");

        public static final AmountField    number035 = new AmountField(root, "Nr035", "");

        public static final AmountField    number036 = new AmountField(root, "Nr036", "");

        public static final AmountField    number037 = new AmountField(root, "Nr037", "");

        public static final AmountField    number038 = new AmountField(root, "Nr038", "");

        public static final AmountField    number039 = new AmountField(root, "Nr039", "");

        public static final AmountField    number040 = new AmountField(root, "Nr040", "");

        public static final AmountField    number041 = new AmountField(root, "Nr041", "");

        /**
         * Switch is an AmountField, the same type as the Nr keys, not a CheckboxField or
         * OptionField.
         */
        public static final AmountField    switchControl = new AmountField(root, "Switch", "");

        /**
         * Three option fields, each built with false as the last argument.
         */
        public static final OptionField    text000 = new OptionField(root, "Tx000", "", false);

        public static final OptionField    text001 = new OptionField(root, "Tx001", "", false);

        public static final OptionField    text002 = new OptionField(root, "Tx002", "", false);

      }
