/*
 * Holds the per-form printing choices, whether the first printout goes on original paper and which
 * tray to use, and stores them in a Preferences node under the form's effective name. save writes
 * the pair as text only when it differs from the defaults and removes the key otherwise; load
 * reads it back and leaves the fields untouched when nothing usable is stored.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.prefs.Preferences;

import com.beltavia.app.tool.StringUtils;

public class FormPrintSetting {

    /** The logger object. */
    private final static Logger LOGGER = Logger.getLogger(FormPrintSetting.class.getName());
    /**
     * The form.
     */
    private FormItem form;
    /**
     * The name of the form.
     */
    private String formName;
    /**
     * Whether the first printout must be on original paper.
     */
    private boolean printOnOriginal = true;
    /**
     * The tray index to use.
     */
    private int trayIndex = -1;

    /**
     * Creates a new FormPrintSetting.
     *
     * @param form the form to use
     */
    public FormPrintSetting(FormItem form) {
        this.form = form;
        this.formName = form.getEffectiveName();
    }

    /**
     * @return Returns the form.
     */
    public FormItem getForm() {
        return form;
    }

    /**
     * @return Returns the formName.
     */
    public String getFormName() {
        return formName;
    }

    public boolean isPrintOnOriginal() {
        return printOnOriginal;
    }

    public void setPrintOnOriginal(boolean englobed) {
        this.printOnOriginal = englobed;
    }

    public int getTrayIndex() {
        return trayIndex;
    }

    public void setTrayIndex(int trayIndex) {
        this.trayIndex = trayIndex;
    }

    /**
     * Default means tray -1 and printing on original, which are the initial field values; such
     * settings are never written.
     */
    public boolean isDefault() {
        return getTrayIndex() == -1 && isPrintOnOriginal();
    }

    /**
     * Gives for example "false|2|"; the trailing separator is dropped again on reading, because
     * String.split discards trailing empty strings.
     */
    private String encode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(isPrintOnOriginal());
        stringBuilder.append("|");
        stringBuilder.append(getTrayIndex());
        stringBuilder.append("|");
        return stringBuilder.toString();
    }

    /**
     * Splitting "false|2|" yields two parts, so printOnOriginal becomes false and trayIndex 2;
     * blank input or any other part count keeps the current values. A non-number in the tray part
     * throws NumberFormatException, and any first part other than true, ignoring case, reads as
     * false.
     */
    private void decode(String formName, String val) {
        if (StringUtils.isNotBlank(val)) {
            String[] split = val.split("\\|");
            if (split != null && split.length == 2) {
                setPrintOnOriginal((new Boolean(split[0]).booleanValue()));
                setTrayIndex(new Integer(split[1]).intValue());
            }
        }
    }

    public void save(Preferences preferences) {
        if (isDefault()) {
            preferences.remove(getFormName());
        } else {
            preferences.put(getFormName(), encode());
        }
    }

    /**
     * A missing key yields the empty default, which decode ignores.
     */
    public void load(Preferences preferences) {
        decode(getFormName(), preferences.get(formName, ""));
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(formName);
        stringBuilder.append(" - ");
        if (form != null) {
            stringBuilder.append(form.toString());
            stringBuilder.append(" - ");
        }
        stringBuilder.append("print on original: " + isPrintOnOriginal());
        stringBuilder.append(" - ");
        stringBuilder.append("printer tray index: " + getTrayIndex());
        return stringBuilder.toString();
    }
}
