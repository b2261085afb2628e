package unnamed;

/**
 * Decides by the bits of a control's tab order whether the control takes part (is shown).
 */
public interface BitmaskFilter {

    boolean accepts(int bits);
}
