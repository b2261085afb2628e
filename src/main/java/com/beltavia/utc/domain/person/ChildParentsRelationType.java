/*
 * Holds one child's data for a tax return: the child's personal record, education details, alimony
 * paid and received, custody, home household, external care costs and the relation to the other
 * parent. JAXB maps each field directly, in the propOrder sequence. Many setters and getters pass
 * through to nested objects: child, paidAlimony, receivedAlimony, externalCareCosts and
 * parentRelation. The parentRelation setters create that object the first time they are called.
 * The boolean predicates return false for unset or null fields.
 * getSupportAmountPaidByTaxablePerson adds adult-child alimony paid to external care costs paid.
 */
package com.beltavia.utc.domain.person;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childParentsRelationType", propOrder = {
        "child",
        "preschoolChild",
		"activity", 
		"placeOfEducation", 
		"educationLocation", 
		"educationCosts", 
		"educationBegin",
		"estimatedEducationEnd",
		"educationPaidByTaxable",
        "paidAlimony",
        "receivedAlimony",
        "adultChildAlimonyPaidByTaxable",
        "adultChildSupportedByBothParents",
        "revenue",
        "assets",
        "custody",
        "homeLocation",
        "externalCareCosts",
        "parentRelation"
})
public class ChildParentsRelationType {

    // Created up front so setDateOfBirth, setFirstName and setLastName can write to a new
    // instance; after setChild(null) those calls and calcAge would fail.
    protected PersonType child = new PersonType();
    protected Boolean preschoolChild;
    protected ChildActivityType activity;
    protected String placeOfEducation;
    protected EducationLocationType educationLocation;
    protected Double educationCosts;
    protected Date educationBegin;
    protected String estimatedEducationEnd;
    protected Boolean educationPaidByTaxable;
    // Created up front because the alimony predicates read this field and receivedAlimony
    // directly, without a null check.
    protected ChildAlimonyType paidAlimony = new ChildAlimonyType();
    protected ChildAlimonyType receivedAlimony = new ChildAlimonyType();

    protected Boolean adultChildAlimonyPaidByTaxable;
    protected Boolean adultChildSupportedByBothParents;
    protected Double revenue;
    protected Double assets;
    protected ChildCustodyType custody;
    protected HouseholdType homeLocation;
    // Created up front because getSupportAmountPaidByTaxablePerson dereferences it without a null
    // check.
    protected ChildExternalCareCostsType externalCareCosts = new ChildExternalCareCostsType();
    // Starts null; the setters below create it on demand, and the readers return false or null
    // while it is absent.
    protected ParentRelationType parentRelation;

    public int calcAge(Date referenceDate) {
        return child.calcAge(referenceDate);
    }

    // Returns false when no date of birth is set, so calcAge is never reached in that case. The
    // comparison is strict: with years 18, a child aged 17 gives true and a child aged exactly 18
    // gives false.
    public boolean isYoungerThan(Date referenceDate, int years) {
        if (child.getDateOfBirth()!=null) {
            int age = calcAge(referenceDate);
            return age<years;
        }
        return false;
    }

    public void setDateOfBirth(Date dob) {
        this.child.setDateOfBirth(dob);
    }

    public void setFirstName(String firstName) {
        this.child.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        this.child.setLastName(lastName);
    }
    
    // Judged only by whether placeOfEducation is non-null; activity and educationLocation are not
    // consulted.
    public boolean isInEducation() {
        return getPlaceOfEducation()!=null;
    }

    // equals on the enum constant handles a null custody, so with no custody set all three custody
    // predicates return false.
    public boolean isTaxablePersonCustody() {
        return ChildCustodyType.taxablePerson.equals(custody);
    }

    public boolean isOtherPersonCustody() {
        return ChildCustodyType.otherPerson.equals(custody);
    }

    public boolean isJointCustody() {
        return ChildCustodyType.joint.equals(custody);
    }

    // With homeLocation null, all three household predicates return false.
    public boolean isLivingInTaxablePersonHousehold() {
        return HouseholdType.taxablePerson.equals(homeLocation);
    }

    public boolean isLivingInOtherPersonHousehold() {
        return HouseholdType.otherPerson.equals(homeLocation);
    }

    public boolean isLivingInSharedHousehold() {
        return HouseholdType.shared.equals(homeLocation);
    }

    // Creates the relation lazily so the flag can be stored even when no relation has been set.
    public void setIsSeparateTaxDeclaration(boolean isSeparateTaxDeclaration) {
        if (parentRelation==null) {
            parentRelation = new ParentRelationType();
        }
        parentRelation.setIsSeparateTaxDeclaration(isSeparateTaxDeclaration);
    }

    // Returns false when there is no relation or the flag is unset.
    public boolean isSeparateTaxDeclaration() {
        if (parentRelation!=null && parentRelation.isSeparateTaxDeclaration()!=null) {
            return parentRelation.isSeparateTaxDeclaration();
        }
        return false;
    }
    
    public void setIsParentsLivingInConcubinate(boolean isLivingInConcubinate) {
        if (parentRelation==null) {
            parentRelation = new ParentRelationType();
        }
        parentRelation.setIsLivingInConcubinate(isLivingInConcubinate);
    }

