/*
 * Builds the bindings that connect the tax calculator's fields to paths under /personalData in the
 * element's scope. One scope view is moved to the matching child node before each group (tax
 * municipality, address, representative, refund info, assessor, p1, p2), so each path must belong
 * to the scope current when it is added. Most bindings have a fixed one-way or two-way mode, while
 * birth date, profession, employer and place of work of both persons follow the mode given at
 * construction. Civil status, gender and religion pass through converters that read the person
 * given as context, and boolean pairs share one path through a common converter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class PersonalDataBindings extends AbstractBindingManager {

    private static final Logger logger = Logger.getLogger(PersonalDataBindings.class.getName());

    /**
     * Scope names to reject in isScopeAllowed; entries must be stored in upper case, since the
     * lookup upper-cases the scope first. Nothing in this class adds to the set.
     */
    protected final Set<String> excludedNames = new HashSet<String>();

    /**
     * Mode for the date-of-birth, profession, employer and place-of-work bindings of both persons.
     */
    protected final BindingMode mode;

    /**
     * Defaults that mode to OneWay.
     */
    public PersonalDataBindings(DataModelSession domainModel, AbstractTaxDataNP personalData) {
        this(domainModel, personalData, BindingMode.OneWay);
    }

    /**
     * The given mode is kept for the four person fields; the domain model and personal data go to
     * the superclass, which holds the context later read by getModel.
     */
    public PersonalDataBindings(DataModelSession domainModel, AbstractTaxDataNP personalData, BindingMode p1P2DateOfBirthBindingMode) {
        super(domainModel, personalData);
        mode = p1P2DateOfBirthBindingMode;
    }

    /**
     * Returns the context given to the superclass, cast back to the personal-data type; getContext
     * returns this same object.
     */
    public AbstractTaxDataNP getModel() {
        return (AbstractTaxDataNP) super.getContext();
    }

    @Override
    public List<Binding> buildBindings(ScopeView element) {
        // buildBindings2 is protected, so a subclass can override it while buildBindings stays the
        // entry point.
        return buildBindings2(element);
    }

    protected List<Binding> buildBindings2(ScopeView element) {
        // Bindings are appended in the order written below, one per field, with each boolean pair
        // adding two entries for the same path.
        List<Binding> bindings = new ArrayList<Binding>();

        // Every field below comes from this one calculator, read from the current model on each
        // call.
        Calculator calculator = getModel().getTaxCalculator();

        // Resolves the first personalData child of the element's scope; each later group takes its
        // child node from it.
        final ScopeNode personalData = element.getScopeId().getChild("personalData", 0);
        // Each later group calls forScope on the current view with a child of personalData, so the
        // groups sit side by side rather than nested.
        ScopeView scope = element.forScope(personalData);

        // binding für group des ZivilStandes
        bindings.add(createValueBindingWithConverter(calculator.getStPerson().getCivilStatus(),
            scope,
            "/personalData/maritalState",
            BindingMode.OneWay,
            new OneWayConverter() {

                @Override
                public Object convert(Object tmModelValue, Object context, Binding bindingInstance) {
                    // The converter ignores the raw field value and reads the civil status from
                    // the person passed as context, returning its value or null when none is set.
                    CivilStatus civilStatus = ((PersonFieldSet) context).getPersonInfo().getCivilStatusValue();
                    return civilStatus == null ? null : civilStatus.getValue();
                }

            },
            calculator.getStPerson(),
            null));

        // binding jahr des Zivilstandes
        bindings.add(createValueBinding(calculator.getStPerson().getCivilStatusSince(),
            scope,
            "/personalData/maritalStateSince",
            BindingMode.OneWay));

        // Steuerperiode Start / Ende
        bindings.add(createValueBinding(calculator.getTaxFrom(),
            scope,
            "/personalData/taxPeriodStart",
            BindingMode.TwoWay));
        // The tax period end, like its start, is two-way, unlike the one-way marital-state
        // bindings above.
        bindings.add(createValueBinding(calculator.getTaxTo(),
            scope,
            "/personalData/taxPeriodEnd",
            BindingMode.TwoWay));

        // taxMunicipality
        scope = scope.forScope(personalData.getChild("taxMunicipality", 0));
        // The scope now points at taxMunicipality; the first and second fields of the group are
        // bound as zip and city.
        TrioFieldGroup municipality = calculator.getTaxPlace();
        bindings.add(createValueBinding(municipality.getFirst(),
            scope,
            "/personalData/taxMunicipality/zip",
            BindingMode.OneWay));
        bindings.add(createValueBinding(municipality.getSecond(),
            scope,
            "/personalData/taxMunicipality/city",
            BindingMode.OneWay));

        // BINDINGS Adresse
        scope = scope.forScope(personalData.getChild("address", 0));
        // Address fields bind one-way under the address scope, and this scope is also the view the
        // representative bindings start from.
        FieldSet address = calculator.getAddress();

        // Salutation binds to the title path; all six address bindings are one-way.
        bindings.add(createValueBinding(address.getSalutation(),
            scope,
            "/personalData/address/title",
            BindingMode.OneWay));
        bindings.add(createValueBinding(address.getStreetNumber(),
            scope,
            "/personalData/address/streetAndNumber",
            BindingMode.OneWay));
        bindings.add(createValueBinding(address.getPoBox(),
            scope,
            "/personalData/address/poBox",
            BindingMode.OneWay));
        bindings.add(createValueBinding(address.getPostalCode(),
            scope,
            "/personalData/address/zip",
            BindingMode.OneWay));
        bindings.add(createValueBinding(address.getCity(),
            scope,
            "/personalData/address/city",
            BindingMode.OneWay));
        bindings.add(createValueBinding(address.getCountry(),
            scope,
            "/personalData/address/country",
            BindingMode.OneWay));

        // Bindings for Representative
        bindings.addAll(buildRepresentativeBindings(calculator, scope, BindingMode.OneWay));

        // Bindings for Refund Info
        scope = scope.forScope(personalData.getChild("refundInfo", 0));
        // The representative call leaves this local scope unchanged, and the refund scope is taken
        // from personalData directly. Account fields are two-way, while the trimmed and without-CH
        // variants are one-way.
        FieldList refundInfo = calculator.getBank();

        bindings.add(createValueBinding(refundInfo.getIban(),
            scope,
            "/personalData/refundInfo/iban",
            BindingMode.TwoWay));

        // Derived forms of the IBAN are one-way, read out only.
        bindings.add(createValueBinding(refundInfo.getIbanTrimmed(),
            scope,
            "/personalData/refundInfo/ibanTrimmed",
            BindingMode.OneWay));

        bindings.add(createValueBinding(refundInfo.getIbanChTrimmed(),
            scope,
            "/personalData/refundInfo/swissIbanWithoutCH",
            BindingMode.OneWay));

        // Account owner, bank name and branch data are two-way, so changes at these paths reach
        // the calculator too.
        bindings.add(createValueBinding(refundInfo.getAccountOpener(),
            scope,
            "/personalData/refundInfo/accountOwner",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getBankName(),
            scope,
            "/personalData/refundInfo/bankName",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getBankPostal(),
            scope,
            "/personalData/refundInfo/bankBranchZip",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getBankCity(),
            scope,
            "/personalData/refundInfo/bankBranchCity",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getAccount(),
            scope,
            "/personalData/refundInfo/bankAccountNo",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getClearing(),
            scope,
            "/personalData/refundInfo/bankClearingNo",
            BindingMode.TwoWay));

        // The post account fields mirror the bank ones above: the main values two-way, the trimmed
        // variants one-way.
        bindings.add(createValueBinding(refundInfo.getPostIban(),
            scope,
            "/personalData/refundInfo/postIban",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getPostIbanTrimmed(),
            scope,
            "/personalData/refundInfo/postIbanTrimmed",
            BindingMode.OneWay));

        bindings.add(createValueBinding(refundInfo.getPostIbanChTrimmed(),
            scope,
            "/personalData/refundInfo/postIbanWithoutCH",
            BindingMode.OneWay));

        bindings.add(createValueBinding(refundInfo.getPostAccountOpener(),
            scope,
            "/personalData/refundInfo/postAccountOwner",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getPostPostal(),
            scope,
            "/personalData/refundInfo/postBranchZip",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getPostCity(),
            scope,
            "/personalData/refundInfo/postBranchCity",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(refundInfo.getPostAccount(),
            scope,
            "/personalData/refundInfo/postAccountNo",
            BindingMode.TwoWay));

        // Both values are bound to the same "changed" path through one shared converter
        BooleanValue newAccountNo = calculator.findBooleanValue(PersonalDataFields.newAccountNo.getName());
        // Each of the two changed bindings passes its own boolean as context, whereas the pension
        // and withholding pairs below pass null.
        TwoValueConverter changedConverter = new TwoValueConverter(calculator.getNewAccountFlag(), newAccountNo);
        bindings.add(createValueBindingWithConverter(calculator.getNewAccountFlag(),
            scope,
            "/personalData/refundInfo/changed",
            BindingMode.TwoWay,
            changedConverter,
            calculator.getNewAccountFlag(),
            null));
        // Reuses changedConverter and the same path, so two bindings exist for
        // /personalData/refundInfo/changed.
        bindings.add(createValueBindingWithConverter(newAccountNo,
            scope,
            "/personalData/refundInfo/changed",
            BindingMode.TwoWay,
            changedConverter,
            newAccountNo,
            null));

        // ########## Assessor ##########
        scope = scope.forScope(personalData.getChild("assessor", 0));
        // Assessor fields come from the calculator's quad group in order: first is full name,
        // second phone, third fax, fourth email, all two-way.
        QuadFieldGroup assessor = calculator.getQuadFields();

        bindings.add(createValueBinding(assessor.getFirst(),
            scope,
            "/personalData/assessor/fullName",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(assessor.getSecond(),
            scope,
            "/personalData/assessor/phone",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(assessor.getThird(),
            scope,
            "/personalData/assessor/fax",
            BindingMode.TwoWay));

        bindings.add(createValueBinding(assessor.getFourth(),
            scope,
            "/personalData/assessor/email",
            BindingMode.TwoWay));

        // ########## Gender converter ##########
        final OneWayConverter genderConverter = new OneWayConverter() {

            @Override
            public Object convert(Object tmModelValue, Object context, Binding bindingInstance) {
                // Reads the gender from the person passed as context, so one converter serves both
                // p1 and p2.
                Gender gender = ((PersonFieldSet) context).getPersonInfo().getGender();
                return gender == null ? null : gender.getValue();
            }

        };

        // ########## Religion converter ##########
        final OneWayConverter religionConverter = new OneWayConverter() {

            @Override
            public Object convert(Object tmModelValue, Object context, Binding bindingInstance) {
                // Same pattern for religion: the context person decides whose value is returned,
                // null when unset.
                Religion religion = ((PersonFieldSet) context).getPersonInfo().getReligion();
                return religion == null ? null : religion.getValue();
            }

        };

        // ########## Primary person ##########
        scope = scope.forScope(personalData.getChild("p1", 0));
        // p1 is calculator.getStPerson(), the same object the marital-state binding uses as
        // converter context.
        PersonFieldSet p1 = calculator.getStPerson();

        bindings.add(createValueBinding(p1.getFirstName(),
            scope,
            "/personalData/p1/firstName",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p1.getLastName(),
            scope,
            "/personalData/p1/lastName",
            BindingMode.OneWay));
        // Gender and religion bindings pass p1 as context, which the shared converters read from.
        bindings.add(createValueBindingWithConverter(p1.getGender(),
            scope,
            "/personalData/p1/gender",
            BindingMode.OneWay,
            genderConverter,
            p1,
            null));
        // Both the new and the old number forms are bound one-way, at ahvN13 and ahvN11.
        bindings.add(createValueBinding(p1.getNewAhvNumber(),
            scope,
            "/personalData/p1/ahvN13",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p1.getOldAhvNumber(),
            scope,
            "/personalData/p1/ahvN11",
            BindingMode.OneWay));
        // This binding and the profession, employer and place-of-work bindings follow the mode
        // chosen at construction.
        bindings.add(createValueBinding(p1.getBirthDate(),
            scope,
            "/personalData/p1/dateOfBirth",
            mode));
        bindings.add(createValueBindingWithConverter(p1.getReligion(),
            scope,
            "/personalData/p1/religion",
            BindingMode.OneWay,
            religionConverter,
            p1,
            null));
        bindings.add(createValueBinding(p1.getOccupation(),
            scope,
            "/personalData/p1/profession",
            mode));
        bindings.add(createValueBinding(p1.getEmployer(),
            scope,
            "/personalData/p1/employer",
            mode));
        bindings.add(createValueBinding(p1.getWorkPlace(),
            scope,
            "/personalData/p1/placeOfWork",
            mode));
        // Phone and email are one-way, independent of the constructor's mode.
        bindings.add(createValueBinding(p1.getPhoneWork(),
            scope,
            "/personalData/p1/phoneBusiness",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p1.getPhonePrivate(),
            scope,
            "/personalData/p1/phonePrivate",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p1.getEmail(),
            scope,
            "/personalData/p1/email",
            BindingMode.OneWay));

        // The yes and no pension-fund booleans both bind to secondPillarPayed through this one
        // converter instance, with null context.
        TwoValueConverter booleanXOrConverter = new TwoValueConverter(p1.getPensionFundYes(), p1.getPensionFundNo());

        bindings.add(createValueBindingWithConverter(p1.getPensionFundYes(),
            scope,
            "/personalData/p1/secondPillarPayed",
            BindingMode.TwoWay,
            booleanXOrConverter,
            null,
            null));

        bindings.add(createValueBindingWithConverter(p1.getPensionFundNo(),
            scope,
            "/personalData/p1/secondPillarPayed",
            BindingMode.TwoWay,
            booleanXOrConverter,
            null,
            null));

        // sourceTaxed
        TwoValueConverter booleanXOrConverter1 = new TwoValueConverter(p1.isWithholdingYes(), p1.isWithholdingNo());

        // sourceTaxed uses its own converter built from the withholding yes and no values, bound
        // the same way as the pension pair.
        bindings.add(createValueBindingWithConverter(p1.isWithholdingYes(),
            scope,
            "/personalData/p1/sourceTaxed",
            BindingMode.TwoWay,
            booleanXOrConverter1,
            null,
            null));

        bindings.add(createValueBindingWithConverter(p1.isWithholdingNo(),
            scope,
            "/personalData/p1/sourceTaxed",
            BindingMode.TwoWay,
            booleanXOrConverter1,
            null,
            null));

        // ########## Secondary person ##########
        scope = scope.forScope(personalData.getChild("p2", 0));
        // p2 is calculator.getEgPerson() and gets a subset of p1's bindings: there is no private
        // phone, email or sourceTaxed binding for it.
        PersonFieldSet p2 = calculator.getEgPerson();

        bindings.add(createValueBinding(p2.getFirstName(),
            scope,
            "/personalData/p2/firstName",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p2.getLastName(),
            scope,
            "/personalData/p2/lastName",
            BindingMode.OneWay));
        // Here p2 is the context, so the same gender converter returns p2's gender.
        bindings.add(createValueBindingWithConverter(p2.getGender(),
            scope,
            "/personalData/p2/gender",
            BindingMode.OneWay,
            genderConverter,
            p2,
            null));
        bindings.add(createValueBinding(p2.getNewAhvNumber(),
            scope,
            "/personalData/p2/ahvN13",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p2.getOldAhvNumber(),
            scope,
            "/personalData/p2/ahvN11",
            BindingMode.OneWay));
        bindings.add(createValueBinding(p2.getBirthDate(),
            scope,
            "/personalData/p2/dateOfBirth",
            mode));
        bindings.add(createValueBindingWithConverter(p2.getReligion(),
            scope,
            "/personalData/p2/religion",
            BindingMode.OneWay,
            religionConverter,
            p2,
            null));
        bindings.add(createValueBinding(p2.getOccupation(),
            scope,
            "/personalData/p2/profession",
            mode));
        bindings.add(createValueBinding(p2.getEmployer(),
            scope,
            "/personalData/p2/employer",
            mode));
        bindings.add(createValueBinding(p2.getWorkPlace(),
            scope,
            "/personalData/p2/placeOfWork",
            mode));
        bindings.add(createValueBinding(p2.getPhoneWork(),
            scope,
            "/personalData/p2/phoneBusiness",
            BindingMode.OneWay));

        // A separate converter built from p2's own pension pair, not the one used for p1.
        TwoValueConverter booleanXOrConverter2 = new TwoValueConverter(p2.getPensionFundYes(), p2.getPensionFundNo());

        // Both p2 pension bindings pass null context, like p1's.
        bindings.add(createValueBindingWithConverter(p2.getPensionFundYes(),
            scope,
            "/personalData/p2/secondPillarPayed",
            BindingMode.TwoWay,
            booleanXOrConverter2,
            null,
            null));
        bindings.add(createValueBindingWithConverter(p2.getPensionFundNo(),
            scope,
            "/personalData/p2/secondPillarPayed",
            BindingMode.TwoWay,
            booleanXOrConverter2,
            null,
            null));

        // A new list is built and returned on each call.
        return bindings;
    }

    /**
     * Binds the representative fields; postalBindingMode governs most of them, while companyExtra
     * and poBox stay one-way whatever mode is given.
     */
    protected List<Binding> buildRepresentativeBindings(Calculator calculator, ScopeView scope, BindingMode postalBindingMode) {
        List<Binding> list = new ArrayList<Binding>();

        // The scope node is resolved by path from the domain model, so the passed scope only
        // supplies the view that forScope is called on.
        scope = scope.forScope(getDomainModel().resolveScopeId("/personalData/representative/"));

        ExtendedFieldSet repFields = calculator.getRepresentative();

        list.add(createValueBinding(repFields.getRepFirm(),
            scope,
            "/personalData/representative/companyName",
            postalBindingMode));
        // companyExtra stays one-way whatever postalBindingMode is; poBox below does the same.
        list.add(createValueBinding(repFields.getRepSupplement(),
            scope,
            "/personalData/representative/companyExtra",
            BindingMode.OneWay));
        list.add(createValueBinding(repFields.getRepLastName(),
            scope,
            "/personalData/representative/lastName",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepFirstName(),
            scope,
            "/personalData/representative/firstName",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepFullName(),
            scope,
            "/personalData/representative/completeName",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepAddress(),
            scope,
            "/personalData/representative/street",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepHouseNumber(),
            scope,
            "/personalData/representative/houseNumber",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepPoBoxLine(),
            scope,
            "/personalData/representative/poBox",
            BindingMode.OneWay));
        list.add(createValueBinding(repFields.getRepPostalCode(),
            scope,
            "/personalData/representative/zip",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepCity(),
            scope,
            "/personalData/representative/city",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepPhone(),
            scope,
            "/personalData/representative/phone",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepFax(),
            scope,
            "/personalData/representative/fax",
            postalBindingMode));
        list.add(createValueBinding(repFields.getRepEmail(),
            scope,
            "/personalData/representative/email",
            postalBindingMode));

        // The primary and secondary flags share the authorized path through one converter, each
        // passing itself as context and following postalBindingMode.
        TwoValueConverter booleanXOrConverter = new TwoValueConverter(repFields.getRepFlagPrimary(), repFields.getRepFlagSecondary());
        list.add(createValueBindingWithConverter(repFields.getRepFlagPrimary(),
            scope,
            "/personalData/representative/authorized",
            postalBindingMode,
            booleanXOrConverter,
            repFields.getRepFlagPrimary(),
            null));
        list.add(createValueBindingWithConverter(repFields.getRepFlagSecondary(),
            scope,
            "/personalData/representative/authorized",
            postalBindingMode,
            booleanXOrConverter,
            repFields.getRepFlagSecondary(),
            null));

        return list;
    }

    @Override
    protected boolean usesListBinding(Table table) {
        // When isNotKantonVersion is true, a table uses list binding only if it has a title and
        // that title is not the NO_KURSLISTE name; otherwise the superclass decides.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            return table.getTitle() == null || KurslisteMode2.NO_KURSLISTE.name().equals(table.getTitle()) ? false : true;
        }
        return super.usesListBinding(table);
    }

    @Override
    protected boolean isScopeAllowed(String scope) {
        // Excluded names match regardless of the scope's case only if they were stored upper-case;
        // an excluded scope is refused before the superclass is asked.
        if (excludedNames.contains(scope.toUpperCase()))
            return false;
        return super.isScopeAllowed(scope);
    }

    @Override
    public AbstractTaxData getContext() {
        return getModel();
    }

}
