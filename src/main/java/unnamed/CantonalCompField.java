/*
 * Describes the input and output parameters of a cantonal compensation calculation with dotted
 * names. The names nest fields under a repCantComm group and a cantonalCompTotals group. Canton
 * and net revenue are read in, while loss, profit, their rates, compensation and the totals with
 * canton, loss, profit and clearable loss are written out. fromValue turns a configured name back
 * into a constant.
 */
package unnamed;

enum CantonalCompField implements ParameterDescriptor {
	REPCC("repCantComm", ParameterDirection.INPUT),
	REPCC_CANTON("repCantComm.canton", ParameterDirection.INPUT),
	REPCC_REV("repCantComm.revenue", ParameterDirection.INPUT),
	REPCC_REV_NETREVENUE("repCantComm.revenue.netRevenue", ParameterDirection.INPUT),
	REPCC_REV_COMP("repCantComm.revenue.cantonalComp", ParameterDirection.OUTPUT),
	REPCC_REV_COMP_LOSS("repCantComm.revenue.cantonalComp.loss", ParameterDirection.OUTPUT),
	REPCC_REV_COMP_LOSSRATE("repCantComm.revenue.cantonalComp.lossRate", ParameterDirection.OUTPUT),
	REPCC_REV_COMP_PROFIT("repCantComm.revenue.cantonalComp.profit", ParameterDirection.OUTPUT),
	REPCC_REV_COMP_PROFITRATE("repCantComm.revenue.cantonalComp.profitRate", ParameterDirection.OUTPUT),
	REPCC_REV_COMP_COMP("repCantComm.revenue.cantonalComp.compensation", ParameterDirection.OUTPUT),
	TOTALS("cantonalCompTotals", ParameterDirection.OUTPUT),
	TOTALS_CANTON("cantonalCompTotals.canton", ParameterDirection.OUTPUT),
	TOTALS_LOSS("cantonalCompTotals.loss", ParameterDirection.OUTPUT),
	TOTALS_PROFIT("cantonalCompTotals.profit", ParameterDirection.OUTPUT),
	TOTALS_CLEARABLELOSS("cantonalCompTotals.clearableLoss", ParameterDirection.OUTPUT);

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_optional;
	private final boolean m_list;

	// Output fields are optional
	private CantonalCompField(String value, ParameterDirection nature) {
		// Every constant uses this two-argument form, so no entry is repeatable, OUTPUT entries
		// are optional and INPUT entries are required.
		this(value, nature, nature == ParameterDirection.OUTPUT, false);
	}

	private CantonalCompField(String value, ParameterDirection nature, boolean optional, boolean list) {
		m_value = value;
		m_nature = nature;
		m_optional = optional;
		m_list = list;
	}

	/**
	 * Needs the full dotted name, so repCantComm.revenue resolves only to REPCC_REV and never to a
	 * child; unknown names throw IllegalArgumentException.
	 */
	public static CantonalCompField fromValue(String v) {
		for (CantonalCompField Arg: CantonalCompField.values()) {
			if (Arg.m_value.equals(v)) {
				return Arg;
			}
		}
		throw new IllegalArgumentException("Unknown argument name: " + v);
	}

	@Override
	public ParameterDirection getDirection() {
		return m_nature;
	}

	@Override
	public boolean isOptional() {
		return m_optional;
	}

	@Override
	public boolean isRepeatable() {
		// Always false here, since m_list is set only by the four-argument constructor, which no
		// constant calls.
		return m_list;
	}
}
