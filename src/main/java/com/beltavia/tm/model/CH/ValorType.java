package com.beltavia.tm.model.CH;

/**
  * Aufzählung aller vorhandenen Valortypen sowie dem "Not Found Type"
  * 
  * ( OBL, AKT, ANL, OPT, KOBL, EDELMETAL ) 
  */
public enum ValorType {

	/**
	 * The -1 value stands for an unknown type.
	 */
	Undefined(-1),
	Obl(0),
	Akt(1),
	Anl(2),
	Opt(3),
	KObl(4),
	Edelmetalle(5);	
	
	
	private final int m_value;
	
	ValorType(int value) {
		m_value = value;
	}
	
	public int getValue() {
		return m_value;
	}
	
	/**
	 * Values not listed map to Undefined, so callers never get null.
	 */
	public static ValorType fromValue(int value) {
		for(ValorType type : ValorType.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return ValorType.Undefined;
	}

}
