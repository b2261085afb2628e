/*
 * Reports ERROR when a used, non-empty combo value has text that AhvNumberChecker rejects, and OK
 * otherwise. The error text comes from the TaxData resources and is set once in the constructor.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Валидатор нового номера AHV
 *
 */
public class NewAhvCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(NewAhvCase.class.getName());
    private final ComboValue ahvNumber;

    public NewAhvCase(ComboValue newAhvNr) {
        if (newAhvNr == null) {
            // A null value is only logged with a stack trace.
            logger.log(Level.WARNING, "newAhvNr is null", new Exception());
        }

        ahvNumber = newAhvNr;
        setErrorMessage(Messages.getText("TaxData", "StammdataNP.WrongNewAHV.text"));
        addValue(ahvNumber);
    }

    @Override
    protected CheckResult computeStatus() {
        if (ahvNumber.isEmpty() || !ahvNumber.isInUse()) {
            return CheckResult.OK;
        } else {
            if (!new AhvNumberChecker(ahvNumber.getDisplayText()).isValid()) {
                return CheckResult.ERROR;
            }
        }
        return CheckResult.OK;
    }
}
