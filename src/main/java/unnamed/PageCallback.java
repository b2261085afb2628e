package unnamed;

/**
 * Callback that is invoked with the settings of a page to process.
 */
public interface PageCallback
{

  /**
   * Accepts a page settings instance to process a particular page.
   *
   * @param newSettings the settings of the current page to process.
   */
  void accept(PageSettings newSettings);
}
