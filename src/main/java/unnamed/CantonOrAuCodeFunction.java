/*
 * Returns the code itself when it equals the name of a Module other than FL, "AU" for any other
 * non-blank code, and null for a missing or blank one.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class CantonOrAuCodeFunction extends AbstractOperandFunction {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(CantonOrAuCodeFunction.class.getName());

    /**
     * Shared by all instances; each constructor call adds the same names again, and the set
     * ignores the duplicates.
     */
    private static final Set<String> moduleNames = new HashSet<>();

    public CantonOrAuCodeFunction() {
        for (Module mod : Module.values()) {
            if (mod != Module.FL) {
                moduleNames.add(mod.name());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "cantonOrAuCode";
    }

    /**
     * @return the signature of the function. 
     */
    @Override
    public String getSignature() {
        return getFunctionName() + "(" + "cantonOrForeignCountryCode)";
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected final Object evaluate(ScopeView scope) {
        String couC = (String) getOperand(0).getValue4(scope);
        // The blank check trims, but the lookup below uses the untrimmed code and compares
        // case-sensitively, so a valid name with surrounding spaces or in other case yields "AU".
        if (couC == null || couC.trim().length() == 0) {
            return null;
        }
        return moduleNames.contains(couC) ? couC : "AU";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMinArgCount() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMaxArgCount() {
        return 1;
    }
}
