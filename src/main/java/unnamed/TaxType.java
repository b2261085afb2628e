package unnamed;

/**
 * The kind of tax declaration an application handles. The code goes into file names
 * (e.g. "NE_2014_NP"), the name into package names, and the id into the file header.
 */
public enum TaxType {

	TYPE_NONE(0, "NONE"),
	TYPE_NP(1, "NP"),
	TYPE_JP(2, "JP"),
	TYPE_LA(3, "LA"),
	TYPE_MWST(4, "MWST"),
	TYPE_CASA(5, "CASA"),
	TYPE_TaxDE(6, "TaxDE"),
	TYPE_TaxPL(7, "TaxPL");

	private final int id;
	private final String code;

	TaxType(int id, String code) {
		this.id = id;
		this.code = code;
	}

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return code;
	}
}
