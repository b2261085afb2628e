package unnamed;

/**
 * Extension holding choices with their labels, a current value and several
 * flags.
 */
public interface FormOptions extends Extension {

    /**
     * Choices and labels are set together through setOptions.
     */
    String[] getChoices();

    String[] getLabels();

    boolean isEnabled();

    public void setIndex(int n);

    public int getCount();

    public Object getValue();

    public void setValue(Object v);

    public boolean isRequired();

    public void setRequired(boolean b);

    /**
     * Replaces both the choice array and the label array in one call.
     */
    public void setOptions(String[] s, String[] s0);

    public boolean isVisible();

}
