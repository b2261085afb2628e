package unnamed;

/**
 * A check whose conditions are alternatives: it fails only when none of its checkers holds, e.g.
 * "at least one option or one of the choices must be filled in". Fields added with
 * {@link #addField(AbstractValue)} trigger it: while they are all filled or there are none, the
 * alternatives are checked; the focus field is the one the message points the user to.
 */
public class OrRowCase extends ValidatingCase {

    public OrRowCase(String message) {
        super(message);
    }

    /** Adds a field that triggers the check. */
    public void addField(AbstractValue field) {
        addValue(field);
    }

    /** The field the user is sent to when the check fails. */
    public void setFocus(AbstractValue field) {
        setPrimaryValue(field);
    }

    @Override
    protected CheckResult computeStatus() {
        if (isSuspended() || (hasValues() && !hasInvalidValues())) {
            return CheckResult.OK;
        }
        if (getCheckers().isEmpty()) {
            return CheckResult.OK;
        }
        for (ValueChecker checker : getCheckers()) {
            if (checker.isValid()) {
                return CheckResult.OK;
            }
        }
        return isWarning() ? CheckResult.WARNING : CheckResult.ERROR;
    }
}
