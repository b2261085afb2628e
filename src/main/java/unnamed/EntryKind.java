/*
 * Marks which of text, value and extra a TypedEntry carries.
 */
package unnamed;

enum EntryKind
{
    ONE, TWO, THREE;
}
