package unnamed;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Base of the formula nodes. The tax year, module and type come from AppConfig once it is
 * initialized; until then the static fallbacks below are used. Each instance holds a table
 * context, a session and 34 independent flags.
 */
public abstract class FunctionBase {

    /** Die Standard-Logging-Instanz. */
    private static final Logger logger = Logger.getLogger(FunctionBase.class.getName());

    /** Das aktuelle Steuerjahr. */
    private static int seed = BasicTools.getYear(new Date());

    /** Das aktuelle Steuermodul. */
    private static ModuleCode code = ModuleCode.CODE_NONE;

    /** Der aktuelle Steuertyp. */
    private static TaxType type = TaxType.TYPE_NONE;

    /** Die aktuelle Tabelle der Formel. */
    protected AbstractTaxData context = null;

    /** Die aktuelle Sitzung der Formel. */
    protected FormModule session = null;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag1 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag2 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag3 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag4 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag5 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag6 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag7 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag8 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag9 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag10 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag11 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag12 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag15 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag16 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag13 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag14 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag17 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag23 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag24 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag25 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag26 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag27 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag32 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag33 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag34 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag28 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag29 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag30 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag31 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag18 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag19 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag20 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag21 = false;

    /** Ein individuelles Flag, das wahlweise gesetzt werden kann. */
    boolean flag22 = false;

    /**
     * Übernimmt alle gesetzten Flags vom angegebenen Knoten.
     *
     * @param other the node to copy the state from
     */
    protected void copyFlags(FunctionBase other) {
        // Merging only ever sets flags to true and never clears one, so flags already set on this
        // node survive a copy from a node where they are false. The checks run in a fixed order,
        // but since each flag is independent the order does not matter.
        if (other.isFlag1()) {
            setFlag1(true);
        }
        if (other.isFlag2()) {
            setFlag2(true);
        }
        // Flags 18 to 22 are copied before 3 to 17. Because every flag is written on its own, this
        // order has no effect on the result.
        if (other.isFlag18()) {
            setFlag18(true);
        }
        if (other.isFlag19()) {
            setFlag19(true);
        }
        if (other.isFlag20()) {
            setFlag20(true);
        }
        if (other.isFlag21()) {
            setFlag21(true);
        }
        if (other.isFlag22()) {
            setFlag22(true);
        }
        if (other.isFlag3()) {
            setFlag3(true);
        }
        if (other.isFlag4()) {
            setFlag4(true);
        }
        if (other.isFlag5()) {
            setFlag5(true);
        }
        if (other.isFlag6()) {
            setFlag6(true);
        }
        if (other.isFlag7()) {
            setFlag7(true);
        }
        if (other.isFlag8()) {
            setFlag8(true);
        }
        if (other.isFlag9()) {
            setFlag9(true);
        }
        if (other.isFlag10()) {
            setFlag10(true);
        }
        if (other.isFlag11()) {
            setFlag11(true);
        }
        if (other.isFlag12()) {
            setFlag12(true);
        }
        if (other.isFlag13()) {
            setFlag13(true);
        }
        if (other.isFlag14()) {
            setFlag14(true);
        }
        if (other.isFlag15()) {
            setFlag15(true);
        }
        if (other.isFlag16()) {
            setFlag16(true);
        }
        if (other.isFlag17()) {
            setFlag17(true);
        }
        // Flags 23 to 34 are copied in ascending order. The setters for 32 to 34 are public, while
        // all other setters are protected.
        if (other.isFlag23()) {
            setFlag23(true);
        }
        if (other.isFlag24()) {
            setFlag24(true);
        }
        if (other.isFlag25()) {
            setFlag25(true);
        }
        if (other.isFlag26()) {
            setFlag26(true);
        }
        if (other.isFlag27()) {
            setFlag27(true);
        }
        if (other.isFlag28()) {
            setFlag28(true);
        }
        if (other.isFlag29()) {
            setFlag29(true);
        }
        if (other.isFlag30()) {
            setFlag30(true);
        }
        if (other.isFlag31()) {
            setFlag31(true);
        }
        if (other.isFlag32()) {
            setFlag32(true);
        }
        if (other.isFlag33()) {
            setFlag33(true);
        }
        if (other.isFlag34()) {
            setFlag34(true);
        }
    }

    /**
     * Liefert das Steuerjahr aus dem App-Context.
     *
     * @return int
     */
    protected static int getSeed() {
        // The year is read on every call instead of being cached. Before AppConfig is initialized,
        // the fallback is the calendar year captured when the class was loaded.
        return AppConfig.isUninitialized() ? seed : AppConfig.getInstance().getTaxYear();
    }

    /**
     * Liefert das Steuermodul aus dem App-Context.
     *
     * @return ModuleCode
     */
    protected static ModuleCode getCode() {
        // Until AppConfig is initialized this returns CODE_NONE, because the static field is never
        // reassigned in this class.
        return AppConfig.isUninitialized() ? code : AppConfig.getInstance().getModuleInfo();
    }

