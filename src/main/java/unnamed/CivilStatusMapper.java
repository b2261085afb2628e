/*
 * Maps the program's CivilStatus values one-to-one onto the library's Zivilstand constants. A null
 * input, or any value without a case, is logged as a warning and mapped to ledig. Since Single
 * also maps to ledig, a ledig result does not by itself show whether the input was recognised.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Zivilstand;

import java.util.logging.Logger;

public abstract class CivilStatusMapper {

    private static final Logger logger = Logger.getLogger(CivilStatusMapper.class.getName());

    public static Zivilstand translateCivilStatus(CivilStatus data) {
        if (data != null) {
            switch (data) {
                case Divorced:
                    return Zivilstand.geschieden;
                case Married:
                    return Zivilstand.verheiratet;
                case Separated:
                    return Zivilstand.getrennt;
                case Single:
                    return Zivilstand.ledig;
                case Widowed:
                    return Zivilstand.verwitwet;
                case RegisteredPartnership:
                    return Zivilstand.eingetragene_Partnerschaft;
                case RP_Widowed:
                    return Zivilstand.ueberlebende_Partner;
                case RP_Divorced:
                    return Zivilstand.aufgeloeste_Partnerschaft;
                case RP_Separated:
                    return Zivilstand.getrennt_Partnerschaft;
                default:
                    break;
            }
        }
        // Reached for null input and for any enum value without a case above.
        logger.warning("Cannot transalate zivilstand '" + data + "'. Defaulting to Ledig");
        return Zivilstand.ledig;
    }
}
