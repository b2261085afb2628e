/*
 * Holds the NE reference page of a tax declaration on top of Calculator. It keeps its own
 * reference-number values together with keyed reference, telephone, class-number and
 * representative fields, and the taxpayer, spouse, address and representative field sets.
 * applyDefaults gives these fields patterns, choice lists and defaults, and bindOther attaches
 * helpers and length limits. The number without whitespace is loaded from and saved to the
 * property bag, and splitReferenceNr cuts it into parts; during import, computeCheckDigit derives
 * the second reference input from the first. onFinish registers the validation cases, and saving
 * and printing depend on the configuration not being the Kanton version.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.CheckDigit;
import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.dm.model.IPropertyBag;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractCase;
import unnamed.AbstractChecker;
import unnamed.AbstractValue;
import unnamed.DataKey;
import unnamed.AppConfig;
import unnamed.BasicTools;
import unnamed.BooleanValue;
import unnamed.Calculator;
import unnamed.CheckResult;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataTools;
import unnamed.ExtendedFieldSet;
import unnamed.FieldSet;
import unnamed.FormModule;
import unnamed.ImportOptions;
import unnamed.NameAddressBlock;
import unnamed.PersonFieldSet;
import unnamed.RadioGroupCase;
import unnamed.RangeCase;
import unnamed.TestDataGenerator;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValueImporter;
import unnamed.ValueTrigger;

public final class TaxReferenceForm extends Calculator {
   private static final Logger logger6 = Logger.getLogger(
         "com.beltavia.module.NE.tax.data.TaxReferenceForm");
  /**
   * Appended as text by computeCheckDigit, where its toString gives "1": once after the two
   * leading segments before the check digit is computed, and once in front of the digit that is
   * written back.
   */
  private static final Object marker = new Integer( 1);
  /**
   * These values are held by the form itself rather than looked up by key. The one with whitespace
   * is the register number and the head of buildSummary. The one without whitespace is saved in
   * the property bag and split into parts. The one without check digit is rebuilt by
   * splitReferenceNr and read by the barcode header.
   */
  private ComboValue referenceNrWithWhitespace =
      new ComboValue( "m_referenceNrWithWhitespace");
  private ComboValue referenceNrWithoutWhitespace =
      new ComboValue( "m_referenceNrWithoutWhitespace");
  private ComboValue referenceNrWithoutCheckDigit =
      new ComboValue( "m_referenceNrWithoutCheckDigit");
  /**
   * Listed in getExtraFields; no method of this class sets its text.
   */
  private ComboValue classificationNumber =
      new ComboValue( "NumeroDeClassement");
  /**
   * Also the object the superclass gets as its data; the copy constructor recovers it from
   * getData. applyDefaults asks it whether the taxpayer is a natural person, and onFinish reads
   * the income page from it.
   */
  private TaxData taxData;

  public TaxReferenceForm( TaxData data) {
    super( data, (byte) 1);
    this.taxData = data;
  }

  public TaxReferenceForm( TaxReferenceForm other) {
    super( other);

    // The copied form's data is read back through getData and cast, so it must be a TaxData or a
    // ClassCastException is thrown.
    this.taxData = ( TaxData) this.getData();
  }

  @Override
  public boolean canSave() {
    // Saving, like printing in isPrintable, is allowed only when the configuration is not the
    // Kanton version.
    return AppConfig.getInstance().isNotKantonVersion();
  }

  @Override
  public boolean isPrintable() {
    return AppConfig.getInstance().isNotKantonVersion();
  }

  public ComboValue getReferenceNrWithWhitespace() {
    return referenceNrWithWhitespace;
  }

  public ComboValue getReferenceNrWithoutWhitespace() {
    return referenceNrWithoutWhitespace;
  }

   public ComboValue getReferenceNrWithoutCheckDigit() {
    return referenceNrWithoutCheckDigit;
   }

   public ComboValue getReferencePart1() {
       // The reference parts are keyed fields of the form. splitReferenceNr fills parts 1 to 3,
       // the tail (the last character of the third segment) and the full third segment.
       return getField(TextMandataire1.REFERENCE_NR_1);
   }
   public ComboValue getReferencePart2() {
       return getField(TextMandataire1.REFERENCE_NR_2);
   }
   public ComboValue getReferencePart3() {
       return getField( TextMandataire1.REFERENCE_NR_3);
   }
   
   public ComboValue getReferencePart3Tail() {
    return getField( TextMandataire1.REFERENCE_NR_CHECK_DIGIT);
   }

   public ComboValue getReferencePart3Full() {
    return getField( TextMandataire1.REFERENCE_NR_3_CHECK_DIGIT);
   }

  public ComboValue getClassificationNumber() {
    return classificationNumber;
  }

  /**
   * Makes a field of an annex follow one of the common values of this form (reference parts,
   * taxpayer), so that the annex shows what the main form holds.
   */
  public void linkField( AbstractValue common, AbstractValue annexField) {
    annexField.linkTo( common);
  }

  @Override
  protected FieldSet createAddressFields() {
    return new NamesAddressSection( this);
  }

  /**
   * Relies on getAddressFields returning the NamesAddressSection built in createAddressFields, which
   * implements ValueHolder.
   */
  public ValueHolder getTaxpayerFields() {
    return (ValueHolder)super.getAddressFields();
  }

  public Counter getTelephoneAreaCode() {
    // The telephone is kept as two keyed fields; importDataFields splits one imported number into
    // this area code and the number.
    return getField(TextMandataire1.TEL_P_PREFIX);
  }

  public Counter getTelephoneNumber() {
    return getField( TextMandataire1.TEL_P_NUMBER);
  }

  public Counter getPrimaryClassificationField() {
    return getField( TextMandataire1.CLASS_NR1);
  }

  @Override
  protected void applyDefaults( boolean flag) {
    // The pattern strings group the fields that the collect methods return in the same order: for
    // example, 1/0016/1 to 1/0016/8 are the address fields that collectAddressFields lists.
    this.getReferencePart1().setPattern( "1/0010/1/R");
    this.getReferencePart2().setPattern( "1/0010/2/R");
    this.getReferencePart3().setPattern( "1/0010/3/R");
    // personFields first points at the primary person, whose patterns start with 1/. It is later
    // switched to the secondary person, whose patterns start with 2/, and back again for the full
    // names.
    FieldProvider personFields = this.getPrimaryPerson();
    personFields.getBirthDate().setPattern( "1/0034/1/D");
    this.getField( TextMandataire1.HEIMATORT_ST).setPattern( "1/0036/1/A");
    personFields.getCivilStatus().setPattern( "1/0037/1/A");
    personFields.getReligion().setPattern( "1/0044/1/A");
    personFields.getNewAhvNumber().setPattern( "1/0176/1/R");
    personFields.getEmail().setPattern( "1/0178/1/A");
    personFields = this.getSecondaryPerson();
    personFields.getBirthDate().setPattern( "2/0034/1/D");
    personFields.getReligion().setPattern( "2/0044/1/A");
    personFields.getCivilStatus().setPattern( "2/0037/1/A");
    ValueHolder holder = this.getTaxpayerFields();
    holder.getAddressLine1().setPattern( "1/0016/1/A");
    holder.getAddressName().setPattern( "1/0016/2/A");
    holder.getAddressLine3().setPattern( "1/0016/3/A");
    holder.getValueField().setPattern( "1/0016/4/A");
    holder.getAddressLine5().setPattern( "1/0016/5/A");
    holder.getStreet().setPattern( "1/0016/6/A");
    holder.getAddressLine7().setPattern( "1/0016/7/A");
    holder.getCountry().setPattern( "1/0016/8/A");
    ExtendedFieldSet exFields = this.getRepresentativeFields();
    exFields.getLine1().setPattern( "1/0024/1/A");
    exFields.getLine2().setPattern( "1/0024/2/A");
    exFields.getLine3().setPattern( "1/0024/3/A");
    exFields.getLine4().setPattern( "1/0024/4/A");
    exFields.getLine5().setPattern( "1/0024/5/A");
    this.getField(TextMandataire1.VERTRETER_PID_TYPE).setPattern( "1/0032/1/A");
    this.getField(TextMandataire1.VERTRETER_PID_NR).setPattern( "1/0032/2/N");
    this.getRepresentativeFlag().setPattern( "1/0032/3/B");
    personFields = this.getPrimaryPerson();
    personFields.getFullName().setPattern( "1/0012/1/A");
    personFields = this.getSecondaryPerson();
    personFields.getFullName().setPattern( "1/0012/2/A");
    // Full names are limited to 60 characters here, while applyFieldLengths, run from bindOther,
    // limits the separate last and first names to 30.
    this.getPrimaryPerson().getFullName().setMaxLength( 60);
    this.getSecondaryPerson().getFullName().setMaxLength( 60);
    // the civil status, the genders and the confessions are chosen from their lists (keys 1..n, see getCode*)
    setChoices( this.getPrimaryPerson().getCivilStatus(), "NE.Zivilstand");
    setChoices( this.getPrimaryPerson().getGender(), "NE.Geschlecht");
    setChoices( this.getSecondaryPerson().getGender(), "NE.Geschlecht");
    setChoices( this.getPrimaryPerson().getReligion(), "NE.Konfession");
    setChoices( this.getSecondaryPerson().getReligion(), "NE.Konfession");
    // With flag true these value defaults are skipped, and only patterns, lengths and choice lists
    // are set.
    if( !flag) {
      if( this.taxData.isNaturalPerson()) {
        // The origin default is the text of the tax place's second value at this moment. It is
        // passed as a String, so a later change of commune does not alter it.
        this.getField( TextMandataire1.HEIMATORT_ST).setDefaultValue( this.getDefaultOrigin());
      }
       // Runs for every declaration when flag is false, whether or not the taxpayer is a natural
       // person.
       this.getTaxpayerFields().getCountry().setText( "Suisse");
    }

  }

  /** Gives the value the entries of a list of ComboBoxValues, after an empty one (index 0). */
  static void setChoices( ComboValue value, String list) {
    // The resource is loaded before its values and labels are read. Both lists are passed as
    // arrays in the resource's order.
    ComboBoxResource resource = new ComboBoxResource( list, true);
    resource.load();
    value.setOptions( resource.getValues().toArray( new String[0]), resource.getLabels().toArray( new String[0]));
  }

  @Override
  public void onPrepare() {
    // The superclass runs first. The two helpers are then built with this form and are not kept in
    // any field; bindOther builds a second ReferenceUpdater.
    super.onPrepare();
    new AgentNumberSplitter( this);
    new ReferenceUpdater( this);
  }

  @Override
  protected void addAddressLinesBinder() {
     // Replaces the base binder with a NameAddressBlock built on this form.
     new NameAddressBlock( this);
  }


  @Override
  protected void bindOther( boolean dataLoaded ) {
    // These helpers are built with this form and not stored. Each EnableToggle gets a person's
    // keyed field together with that person's occupation and employer.
    new ReferenceUpdater( this);
    new GemeindeSync( this);
    new TaxNumberLabelUpdater( this);
    new SaveButtonToggler(this);
    new FieldCombiner( this);
    new EnableToggle( this, this.getPrimaryPerson().getField(), 
        this.getPrimaryPerson().getOccupation(), this.getPrimaryPerson().getEmployer());
    new EnableToggle( this, this.getSecondaryPerson().getField(),
        this.getSecondaryPerson().getOccupation(), this.getSecondaryPerson().getEmployer());
    // Length limits are applied after the helpers are attached, and again on each bindOther call.
    applyFieldLengths();
  }


  @Override
  public String buildSummary() {
    // The head is the number with whitespace followed by a space, and each non-blank part adds ",
    // " and its text. Example: "12 345 678" with the name "Dupont Jean" and a blank address gives
    // "12 345 678 , Dupont Jean".
    StringBuffer sb = new StringBuffer();
    sb.append( this.getReferenceNrWithWhitespace().getDisplayText());
    sb.append( " ");
     if( StringUtils.isNotBlank(
         DataTools.getAsString(this.getPrimaryPerson().getFullName()))) {
       sb.append( ", ");
       sb.append( DataTools.getAsString( this.getPrimaryPerson().getFullName()));
     }
     if( StringUtils.isNotBlank(
         DataTools.getAsString(this.getTaxpayerFields().getAddressLabel()))) {
       sb.append( ", ");
       sb.append( DataTools.getAsString( this.getTaxpayerFields().getAddressLabel()));
     }
     if( StringUtils.isNotBlank(
         DataTools.getAsString(this.getTaxpayerFields().getAddressLine7()))) {
       sb.append( ", ");
       sb.append( DataTools.getAsString( this.getTaxpayerFields().getAddressLine7()));
     }
    return sb.toString();
  }

  private void applyFieldLengths() {
     // Limits: 30 for separate names; 40 for occupation, employer, work place, e-mail and the
     // address and representative lines; 5 for postal codes; 35 for cities. The e-mail limit is
     // set for the primary person only.
     this.getPrimaryPerson().getLastName().setMaxLength( 30);
     this.getPrimaryPerson().getFirstName().setMaxLength( 30);
     this.getSecondaryPerson().getLastName().setMaxLength( 30);
     this.getSecondaryPerson().getFirstName().setMaxLength( 30);
     this.getPrimaryPerson().getOccupation().setMaxLength( 40);
     this.getPrimaryPerson().getEmployer().setMaxLength( 40);
     this.getPrimaryPerson().getWorkPlace().setMaxLength( 40);
     this.getSecondaryPerson().getOccupation().setMaxLength( 40);
     this.getSecondaryPerson().getEmployer().setMaxLength( 40);
     this.getSecondaryPerson().getWorkPlace().setMaxLength( 40);
     this.getPrimaryPerson().getEmail().setMaxLength( 40);
     ValueHolder valueHolder = this.getTaxpayerFields();
     valueHolder.getAddressLine1().setMaxLength( 40);
     valueHolder.getAddressName().setMaxLength( 40);
     valueHolder.getAddressLine3().setMaxLength( 40);
     valueHolder.getValueField().setMaxLength( 40);
     valueHolder.getAddressLine5().setMaxLength( 40);
     valueHolder.getStreet().setMaxLength( 40);
     valueHolder.getPostalCode().setMaxLength( 5);
     valueHolder.getCity().setMaxLength( 35);
     valueHolder.getCountry().setMaxLength( 40);
     valueHolder.getAddressLine7().setMaxLength( 40);
     ExtendedFieldSet exFields = this.getRepresentativeFields();
     exFields.getLine1().setMaxLength( 40);
     exFields.getLine2().setMaxLength( 40);
     exFields.getLine3().setMaxLength( 40);
     exFields.getPostalCode().setMaxLength( 5);
     exFields.getCity().setMaxLength( 35);
     exFields.getLine4().setMaxLength( 40);
     exFields.getLine5().setMaxLength( 40);
  }

  @Override
  public AbstractBarcodeDataWriter createBarcodeWriter() {
    // This form is passed twice: as the TaxReferenceForm whose values the header reads, and as the
    // FormModule the base writer gets.
    return new ReferenceFieldChecker( this, this);
  }

  @Override
  protected void importFormFields( FormModule form, ImportOptions options,
      ValueImporter importer) {
    // Outside the Kanton version only the first reference input is imported. computeCheckDigit
    // then rewrites the second input from it, so the second input is never taken from the source.
    // In the Kanton version the tax place's second value is reset instead.
    if( AppConfig.getInstance().isNotKantonVersion()) {
      importer.importValueFromSource( this.getField(TextMandataire1.REF_NR_INPUT_1));
      this.computeCheckDigit();
    } else {
      getTaxPlace().getSecond().reset();
    }
      // These imports run in both versions.
      importer.importValueFromSource( this.getPrimaryPerson().getField());
      importer.importValueFromSource( this.getSecondaryPerson().getField());
      importer.importValueFromSource( this.getTelephoneAreaCode());
      importer.importValueFromSource( this.getTelephoneNumber());
      importer.importValueFromSource( this.getTaxpayerFields().getValueField());
      importer.importValueFromSource( this.getRepresentativeFields().getAgentNumber());
// The representative flag is imported only outside the Kanton version; in the Kanton version it is
// cleared after the import.
if( AppConfig.getInstance().isNotKantonVersion()) {
   importer.importValueFromSource( this.getRepresentativeFlag());
}
   if( AppConfig.getInstance().isKantonVersion()) {
      this.getRepresentativeFlag().setSelected( false);
   }
   }

  @Override
  protected String normalizeTaxPlaceName( final String key) {
    // Names are compared with equalsIgnoreCase, so "auvernier" also gives "Milvignes". Any name
    // not listed here is passed to the superclass unchanged.
    if( "Colombier".equalsIgnoreCase( key)
          || "Auvernier".equalsIgnoreCase( key) || "Bôle".equalsIgnoreCase( key))
    {
      return "Milvignes";
    }
    else if( "Cernier".equalsIgnoreCase( key) || "Chézard-St-Martin".equalsIgnoreCase( key)
      || "Dombresson".equalsIgnoreCase( key) || "Villiers".equalsIgnoreCase( key)
      || "Le Pâquier".equalsIgnoreCase( key) || "Savagnier".equalsIgnoreCase( key)
      || "Fenin-Vilars-Saules".equalsIgnoreCase( key) || "Fontaines".equalsIgnoreCase( key)
      || "Engollon".equalsIgnoreCase( key) || "Fontainemelon".equalsIgnoreCase( key)
      || "Les Hauts-Geneveys".equalsIgnoreCase( key) || "Boudevilliers".equalsIgnoreCase( key)
      || "Coffrane".equalsIgnoreCase( key) || "Les Geneveys-sur-Coffrane".equalsIgnoreCase( key)
      || "Montmollin".equalsIgnoreCase( key))
    {
      return "Val-de-Ruz";
    }
    else {
      return super.normalizeTaxPlaceName( key );
    }
  }


  @Override
  protected void importDataFields( TypeEntry entryTH1, ImportOptions options,
      DataImporter importer) {
     // In the Kanton version the tax place's second value is cleared before the entry is read.
     if( AppConfig.getInstance().isKantonVersion()) {
       getTaxPlace().getSecond().reset();
    }
    // Ten spaces are put in front of the entry's value before rightSubstring cuts it to 10. The
    // first three characters of that result go to the area code and the rest to the number. If
    // rightSubstring keeps the last ten characters, "0321234567" gives "032" and "1234567", and
    // "1234567" gives an area code of three spaces.
    String phone = BasicTools.rightSubstring(
              "          " + entryTH1.getValue( "TelPrivat"), 10);
    importer.setStringValue( this.getTelephoneNumber(), phone.substring( 3));
    importer.setStringValue( this.getTelephoneAreaCode(), phone.substring( 0, 3));
    this.setStringIfPresent( this.getRepresentativeFields().getAgentNumber(), entryTH1.getValue("VerNr"));
    // The flag depends on the representative fields already filled, so it has to stay after
    // setStringIfPresent of the agent number.
    this.getRepresentativeFlag().setSelected( this.hasAnyPillarValue());
    // setFlagByString gets the entry's text and that person's yes and no boxes: PKSt goes to the
    // taxpayer and PKEG to the spouse.
    this.setFlagByString( entryTH1.getValue( "PKSt"), this.getPrimaryPerson().getPensionFundYes(),
        this.getPrimaryPerson().getPensionFundNo());
    this.setFlagByString( entryTH1.getValue( "PKEG"), this.getSecondaryPerson().getPensionFundYes(),
        this.getSecondaryPerson().getPensionFundNo());
  }

  @Override
  public void copyFrom( FormModule form) {
        super.copyFrom( form);
        // The cast needs form to be a TaxReferenceForm, or a ClassCastException is thrown. The
        // flag is copied after super.copyFrom has run.
        createValueImporter( form).copyValue(this.getRepresentativeFlag(), ( (TaxReferenceForm)form).getRepresentativeFlag());
  }

  private boolean hasAnyPillarValue() {
       ExtendedFieldSet exFields = this.getRepresentativeFields();
       return (BasicTools.hasValue( exFields.getLine2())
          || BasicTools.hasValue( exFields.getLine3())
          || BasicTools.hasValue( exFields.getPostalCode())
          || BasicTools.hasValue( exFields.getCity())
          || BasicTools.hasValue( exFields.getAgentNumber())
       );
    }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public void onFinish() {
    this.addCheck(new AbstractCase( "Numéro de référence erroné."
      + "  La valeur doit être comprise entre 100000 et 500000 ."
      ) {
      
      {
       // The case is attached to the first reference input, the value it parses below.
       this.addValue( TaxReferenceForm.this.getField(TextMandataire1.REF_NR_INPUT_1));
      }
      @Override
      protected  CheckResult computeStatus() {
        int refNr = 0;
        try {
          // The display text is parsed as an int; anything Integer.parseInt rejects, an empty text
          // included, gives ERROR.
          refNr = Integer.parseInt( TaxReferenceForm.this.getField(TextMandataire1.REF_NR_INPUT_1).getDisplayText());
        } catch( NumberFormatException e) {
          return CheckResult.ERROR;
        }
        // check if ref nr is valid :
        if( ( refNr >= 100000 && refNr <= 500000) 
          || ( refNr >= 900006 && refNr <= 900020)
          || ( refNr == 900001)
          || ( refNr == 900002)
          || ( refNr == 900003)
          || ( refNr == 900004) 
          || ( refNr == 900005)) {
          return CheckResult.OK;
        }
        return CheckResult.ERROR;
      }
    });
    ValidatingCase vCaseInput2 = new ValidatingCase(  "Numéro de référence erroné."
      + "  La valeur doit être comprise entre 10 et 19."
      );
    // The accepted range is 10 to 19 inclusive.
    vCaseInput2.addCondition( new RangeCase( this.getField(TextMandataire1.REF_NR_INPUT_2), 10.0, 19.0));
    this.addCheck( vCaseInput2);
    
    ValidatingCase checkDigit = new ValidatingCase( 
        "Numéro de référence erroné.");
    // The case is triggered only when the first ComboValue among the trigger's values, here the
    // tail of part 3, has a value. If none of the values is a ComboValue, the trigger gives false.
    ValueTrigger valueTrigger = new ValueTrigger( this.getReferencePart3Tail()) {
      @Override
      protected  boolean check() {
        AbstractValue[] values = this.getValues();
        for(int i = 0; i < values.length; i++) {
          if( values[i] instanceof ComboValue) {
            return BasicTools.hasValue( (ComboValue) values[i]);
          }
        }
        return false;
      }
    };

    checkDigit.setTrigger( valueTrigger);
    // The case is attached to the two inputs, while its condition reads the four reference parts.
    checkDigit.addValues( this.getField(TextMandataire1.REF_NR_INPUT_1), this.getField(TextMandataire1.REF_NR_INPUT_2));
    checkDigit.addCondition( new AbstractChecker( this.getReferencePart1(), this.getReferencePart2(),
        this.getReferencePart3(), this.getReferencePart3Tail()) {
      @Override
      public boolean isValid() {
        StringBuffer strBuff = new StringBuffer();
        AbstractValue[] values = this.getValues();
        for(int i = 0; i < values.length; i++) {
          ComboValue value = (ComboValue) values[i];
          strBuff.append( value.getDisplayText());
        }
        // The four display texts are joined without separators and trimmed. Below 14 characters
        // the number counts as incomplete and passes; from 14 characters on, CheckDigit.isValid
        // decides. Example: parts of 2, 3, 8 and 1 characters make 14 and are checked.
        final String refNr = strBuff.toString().trim();
        if( refNr.length() < 14) {
          return true;
        }
        return com.beltavia.app.tool.CheckDigit.isValid( refNr);
      }
    });
    this.addCheck( checkDigit);
      ValidatingCase classNr1 = new ValidatingCase(  "Numéro de classement erroné." +
        " Veuillez reporter le premier champ du no de classement se trouvant en" +
        " page une de la déclaration."
      );
      classNr1.addCondition( new AbstractChecker( this.getField(TextMandataire1.CLASS_NR1)) {

        @Override
        public final boolean isValid() {
          // Accepted values are 1, 2, 3, 6 to 25, 33, 35, 37 to 62 and 71 to 74. Example: 11
          // passes, while 4, 34 and 63 fail.
          int number = DataTools.getIntValue( this.getFirstValue());
          if( number != 1 && number != 2 && number != 3 &&
              ( number < 6 || number > 25) && number != 33 && number != 35 &&
              ( number < 37 || number > 62) && (number < 71 || number > 74)) {
            return false;
          }
          return true;
        }
      });
      this.addCheck( classNr1);
      ValidatingCase classNr2VC = new ValidatingCase(  "Numéro de classement erroné." +
            " Veuillez reporter le deuxième champ du no de classement se" +
            " trouvant en page une de la déclaration."
          );
      // From here on, most cases pair one message with a ConditionalGroupCase built from one field
      // (or field group) and false.
      classNr2VC.addCondition( new ConditionalGroupCase( this.getField(TextMandataire1.CLASS_NR2), false));
      this.addCheck( classNr2VC);
      ValidatingCase classNr3VC = new ValidatingCase(  "Numéro de classement erroné." +
            " Veuillez reporter le troisième champ du no de classement se" +
            " trouvant en page une de la déclaration."
          );
      // The third classification field must lie between 1 and 99999.
      classNr3VC.addCondition( new RangeCase( this.getField(TextMandataire1.CLASS_NR3), 1.0, 99999.0));
      this.addCheck( classNr3VC);
//Identite du contribuable
//Taxe assement
    ValidatingCase taxableMunicipality =
      new ValidatingCase( this.getLocalizedText( "ErrMsg_Empty_SteuergemeindeOrt"));
    taxableMunicipality.addCondition( new ConditionalGroupCase(this.getTaxPlace().getSecond(), false));
    this.addCheck( taxableMunicipality);
//Identite du contribuable
//Nom
    ValidatingCase nameST =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_NameST"));
    nameST.addCondition( new ConditionalGroupCase(this.getPrimaryPerson().getLastName(), false));
    this.addCheck( nameST);
//Identite du contribuable
//Prénom
    ValidatingCase vornameST =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_VornameST"));
    vornameST.addCondition( new ConditionalGroupCase(this.getPrimaryPerson().getFirstName(), false));
    this.addCheck( vornameST);
//Identite du contribuable
//Date de naissance
    ValidatingCase birthDateST =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Geburtsdatum_ST"));
    birthDateST.addCondition( new ConditionalGroupCase(this.getPrimaryPerson().getBirthDate(), false));
    this.addCheck( birthDateST);
//Identite du contribuable
// Church confession
    ValidatingCase churchST =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Konfession_ST"));
    churchST.addCondition( new ConditionalGroupCase(this.getPrimaryPerson().getReligion(), false));
    this.addCheck( churchST);
//Identite du contribuable
//Marital Situation
    ValidatingCase maritalStatusST = new ValidatingCase( 
        "La situation du contribuable n'est pas remplie.");
    // In the Kanton version the condition is the primary person's keyed field.
    if( AppConfig.getInstance().isKantonVersion()) {
      maritalStatusST.addCondition( new ConditionalGroupCase(
          this.getPrimaryPerson().getField(), false));
    } else {
       // Outside the Kanton version the condition covers the four taxpayer situation fields of the
       // income page. If that page is null, the case is still registered but without a condition.
       final DependentsPage dependantsPage = this.taxData.getIncome();
       if( dependantsPage != null) {
            AbstractValue[] retour = new AbstractValue[4];
            retour[0] = dependantsPage.getField(TaxDataFields.taxpayerSituation1);
            retour[1] = dependantsPage.getField(TaxDataFields.taxpayerSituation2);
            retour[2] = dependantsPage.getField(TaxDataFields.taxpayerSituation3);
            retour[3] = dependantsPage.getField(TaxDataFields.taxpayerSituation4);
            
          maritalStatusST.addCondition( new ConditionalGroupCase( retour, false));
      }
    }
    this.addCheck( maritalStatusST);    
//Identite du contribuable
//Courriel
     this.addCheck( new EmailValidator( this, this.getPrimaryPerson().getEmail()));
//Numeros AVS des deux personnes (as Calculator.validateForm registers them)
    this.addCheck( new unnamed.NewAhvCase( this.getPrimaryPerson().getNewAhvNumber()));
    this.addCheck( new unnamed.NewAhvCase( this.getSecondaryPerson().getNewAhvNumber()));
//Identite du conjoint
//Nom
    ValidatingCase nameEG =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_NameEG"));
    nameEG.addCondition( new ConditionalGroupCase(this.getSecondaryPerson().getLastName(), false));
    this.addCheck( nameEG);
//Identite du conjoint
//Prénom
    ValidatingCase vornameEG =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_VornameEG"));
    vornameEG.addCondition( new ConditionalGroupCase(this.getSecondaryPerson().getFirstName(), false));
    this.addCheck( vornameEG);
//Identite du conjoint
//Date de naissance
    ValidatingCase birthDateEG =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Geburtsdatum_EG"));
    birthDateEG.addCondition( new ConditionalGroupCase(this.getSecondaryPerson().getBirthDate(), false));
    this.addCheck( birthDateEG);
//Identite du conjoint
// Church confession
    ValidatingCase churchEG =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Konfession_EG"));
    churchEG.addCondition( new ConditionalGroupCase(this.getSecondaryPerson().getReligion(), false));
    this.addCheck( churchEG);
//Identite du conjoint
//Marital Situation
    ValidatingCase maritalStatusEG = new ValidatingCase(
        "La situation du conjoint n'est pas remplie.");
    if( AppConfig.getInstance().isKantonVersion()) {
      maritalStatusEG.addCondition( new ConditionalGroupCase(
         this.getSecondaryPerson().getField(), false));
    } else {
      // Same choice as for the taxpayer, using the four spouse situation fields.
      final DependentsPage dependantsPage = this.taxData.getIncome();
       if( dependantsPage != null) {
         AbstractValue[] retour = new AbstractValue[4];
         retour[0] = dependantsPage.getField(TaxDataFields.spouseSituation1);
         retour[1] = dependantsPage.getField(TaxDataFields.spouseSituation2);
         retour[2] = dependantsPage.getField(TaxDataFields.spouseSituation3);
         retour[3] = dependantsPage.getField(TaxDataFields.spouseSituation4);
         
         maritalStatusEG.addCondition( new ConditionalGroupCase( retour, false));
       }
    }
    this.addCheck( maritalStatusEG);
// ---------- add one radiogrouper for taxpayer and one for partner 
//fie contibuable
    RadioGroupCase validationRadioGroupST = new RadioGroupCase( 
        "Vous devez répondre à la question concernant la cotisation au 2ème "
            .concat( "et 3ème pilier pour le contribuable se trouvant dans le"
                .concat( " menu Identité.") ) );
    // Each RadioGroupCase gets the yes and no boxes of one person; importDataFields fills the same
    // boxes from PKSt and PKEG.
    validationRadioGroupST.addValue( this.getPrimaryPerson().getPensionFundYes());
    validationRadioGroupST.addValue( this.getPrimaryPerson().getPensionFundNo());
    this.addCheck( validationRadioGroupST);
//fie partner
    RadioGroupCase validationRadioGroupEG = new RadioGroupCase( 
        "Vous devez répondre à la question concernant la cotisation au 2ème "
            .concat( "et 3ème pilier pour l'épouse se trouvant dans le"
                .concat( " menu Identité.") ) );
    validationRadioGroupEG.addValue( this.getSecondaryPerson().getPensionFundYes());
    validationRadioGroupEG.addValue( this.getSecondaryPerson().getPensionFundNo());
    this.addCheck( validationRadioGroupEG);
//Adresse actuelle
// Name 1
    ValidatingCase name1Addresse =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Post_AdresseName")) ;
    name1Addresse.addCondition( new ConditionalGroupCase(this.getTaxpayerFields().getAddressName(), false));
    this.addCheck( name1Addresse);
//Adresse actuelle
// Rue, numéro
    AbstractCase strNrAddress =
      new AbstractCase( this.getLocalizedText("ErrMsg_Empty_Post_StrasseNummer")) {
          {
            this.addValue( TaxReferenceForm.this.getTaxpayerFields().getAddressLine5());
            this.addValue( TaxReferenceForm.this.getTaxpayerFields().getStreet());
          }
          @Override
          public final List<AbstractValue> getValues() {
            return Arrays.asList( new AbstractValue[]{
                TaxReferenceForm.this.getTaxpayerFields().getStreet()
                });
          }
          @Override
          protected CheckResult computeStatus() {
            if( TaxReferenceForm.this.getTaxpayerFields().getStreet().isEmpty()) {
            if( TaxReferenceForm.this.getTaxpayerFields().getAddressLine5().isEmpty()) {
              return CheckResult.ERROR;
            } else {
              return CheckResult.WARNING;
            }
            } else {
              return CheckResult.OK;
            }
          }
    };
    this.addCheck( strNrAddress);
//Adresse actuelle
// NPA
    ValidatingCase postalCodeAddress =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Post_PLZ"));
    postalCodeAddress.addCondition( new ConditionalGroupCase(this.getTaxpayerFields().getPostalCode(), false));
    this.addCheck( postalCodeAddress);
//Adresse actuelle
// Localité
    ValidatingCase cityAddress =
      new ValidatingCase( this.getLocalizedText("ErrMsg_Empty_Post_Wohnort"));
    cityAddress.addCondition( new ConditionalGroupCase(this.getTaxpayerFields().getCity(), false));
    this.addCheck( cityAddress);
    // AgentTypeValidator is registered last, after all the field cases.
    this.addCheck( new AgentTypeValidator( this));
  }


  public void collectReferenceParts( List list) {
   // A null list is ignored. Otherwise the three parts are appended without the tail, and the same
   // null rule holds for each collect method below.
   if( list != null) {
        list.add( this.getReferencePart1());
        list.add( this.getReferencePart2());
        list.add( this.getReferencePart3());
    }
  }

  void collectIdentityFields( List list) {
     if( list != null) {
    // Same fields and order as the 1/0024 and 1/0032 patterns set in applyDefaults.
    ExtendedFieldSet fieldSet = this.getRepresentativeFields();
    list.add( fieldSet.getLine1());
    list.add( fieldSet.getLine2());
    list.add( fieldSet.getLine3());
    list.add( fieldSet.getLine4());
    list.add( fieldSet.getLine5());
    list.add( this.getField(TextMandataire1.VERTRETER_PID_TYPE));
    list.add( this.getField(TextMandataire1.VERTRETER_PID_NR));
    list.add( this.getRepresentativeFlag());
     }
  }

  void collectAddressFields( List list) {
      if( list != null) {
    // The eight address fields, in the order of patterns 1/0016/1 to 1/0016/8 in applyDefaults;
    // postal code and city are not included.
    ValueHolder facade = this.getTaxpayerFields();
        list.add( facade.getAddressLine1());
        list.add( facade.getAddressName());
        list.add( facade.getAddressLine3());
        list.add( facade.getValueField());
        list.add( facade.getAddressLine5());
        list.add( facade.getStreet());
        list.add( facade.getAddressLine7());
        list.add( facade.getCountry());
    }
  }

  void collectAdditionalFields( List list) {
      if( list != null) {
    // The two full names, patterns 1/0012/1 and 1/0012/2.
    list.add( this.getPrimaryPerson().getFullName());
    list.add( this.getSecondaryPerson().getFullName());
      }
  }

  void collectBirthdayFields( List list) {
      if( list != null) {
    // Primary person first, then secondary, as in the other collect methods.
    list.add( this.getPrimaryPerson().getBirthDate());
    list.add( this.getSecondaryPerson().getBirthDate());
      }
  }

  void collectMaritalFields( List list) {
      if( list != null) {
    // The two civil-status lists, whose entries are filled by setChoices in applyDefaults.
    list.add( this.getPrimaryPerson().getCivilStatus());
    list.add( this.getSecondaryPerson().getCivilStatus());
      }
  }

  public static String getStatusCode( ComboValue livingToogether) {
    String retour = "";

     // Only item indexes 1 to 6 have a code, so index 0 or any other index gives an empty string.
     // Example: index 2 gives "M".
     switch( livingToogether.getItemIndex()) {
    case 1:
      retour = "C";
      break;
    case 2:
      retour = "M";
      break;
    case 3:
      retour = "D";
      break;
    case 4:
      retour = "S";
      break;
    case 5:
      retour = "V";
      break;
    case 6:
      retour = "P";
      break;
    default :
      retour = "";
      break;
       }
    return retour;
  }

  public static String getSituationCode( ComboValue livingToogether) {
      String retour = "";

       // Indexes 1 to 5 map to C, O, R, U and S; any other index gives an empty string. Here 5
       // gives "S", while getStatusCode gives "V" for 5.
       switch( livingToogether.getItemIndex()) {
      case 1:
        retour = "C";
        break;
      case 2:
        retour = "O";
        break;
      case 3:
        retour = "R";
        break;
      case 4:
        retour = "U";
        break;
      case 5:
        retour = "S";
        break;
      default :
        retour = "";
        break;
         }
      return retour;
    }

  @Override
  protected AbstractValue[] getExtraFields() {
      // Six values handed to the base form on top of its own: the number with whitespace, the
      // classification number, each person's keyed field, the address value field and the agent
      // number.
      return new AbstractValue[] {
            this.getReferenceNrWithWhitespace(),
            this.getClassificationNumber(),
            this.getPrimaryPerson().getField(),
            this.getSecondaryPerson().getField(),
            this.getTaxpayerFields().getValueField(),
            this.getRepresentativeFields().getAgentNumber()
  };
  }

  @Override
  protected boolean isCalculated() {
    return false;
  }

  @Override
  public ComboValue getRegisterNumber() {
    // The register number is the reference number with whitespace, the same value buildSummary
    // starts with.
    return this.getReferenceNrWithWhitespace();
  }


