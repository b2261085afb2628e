package unnamed;

/** Schedule focus after popup change. */
class FocusWindowAfterPopupTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    FocusWindowAfterPopupTask(NumberInputField owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Returns focus after the lookup popup has been processed.
        owner.requestFocusInWindow();
    }
}
