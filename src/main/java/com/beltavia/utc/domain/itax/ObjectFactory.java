package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.liability.LiabilitiesType;
import com.beltavia.utc.domain.liability.LiabilityCategories;
import com.beltavia.utc.domain.person.BankAccountType;
import com.beltavia.utc.domain.person.ChildAlimonyType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;
import com.beltavia.utc.domain.person.ParentRelationType;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for the Java representations of the XML content in this package.
 * 
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. Factory methods for
 * each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of the classes in this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ContentType }
	 * 
	 */
	public ContentType createContentType() {
		// JAXB uses this @XmlRegistry class to discover which types can be bound. A class that is
		// not listed here, or not reachable from one listed here, must be added before a
		// JAXBContext built on this package can bind it.
		return new ContentType();
	}

	/**
	 * Create an instance of {@link UtdTaxDeclaration }
	 * 
	 */
	public UtdTaxDeclaration createTaxDeclaration() {
		// The factory method names do not always match their return types, for example
		// createTaxDeclaration returns UtdTaxDeclaration. Callers use these names, so renaming one
		// breaks them.
		return new UtdTaxDeclaration();
	}

	/**
	 * Create an instance of {@link HeaderType }
	 * 
	 */
	public HeaderType createHeaderType() {
		return new HeaderType();
	}

	/**
	 * Create an instance of {@link BenefitType }
	 * 
	 */
	public BenefitType createBenefitType() {
		return new BenefitType();
	}

	/**
	 * Create an instance of {@link PensionType }
	 * 
	 */
	public PensionType createPensionType() {
		return new PensionType();
	}

	/**
	 * Create an instance of {@link SegmentAccountingType }
	 * 
	 */
	public SegmentAccountingType createSegmentAccountingType() {
		return new SegmentAccountingType();
	}

	/**
	 * Create an instance of {@link RestBenefitType }
	 * 
	 */
	public RestBenefitType createRestBenefitType() {
		return new RestBenefitType();
	}

	/**
	 * Create an instance of {@link DiseaseAndAccidentExpensesType }
	 * 
	 */
	public DiseaseAndAccidentExpensesType createDiseaseAndAccidentExpensesType() {
		return new DiseaseAndAccidentExpensesType();
	}

	/**
	 * Create an instance of {@link CarOrMotorbikeType }
	 * 
	 */
	public CarOrMotorbikeType createCarOrMotorbikeType() {
		return new CarOrMotorbikeType();
	}

	/**
	 * Create an instance of {@link QualifiedInvestmentsBusinessType }
	 * 
	 */
	public QualifiedInvestmentsBusinessType createQualifiedInvestmentsBusinessType() {
		return new QualifiedInvestmentsBusinessType();
	}

	/**
	 * Create an instance of {@link HandicapConcernedPersonHandicapType }
	 * 
	 */
	public HandicapConcernedPersonHandicapType createHandicapConcernedPersonHandicapType() {
		return new HandicapConcernedPersonHandicapType();
	}

	/**
	 * Create an instance of {@link RevenueCalculationType }
	 * 
	 */
	public RevenueCalculationType createRevenueCalculationType() {
		return new RevenueCalculationType();
	}

	/**
	 * Create an instance of {@link AssetType }
	 * 
	 */
	public AssetType createAssetType() {
		return new AssetType();
	}

	/**
	 * Create an instance of {@link ChildAlimonyType }
	 * 
	 */
	public ChildAlimonyType createChildAlimonyType() {
		return new ChildAlimonyType();
	}

	/**
	 * Create an instance of {@link AssetPassiveListType }
	 * 
	 */
	public AssetPassiveListType createAssetPassiveListType() {
		return new AssetPassiveListType();
	}

	/**
	 * Create an instance of {@link PartnerAmountType }
	 * 
	 */
	public PartnerAmountType createPartnerAmountType() {
		return new PartnerAmountType();
	}

	/**
	 * Create an instance of {@link DeductionType }
	 * 
	 */
	public DeductionType createDeductionType() {
		return new DeductionType();
	}

	/**
	 * Create an instance of {@link TaxAmountType }
	 * 
	 */
	public TaxAmountType createTaxAmountType() {
		return new TaxAmountType();
	}

	/**
	 * Create an instance of {@link MainFormType }
	 * 
	 */
	public MainFormType createMainFormType() {
		return new MainFormType();
	}

	/**
	 * Create an instance of {@link QualifiedInvestmentsType }
	 * 
	 */
	public QualifiedInvestmentsType createQualifiedInvestmentsType() {
		return new QualifiedInvestmentsType();
	}

	/**
	 * Create an instance of {@link LiabilitiesType }
	 * 
	 */
	public LiabilitiesType createLiabilitiesListingType() {
		// The method is named for a listing type but returns LiabilitiesType from the liability
		// package.
		return new LiabilitiesType();
	}

	/**
	 * Create an instance of {@link AttachmentType }
	 * 
	 */
	public AttachmentType createAttachmentType() {
		return new AttachmentType();
	}

	/**
	 * Create an instance of {@link QualifiedInvestmentsPrivateType }
	 * 
	 */
	public QualifiedInvestmentsPrivateType createQualifiedInvestmentsPrivateType() {
		return new QualifiedInvestmentsPrivateType();
	}

	/**
	 * Create an instance of {@link DisabledPersonSupportType }
	 * 
	 */
	public DisabledPersonSupportType createDisabledPersonSupportType() {
		return new DisabledPersonSupportType();
	}

	/**
	 * Create an instance of {@link SegmentListType }
	 * 
	 */
	public SegmentListType createSegmentListType() {
		return new SegmentListType();
	}

	/**
	 * Create an instance of {@link PaymentType }
	 * 
	 */
	public PaymentType createPaymentType() {
		return new PaymentType();
	}

	/**
	 * Create an instance of {@link PrivateBusinessType }
	 * 
	 */
	public PrivateBusinessType createPrivateBusinessType() {
		return new PrivateBusinessType();
	}

	/**
	 * Create an instance of {@link InsurancePremiumsType }
	 * 
	 */
	public InsurancePremiumsType createInsurancePremiumsType() {
		return new InsurancePremiumsType();
	}

	/**
	 * Create an instance of {@link LiabilityCategories }
	 * 
	 */
	public LiabilityCategories createListOfLiabilitiesType() {
		// The method is named createListOfLiabilitiesType but returns LiabilityCategories.
		return new LiabilityCategories();
	}

	/**
	 * Create an instance of {@link BankAccountType }
	 * 
	 */
	public BankAccountType createBankAccountType() {
		return new BankAccountType();
	}

	/**
	 * Create an instance of {@link RevenueType }
	 * 
	 */
	public RevenueType createRevenueType() {
		return new RevenueType();
	}

	/**
	 * Create an instance of {@link ParentRelationType }
	 * 
	 */
	public ParentRelationType createParentRelationType() {
		return new ParentRelationType();
	}

	/**
	 * Create an instance of {@link JobExpensesType }
	 * 
	 */
	public JobExpensesType createJobExpensesType() {
		return new JobExpensesType();
	}

	/**
	 * Create an instance of {@link DocumentIdentificationType }
	 * 
	 */
	public DocumentIdentificationType createDocumentIdentificationType() {
		return new DocumentIdentificationType();
	}

	/**
	 * Create an instance of {@link HandicapExpensesType }
	 * 
	 */
	public HandicapExpensesType createHandicapExpensesType() {
		return new HandicapExpensesType();
	}

	/**
	 * Create an instance of {@link SecurityEntryType }
	 * 
	 */
	public SecurityEntryType createSecurityEntryType() {
		return new SecurityEntryType();
	}

	/**
	 * Create an instance of {@link ModuleExtensionType }
	 * 
	 */
	public ModuleExtensionType createmoduleExtensionType() {
		// The lower-case "m" in the method name matches the getmoduleExtension and
		// setmoduleExtension accessors.
		return new ModuleExtensionType();
	}

	/**
	 * Create an instance of {@link AttachmentFileType }
	 * 
	 */
	public AttachmentFileType createAttachmentFileType() {
		return new AttachmentFileType();
	}

	/**
	 * Create an instance of {@link Insurance100Type }
	 * 
	 */
	public Insurance100Type createInsurance100Type() {
		return new Insurance100Type();
	}

	/**
	 * Create an instance of {@link AttachedFormsType }
	 * 
	 */
	public AttachedFormsType createAttachedFormsType() {
		return new AttachedFormsType();
	}

	/**
	 * Create an instance of {@link MoveablePropertyLifeInsuranceType }
	 * 
	 */
	public MoveablePropertyLifeInsuranceType createMoveablePropertyLifeInsuranceType() {
		return new MoveablePropertyLifeInsuranceType();
	}

	/**
	 * Create an instance of {@link RepresentativePersonType }
	 * 
	 */
	public RepresentativePersonType createRepresentativePersonType() {
		return new RepresentativePersonType();
	}

	/**
	 * Create an instance of {@link ListOfSecuritiesType }
	 * 
	 */
	public ListOfSecuritiesType createListOfSecuritiesType() {
		return new ListOfSecuritiesType();
	}

}
