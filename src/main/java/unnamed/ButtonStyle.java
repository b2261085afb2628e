/*
 * The two looks a StyledButton can take; PRIMARY is also drawn bold.
 */
package unnamed;

public enum ButtonStyle
{
    PRIMARY,
    GENERAL
}