    /**
     * Liefert den Steuertyp aus dem App-Context.
     *
     * @return TaxType
     */
    protected static TaxType getType() {
        // Until AppConfig is initialized this returns TYPE_NONE, because the static field is never
        // reassigned in this class.
        return AppConfig.isUninitialized() ? type : AppConfig.getInstance().getAppType();
    }

    /**
     * Liefert das aktuelle Tabellenblatt.
     *
     * @return the current table context
     */
    public AbstractTaxData getContext() {
        return context;
    }

    /**
     * Setzt das aktuelle Tabellenblatt.
     *
     * @param context the new table context.
     */
    public void setContext(AbstractTaxData context) {
        this.context = context;
    }

    /**
     * The index of the form (table entry) the formula belongs to, or -1 when it belongs to none.
     */
    public int getFormIndex() {
        return session != null ? session.getIndex() : -1;
    }

    /**
     * The index a reference gets when the formula names none: that of the formula's own form.
     */
    public int getDefaultIndex() {
        return getFormIndex();
    }

    /**
     * Liefert die aktuelle Sitzung der Formel.
     *
     * @return the current context session
     */
    public FormModule getSession() {
        return session;
    }

    /**
     * Setzt die aktuelle Sitzung der Formel.
     *
     * @param session the new session
     */
    public void setSession(FormModule session) {
        this.session = session;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag1() {
        // Subclasses may override this getter. Both BooleanFunction and DoubleFunction return a
        // constant true from isFlag2, so copyFlags then reads that override and not the field.
        return flag1;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag1(boolean value) {
        this.flag1 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag2() {
        return flag2;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag2(boolean value) {
        this.flag2 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag3() {
        return flag3;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag3(boolean value) {
        this.flag3 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag4() {
        return flag4;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag4(boolean value) {
        this.flag4 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag5() {
        return flag5;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag5(boolean value) {
        this.flag5 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag6() {
        return flag6;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag6(boolean value) {
        this.flag6 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag7() {
        return flag7;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag7(boolean value) {
        this.flag7 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag8() {
        return flag8;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag8(boolean value) {
        this.flag8 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag9() {
        return flag9;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag9(boolean value) {
        this.flag9 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag10() {
        return flag10;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag10(boolean value) {
        this.flag10 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag11() {
        return flag11;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag11(boolean value) {
        this.flag11 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag12() {
        return flag12;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag12(boolean value) {
        this.flag12 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag13() {
        return flag13;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag13(boolean value) {
        this.flag13 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag14() {
        return flag14;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag14(boolean value) {
        this.flag14 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag15() {
        return flag15;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag15(boolean value) {
        this.flag15 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag16() {
        return flag16;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag16(boolean value) {
        this.flag16 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag17() {
        return flag17;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag17(boolean value) {
        this.flag17 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag18() {
        return flag18;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag18(boolean value) {
        this.flag18 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag19() {
        return flag19;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag19(boolean value) {
        this.flag19 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag20() {
        return flag20;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag20(boolean value) {
        this.flag20 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag21() {
        return flag21;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag21(boolean value) {
        this.flag21 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag22() {
        return flag22;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag22(boolean value) {
        this.flag22 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag23() {
        return flag23;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag23(boolean value) {
        this.flag23 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag24() {
        return flag24;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag24(boolean value) {
        this.flag24 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag25() {
        return flag25;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag25(boolean value) {
        this.flag25 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag26() {
        return flag26;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag26(boolean value) {
        this.flag26 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag27() {
        return flag27;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag27(boolean value) {
        this.flag27 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag28() {
        return flag28;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag28(boolean value) {
        this.flag28 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag29() {
        return flag29;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag29(boolean value) {
        this.flag29 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag30() {
        return flag30;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag30(boolean value) {
        this.flag30 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag31() {
        return flag31;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    protected void setFlag31(boolean value) {
        this.flag31 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag32() {
        return flag32;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    public void setFlag32(boolean value) {
        // Unlike setFlag1 to setFlag31, this setter is public, so code outside the hierarchy can
        // change it.
        this.flag32 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag33() {
        return flag33;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    public void setFlag33(boolean value) {
        this.flag33 = value;
    }

    /**
     * Liefert das j-te Flag, 1 <= j <= 34.
     *
     * @return boolean
     */
    public boolean isFlag34() {
        return flag34;
    }

    /**
     * Setzt das j-te Flag, 1 <= j <= 34.
     *
     * @param value the new flag value
     */
    public void setFlag34(boolean value) {
        this.flag34 = value;
    }

    /**
     * Resets the instance to free external references.
     */
    public void reset() {
        // Only the external references are dropped here. The flags keep their values, so a reset
        // node still reports the flags it had before.
        context = null;
        session = null;
    }
}
