/*
 * Interface checking a value under a strict flag, plus two accessors.
 */
package unnamed;

public interface ValueRule {

	public boolean validate(boolean strict, Object value);

	public int getSize2();

	public SteType getSteType();
}
