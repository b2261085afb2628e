/*
 * Holds one named field value from an import, with the name built from a numeric kind and a
 * sequence number. The kind is kept so callers can ask whether this is a data-type field and
 * whether it is selectable; clear() drops name and value but keeps the kind.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.logging.Logger;

public class ImportField {

    private static final Logger logger = Logger.getLogger( ImportField.class.getName() );

    /**
     * Pads to at least three digits: 7 gives "007", while 1234 stays "1234".
     */
    private static final DecimalFormat formatter = new DecimalFormat( "000" );

    private int kind;
    protected String name;
    private String value;

    public ImportField(int _kind, int _no, String _value) {
        this.kind = _kind;
        this.value = _value;

        // The kind picks the letter prefix: kind 1 with number 42 gives "N042", and any kind
        // outside 0 to 3 gets "X".
        switch ( this.kind ) {
            case 0: {
                this.name = "A" + formatter.format( _no );
                break;
            }
            case 1: {
                this.name = "N" + formatter.format( _no );
                break;
            }
            case 2: {
                this.name = "R" + formatter.format( _no );
                break;
            }
            case 3: {
                this.name = "D" + formatter.format( _no );
                break;
            }
            default: {
                this.name = "X" + formatter.format( _no );
                break;
            }
        }
    }

    /**
     * The kind stays 0 and the value null here, so isDataType() is false for fields built this
     * way.
     */
    protected ImportField(String name) {
        this.name = name;
    }

    public void clear() {
        this.name = null;
        this.value = null;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isDataType() {
        return this.kind == 3;
    }

    public boolean isSelectable() {
        return isDataType() && !getValue().equals( "1" );
    }

    @Override
    public String toString() {
        String buffer = "     ";

        buffer += "Name: " + this.name;
        buffer += " Value: " + this.value + "\n";

        return buffer;
    }

}
