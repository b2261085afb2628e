package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract class for all kinds of functions
 */
public abstract class AbstractTaxFunction {
    private static final Logger logger = Logger.getLogger(AbstractTaxFunction.class.getName());

    private String name; // the function name
    private Arguments arguments; // the arguments used for the computation

    public AbstractTaxFunction( String name, Arguments arguments ) {
        this.name = name;
        this.arguments = arguments;

        // logging info-hint about not implemented functions
        if( !this.arguments.isReady() && !isImplemented() )
            logger.log(Level.WARNING, describeFunction());
    }

    /** The name of this function. */
    public final String getName() {
        return name;
    }

    /** Arguments used for computation. */
    protected final Arguments getArguments() {
        return arguments;
    }

    /** Clears and releases the arguments. */
    public void close() {
        // After close, getArguments returns null and getContext, getKantonInfo and getTypeInfo all
        // throw.
        if( arguments != null ) {
            arguments.clear();
            arguments = null;
        }
    }

    /** Context from the arguments. */
    protected AbstractTaxData getContext() {
        return arguments.getContext();
    }

    /** Kanton in the arguments. */
    protected final ModuleCode getKantonInfo() {
        return arguments.getKanton();
    }
    /** TaxType in the arguments. */
    protected final TaxType getTypeInfo() {
        return arguments.getType();
    }
    /** Returns null by default.
     * @throws Error if this function is not implemented */
    public Object compute() {
        // An unimplemented function throws an Error rather than an Exception, so catch blocks for
        // Exception do not intercept it.
        if( !isImplemented() )
            throw new Error(describeFunction());
        return null;
    }

    /**
     * @return a message describing that this function is not implemented
     */
    protected String describeFunction() {
        // Dereferences both kanton and type, so both must be set on the arguments.
        return "Function '" + name + "' is not yet implemented for kanton '" + getKantonInfo().getConstantName() + "'; type: '" + getTypeInfo().getName() + "' !";
    }

    /**
     * fetch the function value
     * @return the function value
     */
    abstract public Double calculate();

    /**
     * @return true iff this function has a valid implementation for the data in this instance.
     */
    abstract public boolean isImplemented();

    /** The factor from the context, 1 if there is none. */
    protected final double getFactor() {
        // getContext is called up to three times; with no context or no rate, values pass
        // through unchanged.
        if( getContext() != null && getContext().getRate() != null ) {
            return getContext().getRate().getFactor();
        }
        return 1;
    }

    /** Apply the factor from the context to the specified value. */
    protected final double applyFactor(double value) {
        return value * getFactor();
    }

    protected final void logException( Throwable e ){
        logger.log(Level.WARNING, "Exception in '" + getName() + "'. " + e);
    }


}
