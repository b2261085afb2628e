/*
 * Enumerates a child's input fields as IUtcId constants. Each constant carries a key string that
 * the constructor sets once and getKey hands out unchanged. Each key is the constant name with its
 * first letter lowered, so HasCareDuty gives hasCareDuty. Most constants share their name with a
 * TaxInput getter, and the enum holds no other state.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

/**
 * Keys identifying child input fields. Each key string must stay unique and unchanged, because it
 * names the field through IUtcId.getKey.
 */
public enum ChildInputField implements IUtcId {
  /**
   * BirthDate and DateOfBirth, further down, are separate constants with the distinct keys
   * birthDate and dateOfBirth, matching getBirthDate and getDateOfBirth in TaxInput.
   */
  BirthDate("birthDate"),
  OwnIncome("ownIncome"),
  OwnAssets("ownAssets"),
  ExternalCareCosts("externalCareCosts"),
  ExternalCareReceivedContributions("externalCareReceivedContributions"),
  /**
   * The single key externalCarePaidByOtherParent matches two TaxInput getters, the boolean
   * isExternalCarePaidByOtherParent and the BigDecimal getExternalCarePaidByOtherParent.
   */
  ExternalCarePaidByOtherParent("externalCarePaidByOtherParent"),
  /**
   * ExternalCareParentalIllness has no matching getter in TaxInput.
   */
  ExternalCareParentalIllness("externalCareParentalIllness"),
  HasParentsWithSeparateTaxDeclaration("hasParentsWithSeparateTaxDeclaration"),

  /**
   * In TaxInput, HasAdultAlimonyFromOtherPerson, HasAdultSupportFromBothParents and
   * HasHigherSupportFromTaxablePerson are boxed Boolean, so their values may read as null.
   */
  HasAdultAlimonyFromTaxablePerson("hasAdultAlimonyFromTaxablePerson"),
  HasAdultAlimonyFromOtherPerson("hasAdultAlimonyFromOtherPerson"),
  HasMinorAlimonyFromTaxablePerson("hasMinorAlimonyFromTaxablePerson"),
  HasMinorAlimonyFromOtherPerson("hasMinorAlimonyFromOtherPerson"),
  HasAdultSupportFromBothParents("hasAdultSupportFromBothParents"),
  HasHigherSupportFromTaxablePerson("hasHigherSupportFromTaxablePerson"),
  AdultTotalAlimonyAmount("adultTotalAlimonyAmount"),

  IsLivingInTaxablePersonHousehold("isLivingInTaxablePersonHousehold"),
  IsLivingInSharedHousehold("isLivingInSharedHousehold"),
  IsInEducation("isInEducation"),
  HasParentsLivingInConcubinate("hasParentsLivingInConcubinate"),

  IsInJointCustody("isInJointCustody"),
  IsInTaxablePersonCustody("isInTaxablePersonCustody"),
  IsInOtherPersonCustody("isInOtherPersonCustody"),

  IsResidenceExternal("isResidenceExternal"),

  EducationCosts("educationCosts"),
  /**
   * TaxInput returns both of these values as BigDecimal, so an index or count read through these
   * keys is a decimal number.
   */
  DeductionIndex("deductionIndex"),
  DeductionCount("deductionCount"),
  IsIncapacitated("isIncapacitated"),
  AllowExternalCare("allowExternalCare"),
  IsResident("isResident"),
  IsMarried("isMarried"),
  HasCareDuty("hasCareDuty"),
  IsAbroad("isAbroad"),
  IsParent("isParent"),
  IsSingleParent("isSingleParent"),
  IsPartnered("isPartnered"),
  IsSharedCare("isSharedCare"),
  IsDisabled("isDisabled"),
  IsRetired("isRetired"),
  UsesFlatRate("usesFlatRate"),
  /**
   * Amount matches both getAmount and amount in TaxInput by name, and one key serves both.
   */
  Amount("amount"),
  Rate("rate"),
  Offset("offset"),
  ExtraAmount("extraAmount"),
  ExtraRate("extraRate"),
  CareCosts("careCosts"),
  Costs("costs"),
  DateOfBirth("dateOfBirth"),
  DeclaredAmount("declaredAmount"),
  Flag("flag"),
  GrossIncome("grossIncome"),
  Income("income"),
  Limit("limit"),
  LivesWithPartner("livesWithPartner"),
  LivesWithTaxpayer("livesWithTaxpayer"),
  ParentDisabled("parentDisabled"),
  PartnerIncome("partnerIncome"),
  PeriodNumber("periodNumber"),
  Quotient("quotient"),
  Reduction("reduction"),
  SharedAmount("sharedAmount"),
  SupportPaid("supportPaid"),
  HasChildCare("hasChildCare"),
  HasChildrenInCare("hasChildrenInCare"),
  HasContact("hasContact"),
  HasDirectSupport("hasDirectSupport"),
  HasEarnings("hasEarnings"),
  HasOwnIncome("hasOwnIncome"),
  HasPartnerIncome("hasPartnerIncome"),
  HasPension("hasPension"),
  HasSpouseIncome("hasSpouseIncome"),
  HasThirdParty("hasThirdParty"),
  IsActiveInYear("isActiveInYear"),
  IsAdult("isAdult"),
  IsAllowanceReceived("isAllowanceReceived"),
  IsClaimedByOther("isClaimedByOther"),
  IsDependent("isDependent"),
  IsEmployed("isEmployed"),
  IsEntitled("isEntitled"),
  IsExempt("isExempt"),
  IsFinanciallySupported("isFinanciallySupported"),
  IsFullRate("isFullRate"),
  IsFullTime("isFullTime"),
  IsInHousehold("isInHousehold"),
  IsInInstitution("isInInstitution"),
  IsInTraining("isInTraining"),
  IsJoint("isJoint"),
  IsLimitApplicable("isLimitApplicable"),
  IsLivingAlone("isLivingAlone"),
  IsMaintenanceReceived("isMaintenanceReceived"),
  IsMinor("isMinor"),
  IsOwnChild("isOwnChild"),
  IsParentEmployed("isParentEmployed"),
  IsParentIll("isParentIll"),
  IsParentInEducation("isParentInEducation"),
  IsParental("isParental"),
  IsParentsMarried("isParentsMarried"),
  IsSharedCustody("isSharedCustody"),
  IsStudying("isStudying"),
  IsWidowed("isWidowed"),
  Period("period"),
  /**
   * Moving a constant changes its ordinal and its place in values() but leaves its getKey result
   * the same.
   */
  IncapacitatedAmount("incapacitatedAmount"),
  /**
   * The lone semicolon ends the constant list, so new constants can be added above it without
   * editing the last line.
   */
  ;

  private final String m_key;

  /**
   * The key is fixed at construction and never changes afterwards.
   */
  ChildInputField(String key) {
    m_key = key;
  }

  /**
   * Returns the stored field itself, so two calls on one constant yield the same String object.
   */
  @Override
  public String getKey() {
    return m_key;
  }
}
