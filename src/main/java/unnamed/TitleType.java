/*
 * Kinds of title text found when loading entry titles.
 */
package unnamed;

public enum TitleType {

	Title,
	ShortTitle
}