    // Safe to unbox because ParentRelationType.isLivingInConcubinate returns FALSE for an unset
    // flag.
    public boolean isParentsLivingInConcubinate() {
        if (parentRelation!=null) {
            return parentRelation.isLivingInConcubinate();
        }
        return false;
    }

    // Unlike the boolean readers, this returns null rather than false when no relation exists, so
    // callers can tell unknown apart from no.
    public Boolean getIsHigherFinancialSupportFromTaxablePerson() {
        if (parentRelation!=null) {
            return parentRelation.getIsHigherFinancialSupportFromTaxablePerson();
        }
        return null;
    }

    public void setIsHigherFinancialSupportFromTaxablePerson(Boolean isHigherFinancialSupportFromTaxablePerson) {
        if (parentRelation==null) {
            parentRelation = new ParentRelationType();
        }
        parentRelation.setIsHigherFinancialSupportFromTaxablePerson(isHigherFinancialSupportFromTaxablePerson);
    }

    // Writes through getPaidAlimony, so it fails if paidAlimony has been set to null.
    public void setTotalAlimonyAmountPaidForMinorChild(Double amount) {
        getPaidAlimony().setTotalAlimonyAmountForMinorChild(amount);
    }

    public Double getTotalAlimonyAmountPaidForMinorChild() {
        return getPaidAlimony().getTotalAlimonyAmountForMinorChild();
    }

    // Counts as paid as soon as any minor-child amount is recorded in paidAlimony, including 0.0.
    public boolean isAlimonyForMinorChildPaidByTaxablePerson() {
        return this.paidAlimony.getTotalAlimonyAmountForMinorChild()!=null;
    }

    public void setTotalAlimonyAmountReceivedForMinorChild(Double amount) {
        getReceivedAlimony().setTotalAlimonyAmountForMinorChild(amount);
    }

    public Double getTotalAlimonyAmountReceivedForMinorChild() {
        return getReceivedAlimony().getTotalAlimonyAmountForMinorChild();
    }

    // Counts as paid by the other person once receivedAlimony holds any minor-child amount,
    // including 0.0.
    public boolean isAlimonyForMinorChildPaidByOtherPerson() {
        return this.receivedAlimony.getTotalAlimonyAmountForMinorChild()!=null;
    }

    public void setTotalAlimonyAmountPaidForAdultChild(Double amount) {
        getPaidAlimony().setTotalAlimonyAmountForAdultChild(amount);
    }

    public Double getTotalAlimonyAmountPaidForAdultChild() {
        return getPaidAlimony().getTotalAlimonyAmountForAdultChild();
    }

    // True if an adult-child amount is recorded in paidAlimony, or if the separate
    // adultChildAlimonyPaidByTaxable flag is TRUE; a null flag counts as false.
    public boolean isAlimonyForAdultChildPaidByTaxablePerson() {
        return this.paidAlimony.getTotalAlimonyAmountForAdultChild()!=null ||
                Boolean.TRUE.equals(this.adultChildAlimonyPaidByTaxable);
    }

    public void setTotalAlimonyAmountReceivedForAdultChild(Double amount) {
        getReceivedAlimony().setTotalAlimonyAmountForAdultChild(amount);
    }

    public Double getTotalAlimonyAmountReceivedForAdultChild() {
        return getReceivedAlimony().getTotalAlimonyAmountForAdultChild();
    }

    public boolean isAlimonyForAdultChildPaidByOtherPerson() {
        return this.receivedAlimony.getTotalAlimonyAmountForAdultChild()!=null;
    }

    public String getPlaceOfEducation() {
        return placeOfEducation;
    }

    public void setPlaceOfEducation(String value) {
        this.placeOfEducation = value;
    }

    // Returns the same field as getEducationBegin.
    public Date getEducationBeginType() {
        return educationBegin;
    }

    public Date getEducationBegin() {
        return educationBegin;
    }

    public void setEducationBegin(Date educationBegin) {
        this.educationBegin = educationBegin;
    }

    public String getEstimatedEducationEnd() {
        return estimatedEducationEnd;
    }

    public void setEstimatedEducationEnd(String value) {
        this.estimatedEducationEnd = value;
    }

    public PersonType getChild() {
        return child;
    }

    public void setChild(PersonType child) {
        this.child = child;
    }

    public ChildAlimonyType getPaidAlimony() {
        return paidAlimony;
    }

    public void setPaidAlimony(ChildAlimonyType paidAlimony) {
        this.paidAlimony = paidAlimony;
    }

    public ChildAlimonyType getReceivedAlimony() {
        return receivedAlimony;
    }

    public void setReceivedAlimony(ChildAlimonyType receivedAlimony) {
        this.receivedAlimony = receivedAlimony;
    }

    public Boolean getAdultChildAlimonyPaidByTaxable() {
        return adultChildAlimonyPaidByTaxable;
    }

    public void setAdultChildAlimonyPaidByTaxable(Boolean adultChildAlimonyPaidByTaxable) {
        this.adultChildAlimonyPaidByTaxable = adultChildAlimonyPaidByTaxable;
    }

