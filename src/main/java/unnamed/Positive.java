package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the function "Positive"
 * 
 * <b>Returns the value of x, if x is a positive Number, else null. </b>
 * Returns zero, if x is not a positive number and the optional flag showZero is true.
 */
public class Positive extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(Positive.class.getName());

	/**
	 * Constructor
	 */
	public Positive()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public Positive(FormulaNode[] arguments)
	{
		super(arguments);
		// need one argument
		if (arguments == null || arguments.length < 1 || arguments[0] == null) 
			throw new Error("Syntax: Positive(value [, showZero])");
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new Positive(a);
	}

	/**
	 * returns the value of this function
	 * @return value (calculated) of this function, or 0 if value is not positive and flag is set. 
	 */
	@Override
	public Object getValue() {
        Object value = arguments[0].getValue();
     	Object flag = arguments.length > 1 ? arguments[1].getValue() : null;
        if( value instanceof Number ) {
        	Number n = (Number) value;
        	
        	// Strictly greater than zero: 0 and negative values fall through to the showZero
        	// handling.
        	if( n.doubleValue() > 0  ) {
        		return new Double(n.doubleValue());
        	}
        } 
        // A null value with a literal true/false constant as the flag gives null, so showZero only
        // has an effect with a non-constant flag or a non-null value.
        if( value == null && arguments.length > 1 && arguments[1] instanceof BooleanConstant ) {
    		// no value, and the flag is a constant
        	return null;
        }
        // The flag must be a Boolean true; any other type counts as not set.
        if( flag instanceof Boolean && (Boolean) flag ) 
        	return new Double(0.0);

        // value is not a positive Number, flag is not set
        return null;
	}

	
	@Override
	public Object getDisplay() {
     	Object arg0 = arguments[0].getDisplay();
     	if (!(arg0 instanceof Number) && !isOperandType(arguments[0]))
            throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
		return this.getValue();
	}

	/**
	 * collects the references of this function, including the optional flag argument
	 * @param codeVector
	 */
	@Override
	public void collectReferences(List codeVector) {
		// The superclass covers the arguments it collects itself; the optional flag is added here
		// so changes to it also trigger re-evaluation.
		super.collectReferences(codeVector);
		
		if( arguments.length > 1 && arguments[1] != null ) {
			if (arguments[1] instanceof FieldRef) {
     			// A FieldRef is added only once, since the list is checked with indexOf before
     			// adding.
     			if (codeVector.indexOf(arguments[1]) == -1 )
     				codeVector.add(arguments[1]);
			} else {
 				arguments[1].collectReferences(codeVector);
			}
		}
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Positive";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Positive(x [, showZero])";}
}
