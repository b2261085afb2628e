package unnamed;

import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

/**
 * Generic form of ModuleFunction; it only passes the constructor arguments on.
 */
public abstract class ModuleFunctionBase<B> extends ModuleFunction {
    private static final Logger logger = Logger.getLogger(ModuleFunctionBase.class.getName());

    public ModuleFunctionBase(ModuleType module, FormulaNode[] arguments) {
        super(module, arguments);
    }

    public ModuleFunctionBase(ModuleType module) {
        super(module);
    }
}
