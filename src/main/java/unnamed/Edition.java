/*
 * Lists the editions, each with a description; fromName matches a name case-insensitively and
 * falls back to ALL.
 */
package unnamed;

public enum Edition {
	ALL("Every version"),
	PV("Professional version"),
	KV("Canton version");

	private String m_description;

	Edition(String description) {
		this.m_description = description;
	}

	public static Edition fromName(String name) {
		for (Edition e : values()) {
			if (e.name().equalsIgnoreCase(name)) return e;
		}

		return ALL;
	}
}
