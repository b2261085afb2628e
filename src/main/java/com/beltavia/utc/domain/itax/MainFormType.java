package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for mainFormType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mainFormType", propOrder = { "representativePerson", "personDataPartner1", "personDataPartner2", "childParentRelations",
		"disabledPersonSupports", "revenue", "deduction", "revenueCalculation", "asset", "benefit", "attachedForms", "moduleExtension",
		"lastTaxDeclaration" })
public class MainFormType {

	// Under FIELD access, renaming a field or changing its order breaks the propOrder declared on
	// the class.
	protected RepresentativePersonType representativePerson;

	// personDataPartner1 is the only element marked required; the other parts of the form may be
	// absent and their getters then return null.
	@XmlElement(required = true)
	protected TaxablePersonType personDataPartner1;

	protected TaxablePersonType personDataPartner2;

	// In XML these elements are named "childrenData", and each element becomes one entry of this
	// list.
	@XmlElement(name = "childrenData")
	protected List<ChildParentsRelationType> childParentRelations;

	@XmlElement(name = "disabledPersonSupport")
	protected List<DisabledPersonSupportType> disabledPersonSupports;

	protected RevenueType revenue;

	protected DeductionType deduction;

	protected RevenueCalculationType revenueCalculation;

	protected AssetType asset;

	protected BenefitType benefit;

	protected AttachedFormsType attachedForms;

	protected ModuleExtensionType moduleExtension;

	protected String lastTaxDeclaration;

	/**
	 * Gets the value of the representativePerson property.
	 * 
	 * @return possible object is {@link RepresentativePersonType }
	 * 
	 */
	public RepresentativePersonType getRepresentativePerson() {
		return representativePerson;
	}

	/**
	 * Sets the value of the representativePerson property.
	 * 
	 * @param value
	 *            allowed object is {@link RepresentativePersonType }
	 * 
	 */
	public void setRepresentativePerson(RepresentativePersonType value) {
		this.representativePerson = value;
	}

	/**
	 * Gets the value of the personDataPartner1 property.
	 * 
	 * @return possible object is {@link TaxablePersonType }
	 * 
	 */
	public TaxablePersonType getPersonDataPartner1() {
		return personDataPartner1;
	}

	/**
	 * Sets the value of the personDataPartner1 property.
	 * 
	 * @param value
	 *            allowed object is {@link TaxablePersonType }
	 * 
	 */
	public void setPersonDataPartner1(TaxablePersonType value) {
		this.personDataPartner1 = value;
	}

	/**
	 * Gets the value of the personDataPartner2 property.
	 * 
	 * @return possible object is {@link TaxablePersonType }
	 * 
	 */
	public TaxablePersonType getPersonDataPartner2() {
		return personDataPartner2;
	}

	/**
	 * Sets the value of the personDataPartner2 property.
	 * 
	 * @param value
	 *            allowed object is {@link TaxablePersonType }
	 * 
	 */
	public void setPersonDataPartner2(TaxablePersonType value) {
		this.personDataPartner2 = value;
	}

	// The list is created lazily and wrapped with Collections.synchronizedList, so single add,
	// remove and indexOf calls are synchronized. Iterating over the list still needs to be
	// synchronized on it, or should use the snapshot.
	public synchronized List<ChildParentsRelationType> getChildParentRelations() {
		if (childParentRelations == null) {
			childParentRelations = Collections.synchronizedList(new ArrayList<ChildParentsRelationType>());
		}

		return childParentRelations;
	}

	/** Returns a snapshot list of all ChildParentsRelationType
	 * 
	 * @return a copy of the child parents relations */
	public List<ChildParentsRelationType> getChildParentRelationsSnapshot() {
		// The copy is taken through the ArrayList constructor, which uses toArray on the wrapper,
		// so it is taken while the wrapper's lock is held. Later changes to the live list do not
		// show in the returned copy.
		return new ArrayList<ChildParentsRelationType>(getChildParentRelations());
	}

	/** Returns the index of the given child parents relation.
	 * 
	 * @param relation the relation to look up
	 * @return its index, or -1 if it is not contained */
	public int getChildIndex(ChildParentsRelationType relation) {
		// indexOf relies on ChildParentsRelationType.equals, which is identity unless overridden;
		// the result is -1 when the relation is not in the list.
		return getChildParentRelations().indexOf(relation);
	}

