/*
 * Exposes a form's bank and post account fields. Fixed base names are resolved through
 * AbstractStammdataForm.fieldKey once in the constructor, and each getter then fetches the owner's
 * text field for that key. Two derived fields, the bank name with branch and the post location,
 * are created here and held by this object rather than by the owner. dispose ties everything
 * together by registering join, IBAN check and trimmed-IBAN sync rules on the owner, so it must
 * run after construction.
 */
package unnamed;


/**
 * Класа за работа с данните за банкова сметка.
 */
public class BankDetails implements FieldList {

    /**
     * Resolved keys for the bank account fields; each getter passes its key to owner.getTextField,
     * and the keys stay fixed for the life of the object.
     */
    private final String bankNameKey;
    private final String branchKey;
    private final String clearingKey;
    private final String accountKey;
    private final String ibanKey;
    private final String ibanTrimmedKey;
    private final String ibanChTrimmedKey;
    private final String bankPostalKey;
    private final String bankCityKey;

    /**
     * Post account keys, resolved the same way as the bank keys above.
     */
    private final String postAccountKey;
    private final String postIbanKey;
    private final String postIbanTrimmedKey;
    private final String postIbanChTrimmedKey;
    private final String postPostalKey;
    private final String postCityKey;

    /**
     * Keys for the account holder's name and address, for both the bank and the post account.
     */
    private final String accountOpenerKey;
    private final String accountStreetKey;
    private final String accountPostalKey;
    private final String accountCityKey;
    private final String postAccountOpenerKey;

    /**
     * Local derived fields, filled only by the rules added in dispose.
     */
    private ComboValue bankNameBranchField;
    private ComboValue postLocationField;

    /**
     * Source of every field except the two local combos; it also receives the rules registered in
     * dispose.
     */
    final AbstractStammdataForm owner;

    /**
     * Конструктор на класа банкова сметка.
     * @param owner Референция към обекта от който е извикана класата.
     */
    protected BankDetails(final AbstractStammdataForm owner) {

        this.owner = owner;

        // Base names go through the static fieldKey, so the resulting keys depend only on that
        // mapping and not on the owner instance.
        bankNameKey = AbstractStammdataForm.fieldKey("BankName");
        branchKey = AbstractStammdataForm.fieldKey("Zweigstelle");
        clearingKey = AbstractStammdataForm.fieldKey("ClearingNr");
        accountKey = AbstractStammdataForm.fieldKey("BankkontoNr");
        ibanKey = AbstractStammdataForm.fieldKey("IBANkontoNr");
        ibanTrimmedKey = AbstractStammdataForm.fieldKey("IBANkontoNrTrimmed");
        ibanChTrimmedKey = AbstractStammdataForm.fieldKey("IBANkontoNrCHTrimmed");
        bankPostalKey = AbstractStammdataForm.fieldKey("BankPlz");
        bankCityKey = AbstractStammdataForm.fieldKey("BankOrt");

        postAccountKey = AbstractStammdataForm.fieldKey("PostkontoNr");
        postIbanKey = AbstractStammdataForm.fieldKey("IBANPostkontoNr");
        postIbanTrimmedKey = AbstractStammdataForm.fieldKey("IBANPostkontoNrTrimmed");
        postIbanChTrimmedKey = AbstractStammdataForm.fieldKey("IBANPostkontoNrCHTrimmed");
        postPostalKey = AbstractStammdataForm.fieldKey("PostPlz");
        postCityKey = AbstractStammdataForm.fieldKey("PostOrt");

        accountOpenerKey = AbstractStammdataForm.fieldKey("KontoAuf");
        accountStreetKey = AbstractStammdataForm.fieldKey("KontoStrasseNr");
        accountPostalKey = AbstractStammdataForm.fieldKey("KontoPlz");
        accountCityKey = AbstractStammdataForm.fieldKey("KontoOrt");
        postAccountOpenerKey = AbstractStammdataForm.fieldKey("PostKontoAuf");

        // These names go to locally created fields, so these two values do not come from the
        // owner's field lookup.
        bankNameBranchField = new ComboValue("BankNameUndZweigstelle");
        postLocationField = new ComboValue("PostStandort");

    }

    @Override
    public ComboValue getBankName() {
        // Nothing is cached: each call asks the owner again for the same key.
        return owner.getTextField(bankNameKey);
    }

