package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Kursliste mode with the kinds of values it allows.
 * </p>
 * <p>
 * WH_MIXED: mixed mode
 * WH_MIT_VST: with Verrechnungssteuer
 * WH_OHNE_VST: without Verrechnungssteuer
 * </p>
 */
public enum KurslisteMode2 {

  /**
   * The arguments in order are mit Verrechnungssteuer, ohne Verrechnungssteuer and
   * Kassenobligationen allowed.
   */
  NO_KURSLISTE(false, false, false), WH_MIXED(true, true, true), WH_MIT_VST(true, false, true), WH_OHNE_VST(false, true, true), WH_MIXED_MASTER(true, true, true), WH_MIXED_CHAINED(true, true,
true), DA_1(false, true, false), DA_1_V1(false, true, false), DA_1_V2(false, true, false), DA_2(false, true, false), R_US(false, true, false), WH_MIXED_QUALIFIED(true, true, false), WH_MIXED_V1(true, true, true), WH_MIXED_V2(true, true,
true);

  private static final Logger LOGGER = Logger.getLogger(KurslisteMode2.class.getName());

  private final boolean m_mitVerrechnungsSteuerAllowed;
  private final boolean m_ohneVerrechnungsSteuerAllowed;
  private final boolean m_kassenObligationenAllowed;

  /**
   * Create mode with given values.
   * 
   * @param vst
   *          true: with Verrechnungssteuer
   * @param ohneVst
   *          true: without Verrechnungssteuer
   */
  private KurslisteMode2(final boolean vst, final boolean ohneVst, final boolean kassenObligationenSupport) {
    m_mitVerrechnungsSteuerAllowed = vst;
    m_ohneVerrechnungsSteuerAllowed = ohneVst;
    m_kassenObligationenAllowed = kassenObligationenSupport;
  }

  /**
   * Whether mit Verrechnungssteuer values are allowed.
   * 
   */
  public boolean isMitVerrechnungsSteuerAllowed() {
    return m_mitVerrechnungsSteuerAllowed;
  }

  /**
   * Whether ohne Verrechnungssteuer values are allowed.
   * 
   */
  public boolean isOhneVerrechnungsSteuerAllowed() {
    return m_ohneVerrechnungsSteuerAllowed;
  }

  public boolean isKassenObligationenAllowed() {
    return m_kassenObligationenAllowed;
  }

  public boolean isMitAndOhneAllowed() {
    return isMitVerrechnungsSteuerAllowed() && isOhneVerrechnungsSteuerAllowed();
  }
  
  public boolean isDa() {
    // DA_1_V1 and DA_1_V2 are not counted here.
    return (this == DA_1 || this == DA_2 || this == R_US);
  }

  /**
   * Method used for persistence of value.
   */
  public String getKey() {
    return name();
  }

  /**
   * Factory method to restore serialized value.
   * 
   * @param key
   *          value retrieved from {@link #getKey()}
   */
  public static KurslisteMode2 parse(final String key) {
    KurslisteMode2[] values = values();
    for (KurslisteMode2 value : values) {
      if (value.name().equals(key)) {
        return value;
      }
    }

    // An unknown or null key is logged and mapped to NO_KURSLISTE; parse never throws.
    LOGGER.log(
        Level.WARNING,
        "Unexpected.",
        new Exception("Unable to restore KurslisteMode from string '" + key + "'."));

    return NO_KURSLISTE;
  }

  public boolean isCompatibleWith(final KurslisteMode2 mode) {
    // Compares only the Kassenobligationen flag; a null mode gives false.
    return mode != null ? isKassenObligationenAllowed() == mode.isKassenObligationenAllowed() : false;
  }
}
