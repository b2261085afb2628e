/*
 * Two-way numeric mapping; implementations apply level-specific rounding in each direction.
 */
package unnamed;

public interface ValueConverter {
    double forward(double memberValue);
    double reverse(double amount);
}
