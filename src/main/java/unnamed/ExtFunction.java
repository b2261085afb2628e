/*
 * Ext(FieldName[, FormIndex]) returns the value of a field reference and reports itself as an
 * extension through isExtension. collectReferences prepares the reference: it marks the FieldRef
 * sticky and marked, stores a zero-based form index on it, and then lets the base class collect
 * the remaining references. getValue returns null unless the first argument is a FieldRef. The
 * constructor requires at least one non-null argument node.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class ExtFunction extends FormulaFunction
{
    private static final Logger LOGGER = Logger.getLogger(ExtFunction.class.getName());

    public ExtFunction()
    {
    }

    public ExtFunction(FormulaNode[] arguments)
    {
        super(arguments);

        // In our implementation arguments must be present
        if (arguments == null || arguments.length < 1 || arguments[0] == null)
            throw new Error("Syntax: " + getSyntax());
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new ExtFunction(arguments);
    }

    public boolean isExtension()
    {
        return true;
    }

    public Object getValue()
    {
        // isNull is given the argument node itself, not its evaluated value.
        if (isNull(arguments[0]))
            return null;

        if (arguments[0] instanceof FieldRef)
            return ((FieldRef) arguments[0]).getValue();
        else
            return null;
    }

    public Object getDisplay()
    {
        Object o1 = arguments[0].getDisplay();
        Object o2 = (arguments.length > 1) ? arguments[1].getDisplay() : null;

        // The first argument must display as a String or be an operand node. An optional second
        // argument must display as a Number or be an operand node. Either failure throws a
        // localized WrongFunctionArg error.
        if (!(o1 instanceof String) && !isOperandType(arguments[0]))
        {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }

        if (arguments.length > 1)
        {
            if (!(o2 instanceof Number) && !isOperandType(arguments[1]))
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            else
                return getValue();
        }
        else
        {
            return getValue();
        }
    }

    public void collectReferences(List refs)
    {
        if (arguments[0] instanceof FieldRef)
        {
            FieldRef ref = (FieldRef) arguments[0];

            // a field referred by the ext function
            // must be marked as sticky
            ref.setSticky(true);

            // the field is directly referred, so it must
            // be marked explicitly for later use
            ref.setMarked(true);

            // index is 1-based
            Object indexValue = (arguments.length > 1) ? arguments[1]
                    .getValue() : null;
            // The 1-based form index is shifted to 0-based: 3 becomes 2. Zero and negative values
            // are passed on unchanged, so 0 stays 0 and -1 stays -1. Without a numeric second
            // argument, getDefaultIndex supplies the index.
            if (indexValue != null && indexValue instanceof Number)
            {
                int indexNumber = ((Number) indexValue).intValue();
                if (indexNumber > 0)
                    indexNumber--;
                ref.setIndex(indexNumber);
            }
            else
            {
                // use default value of index
                ref.setIndex(getDefaultIndex());
            }
        }
        super.collectReferences(refs);
    }

    public String getName()
    {
        return "Ext";
    }

    public String getSyntax()
    {
        return "Ext(FieldName[, FormIndex])";
    }
}
