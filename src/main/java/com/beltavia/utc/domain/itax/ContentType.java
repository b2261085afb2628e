package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.liability.LiabilityCategories;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for contentType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="contentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mainForm" type="mainFormType" minOccurs="0"/>
 *         &lt;element name="listOfSecurities" type="listOfSecuritiesType" minOccurs="0"/>
 *         &lt;element name="listOfLiabilities" type="listOfLiabilitiesType" minOccurs="0"/>
 *         &lt;element name="qualifiedInvestmentsPrivate" type="qualifiedInvestmentsPrivateType" minOccurs="0"/>
 *         &lt;element name="qualifiedInvestmentsBusiness" type="qualifiedInvestmentsBusinessType" minOccurs="0"/>
 *         &lt;element name="jobExpenses" type="jobExpensesType" minOccurs="0"/>
 *         &lt;element name="insurancePremiums" type="insurancePremiumsType" minOccurs="0"/>
 *         &lt;element name="diseaseAndAccidentExpenses" type="diseaseAndAccidentExpensesType" minOccurs="0"/>
 *         &lt;element name="handicapExpenses" type="handicapExpensesType" minOccurs="0"/>
 *         &lt;element name="moduleExtension" type="moduleExtensionType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contentType", propOrder = { "mainForm", "listOfSecurities", "listOfLiabilities", "qualifiedInvestmentsPrivate",
        "qualifiedInvestmentsBusiness", "jobExpenses", "insurancePremiums", "diseaseAndAccidentExpenses", "handicapExpenses",
        "moduleExtension" })
public class ContentType {

    // Field order must match propOrder, which fixes the element order in the written XML.
    protected MainFormType mainForm;
    protected ListOfSecuritiesType listOfSecurities;
    // Typed with LiabilityCategories from another package instead of the listOfLiabilitiesType
    // named in the schema fragment; that class must carry its own JAXB mapping for this element.
    protected LiabilityCategories listOfLiabilities;
    protected QualifiedInvestmentsPrivateType qualifiedInvestmentsPrivate;
    protected QualifiedInvestmentsBusinessType qualifiedInvestmentsBusiness;
    protected JobExpensesType jobExpenses;
    protected InsurancePremiumsType insurancePremiums;
    protected DiseaseAndAccidentExpensesType diseaseAndAccidentExpenses;
    protected HandicapExpensesType handicapExpenses;
    // The getter and setter use a lower-case "m" after get and set, unlike the other properties;
    // bean tools that expect getModuleExtension will not find them, but JAXB is unaffected because
    // it reads the fields.
    protected ModuleExtensionType moduleExtension;

    // mainForm is created eagerly, so a fresh instance always writes a mainForm element, even an
    // empty one. When reading XML, JAXB replaces it only if the input has a mainForm element;
    // otherwise this empty one is kept.
    public ContentType() {
        this.mainForm = new MainFormType();
    }

    /**
     * Gets the value of the mainForm property.
     * 
     * @return possible object is {@link MainFormType }
     * 
     */
    public MainFormType getMainForm() {
        return mainForm;
    }

    /**
     * Sets the value of the mainForm property.
     * 
     * @param value
     *            allowed object is {@link MainFormType }
     * 
     */
    public void setMainForm(MainFormType value) {
        this.mainForm = value;
    }

    /**
     * Gets the value of the listOfSecurities property.
     * 
     * @return possible object is {@link ListOfSecuritiesType }
     * 
     */
    public ListOfSecuritiesType getListOfSecurities() {
        return listOfSecurities;
    }

    /**
     * Sets the value of the listOfSecurities property.
     * 
     * @param value
     *            allowed object is {@link ListOfSecuritiesType }
     * 
     */
    public void setListOfSecurities(ListOfSecuritiesType value) {
        this.listOfSecurities = value;
    }

    /**
     * Gets the value of the listOfLiabilities property.
     * 
     * @return possible object is {@link LiabilityCategories }
     * 
     */
    public LiabilityCategories getListOfLiabilities() {
        // Lazily creates the liabilities so callers can fill them without a null check; after this
        // call the element is no longer absent and will be written on output.
        if (listOfLiabilities == null) {
            listOfLiabilities = new LiabilityCategories();
        }
        return listOfLiabilities;
    }

