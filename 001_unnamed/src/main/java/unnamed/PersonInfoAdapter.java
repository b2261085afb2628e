package unnamed;

import java.util.Date;

/**
 * Translates the owner form's choice indices into enum values using codes supplied by the form.
 */
class PersonInfoAdapter implements PersonalInfo {

  final PersonFormBase owner;

  PersonInfoAdapter(final PersonFormBase personForm) {
    this.owner = personForm;
  }

  @Override
  public Date getBirthDate() {
    return owner.getBirthDate().getDate();
  }

  @Override
  public Date getMarriageDate() {
    return owner.getCivilStatusSince().getDate();
  }

  @Override
  public Gender getGender() {
    // Any index that matches neither code returns null, so callers must handle an unset or unknown
    // gender.
    final int code = owner.getGender().getIndex3();
    if (code == owner.owner.getFemaleCode()) {
      return Gender.Female;
    } else if (code == owner.owner.getMaleCode()) {
      return Gender.Male;
    } else {
      return null;
    }
  }

  @Override
  public CivilStatus getCivilStatusValue() {
    // Codes are compared in order and the first match wins. If two codes were equal, the earlier
    // branch would apply. Unmatched indices give null.
    final int code = owner.getCivilStatus().getIndex3();
    if (code == owner.owner.getRpDivorcedCode()) { 
      return CivilStatus.RP_Divorced;
    } else if (code == owner.owner.getDivorcedCode()) { 
      return CivilStatus.Divorced;
    } else if (code == owner.owner.getRpSeparatedCode()) { 
      return CivilStatus.RP_Separated;
    } else if (code == owner.owner.getSeparatedCode()) { 
      return CivilStatus.Separated;
    } else if (code == owner.owner.getSingleCode()) { 
      return CivilStatus.Single;
    } else if (code == owner.owner.getRegisteredPartnershipCode()) { 
      return CivilStatus.RegisteredPartnership;
    } else if (code == owner.owner.getMarriedCode()) { 
      return CivilStatus.Married;
    } else if (code == owner.owner.getRpWidowedCode()) { 
      return CivilStatus.RP_Widowed;
    } else if (code == owner.owner.getWidowedCode()) { 
      return CivilStatus.Widowed;
    } else {
      return null;
    }
  }

  @Override
  public Religion getReligion() {
    // Same pattern as above: first matching code wins, and null is returned when none match.
    final int code = owner.getReligion().getIndex3();
    if (code == owner.owner.getOtherReligionCode()) { 
      return Religion.Other;
    } else if (code == owner.owner.getChristianCatholicCode()) {
      return Religion.ChristianCatholic;
    } else if (code == owner.owner.getIsraelicCode()) {
      return Religion.Israelic;
    } else if (code == owner.owner.getNoReligionCode()) {
      return Religion.None;
    } else if (code == owner.owner.getReligionNotAvailableCode()) {
      return Religion.NotAvailable;
    } else if (code == owner.owner.getEvangelicReformedCode()) {
      return Religion.EvangelicReformed;
    } else if (code == owner.owner.getRomanCatholicCode()) {
      return Religion.RomanCatholic;
    } else {
      return null;
    }
  }

}
