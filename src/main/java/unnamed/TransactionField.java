/*
 * Parameter descriptors for InventoryTransactionCalculator, resolved from configured names by
 * fromValue. Every entry is built through the two-argument constructor, so all are required and
 * none is repeatable.
 */
package unnamed;

public enum TransactionField implements ParameterDescriptor {
    AssistantMode("assistantMode", ParameterDirection.INPUT),
    InventoryBasedCalculation("inventoryBasedCalculation", ParameterDirection.INPUT),
    OpeningBalance("openingBalance", ParameterDirection.BIDI_DIRECT),
    FaceValueQuantity("faceValueQuantity", ParameterDirection.BIDI_DIRECT),
    Addition("addition", ParameterDirection.BIDI_DIRECT),
    Divestiture("divestiture", ParameterDirection.BIDI_DIRECT),
    ClosingBalanceChecksum("closingBalanceChecksum", ParameterDirection.BIDI_DIRECT),
    /**
     * Transactions is the row list; the two dotted names below address the date and amount fields
     * inside each of its rows.
     */
    Transactions("transactions", ParameterDirection.BIDI_DIRECT),
    TransactionsDate("transactions.date", ParameterDirection.BIDI_DIRECT),
    TransactionsAmount("transactions.amount", ParameterDirection.BIDI_DIRECT);

    private TransactionField(String value, ParameterDirection nature) {
        this(value, nature, false, false);
    }

    /**
     * Unlike the other descriptor enums, this constructor takes repeatable before optional, so
     * callers must keep that order.
     */
    private TransactionField(String value, ParameterDirection nature,
            boolean repeatable, boolean optional) {
        m_value = value;
        m_nature = nature;
        m_allowMultipleEntries = repeatable;
        m_optional = optional;
    }

    /**
     * Exact, case-sensitive match; an unknown name throws IllegalArgumentException naming it.
     */
    public final static TransactionField fromValue(String v) {
        for (TransactionField o : values()) {
            if (o.m_value.equals(v)) {
                return o;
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
        return m_allowMultipleEntries;
    }

    private final String m_value;

    private final ParameterDirection m_nature;

    /**
     * Returned by isRepeatable.
     */
    private final boolean m_allowMultipleEntries;

    private final boolean m_optional;
}
