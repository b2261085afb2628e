package unnamed;

/**
 * Direction of arrows on the tablebar. Used to scroll the tabs to left or right.
 */
enum ArrowDirection {

	/**
	 * Each value picks the icon and which scroll method a ScrollArrow calls.
	 */
	LEFT,

	RIGHT;
}
