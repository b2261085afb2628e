/*
 * FixDiff(Total, Field_1, Field_2 [, Field_N]) resolves the cell behind each field argument and
 * passes those cells, together with the numeric total, to findMatchingIndex from
 * RoundSearchFunction. Every path of getValue returns null, and the index returned by the search
 * is discarded.
 */
package unnamed;

import java.util.logging.Logger;

public class FixDiffFunction extends RoundSearchFunction
{
    private static final Logger LOGGER = Logger.getLogger(FixDiffFunction.class.getName());

    public FixDiffFunction()
    {
    }

    public FixDiffFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new FixDiffFunction(arguments);
    }

    public Object getValue()
    {
       Object total = arguments[0].getValue();

       if (isNull(total) || !(total instanceof Number))
           return null;

       // There is one slot for each argument after the total. A non-FieldRef argument or a
       // reference without a cell returns null before the search runs.
       AbstractValue[] refs = new AbstractValue[arguments.length -1];

       for (int i = 1; i < arguments.length; i++)
       {
           if (!(arguments[i] instanceof FieldRef))
               return null;

           refs[i-1] = ((FieldRef)arguments[i]).getCell();

           if (refs[i-1] == null)
               return null;
       }

       findMatchingIndex( ((Number)total).doubleValue(), refs);

       return null;
    }

    public String getName()
    {
       return "FixDiff";
    }

    public String getSyntax()
    {
        return "FixDiff(Total, Field_1, Field_2 [, Field_N])";
    }
}
