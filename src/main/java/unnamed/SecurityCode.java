/*
 * Fixed set of codes. Each carries a number embedded in its constant name and a stored string, and
 * fromNumber finds a constant by that number with a linear scan over all values.
 */
package unnamed;

public enum SecurityCode {

	V_281383("CH0002813837"),
	V_281826("XD0002818264"),
	V_282051("FR0003999036"),
	V_281720("XD0002817209"),
	V_281719("XD0002817191"),
	V_282299("XD0002822993"),
	V_281781("XD0002817811"),

	V_281626("ZAE000003992"),
	V_281627("ZAE000003976"),
	V_281628("ZAE000003968"),
	V_281624("ZAE000003950"),
	V_274701("FR0003999010"),
	V_281179("CH0002811799"),

	V_287634("XD0002876346"),
	V_287642("XD0002876429"),
	V_287657("XD0002876577"),
	V_287639("XD0002876395"),
	V_274706("XD0002747067"),
	V_287628("XD0002876288");

	private String m_isin;

	private SecurityCode(final String isin) {
		this.m_isin = isin;
	}

	/**
	 * Parses everything after the two-character prefix, e.g. V_281383 gives 281383. A constant
	 * name that breaks the V_ plus digits pattern would throw NumberFormatException here.
	 */
	public int getNumber() {
		return Integer.valueOf(this.name().substring(2)).intValue();
	}

	public static SecurityCode fromNumber(final int number) {
		for (final SecurityCode securityCode : values()) {
			final int securityCodeNumber = securityCode.getNumber();
			if (securityCodeNumber == number) {
				return securityCode;
			}
		}

		// Returns null when no constant matches, so callers must check for it.
		return null;
	}

}
