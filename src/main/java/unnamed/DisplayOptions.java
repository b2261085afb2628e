/*
 * Query-only contract extending CalculationRule with visibility and state flags, a style node, a
 * label and a tooltip.
 */
package unnamed;

public interface DisplayOptions extends CalculationRule {
    boolean isVisible();

    boolean isActive();

    ScopeNode getStyle();

    boolean isLocked();

    boolean isHidden();

    String getLabel();

    String getTooltip();

    boolean isReady();
}