    public Boolean getAdultChildSupportedByBothParents() {
        return adultChildSupportedByBothParents;
    }

    public void setAdultChildSupportedByBothParents(Boolean adultChildSupportedByBothParents) {
        this.adultChildSupportedByBothParents = adultChildSupportedByBothParents;
    }

    public ChildExternalCareCostsType getExternalCareCosts() {
        return externalCareCosts;
    }

    public void setExternalCareCosts(ChildExternalCareCostsType externalCareCosts) {
        this.externalCareCosts = externalCareCosts;
    }

    public ChildCustodyType getCustody() {
        return custody;
    }

    public void setCustody(ChildCustodyType custody) {
        this.custody = custody;
    }

    public HouseholdType getHomeLocation() {
        return homeLocation;
    }

    public void setHomeLocation(HouseholdType homeLocation) {
        this.homeLocation = homeLocation;
    }

    public Double getRevenue() {
        return revenue;
    }

    public void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    public ParentRelationType getParentRelation() {
        return parentRelation;
    }

    // Delegates to ParentRelationType, which returns the concubinate partner's name and address
    // when a partner is set.
    public String getOtherParentNameAddress() {
        return parentRelation!=null ? parentRelation.getOtherPersonNameAddress() : null;
    }

    // The delegated setter also clears any concubinate partner, so the string stored here becomes
    // the value getOtherParentNameAddress returns.
    public void setOtherParentNameAddress(String otherParentNameAddress) {
        if (parentRelation==null) {
            parentRelation = new ParentRelationType();
        }
        parentRelation.setOtherPersonNameAddress(otherParentNameAddress);
    }

    public void setParentRelation(ParentRelationType parentRelation) {
        this.parentRelation = parentRelation;
    }

    // True only when getSupportAmountPaidByTaxablePerson returns a positive sum.
    public boolean isSupportedByTaxablePerson() {
        return getSupportAmountPaidByTaxablePerson()!=null;
    }

    // Adds the adult-child alimony paid (0.0 when unset) to the external care costs paid by the
    // taxable person. For example, 1200.0 alimony and 300.0 care costs give 1500.0. No alimony and
    // 0.0 care costs give 0.0, which is returned as null. Minor-child alimony is not part of the
    // sum.
    public Double getSupportAmountPaidByTaxablePerson() {
        ChildAlimonyType paidAlimony = getPaidAlimony();
        double amount =
                (paidAlimony.getTotalAlimonyAmountForAdultChild() !=null ? paidAlimony.getTotalAlimonyAmountForAdultChild() : 0.0) +
                getExternalCareCosts().calcTotalCostAmountPaidByTaxablePerson();
        return amount>0.0 ? amount : null;
    }

    public Boolean getEducationPaidByTaxable() {
        return educationPaidByTaxable;
    }

    public void setEducationPaidByTaxable(Boolean educationPaidByTaxable) {
        this.educationPaidByTaxable = educationPaidByTaxable;
    }

    // True only for the three "NoReturn" locations; a null educationLocation makes both this and
    // isResidenceInternal false.
    public boolean isResidenceExternal() {
        return this.educationLocation== EducationLocationType.sameCommuneNoReturn ||
                this.educationLocation== EducationLocationType.sameCantonNoReturn ||
                this.educationLocation== EducationLocationType.otherCantonNoReturn;
    }

    // True only for the three "DailyReturn" locations.
    public boolean isResidenceInternal() {
        return this.educationLocation== EducationLocationType.sameCommuneDailyReturn ||
                this.educationLocation== EducationLocationType.sameCantonDailyReturn ||
                this.educationLocation== EducationLocationType.otherCantonDailyReturn;
    }

    public Boolean getPreschoolChild() {
        return preschoolChild;
    }

    // Primitive view of preschoolChild that treats null as false; getPreschoolChild keeps the
    // null.
    public boolean isPreschoolChild() {
        return Boolean.TRUE.equals(preschoolChild);
    }

    public void setPreschoolChild(Boolean preschoolChild) {
        this.preschoolChild = preschoolChild;
    }

    // A null activity gives false.
    public boolean isStudentOrApprentice() {
        return this.activity == ChildActivityType.apprentice || this.activity == ChildActivityType.student;
    }

    public Double getEducationCosts() {
        return educationCosts;
    }

    public void setEducationCosts(Double educationCosts) {
        this.educationCosts = educationCosts;
    }

    public ChildActivityType getActivity() {
        return activity;
    }

    public void setActivity(ChildActivityType activity) {
        this.activity = activity;
    }

    public Double getAssets() {
        return assets;
    }

    public void setAssets(Double assets) {
        this.assets = assets;
    }

    public EducationLocationType getEducationLocation() {
        return educationLocation;
    }

    public void setEducationLocation(EducationLocationType educationLocation) {
        this.educationLocation = educationLocation;
    }

    // Shows only the child, so two instances with different alimony or custody data print the
    // same.
    @Override
    public String toString() {
        return "ChildParentsRelationType [child=" + child + "]";
    }

}