    @Override
    public ComboValue getBankPostal() {
        return owner.getTextField(bankPostalKey);
    }

    @Override
    public ComboValue getBankCity() {
        return owner.getTextField(bankCityKey);
    }

    public ComboValue getBranch() {
        return owner.getTextField(branchKey);
    }

    @Override
    public ComboValue getClearing() {
        return owner.getTextField(clearingKey);
    }

    @Override
    public ComboValue getAccount() {
        return owner.getTextField(accountKey);
    }

    @Override
    public ComboValue getIban() {
        return owner.getTextField(ibanKey);
    }

    @Override
    public ComboValue getIbanTrimmed() {
        return owner.getTextField(ibanTrimmedKey);
    }

    @Override
    public ComboValue getIbanChTrimmed() {
        return owner.getTextField(ibanChTrimmedKey);
    }

    @Override
    public ComboValue getBankNameBranch() {
        // Returns the local field itself; in this class only the second join in dispose writes it.
        return bankNameBranchField;
    }

    @Override
    public ComboValue getPostAccount() {
        return owner.getTextField(postAccountKey);
    }

    @Override
    public ComboValue getPostIban() {
        return owner.getTextField(postIbanKey);
    }

    @Override
    public ComboValue getPostIbanTrimmed() {
        return owner.getTextField(postIbanTrimmedKey);
    }

    @Override
    public ComboValue getPostIbanChTrimmed() {
        return owner.getTextField(postIbanChTrimmedKey);
    }

    @Override
    public ComboValue getAccountOpener() {
        return owner.getTextField(accountOpenerKey);
    }

    @Override
    public ComboValue getAccountStreet() {
        return owner.getTextField(accountStreetKey);
    }

    @Override
    public ComboValue getAccountPostal() {
        return owner.getTextField(accountPostalKey);
    }

    @Override
    public ComboValue getAccountCity() {
        return owner.getTextField(accountCityKey);
    }

    @Override
    public ComboValue getPostAccountOpener() {
        return owner.getTextField(postAccountOpenerKey);
    }

    @Override
    public ComboValue getPostPostal() {
        return owner.getTextField(postPostalKey);
    }

    @Override
    public ComboValue getPostCity() {
        return owner.getTextField(postCityKey);
    }

    /**
     * Like getBankNameBranch, a local field whose only writer here is the post location join in
     * dispose.
     */
    public ComboValue getPostLocation() {
        return postLocationField;
    }

    /**
     * Registers the combination and validation rules. The branch field is the target of the first
     * rule and a source of the second, so the bank postal code and city feed into bankNameBranch.
     */
    @Override
    public void dispose() {

        // The target is the owner's branch field, not a local one, so the branch read by the next
        // rule is this joined postal code and city.
        owner.addRule(new StringConcatenator(
            getBankPostal(),
            getBankCity(),
            getBranch(),
            ", "
        ));

        // Because it reads the branch produced by the previous rule, the combined field carries
        // the bank name followed by the bank postal code and city.
        owner.addRule(new StringConcatenator(
            getBankName(),
            getBranch(),
            getBankNameBranch(),
            ", "
        ));

        // Post postal code + city gives the post location, for example "3000, Bern" with the ", "
        // separator.
        owner.addRule(new StringConcatenator(
            getPostPostal(),
            getPostCity(),
            getPostLocation(),
            ", "
        ));

        // IBAN checks are added only while validation is enabled. The sync rules below are added
        // in every case.
        if (!owner.isValidationDisabled()) {

            // The same owner settings object is passed to both IBAN checks; the bank IBAN and the
            // post IBAN are checked independently.
            owner.addRule(new IbanCase(
                getIban(),
                owner.getIbanSettings(),
                false
            ));

            owner.addRule(new IbanCase(
                getPostIban(),
                owner.getIbanSettings(),
                false
            ));

        }

        // Keeps the two trimmed IBAN fields tied to the entered IBAN; the post IBAN gets the same
        // treatment below.
        owner.addRule(new PhoneNumberSync(
            getIban(),
            getIbanTrimmed(),
            getIbanChTrimmed()
        ));

        // Mirrors the bank IBAN sync for the post account: the post IBAN feeds its two trimmed
        // fields.
        owner.addRule(new PhoneNumberSync(
            getPostIban(),
            getPostIbanTrimmed(),
            getPostIbanChTrimmed()
        ));

    }

}