@Override
public void prepareTestData( TestDataGenerator generator ) {
        super.prepareTestData( generator);
        // These values pass this form's checks: "123456" lies in 100000 to 500000, "14" in 10 to
        // 19, 11 is an accepted first class number and 11111 lies in 1 to 99999.
        this.getField( TextMandataire1.REF_NR_INPUT_1).applyText( "123456");
        this.getField( TextMandataire1.REF_NR_INPUT_2).applyText( "14");
        this.getField( TextMandataire1.CLASS_NR1).assignValue( (Object) "11");
        this.getField( TextMandataire1.CLASS_NR2).applyText( "A");
        this.getField( TextMandataire1.CLASS_NR3).assignValue( (Object) "11111");
        this.getField( TextMandataire1.STEUERGEMEINDE_ORT).selectIndex( 1);
        this.getTaxPlace().getSecond().applyText( "Les Geneveys-sur-Coffrane");
        this.getPrimaryPerson().getField().selectIndex( 1);
        this.getSecondaryPerson().getField().selectIndex( 1);
        this.getSecondaryPerson().getPensionFundYes().setSelected( true);
        this.getTaxpayerFields().getPostalCode().applyText( "2206");
        this.getTaxpayerFields().getPostalCode().fireUpdated();
        this.getTaxpayerFields().getCity().applyText( "Les Geneveys-sur-Coffrane");
        this.getTaxpayerFields().getCity().fireUpdated();
  // The cb004 box of the final summary is ticked only when the generator includes hidden fields.
  if( generator.getIncludeHidden()) {
     ( (TaxData) this.getData()).getFinalSummary().getField( FormFB.cb004).setSelected( true);
  }
}


  
  final void splitReferenceNr() {
    // The number without whitespace is split on "/". All six derived values are reset first, so
    // parts missing from the split stay reset instead of keeping old text.
    String refNr = this.getReferenceNrWithoutWhitespace().getDisplayText();
    String[] parts = refNr.split( "/");
    this.getReferencePart1().reset();
    this.getReferencePart2().reset();
    this.getReferencePart3().reset();
    this.getReferencePart3Tail().reset();
    this.getReferencePart3Full().reset();
    this.getReferenceNrWithoutCheckDigit().reset();
    
    if( parts != null) {
      if( parts.length > 0) {
            this.getReferencePart1().applyText( parts[0]);
      }
      if( parts.length > 1) {
          this.getReferencePart2().applyText( parts[1]);
      }
      if( parts.length > 2) {
        // The last character of the third segment becomes the tail and the rest becomes part 3. A
        // one-character segment goes wholly to part 3 and the tail stays reset. Example:
        // "12/345/6789" gives parts "12" and "345", part 3 "678", tail "9" and full "6789".
        int lm = parts[2].length();
        if( lm > 1) {
          this.getReferencePart3().applyText( 
              parts[2].substring( 0, lm-1));
          this.getReferencePart3Tail().applyText( 
              parts[2].substring( lm-1));
        } else {
          this.getReferencePart3().applyText( parts[2]);
        }
        this.getReferencePart3Full().applyText( 
            this.getReferencePart3().getDisplayText()
            + this.getReferencePart3Tail().getDisplayText());
      }
      
      //update referenceNumberWithoutCheckDigit
      StringBuffer buff = new StringBuffer();
      boolean first = true;
      ComboValue[] values = new ComboValue[] {
        this.getReferencePart1(),
        this.getReferencePart2(),
        this.getReferencePart3()
      };
      for( ComboValue val : values) {
        if( !first) {
          buff.append( "/");
        }
        buff.append( val.getDisplayText());
        first = false;
      }
      this.getReferenceNrWithoutCheckDigit().applyText( buff.toString());
    }
  }
  
  public void computeCheckDigit() {
    // Example: inputs "123456" and "14" give "2014 / 00123456 / 14". Splitting on "/" keeps "2014
    // " and " 00123456 " with their spaces, and the marker adds "1", so the check digit is
    // computed over "2014  00123456 1". The old second input never enters the result.
    StringBuilder builder = new StringBuilder( "2014")
    .append(" / 00")
    .append( this.getField(TextMandataire1.REF_NR_INPUT_1).getDisplayText())
    .append( " / ")
    .append( this.getField(TextMandataire1.REF_NR_INPUT_2).getDisplayText());
    String refNr = builder.toString();
       String[] refNrs = refNr.split( "/");
    builder = new StringBuilder();
       if( refNrs != null) {
          if( refNrs.length > 0) {
          builder.append( refNrs[0]);
          }
          if( refNrs.length > 1) {
            builder.append( refNrs[1]);
          }
       builder.append( TaxReferenceForm.marker);
       int checkDigit =
           CheckDigit.computeCheckDigit( builder.toString());
             builder = new StringBuilder();
             builder.append( TaxReferenceForm.marker);
             // The second input is overwritten with "1" followed by the digit, for example "17"
             // for 7. With a one-digit result it lands in 10 to 19, the range its own check
             // accepts.
             builder.append( checkDigit);
         this.getField(TextMandataire1.REF_NR_INPUT_2).applyText( builder.toString());
       }
  }

  @Override
  protected void loadExtraFields( IPropertyBag propertyBag, boolean acceptEmpty) {
    // Loaded and saved under the same key, PROP_ID_REFERENCE_NR; only the number without
    // whitespace goes through the bag.
    loadPropertyValue( (AbstractValue) this.getReferenceNrWithoutWhitespace(),
        "PROP_ID_REFERENCE_NR", propertyBag);
  }
  @Override
  protected void saveExtraFields( IPropertyBag propertyBag) {
    savePropertyValue( this.getReferenceNrWithoutWhitespace(),
      "PROP_ID_REFERENCE_NR", propertyBag);
  }

  public void loadRepresentativePid() {
    String partName = "PD/VertreterPid";
    // The value is copied into the agent number and then removed, so a later call finds nothing
    // and leaves the agent number as it is.
    if( this.hasValue( partName)) {
      ComboValue value = this.getTextField( partName);
      this.getRepresentativeFields().getAgentNumber().applyText( value.getDisplayText());
      this.removeValue( partName);
    }
  }

  @Override
  protected PersonFieldSet createStPersonFields() {
    return new PrimaryFieldProvider( this);
  }

  @Override
  protected PersonFieldSet createEgPersonFields() {
    return new SecondaryFieldProvider( this);
  }

  public FieldProvider getPrimaryPerson() {
    // getStPerson of this class calls back here, and this calls the superclass version, so the two
    // do not loop; getSecondaryPerson works the same way for getEgPerson.
    return (FieldProvider) super.getStPerson();
  }

  public FieldProvider getSecondaryPerson() {
    return (FieldProvider) super.getEgPerson();
  }


  @Override
  protected void loadRepresentativeExtras( IPropertyBag bag) {
    // Reads the agent number under the key vertreterPidNe, the key loadRepresentativeExtrasAlt
    // writes.
    this.loadPropertyValue( (AbstractValue) this.getRepresentativeFields().getAgentNumber(),
        "vertreterPidNe", bag);
  }

  @Override
  protected void loadRepresentativeExtrasAlt( IPropertyBag propertyBag) {
    // Writes the agent number to the bag under the key that loadRepresentativeExtras reads.
    this.savePropertyValue( this.getRepresentativeFields().getAgentNumber(),
        "vertreterPidNe", propertyBag);
  }

  /**
   * Confession indexes 1 to 5 are fixed; the two unset kinds return -1.
   */
  @Override
  public int getCodeOneKind() {
    return 1;
  }

  @Override
  public int getCodeThreeKind() {
    return 3;
  }

  @Override
  public int getCodeTwoKind() {
    return 2;
}

  @Override
  public int getCodeFourKind() {
    return 4;
  }

  @Override
  public int getCodeFiveKind() {
    return 5;
  }

  @Override
  public int getCodeSixKind() {
    return -1;
  }

   @Override
   public int getCodeSixAlt() {
      return -1;
   }

  @Override
  public FieldSet getAddressFields() {
    // getTaxpayerFields reads super.getAddressFields, so this override does not call itself.
    return this.getTaxpayerFields();
  }

  @Override
  public PersonFieldSet getEgPerson() {
    return this.getSecondaryPerson();
  }

  @Override
  public PersonFieldSet getStPerson() {
    return this.getPrimaryPerson();
  }

  /**
   * Like linkField, for a field of a page that only shows the common value: it is locked there.
   */
  public void linkFixed( AbstractValue common, AbstractValue pageField) {
    linkField( common, pageField);
    pageField.setLocked( true);
  }

  /**
   * Check boxes that show the entry chosen in a list: box i is checked while entry i + 1 (in the
   * list's numbering, see getStatusCode) is chosen, the boxes follow each change of the list and
   * the list follows a ticked box.
   */
  public void linkFlags( final ComboValue source, final unnamed.BooleanValue[] flags) {
    int[][] indexes = new int[flags.length][];
    for( int i = 0; i < flags.length; i++) {
      // Example: three flags give the indexes {1}, {2} and {3}, so box 0 follows entry 1 and box 2
      // follows entry 3.
      indexes[i] = new int[] { i + 1 };
    }
    new unnamed.SlaveSyncListener( source, flags, indexes);
  }

  /**
   * The civil state boxes of the main page, in the order of the civil state list (C, M, D, S, V, P).
   */
  public void linkStatusFlags( unnamed.BooleanValue[] flags) {
    // The source list is the keyed civil-state field, whose entry numbering is the one
    // getStatusCode maps.
    linkFlags( getField( TextMandataire1.ZIVILSTAND), flags);
  }

  /**
   * The representative's fields (names, address, reference), as the base form holds them.
   */
  public ExtendedFieldSet getRepresentativeFields() {
    return this.getRepresentative();
  }

  /** Same as {@link #getRepresentativeFields()}; the agent-number helpers read it under this name. */
  public ExtendedFieldSet getFieldSet() {
    return this.getRepresentativeFields();
  }

  /**
   * The taxpayer's name line, which the annexes show in their header.
   */
  public ComboValue getNameField() {
    return getTaxpayerFields().getNameField();
  }

  /**
   * The name the declaration is signed with: the taxpayer's name line.
   */
  public ComboValue getSignatureField() {
    // Same value as getNameField.
    return getTaxpayerFields().getNameField();
  }

  /**
   * The representative's reference: the type letter E or P and the number.
   */
  public ComboValue getAgentType() {
    return getField(TextMandataire1.VERTRETER_PID);
  }

  /**
   * The value of one of this form's keys, as getField gives it; the forms' helpers read the status
   * and reference inputs under this name.
   */
  public <V extends AbstractValue> V getStatusCode( DataKey<V> key) {
    // Overloads the static getStatusCode(ComboValue): a DataKey argument selects this method, and
    // a ComboValue argument selects the code mapping.
    return getField( key);
  }

  /** The joined name is "name first name", as the NE form writes it. */
  @Override
  public boolean isDefaultNameOrder() {
    return true;
  }

  /** The new or the old AVS number is asked for. */
  @Override
  public boolean isRequiredCheckEnabled() {
    return true;
  }

  /**
   * The AVS number is checked in the check view (NewAhvCase), where a wrong one stays as typed, not
   * by a message that clears it (AhvNumberValidator, which the person's set-up adds otherwise).
   */
  @Override
  public boolean isValidationDisabled() {
    return true;
  }

  /** The spouses are taxed together over one period. */
  @Override
  public boolean hasSpouseTaxPeriod() {
    return false;
  }

  /**
   * The place of origin a natural person's declaration proposes: the commune the taxpayer is
   * taxed in.
   */
  private String getDefaultOrigin() {
    // Returns the current text of the tax place's second value; applyDefaults reads it once for a
    // natural person.
    return DataTools.getAsString( this.getTaxPlace().getSecond());
  }

  /**
   * The save button of the representative's fields (see SaveButtonToggler).
   */
  public BooleanValue getSaveButton() {
    return getField( TextMandataire1.VERTRETER_SPEICHERN);
  }
}
