/*
 * Picks one value from a first field reference and an optional second one, returning the cell that
 * exists and is in use. collectReferences marks both references sticky and cyclic. getValue later
 * reads those cyclic flags to decide whether a missing pair is worth a warning. getDisplay only
 * checks that each argument is a String or an operand, then delegates to getValue.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class GetOneExternal extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(GetOneExternal.class.getName());

    public GetOneExternal() {
    }

    public GetOneExternal(FormulaNode[] parms) {
        super(parms);

        // Only the first argument node is mandatory; the second may be absent.
        if (parms == null || parms.length < 1 || parms[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new GetOneExternal(parms);
    }

    public boolean isExternal() {
        return true;
    }

    @Override
    public Object getValue() {
        // Wenn parm[0] null ist, brauchen wir keine Berechnung zu machen
        if (isNull(arguments[0]))
            return null;

        // Parameter analysieren
        if (!(arguments[0] instanceof FieldRef && ((arguments.length <= 1) || (arguments[1] instanceof FieldRef)))) {
            return null;
        }
        FieldRef externalRef = (FieldRef) arguments[0];
        FieldRef commonRef = arguments.length > 1 ? (FieldRef) arguments[1] : null;
        AbstractValue external = externalRef.getCell();
        AbstractValue common = commonRef != null ? commonRef.getCell() : null;

        // Exactly one of the two cells is expected to exist. When both exist there is no rule to
        // choose between them, so a warning is logged and null is returned.
        if (external != null && common != null) {
            LOG.warning("Function '" + toString() + "': Both values exist. Unable to choose an alternative!");
            return null; // TODO: Fehler melden
        }
        if (external == null && common == null) {
            // The warning is suppressed while the configuration is uninitialized. It is also
            // suppressed when the first reference, and the second if present, are both flagged
            // cyclic.
            if (!AppConfig.isUninitialized() && !(externalRef.isCyclic() && (commonRef == null || commonRef.isCyclic()))) {
                LOG.warning("Function '" + toString() + "': None of values exist. Unable to choose an alternative!");
            }
            return null;
        }
        // The first cell takes precedence. An existing cell that is not in use yields null rather
        // than falling back to the other one.
        if (external != null && external.isInUse())
            return external.getValue();
        if (common != null && common.isInUse())
            return common.getValue();
        return null;
    }

    @Override
    public Object getDisplay() {
        Object parm1 = arguments[0].getDisplay();
        Object parm2 = arguments.length > 1 ? arguments[1].getDisplay() : null;

        // parm[0] darf nicht null sein und muss OperandType oder String sein
        if (arguments.length > 1) {
            if ((!(parm1 instanceof String) && !isOperandType(arguments[0])) ||
                    (!(parm2 instanceof String) && !isOperandType(arguments[1]))) {
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            }
        } else {
            if ((!(parm1 instanceof String) && !isOperandType(arguments[0]))) {
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            }
        }

        return getValue();
    }

    @Override
    public void collectReferences(List refList) {
        if (arguments[0] instanceof FieldRef) {
            ((FieldRef) arguments[0]).setSticky(true);
            ((FieldRef) arguments[0]).setCyclic(true);
        }
        if (arguments.length > 1 && arguments[1] instanceof FieldRef) {
            ((FieldRef) arguments[1]).setSticky(true);
            ((FieldRef) arguments[1]).setCyclic(!AppConfig.isUninitialized());
        }
        super.collectReferences(refList);
    }

    @Override
    public String getName() {
        return "GetOneExternal";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "KantonalForm_FieldName [, CommonForm_FieldName]" + ")";
    }

}
