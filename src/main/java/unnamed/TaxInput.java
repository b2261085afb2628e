package unnamed;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Per-child input for the calculation services. Several flags are boxed Boolean and may therefore
 * be null, unlike the primitive ones.
 */
public interface TaxInput {
  /**
   * Date of birth of the taxable person
   */
  Date getBirthDate();

  /**
   * Own income
   */
  BigDecimal getOwnIncome();

  /**
   * Own assets
   */
  BigDecimal getOwnAssets();

  /**
   * True if external care cots are paid by the other parent
   */
  boolean isExternalCarePaidByOtherParent();
  /**
   * Amount of the external care costs the other parent pays
   */
  BigDecimal getExternalCarePaidByOtherParent();
  /**
   * True if external care is needed due to parental illness
   */
  boolean hasExternalCareParentalIllness();

  /**
   * Total child care costs
   */
  BigDecimal getExternalCareCosts();

  /**
   * Contributions received for external care
   */
  BigDecimal getExternalCareReceivedContributions();

  /**
   * True if the parents have separate tax declaration
   */
  boolean hasParentsWithSeparateTaxDeclaration();

  /**
   * True if there is adult alimony from the taxable person
   */
  boolean hasAdultAlimonyFromTaxablePerson();

  /**
   * True if there is adult alimony from another person
   */
  Boolean hasAdultAlimonyFromOtherPerson();

  /**
   * True if there is child alimony from the taxable person
   */
  boolean hasMinorAlimonyFromTaxablePerson();

  /**
   * True if there is child alimony from another person
   */
  boolean hasMinorAlimonyFromOtherPerson();

  /**
   * True if there is adult support from both parents
   */
  Boolean hasAdultSupportFromBothParents();

  /**
   * True if adult support from the taxable person is higher than the other
   * person
   */
  Boolean hasHigherSupportFromTaxablePerson();

  /**
   * Total adult alimony, read next to the adult alimony and support flags above.
   */
  BigDecimal getAdultTotalAlimonyAmount();
  /**
   * The net external care costs added to the adult alimony amount.
   */
  BigDecimal getAlimonyRatio();

  /**
   * Educational cost
   */
  BigDecimal getEducationCosts();

  /**
   * True if the chile is living in the taxable persons household
   */
  boolean isLivingInTaxablePersonHousehold();

  /**
   * boolean True if child is in education
   */
  boolean isInEducation();

  /**
   * True if the child is living in a shared (patchwork) household
   */
  boolean isLivingInSharedHousehold();

  /**
   * True if parents live together in concubinage
   */
  boolean hasParentsLivingInConcubinate();

  /**
   * True if there is a joint custody
   */
  boolean isInJointCustody();

  /**
   * True is the taxable person has the custody
   */
  boolean isInTaxablePersonCustody();

  /**
   * True is the other parent has the custody
   */
  boolean isInOtherPersonCustody();

  /**
   * True is the resisdence is external
   */
  boolean isResidenceExternal();

  /**
   * index of child to have deduction
   */
  BigDecimal getDeductionIndex();

  /**
   * Read together with getDeductionIndex; both are BigDecimal, not int.
   */
  BigDecimal getDeductionCount();

  /**
   * Amount that goes with isIncapacitated below.
   */
  BigDecimal getIncapacitatedAmount();

  /**
   * indicate an incapacitated of a child
   */
  boolean isIncapacitated();

  /**
   * Flag that permits external care; read beside the external care costs and contributions.
   */
  boolean isAllowExternalCare();

  /**
   * Flags and amounts of the person the rate and reduced-cost services work on.
   */
  boolean isResident();

  boolean isMarried();

  boolean hasCareDuty();

  boolean isAbroad();

  boolean isParent();

  boolean isSingleParent();

  boolean isPartnered();

  boolean isSharedCare();

  boolean isDisabled();

  boolean isRetired();

  boolean usesFlatRate();

  BigDecimal getAmount();

  BigDecimal getRate();

  BigDecimal getOffset();

  /**
   * Further flags, amounts and dates of the child or person that the family, relief and
   * allowance services read.
   */
  BigDecimal amount();

  BigDecimal extraAmount();

  BigDecimal extraRate();

  BigDecimal getCareCosts();

  BigDecimal getCosts();

  Date getDateOfBirth();

  BigDecimal getDeclaredAmount();

  Boolean getFlag();

  BigDecimal getGrossIncome();

  BigDecimal getIncome();

  BigDecimal getLimit();

  Boolean getLivesWithPartner();

  Boolean getLivesWithTaxpayer();

  Boolean getParentDisabled();

  BigDecimal getPartnerIncome();

  BigDecimal getPeriodNumber();

  BigDecimal getQuotient();

  BigDecimal getReduction();

  BigDecimal getSharedAmount();

  Boolean getSupportPaid();

  boolean hasChildCare();

  boolean hasChildrenInCare();

  boolean hasContact();

  boolean hasDirectSupport();

  boolean hasEarnings();

  Boolean hasOwnIncome();

  Boolean hasPartnerIncome();

  boolean hasPension();

  Boolean hasSpouseIncome();

  boolean hasThirdParty();

  boolean isActiveInYear();

  boolean isAdult();

  Boolean isAllowanceReceived();

  Boolean isClaimedByOther();

  boolean isDependent();

  boolean isEmployed();

  boolean isEntitled();

  boolean isExempt();

  boolean isFinanciallySupported();

  boolean isFullRate();

  boolean isFullTime();

  boolean isInHousehold();

  boolean isInInstitution();

  boolean isInTraining();

  boolean isJoint();

  boolean isLimitApplicable();

  boolean isLivingAlone();

  Boolean isMaintenanceReceived();

  boolean isMinor();

  boolean isOwnChild();

  boolean isParentEmployed();

  boolean isParentIll();

  boolean isParentInEducation();

  boolean isParental();

  boolean isParentsMarried();

  boolean isSharedCustody();

  Boolean isStudying();

  boolean isWidowed();

  Date period();
}
