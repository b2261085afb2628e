package unnamed;

/**
 * The look of a form item in the forms tree. A child item hands its style on to the item it is
 * merged into (FormItem); nothing in the program reads its parts, so it holds none.
 */
public class ItemStyle {
}
