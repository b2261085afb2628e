package unnamed;

/**
 * Marks a form module that stands in for a form without a document of its own: no form items
 * are loaded for it when the forms are preloaded.
 */
public interface PlaceholderModule {
}
