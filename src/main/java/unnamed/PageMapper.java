package unnamed;

/**
 * Translates the page number stored with a comment into the page of the document it is shown on.
 */
public interface PageMapper {

    int map(int page);
}
