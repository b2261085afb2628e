package unnamed;

/**
 * A tag a table is marked with, known by its name.
 */
public interface TagKey {

    String getName();
}
