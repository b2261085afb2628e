/*
 * Pairs two operands; isComparable allows a Number or String first and a String, Number or Boolean
 * second, so a Boolean is allowed only second.
 */
package unnamed;

public class OperandPair
{
    Object first = null;
    Object second = null;

    boolean hasNull()
    {
        return first == null || second == null;
    }

    boolean isComparable()
    {
        return (first instanceof Number || first instanceof String)
            && (second instanceof String || second instanceof Number || second instanceof Boolean);
    }
}
