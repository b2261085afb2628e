/*
 * Enumerates the value kinds a unit can hold, pairing each with a numeric id, the Java class of
 * its values and the unit class that stores them. UnitStringFormatter switches on these constants.
 */
package unnamed;

public enum UnitType {

    STRING(0, java.lang.String.class, StringUnit.class),
        INTEGER(1, java.lang.Integer.class, IntegerUnit.class),
        DOUBLE(2, java.lang.Double.class, DoubleUnit.class),
        BOOLEAN(3, java.lang.Boolean.class, BooleanUnit.class),
        LOCAL_DATE(4, LocalDate.class, LocalDateUnit.class),
        ;

    /**
     * The ids run from 0 to 4 in declaration order, equal to each constant's ordinal.
     */
    private final int m_id;
    private Class<?> m_valueClass;
    private Class<? extends ValueUnit2> m_unitClass;

    UnitType(int id, Class<?> valueClass, Class<? extends ValueUnit2> unitClass) {
        this.m_id = id;
        this.m_valueClass = valueClass;
        this.m_unitClass = unitClass;
    }

    public int getId() {
        return m_id;
    }

    public Class<?> getValueClass() {
        return m_valueClass;
    }

    public Class<? extends ValueUnit2> getUnitClass() {
        return m_unitClass;
    }

    /**
     * The constant's name is not printed: INTEGER shows as UnitType[id=1, valueClass=Integer,
     * unitClass=IntegerUnit].
     */
    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" +
                "id=" + getId() +
                ", " +
                "valueClass=" + getValueClass().getSimpleName() +
                ", " +
                "unitClass=" + getUnitClass().getSimpleName() +
                "]";
    }
}
