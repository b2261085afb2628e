package unnamed;

/**
 * The main block of a declaration document: the form that holds the tax payer, read when a
 * stored declaration is listed (tax payer number, company, first and last name).
 */
public interface DocumentBlock {

    ComboValue getTaxPayerIdField();

    ComboValue getCompanyNameField();

    ComboValue getFirstNameField();

    ComboValue getLastNameField();
}
