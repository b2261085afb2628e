package unnamed;

/**
 * Combination of a name and a count.
 *
 */
public class NameCount {

	/**
	 * Name and count have no setters, so both stay at their defaults, null and zero, unless set
	 * elsewhere in this class.
	 */
	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	private String name;
	private int count;
	
	

}
