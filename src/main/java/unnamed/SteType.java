/*
 * Defines the STE types, each tied to a fixed integer code, and converts between codes, constants,
 * display names and type groups. fromCode turns a stored code back into a constant. getDisplayName
 * picks a label through getLocalizedText or from a literal string, and the is*Type methods test
 * whether a constant belongs to a fixed group. Constants hold no state beyond their code, and the
 * only static state is the logger.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Defines the various STE types.
 */
public enum SteType {

    /**
     * fromCode returns this code-0 constant whenever a code matches no constant, so it also stands
     * for any unrecognised stored code.
     */
    type_UNDEFINED(0),

    type_NP(1),
    type_NP_UJ(2),
    type_NP_PG(3),
    type_NP_PG_UJ(4),
    type_NP_UE(5),
    type_NP_UE_UJ(6),
    type_NP_PS(7),
    type_NP_AK(8),
    type_NP_AK_CH(9),

    /**
     * The type_JP_* codes run from 100 to 109 but skip 105 and 106, so fromCode(105) finds no
     * constant and returns type_UNDEFINED.
     */
    type_JP_KG(100),
    type_JP_VS(101),
    type_JP_KK(102),
    type_JP_KA(103),
    type_JP_VS_AK(104),
    type_JP_KG_AK(107),
    type_JP_SBI(108),
    type_JP_PVE(109),

    type_AT_L1(200),
    type_AT_E1(201),
    type_AT_E6(202),
    type_AT_K1(203),
    type_AT_K1B(204),
    type_AT_K1V(205),
    type_AT_K2(206),
    type_AT_U_YEARLY(207),
    type_AT_U_QUARTERLY(208),
    type_AT_U_MONTHLY(209),

    type_PL_CIT_8(300),
    type_PL_CIT_8A(301),
    type_PL_CIT_8B(302),
    type_PL_CIT_OTHER(303),

    type_PL_PIT(340),
    type_PL_VAT(350),
    type_PL_AKC(360),
    type_PL_ZUS(370),

    type_PL_PITP_EMPLOYER(380),
    type_PL_PITP_EMPLOYEE(381),

    type_IN_VAT_KA_ANNUAL(400),
    type_IN_VAT_KA_QUARTER(401),
    type_IN_VAT_KA_MONTH(402),

    type_CH_MWST(500),

    type_DE(600),

    type_CH_LA(700);


    private static final Logger LOGGER = Logger.getLogger(SteType.class.getName());

    /**
     * This is the value getCode exposes and fromCode compares against. Codes must stay unique,
     * because fromCode returns the first constant in declaration order whose code matches.
     */
    private final int m_value;

    SteType(final int i) {
        m_value = i;
    }

    public int getCode() {
        return m_value;
    }

    @SuppressWarnings("MagicNumber")
    public static SteType fromCode(final int i) {
        // This is a linear scan over values() in declaration order. For example, fromCode(350)
        // passes 37 earlier constants before it reaches type_PL_VAT.
        for (SteType steType : SteType.values()) {
            if (steType.getCode() == i) {
                return steType;
            }
        }
        // The new Exception is only logged, to record the caller's stack trace. Returning
        // type_UNDEFINED rather than null means callers always get a constant back.
        LOGGER.log(Level.WARNING, "unknown SteType value: " + i, new Exception());
        return type_UNDEFINED;
    }

    protected static String getLocalizedText(final String key) {
        // The lookup key wraps the given key, so getLocalizedText("type_NP") asks the "Framework"
        // texts for "STE.type_NP.text".
        return Messages2.getText("Framework", "STE." + key + ".text");
    }

