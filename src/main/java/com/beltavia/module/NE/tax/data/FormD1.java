/*
 * Declares the Neuchâtel tax definition's module node D1 and its data keys as static constants.
 * These are barcode and text attributes, text and boolean keys, numeric and amount keys, and one
 * reference attribute for the value table. Every key is built with the single FormD1 instance as
 * owner plus a name string. A second block gives descriptive names to some of the same key
 * objects. These are reference assignments, so both names reach one key.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CodeAttribute;
import unnamed.AmountField;
import unnamed.DoubleDataKey;
import unnamed.IntegerDataKey;
import unnamed.BooleanDataKey;
import unnamed.TextDataKey;
import unnamed.ReferenceAttribute;
import unnamed.Module2;
import unnamed.ModuleNode;

public final class FormD1 extends ModuleNode
{
   /**
    * Declared before every key: static fields initialize in textual order, so moving it below a
    * key would hand that key a null owner.
    */
   private static final FormD1 formD1 = new FormD1(NeuchatelTaxDefinition.instance, "D1");
   
   /**
    * The barcode and Tx attributes all pass false as the last argument; li000 and li001 are the
    * only CodeAttributes here built with true.
    */
   public static final CodeAttribute bcPage1 = new CodeAttribute(formD1, "BcPage1", "", false);
   public static final CodeAttribute bcPage2 = new CodeAttribute(formD1, "BcPage2", "", false);
   public static final CodeAttribute bcPagePrintout = new CodeAttribute(formD1, "BcPagePrintout", "", false);
   public static final CodeAttribute bestand = new CodeAttribute(formD1, "Bestand", "", false);
   /**
    * bruttoertrag, nr008, steuer and steuerwert are AmountFields. The alias block assigns the last
    * three to DoubleDataKey constants, so AmountField has to stay assignable to DoubleDataKey.
    */
   public static final AmountField bruttoertrag =
      new AmountField(formD1, "Bruttoertrag", "");
   public static final DoubleDataKey bruttoertragB =
      new DoubleDataKey(formD1, "Bruttoertrag_B", "");
   public static final DoubleDataKey bruttoertragQ =
      new DoubleDataKey(formD1, "Bruttoertrag_Q", "");
   public static final TextDataKey cb000 = new TextDataKey(formD1, "Cb000", "");
   public static final TextDataKey cb001 = new TextDataKey(formD1, "Cb001", "");
   public static final TextDataKey cb002 = new TextDataKey(formD1, "Cb002", "");
   public static final TextDataKey cb003 = new TextDataKey(formD1, "Cb003", "");
   public static final TextDataKey cb004 = new TextDataKey(formD1, "Cb004", "");
   public static final TextDataKey cb005 = new TextDataKey(formD1, "Cb005", "");
   public static final TextDataKey cb006 = new TextDataKey(formD1, "Cb006", "");
   public static final TextDataKey cb007 = new TextDataKey(formD1, "Cb007", "");
   public static final TextDataKey cb011 = new TextDataKey(formD1, "Cb011", "");
   public static final TextDataKey cb012 = new TextDataKey(formD1, "Cb012", "");
   public static final TextDataKey cb015 = new TextDataKey(formD1, "Cb015", "");
   public static final TextDataKey cbDomicile1Ow =
      new TextDataKey(formD1, "CbDomicile1_ow", "");
   public static final TextDataKey cbDomicile2Ow =
      new TextDataKey(formD1, "CbDomicile2_ow", "");
   public static final TextDataKey cbImpotEtrangerOw =
      new TextDataKey(formD1, "CbImpotEtranger_ow", "");
   public static final BooleanDataKey lbIbanVisibility = new BooleanDataKey(formD1, "LbIbanVisibility", "");
   public static final CodeAttribute li000 = new CodeAttribute(formD1, "Li000", "", true);
   public static final CodeAttribute li001 = new CodeAttribute(formD1, "Li001", "", true);
   public static final DoubleDataKey nr005 = new DoubleDataKey(formD1, "Nr005", "");
   public static final DoubleDataKey nr006 = new DoubleDataKey(formD1, "Nr006", "");
   public static final AmountField nr008 = new AmountField(formD1, "Nr008", "");
   public static final DoubleDataKey nr009 = new DoubleDataKey(formD1, "Nr009", "");
   public static final DoubleDataKey nr010 = new DoubleDataKey(formD1, "Nr010", "");
   public static final DoubleDataKey nr011 = new DoubleDataKey(formD1, "Nr011", "");
   public static final DoubleDataKey nr012 = new DoubleDataKey(formD1, "Nr012", "");
   public static final DoubleDataKey nr013 = new DoubleDataKey(formD1, "Nr013", "");
   public static final DoubleDataKey nr014 = new DoubleDataKey(formD1, "Nr014", "");
   public static final DoubleDataKey nr015 = new DoubleDataKey(formD1, "Nr015", "");
   public static final DoubleDataKey nr019 = new DoubleDataKey(formD1, "Nr019", "");
   public static final DoubleDataKey nr020 = new DoubleDataKey(formD1, "Nr020", "");
   public static final DoubleDataKey nr021 = new DoubleDataKey(formD1, "Nr021", "");
   public static final DoubleDataKey nr022 = new DoubleDataKey(formD1, "Nr022", "");
   public static final DoubleDataKey nr030 = new DoubleDataKey(formD1, "Nr030", "");
   /**
    * The only IntegerDataKey here, aliased below as the flat-rate tax rate.
    */
   public static final IntegerDataKey nr031 = new IntegerDataKey(formD1, "Nr031", "");
   public static final DoubleDataKey nr505 = new DoubleDataKey(formD1, "Nr505", "");
   public static final DoubleDataKey nr506 = new DoubleDataKey(formD1, "Nr506", "");
   public static final DoubleDataKey nr508 = new DoubleDataKey(formD1, "Nr508", "");
   public static final AmountField steuer = new AmountField(formD1, "Steuer", "");
   public static final AmountField steuerwert = new AmountField(formD1, "Steuerwert", "");
   public static final DoubleDataKey steuerwertB =
      new DoubleDataKey(formD1, "Steuerwert_B", "");
   public static final DoubleDataKey steuerwertQ =
      new DoubleDataKey(formD1, "Steuerwert_Q", "");
   public static final ReferenceAttribute table000 =
      new ReferenceAttribute(formD1, "Table000", "");
   public static final CodeAttribute tx000 = new CodeAttribute(formD1, "Tx000", "", false);
   public static final CodeAttribute tx001 = new CodeAttribute(formD1, "Tx001", "", false);
   public static final CodeAttribute tx002 = new CodeAttribute(formD1, "Tx002", "", false);
   public static final CodeAttribute tx004 = new CodeAttribute(formD1, "Tx004", "", false);
   public static final CodeAttribute tx007 = new CodeAttribute(formD1, "Tx007", "", false);
   public static final CodeAttribute tx009 = new CodeAttribute(formD1, "Tx009", "", false);
   public static final CodeAttribute tx010 = new CodeAttribute(formD1, "Tx010", "", false);
   public static final CodeAttribute tx013 = new CodeAttribute(formD1, "Tx013", "", false);
   public static final CodeAttribute tx014 = new CodeAttribute(formD1, "Tx014", "", false);
   public static final CodeAttribute tx015 = new CodeAttribute(formD1, "Tx015", "", false);
   public static final CodeAttribute tx300 = new CodeAttribute(formD1, "Tx300", "", false);
   public static final CodeAttribute txOrtDatum =
      new CodeAttribute(formD1, "TxOrtDatum", "", false);
   public static final CodeAttribute txUnterschrift1 =
      new CodeAttribute(formD1, "TxUnterschrift1", "", false);

   /**
    * Private, so the static formD1 field holds the one instance; it passes the module and the
    * suffix "D1" to ModuleNode.
    */
   private FormD1(Module2 module, String suffix)
   {
     super(module, suffix);
   }

   /*
    * The value table under the names of the data model's DA-1 list (/securities/da1Rus, which
    * SecuritiesDa1Rus binds), with the columns FormD1Keys names: the holding, the description, the
    * tax values and the gross yield (B: the second yield column), the flat-rate tax and its rate.
    * The business and qualified flags and the country take the sheet's first flag columns and its
    * first list; that reading is not checked against the printed form.
    */
   public static final ReferenceAttribute DA1_RUS = table000;
   /**
    * Aliases must stay below the keys they name; placed above them, they would copy a field that
    * is still null.
    */
   public static final CodeAttribute FACE_VALUE_QUANTITY = bestand;
   public static final TextDataKey BUSINESS = cb000;
   public static final CodeAttribute DETAILED_DESCRIPTION = li001;
   public static final TextDataKey QUALIFIED_CMB_INPUT = cb001;
   public static final CodeAttribute COUNTRY = li000;
   public static final DoubleDataKey TAX_VALUE_PER_UNIT = nr005;
   public static final DoubleDataKey TAX_VALUE_END_OF_YEAR = steuerwert;
   /**
    * Points to the DoubleDataKey bruttoertragB, not to the bruttoertrag amount field.
    */
   public static final DoubleDataKey GROSS_REVENUE_B = bruttoertragB;
   public static final IntegerDataKey FLAT_RATE_TAX_CHARGING_RATE = nr031;
   public static final DoubleDataKey FLAT_RATE_TAX_CHARGING = steuer;
   /**
    * The last two aliases name the value table's columns 11 and 12 by position and take nr006 and
    * nr008.
    */
   public static final DoubleDataKey DA1_RUS_COLUMN_11 = nr006;
   public static final DoubleDataKey DA1_RUS_COLUMN_12 = nr008;
}
