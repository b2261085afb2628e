/*
 * Base for formula functions that compute values for one ModuleType from the tax declaration in
 * the formula context. The type is given to the constructor or, when that is null, read from an
 * optional string first argument; getModuleType falls back to the code's constant name. getDisplay
 * re-reads the arguments before each getValue. The tax declaration, UtcContext and event bus are
 * reached through a context implementing TaxDeclarationContextProvider.
 */
package unnamed;

import com.beltavia.eventbus.EventBus;
import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.logging.Logger;

public abstract class ModuleFunction extends FormulaFunction {

    private static final Logger logger = Logger.getLogger(ModuleFunction.class.getName());

    /**
     * True when no type was given; then one argument carrying the module code is allowed.
     */
    protected boolean typeDerived;
    protected ModuleType moduleType;
    private UtcContext utcContext;

    public ModuleFunction(ModuleType moduleType, FormulaNode[] arguments) {
        super(arguments);
        this.moduleType = moduleType;
        this.typeDerived = moduleType == null;
        // Arguments are checked at once, so a wrong argument count fails during construction.
        applyArguments(arguments);
    }

    public ModuleFunction(ModuleType module) {
        this.moduleType = module;
        this.typeDerived = module == null;
    }

    protected int getArgumentOffset() {
        return typeDerived ? 1 : 0;
    }

    protected void applyArguments(FormulaNode[] arguments) {
        final int offsetSize = getArgumentOffset();
        if (arguments != null) {
            // More arguments than getArgumentOffset allows throws an Error; that limit is one
            // argument when typeDerived and none otherwise. A non-string first argument also
            // throws, while one whose display is null leaves the type as it was.
            if (arguments.length > offsetSize) {
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            }
            if (typeDerived && arguments.length > 0) {
                Object coded = arguments[0].getDisplay();
                if (coded != null) {
                    if (coded instanceof String) {
                        this.moduleType = ModuleType.fromValue((String) coded);
                    } else {
                        throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
                    }
                }
            }
        }
    }

    protected ModuleType getModuleType() {
        if (this.moduleType == null) {
            // Resolved lazily and cached, so a type set earlier from an argument takes precedence.
            this.moduleType = ModuleType.fromValue(getCode().getConstantName());
        }
        return this.moduleType;
    }

    protected UtdTaxDeclaration getTaxDeclaration() {
        AbstractTaxData taxData = getContext();
        UtdTaxDeclaration taxDeclaration = null;
        if (taxData instanceof TaxDeclarationContextProvider) {
            taxDeclaration = ((TaxDeclarationContextProvider) taxData).getTaxDeclaration();
        }
        return taxDeclaration;
    }

    public UtcContext getUtcContext() {
        // Cached once found; while the context is not a provider, it stays null and is tried again
        // on the next call.
        if (utcContext == null && getContext() instanceof TaxDeclarationContextProvider) {
            utcContext = ((TaxDeclarationContextProvider) getContext()).getUtcContext();
        }
        return utcContext;
    }

    protected abstract void bindListener(PropertyChangeListener client);

    @Override
    public void bindListeners(PropertyChangeListener client, Collection<Object> handlers) {
        super.bindListeners(client, handlers);
        bindListener(client);
    }

    protected PropertyChangeEvent createValueChangedEvent() {
        return new PropertyChangeEvent(this, "value_changed", null, null);
    }

    @Override
    public void setLeft(int left) {
        super.setLeft(left);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    protected Double toNullableDouble(double val) {
        // Maps exactly 0 to null, so 0.0 gives null and 12.5 gives 12.5.
        return val != 0 ? new Double(val) : null;
    }

    @Override
    public Object getDisplay() {
        // The arguments are applied again, so the module type follows the argument's current
        // display.
        applyArguments(arguments);
        return getValue();
    }

    @Override
    public String getSyntax() {
        if (typeDerived) {
            return getName() + "([\"CH\"|Kantonkürzel])";
        } else {
            return getName() + "()";
        }
    }

    public EventBus getEventBus(Object changedObject) {
        UtcContext context = getUtcContext();
        // Null when no UtcContext is available.
        return context != null ? context.getEventBus().get(changedObject) : null;
    }

    /** Registers the listener on the event bus of the changed object, where the declaration gives one. */
    public void registerOnEventBus(Object changedObject, Object listener) {
        EventBus bus = getEventBus(changedObject);
        if (bus != null) {
            bus.register(listener);
        }
    }
}
