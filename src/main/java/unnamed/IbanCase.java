/*
 * Validates an IBAN held in a combo value, in one of two modes. In immediate mode (deferredCheck
 * false) it listens to the value: on each change a valid number is rewritten in formatted form,
 * while an invalid one shows a message box and resets the field. In deferred mode the value is
 * registered with the base case, and a failure only stores an error message, which computeStatus
 * reports as ERROR. Both modes detach their own listener while writing back, so their own write
 * does not re-enter validation.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Валидатор IBAN
 *
 */
public class IbanCase extends AbstractCase implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(IbanCase.class.getName());
    private ComboValue ibanValue;
    private IbanCountry country;
    private boolean deferredCheck;
    private String messagePrefix = "";

    /**
     * As the three-argument form; the deferred error message starts with the given prefix (the
     * place of the field, e.g. the form's name).
     */
    public IbanCase(ComboValue ibanValue, IbanCountry country, boolean deferredCheck, String messagePrefix) {
        // The delegated constructor has already validated with an empty prefix. The deferred check
        // runs again here so the stored message carries the prefix.
        this(ibanValue, country, deferredCheck);
        this.messagePrefix = messagePrefix == null ? "" : messagePrefix;
        if (this.deferredCheck) {
            validateIban();
        }
    }

    public IbanCase(ComboValue ibanValue, IbanCountry country, boolean deferredCheck) {
        if (ibanValue == null) {
            // A null value is only logged with a stack trace; construction goes on.
            logger.log(Level.WARNING, "ibanValue is null", new Exception());
        }

        this.ibanValue = ibanValue;
        this.country = country;
        this.deferredCheck = deferredCheck;



        if (this.deferredCheck) {
            addValue(this.ibanValue);
            validateIban();
        } else {
            // Validate IBAN value on each update
            this.ibanValue.addUpdateListener(this);

            // Initial validation
            validateIban();
        }

    }

    @Override
    public void dispose() {
        super.dispose();

        // Only immediate mode added this listener, so only that mode removes it.
        if (!deferredCheck && ibanValue != null) {
            ibanValue.removeUpdateListener(this);
        }
        ibanValue = null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        validateIban();

    }

    @Override
    protected CheckResult computeStatus() {
        // Empty or unused fields pass without validation.
        if ((ibanValue.isEmpty()) || !ibanValue.isInUse()) {
            return CheckResult.OK;
        }
        // validateIban also reformats the field or stores a message, so computing the status can
        // change the value.
        if (!validateIban()) {
            return CheckResult.ERROR;
        }
        return CheckResult.OK;
    }

    private boolean validateIban() {

        String iban = ibanValue.getDisplayText();

        // Blank text counts as valid, so clearing the field never raises a message.
        if (StringUtils.isBlank(iban)) {
            return true;
        }

        IbanValidator validator = new IbanValidator(iban, country);
        if (validator.isValid()) {
            // The listener is detached around applyText so that writing the formatted number does
            // not call propertyChange and validate again.
            if (!deferredCheck) {
                ibanValue.removeUpdateListener(IbanCase.this);
            }
            ibanValue.applyText(validator.getFormattedNumber());
            if (!deferredCheck) {
                ibanValue.addUpdateListener(IbanCase.this);
            }
            return true;
        }
        // Wrong IBAN number

        if ((country != null) && (validator.getResult() == IbanResult.VALID_BUT_WRONG_COUNTRY)) {

            // If the expected country is CH, the message says only Swiss numbers are allowed. For
            // any other country it names the expected country code.
            if (country == IbanCountry.CH) {

                if (deferredCheck) {
                    setErrorMessage(messagePrefix + buildOnlySwissMessage());
                } else {
                    showOnlySwissNumbers();
                }
            } else {

                if (deferredCheck) {
                    setErrorMessage(messagePrefix + buildWrongCountryMessage(country.getCode()));
                } else {
                    showWrongCountry(country.getCode());
                }
            }
        } else {

            if (deferredCheck) {
                setErrorMessage(messagePrefix + buildWrongNumberMessage());
            } else {
                showWrongNumber();
            }

        }

        // In immediate mode an invalid entry is cleared, with the listener detached so the reset
        // is not validated again.
        if (!deferredCheck) {
            ibanValue.removeUpdateListener(IbanCase.this);
            ibanValue.reset();
            ibanValue.addUpdateListener(IbanCase.this);
        }
        return false;
    }

    private void showWrongNumber() {
        // Show warning
        MessageBox.showMessage(buildWrongNumberMessage());
    }

    private void showOnlySwissNumbers() {
        // Show warning
        MessageBox.showMessage(buildOnlySwissMessage());
    }

    private void showWrongCountry(String countryCode) {
        // Show warning
        MessageBox.showMessage(buildWrongCountryMessage(countryCode));
    }

    /**
     * Fills the TaxData pattern with the current display text as argument {0}.
     */
    protected String buildWrongNumberMessage() {

        // Format message
        String msgPattern = Messages.getText("TaxData", "IBAN.WrongNumber.text");
        String iban = ibanValue.getDisplayText();
        String msgText = MessageFormat.format(msgPattern, iban);

        return msgText;
    }

    private String buildOnlySwissMessage() {

        // Format message
        String msgPattern = Messages.getText("TaxData", "IBAN.OnlySwissNumbers.text");
        String iban = ibanValue.getDisplayText();
        String msgText = MessageFormat.format(msgPattern, iban);

        return msgText;
    }

    private String buildWrongCountryMessage(String countryCode) {

        // Format message
        String msgPattern = Messages.getText("TaxData", "IBAN.WrongCountry.text");
        String iban = ibanValue.getDisplayText();
        // The country code is argument {0} and the IBAN text is {1}.
        String msgText = MessageFormat.format(msgPattern, countryCode, iban);

        return msgText;
    }

}
