/*
 * FL_Naturallohn_Verpflegung is a formula function whose double value ignores its arguments. The
 * value is read from the constants object that NpConstants.getCurrentConstants returns at
 * evaluation time.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Abzug für Natural-Bezug Verpflegung.
 */
public class FlNaturallohnVerpflegungFunction extends DoubleFunction
{
    private static final Logger LOGGER = Logger.getLogger(FlNaturallohnVerpflegungFunction.class.getName());

    public FlNaturallohnVerpflegungFunction()
    {
    }

    public FlNaturallohnVerpflegungFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new FlNaturallohnVerpflegungFunction(arguments);
    }

    public String getName()
    {
        return "FL_Naturallohn_Verpflegung";
    }

    protected double evalDouble()
    {
        /* Get Constants */
        IModuleConstantsNp constants = NpConstants.getCurrentConstants();

        // The constant is fetched again on every evaluation rather than cached, so a change in the
        // current constants shows up in later results.
        return constants.get_FL_Naturallohn_Verpflegung();
    }
}
