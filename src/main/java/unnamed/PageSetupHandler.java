package unnamed;

/**
 * Handles page name settings, for example to rename a document.
 */
public interface PageSetupHandler
{
  /**
   * A page layout wants to rename a document.
   *
   * @param settings settings for the page name.
   */
  void handle(PageNameSettings settings);

  /**
   * @return true if this handler is active for page renaming
   */
  boolean isActive();
}
