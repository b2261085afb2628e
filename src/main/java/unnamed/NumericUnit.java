/*
 * Value unit that can act as a Summand and exposes its value as a double.
 */
package unnamed;

public interface NumericUnit extends ValueUnit2, Summand {
    double getDoubleValue();
}
