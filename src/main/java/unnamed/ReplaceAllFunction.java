/*
 * Function replaceAll(string, regex, replacement): evaluates all three operands as Strings and
 * applies String.replaceAll, so the second argument is a java.util.regex pattern and '$' or '\' in
 * the replacement have their group meaning.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ReplaceAllFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(ReplaceAllFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            String string = (String) getOperand(0).getValue4(scope);
            String regex = (String) getOperand(1).getValue4(scope);
            String replacement = (String) getOperand(2).getValue4(scope);
            return string.replaceAll(regex, replacement);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "replaceAll";
    }

    @Override
    public String getSignature() {
        return "replaceAll(string, regex, replacement)";
    }

    @Override
    public int getMinArgCount() {
        return 3;
    }

    @Override
    public int getMaxArgCount() {
        return 3;
    }

}
