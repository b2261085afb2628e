package unnamed;

/**
 * The cantons by their two-letter code. The ordinals line up with the ids of the tax library's
 * Module (AG = 1 ... FL = 27); CODE_NONE, ordinal 0, stands for no canton.
 */
public enum Canton {
	CODE_NONE,
	AG, AI, AR, BE, BL, BS, FR, GE, GL, GR, JU, LU, NE, NW,
	OW, SG, SH, SO, SZ, TG, TI, UR, VD, VS, ZG, ZH, FL;

	/**
	 * The canton of a code such as "NE", in any case; null, empty or unknown codes give CODE_NONE.
	 */
	public static Canton fromCode(String code) {
		for (Canton canton : values()) {
			if (canton != CODE_NONE && canton.name().equalsIgnoreCase(code)) {
				return canton;
			}
		}
		return CODE_NONE;
	}
}