    /**
     * Sets the value of the listOfLiabilities property.
     * 
     * @param value
     *            allowed object is {@link LiabilityCategories }
     * 
     */
    public void setListOfLiabilities(LiabilityCategories value) {
        // Accepts null, which drops the element on output until the getter is called again and
        // creates an empty one.
        this.listOfLiabilities = value;
    }

    /**
     * Gets the value of the qualifiedInvestmentsPrivate property.
     * 
     * @return possible object is {@link QualifiedInvestmentsPrivateType }
     * 
     */
    public QualifiedInvestmentsPrivateType getQualifiedInvestmentsPrivate() {
        return qualifiedInvestmentsPrivate;
    }

    /**
     * Sets the value of the qualifiedInvestmentsPrivate property.
     * 
     * @param value
     *            allowed object is {@link QualifiedInvestmentsPrivateType }
     * 
     */
    public void setQualifiedInvestmentsPrivate(QualifiedInvestmentsPrivateType value) {
        this.qualifiedInvestmentsPrivate = value;
    }

    /**
     * Gets the value of the qualifiedInvestmentsBusiness property.
     * 
     * @return possible object is {@link QualifiedInvestmentsBusinessType }
     * 
     */
    public QualifiedInvestmentsBusinessType getQualifiedInvestmentsBusiness() {
        return qualifiedInvestmentsBusiness;
    }

    /**
     * Sets the value of the qualifiedInvestmentsBusiness property.
     * 
     * @param value
     *            allowed object is {@link QualifiedInvestmentsBusinessType }
     * 
     */
    public void setQualifiedInvestmentsBusiness(QualifiedInvestmentsBusinessType value) {
        this.qualifiedInvestmentsBusiness = value;
    }

    /**
     * Gets the value of the jobExpenses property.
     * 
     * @return possible object is {@link JobExpensesType }
     * 
     */
    public JobExpensesType getJobExpenses() {
        return jobExpenses;
    }

    /**
     * Sets the value of the jobExpenses property.
     * 
     * @param value
     *            allowed object is {@link JobExpensesType }
     * 
     */
    public void setJobExpenses(JobExpensesType value) {
        this.jobExpenses = value;
    }

    /**
     * Gets the value of the insurancePremiums property.
     * 
     * @return possible object is {@link InsurancePremiumsType }
     * 
     */
    public InsurancePremiumsType getInsurancePremiums() {
        return insurancePremiums;
    }

    /**
     * Sets the value of the insurancePremiums property.
     * 
     * @param value
     *            allowed object is {@link InsurancePremiumsType }
     * 
     */
    public void setInsurancePremiums(InsurancePremiumsType value) {
        this.insurancePremiums = value;
    }

    /**
     * Gets the value of the diseaseAndAccidentExpenses property.
     * 
     * @return possible object is {@link DiseaseAndAccidentExpensesType }
     * 
     */
    public DiseaseAndAccidentExpensesType getDiseaseAndAccidentExpenses() {
        return diseaseAndAccidentExpenses;
    }

    /**
     * Sets the value of the diseaseAndAccidentExpenses property.
     * 
     * @param value
     *            allowed object is {@link DiseaseAndAccidentExpensesType }
     * 
     */
    public void setDiseaseAndAccidentExpenses(DiseaseAndAccidentExpensesType value) {
        this.diseaseAndAccidentExpenses = value;
    }

    /**
     * Gets the value of the handicapExpenses property.
     * 
     * @return possible object is {@link HandicapExpensesType }
     * 
     */
    public HandicapExpensesType getHandicapExpenses() {
        return handicapExpenses;
    }

    /**
     * Sets the value of the handicapExpenses property.
     * 
     * @param value
     *            allowed object is {@link HandicapExpensesType }
     * 
     */
    public void setHandicapExpenses(HandicapExpensesType value) {
        this.handicapExpenses = value;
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

}
