/*
 * A condition evaluated on demand; the And and Or expression classes nest these into trees.
 */
package unnamed;

public interface BooleanExpression {

    boolean evaluate();
    
}
