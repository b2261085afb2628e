/*
 * Formula function isSenior takes no arguments. It reaches the family info provider through the
 * context narrowed to AbstractTaxDataNP and turns that provider's default sheet into a Boolean
 * with DataTools.getBooleanValue. Each missing link returns null. A missing provider or sheet is
 * also logged as a warning naming this function's code and type.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IsSeniorFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsSeniorFunction.class.getName());

    public IsSeniorFunction() {
    }

    public IsSeniorFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public AbstractTaxDataNP getFamilyContext() {
        // The cast raises ClassCastException for a context of any other type, while a null context
        // passes through as null.
        return (AbstractTaxDataNP) super.getContext();
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsSeniorFunction(arguments);
    }

    public boolean isFlag19() {
        return true;
    }

    public Object getValue() {
        // A null context returns null without logging, unlike the two cases below.
        if (getFamilyContext() != null) {
            ModuleProvider im = getFamilyContext().getFamilyInfoProvider();
            if (im != null) {
                if (im.getDefaultSheet() != null) {
                    return new Boolean(DataTools.getBooleanValue(im.getDefaultSheet()));
                }
                else {
                    LOGGER.log(Level.WARNING,
                               "Method 'getStatusSeniorCitizen()' returns null in " + getCode() + " " + getType());
                }
            }
            else {
                LOGGER.log(Level.WARNING,
                           "failed to obtain a 'IFamilyInfoProvider' in " + getCode() + " "
                           + getType()
                           + "!");
            }
        }
        return null;
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isSenior";
    }

    public String getSyntax() {
        return "isSenior()";
    }

    public AbstractTaxData getContext9() {
        // Gives the same narrowed context that getFamilyContext returns, typed as AbstractTaxData.
        return getFamilyContext();
    }

}