    public static String getDisplayName(final SteType type) {
        // A null type throws NullPointerException at this switch. Every current constant has its
        // own case, so the default "----" is only reached by a constant added without one.
        switch (type) {
            case type_UNDEFINED:
                return "Undefined STE type";
            case type_NP:
                return getLocalizedText("type_NP");
            case type_NP_UJ:
                return getLocalizedText("type_NP_UJ");
            case type_NP_PG:
                return getLocalizedText("type_NP_PG");
            case type_NP_PG_UJ:
                return getLocalizedText("type_NP_PG_UJ");
            case type_NP_UE:
                return getLocalizedText("type_NP_UE");
            case type_NP_UE_UJ:
                return getLocalizedText("type_NP_UE_UJ");
            case type_NP_PS:
                return getLocalizedText("type_NP_PS");
            case type_NP_AK:
                return getLocalizedText("type_NP_AK");

            case type_NP_AK_CH:
                return getLocalizedText("type_NP_AK_CH");

            case type_JP_KG:
                return getLocalizedText("type_JP_KG");
            case type_JP_VS:
                return getLocalizedText("type_JP_VS");
            case type_JP_KK:
                return getLocalizedText("type_JP_KK");
            case type_JP_KA:
                return getLocalizedText("type_JP_KA");
            case type_JP_VS_AK:
                return getLocalizedText("type_JP_VS_AK");
            case type_JP_KG_AK:
                return getLocalizedText("type_JP_KG_AK");
            case type_JP_SBI:
                return getLocalizedText("type_JP_SBI");
            case type_JP_PVE:
                return getLocalizedText("type_JP_PVE");

            // The type_AT_* labels are fixed German strings returned as written, with no localized
            // lookup.
            case type_AT_L1:
                return "Erkl\u00e4rung zur Arbeitnehmerveranlagung (L1)";
            case type_AT_E1:
                return "Einkommensteuererkl\u00e4rung (E1)";
            case type_AT_E6:
                return "Personengesellschaften/-gemeinschaften (E6)";
            case type_AT_K1:
                return "K\u00f6rperschaftsteuererkl\u00e4rung (Buchf\u00fchrung K1)";
            case type_AT_K1B:
                return "K\u00f6rperschaftsteuererkl\u00e4rung (Banken K1B)";
            case type_AT_K1V:
                return "K\u00f6rperschaftsteuererkl\u00e4rung (Versicherungen K1V)";
            case type_AT_K2:
                return "K\u00f6rperschaftsteuererkl\u00e4rung (betriebliche Eink\u00fcnfte K2)";
            case type_AT_U_YEARLY:
                return "Umsatzsteuererkl\u00e4rung  (U1)";
            case type_AT_U_QUARTERLY:
                return "Umsatzsteuererkl\u00e4rung, inkl. quartalsweiser Voranmeldung (U1, U30, U31)";
            case type_AT_U_MONTHLY:
                return "Umsatzsteuererkl\u00e4rung, inkl. monatlicher Voranmeldung (U1, U30, U31)";

            // The Polish lookup keys drop the underscore after PL, so type_PL_VAT reads
            // "STE.type_PLVAT.text". These key strings must match the text keys exactly as
            // written, not the constant names.
            case type_PL_CIT_8:
                return getLocalizedText("type_PLCIT_8");
            case type_PL_CIT_8A:
                return getLocalizedText("type_PLCIT_8A");
            case type_PL_CIT_8B:
                return getLocalizedText("type_PLCIT_8B");
            case type_PL_CIT_OTHER:
                return getLocalizedText("type_PLCIT_OTHER");
            case type_PL_VAT:
                return getLocalizedText("type_PLVAT");
            case type_PL_AKC:
                return getLocalizedText("type_PLAKC");
            case type_PL_ZUS:
                return getLocalizedText("type_PLZUS");
            case type_PL_PITP_EMPLOYER:
                return getLocalizedText("type_PLPITP_EMPLOYER");
            case type_PL_PITP_EMPLOYEE:
                return getLocalizedText("type_PLPITP_EMPPLOYEE");
            case type_PL_PIT:
                return getLocalizedText("type_PLPIT");

            // The type_IN_*, type_CH_MWST and type_DE labels are also fixed literals and are not
            // localized.
            case type_IN_VAT_KA_ANNUAL:
                return "Value Added Tax anually";
            case type_IN_VAT_KA_QUARTER:
                return "Value Added Tax quarterly";
            case type_IN_VAT_KA_MONTH:
                return "Value Added Tax monthly";

            case type_CH_MWST:
                return "MWST";

            case type_DE:
                return "Not used";

            case type_CH_LA:
                return getLocalizedText("type_CH_LA");

            default:
                return "----";
        }
    }

    public static boolean isJointType(SteType type) {
        // Unlike the other group tests, this one accepts null and returns false for it. Only
        // type_NP_UE_UJ and type_NP_UJ return true, so type_NP_PG_UJ, for example, yields false.
        if (type != null) {
            switch (type) {
                case type_NP_UE_UJ:
                case type_NP_UJ:
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    public static boolean isNaturalPersonType(final SteType steType) {
        // There is no null check, so a null argument throws NullPointerException. The method
        // returns true exactly for the constants with codes 1 to 9.
        switch (steType) {
            case type_NP:
            case type_NP_UJ:
            case type_NP_PG:
            case type_NP_PG_UJ:
            case type_NP_UE:
            case type_NP_UE_UJ:
            case type_NP_PS:
            case type_NP_AK:
            case type_NP_AK_CH:
                return true;
            default:
                return false;
        }
    }

    public static boolean isJapaneseType(final SteType steType) {
        // A null argument throws NullPointerException here as well. The method returns true
        // exactly for the constants with codes 100 to 109.
        switch (steType) {
            case type_JP_KG:
            case type_JP_VS:
            case type_JP_KK:
            case type_JP_KA:
            case type_JP_VS_AK:
            case type_JP_KG_AK:
            case type_JP_SBI:
            case type_JP_PVE:
                return true;
            default:
                return false;
        }
    }
}
