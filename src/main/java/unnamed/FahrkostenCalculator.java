/*
 * Computes travel costs for FR, GL and ZH under tax type NP. It reads a Table from argument 0 and
 * optional BooleanValue flags from arguments 1 and 2. It then hands these, with the argument row,
 * to a canton-specific calculation object. A missing table, another canton or a non-positive
 * result gives null.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Berechnet die Fahrkosten fuer die unterstuetzten Kantone.
 * Argument 0: Table, weitere Argumente: BooleanValue-Flags.
 */
public class FahrkostenCalculator extends AbstractProviderFunction {

    private static final Logger logger = Logger
            .getLogger(FahrkostenCalculator.class.getName());

    public FahrkostenCalculator (Arguments arguments) {
        super("BA_FahrkostenCalculator", arguments);
    }

    @Override
    public boolean isImplemented() {
        if (TaxType.TYPE_NP.equals(getTypeInfo())) {
            switch (getKantonInfo()) {
                case FR: return true ;
                case GL: return true;
                case ZH: return true;
            }
        }
        return false;
    }

    @Override
    public Double calculate() {
        Arguments arguments = getArguments();
        Table caf = getCaf();
        if (caf != null) {
            int row = arguments.getRow();
            // The third-argument flag is passed before the second-argument flag in each delegate
            // call.
            BooleanValue bool3 = getThirdFlag();
            BooleanValue bool2 = getSecondFlag();
            double result = 0;

            // Other cantons leave result at 0, so null is returned.
            switch (getKantonInfo()) {
                
                case FR: 
                    result = new FrBondCalculation(caf, row, bool3, bool2).calculate(); 
                    break;
                case GL: 
                    result = new GlBondCalculation(caf, row, bool3, bool2).calculate(); 
                    break;
                case ZH: 
                    // ZH's delegate is invoked through calculateAmount, not calculate.
                    result = new ChildStatusCalculator(caf, row, bool3, bool2).calculateAmount(); 
                    break;
            }
    
            if (result > 0) {
                return new Double(result);
            }                    
        }          
        return null; 
    }

    private Table getCaf() {
        Arguments arguments = getArguments();
        if (arguments.size() > 0 && arguments.get(0) != null &&
        		arguments.get(0) instanceof Table) {
            return (Table)arguments.get(0) ;
        }
        return null;
    }

    private BooleanValue getSecondFlag() {
        return getFlagArg(1);
    }
    
    private BooleanValue getThirdFlag() {
        return getFlagArg(2);
    }
    
    private BooleanValue getFlagArg(int index) {
        Arguments arguments = getArguments();
        // An index out of range or a null entry yields null silently. An entry of the wrong type
        // warns with its 1-based position.
        if (arguments.size() > index && arguments.get(index) != null) {
            if (arguments.get(index) instanceof BooleanValue) { 
                return (BooleanValue)arguments.get(index);
            }
            System.err.println("WARN! " + getName() + ": Argument '" 
                    + (index + 1) + "' is not BooleanValue!");
        }
        return null;
    }
}
