/*
 * Implements the Sqrt formula function. The constructor that takes arguments rejects a missing
 * first argument with an Error, and withArguments relies on that check. getValue returns the root
 * as a Double for a Number and null otherwise. getDisplay first requires a Number display or an
 * operand type, then returns the computed value, not a display form.
 */
package unnamed;

import java.util.logging.Logger;

public class SqrtFunction extends FormulaFunction
{
    private static final Logger log = Logger.getLogger(SqrtFunction.class.getName());

    public SqrtFunction()
    {
    }

    public SqrtFunction(FormulaNode[] args)
    {
        super(args);
        if (args == null || args.length < 1 || args[0] == null)
            throw new Error("Syntax: " + "SQRT(value)");
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] args)
    {
        return new SqrtFunction(args);
    }

    @Override
    public Object getValue()
    {
        Object val1 = arguments[0].getValue();
        if (!isNull(val1))
        {
            if (val1 instanceof Number)
            {
                Number n1 = (Number) val1;
                // Negative inputs give NaN, not null: -4 yields NaN, while 2.25 yields 1.5.
                return new Double(Math.sqrt(n1.doubleValue()));
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    @Override
    public Object getDisplay()
    {
        if (!(arguments[0].getDisplay() instanceof Number) && !isOperandType(arguments[0]))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        return getValue();
    }

    @Override
    public String getName()
    {
        return "Sqrt";
    }

    @Override
    public String getSyntax()
    {
        return "Sqrt(x)";
    }
}
