/*
 * Function uuid(): takes no operands and returns a fresh random UUID string on every evaluation,
 * so repeated evaluations give different values.
 */
package unnamed;

import java.util.UUID;

public class UuidFunction extends AbstractOperandFunction {

    @Override
    protected final Object evaluate(ScopeView scope) {
        return UUID.randomUUID().toString();
    }

    @Override
    public String getFunctionName() {
        return "uuid";
    }

    @Override
    public String getSignature() {
        return "uuid()";
    }

    @Override
    public int getMinArgCount() {
        return 0;
    }

    @Override
    public int getMaxArgCount() {
       return 0;
    }
    
}
