/*
 * Subtype of ValueEntity that adds no members of its own.
 */
package unnamed;

interface ValueEntity2 extends ValueEntity {

}
