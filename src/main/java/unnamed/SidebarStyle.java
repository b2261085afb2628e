/*
 * Selects a sidebar header's height: 40px for primary, 32px for secondary.
 */
package unnamed;

public enum SidebarStyle {
    PRIMARY,
    SECONDARY
}
