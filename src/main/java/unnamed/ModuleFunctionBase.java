package unnamed;

import com.beltavia.utc.domain.ModuleType;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Generic form of ModuleFunction for functions that read one bean of type B: the bean's id is the
 * last argument, after the optional module code.
 */
public abstract class ModuleFunctionBase<B> extends ModuleFunction {
    private static final Logger logger = Logger.getLogger(ModuleFunctionBase.class.getName());

    public ModuleFunctionBase(ModuleType module, FormulaNode[] arguments) {
        super(module, arguments);
    }

    public ModuleFunctionBase(ModuleType module) {
        super(module);
    }

    /**
     * A last argument that is a string and no module code is the bean id; the module code is read
     * from the arguments before it.
     */
    @Override
    protected void applyArguments(FormulaNode[] arguments) {
        super.applyArguments(idOf(arguments) != null ? Arrays.copyOf(arguments, arguments.length - 1) : arguments);
    }

    /**
     * The id of the bean this function reads, or null when none is given.
     */
    protected String getArgumentId() {
        return idOf(arguments);
    }

    private static String idOf(FormulaNode[] arguments) {
        if (arguments == null || arguments.length == 0) {
            return null;
        }
        Object id = arguments[arguments.length - 1].getDisplay();
        if (!(id instanceof String)) {
            return null;
        }
        for (ModuleType type : ModuleType.values()) {
            if (type.name().equals(id)) {
                return null;
            }
        }
        return (String) id;
    }
}
