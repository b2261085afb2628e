/*
 * Yields an item schema per qualifier, and an indexed qualifier from a name and index.
 */
package unnamed;

public interface DescriptorProvider {
    ItemSchema describe(Qualifier param);

    Qualifier resolveIndex(Qualifier param, String param2, int param3);
}