	/**
	 * Gets the value of the disabledPersonSupports property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDisabledPersonSupports().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link DisabledPersonSupportType }
	 * 
	 * 
	 */
	public synchronized List<DisabledPersonSupportType> getDisabledPersonSupports() {
		if (disabledPersonSupports == null) {
			// Same lazy synchronized wrapper as the child relations list. A list passed to the
			// setter replaces it and is used as given, unwrapped.
			disabledPersonSupports = Collections.synchronizedList(new ArrayList<DisabledPersonSupportType>());
		}
		return disabledPersonSupports;
	}

	/**
	 * Gets the value of the revenue property.
	 * 
	 * @return possible object is {@link RevenueType }
	 * 
	 */
	public RevenueType getRevenue() {
		return revenue;
	}

	/**
	 * Sets the value of the revenue property.
	 * 
	 * @param value
	 *            allowed object is {@link RevenueType }
	 * 
	 */
	public void setRevenue(RevenueType value) {
		this.revenue = value;
	}

	/**
	 * Gets the value of the deduction property.
	 * 
	 * @return possible object is {@link DeductionType }
	 * 
	 */
	public DeductionType getDeduction() {
		return deduction;
	}

	/**
	 * Sets the value of the deduction property.
	 * 
	 * @param value
	 *            allowed object is {@link DeductionType }
	 * 
	 */
	public void setDeduction(DeductionType value) {
		this.deduction = value;
	}

	/**
	 * Gets the value of the revenueCalculation property.
	 * 
	 * @return possible object is {@link RevenueCalculationType }
	 * 
	 */
	public RevenueCalculationType getRevenueCalculation() {
		return revenueCalculation;
	}

	/**
	 * Sets the value of the revenueCalculation property.
	 * 
	 * @param value
	 *            allowed object is {@link RevenueCalculationType }
	 * 
	 */
	public void setRevenueCalculation(RevenueCalculationType value) {
		this.revenueCalculation = value;
	}

	/**
	 * Gets the value of the asset property.
	 * 
	 * @return possible object is {@link AssetType }
	 * 
	 */
	public AssetType getAsset() {
		return asset;
	}

	/**
	 * Sets the value of the asset property.
	 * 
	 * @param value
	 *            allowed object is {@link AssetType }
	 * 
	 */
	public void setAsset(AssetType value) {
		this.asset = value;
	}

	/**
	 * Gets the value of the benefit property.
	 * 
	 * @return possible object is {@link BenefitType }
	 * 
	 */
	public BenefitType getBenefit() {
		return benefit;
	}

	/**
	 * Sets the value of the benefit property.
	 * 
	 * @param value
	 *            allowed object is {@link BenefitType }
	 * 
	 */
	public void setBenefit(BenefitType value) {
		this.benefit = value;
	}

	/**
	 * Gets the value of the attachedForms property.
	 * 
	 * @return possible object is {@link AttachedFormsType }
	 * 
	 */
	public AttachedFormsType getAttachedForms() {
		return attachedForms;
	}

	/**
	 * Sets the value of the attachedForms property.
	 * 
	 * @param value
	 *            allowed object is {@link AttachedFormsType }
	 * 
	 */
	public void setAttachedForms(AttachedFormsType value) {
		this.attachedForms = value;
	}

	/**
	 * Gets the value of the moduleExtension property.
	 * 
	 * @return possible object is {@link ModuleExtensionType }
	 * 
	 */
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	/**
	 * Sets the value of the moduleExtension property.
	 * 
	 * @param value
	 *            allowed object is {@link ModuleExtensionType }
	 * 
	 */
	public void setmoduleExtension(ModuleExtensionType value) {
		this.moduleExtension = value;
	}

	/**
	 * Gets the value of the lastTaxDeclaration property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastTaxDeclaration() {
		return lastTaxDeclaration;
	}

	/**
	 * Sets the value of the lastTaxDeclaration property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastTaxDeclaration(String value) {
		this.lastTaxDeclaration = value;
	}

	// This stores the caller's list as it is, without wrapping it, so the synchronized guarantee
	// of the getter holds only for a list the getter created itself.
	public void setChildParentRelations(List<ChildParentsRelationType> childParentRelations) {
		this.childParentRelations = childParentRelations;
	}

	public void setDisabledPersonSupports(List<DisabledPersonSupportType> disabledPersonSupports) {
		this.disabledPersonSupports = disabledPersonSupports;
	}
}
