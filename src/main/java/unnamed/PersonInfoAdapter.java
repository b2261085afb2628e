/*
 * Turns a person form's field values into the typed values of PersonalInfo. Dates are read
 * directly, while gender, civil status and religion are mapped from the combo box item index. The
 * mapping compares that index with codes supplied by the owning form, which must be a Calculator.
 * An index that matches no code yields null.
 */
package unnamed;

import java.util.Date;

class PersonInfoAdapter implements PersonalInfo {

  final PersonFormBase owner;

  PersonInfoAdapter(final PersonFormBase personForm) {
    this.owner = personForm;
  }

  /** The form that holds the combo box indexes; every personal data form is a Calculator. */
  private Calculator codes() {
    // If the form is not a Calculator, every code lookup throws ClassCastException.
    return (Calculator) owner.owner;
  }

  @Override
  public Date getBirthDate() {
    return owner.getBirthDate().getDate();
  }

  @Override
  public Date getMarriageDate() {
    // Reads the civil-status-since date without checking what the current status is.
    return owner.getCivilStatusSince().getDate();
  }

  @Override
  public Gender getGender() {
    // Checks run in order and the first equal code wins, so an index equal to getCodeTwoSpecial
    // gives Female even if getCodeOneDefault had the same value.
    final int code = owner.getGender().getItemIndex();
    if (code == codes().getCodeTwoSpecial()) {
      return Gender.Female;
    } else if (code == codes().getCodeOneDefault()) {
      return Gender.Male;
    } else {
      return null;
    }
  }

  @Override
  public CivilStatus getCivilStatusValue() {
    // Each registered-partnership variant is tested before its plain counterpart, so if two codes
    // ever coincide, the earlier branch decides.
    final int code = owner.getCivilStatus().getItemIndex();
    if (code == codes().getCodeEight()) { 
      return CivilStatus.RP_Divorced;
    } else if (code == codes().getCodeThree()) { 
      return CivilStatus.Divorced;
    } else if (code == codes().getCodeNine()) { 
      return CivilStatus.RP_Separated;
    } else if (code == codes().getCodeFour()) { 
      return CivilStatus.Separated;
    } else if (code == codes().getCodeOneCategory()) { 
      return CivilStatus.Single;
    } else if (code == codes().getCodeSix()) { 
      return CivilStatus.RegisteredPartnership;
    } else if (code == codes().getCodeTwoPrimary()) { 
      return CivilStatus.Married;
    } else if (code == codes().getCodeSeven()) { 
      return CivilStatus.RP_Widowed;
    } else if (code == codes().getCodeFive()) { 
      return CivilStatus.Widowed;
    } else {
      return null;
    }
  }

  @Override
  public Religion getReligion() {
    final int code = owner.getReligion().getItemIndex();
    if (code == codes().getCodeFourKind()) { 
      return Religion.Other;
    } else if (code == codes().getCodeTwoKind()) {
      return Religion.ChristianCatholic;
    } else if (code == codes().getCodeSixAlt()) {
      return Religion.Israelic;
    } else if (code == codes().getCodeFiveKind()) {
      return Religion.None;
    } else if (code == codes().getCodeSixKind()) {
      return Religion.NotAvailable;
    } else if (code == codes().getCodeThreeKind()) {
      return Religion.EvangelicReformed;
    } else if (code == codes().getCodeOneKind()) {
      return Religion.RomanCatholic;
    } else {
      return null;
    }
  }

}
