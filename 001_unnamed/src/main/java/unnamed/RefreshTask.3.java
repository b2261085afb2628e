package unnamed;

/** Schedule opening of the related dialog. */
class RefreshTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    RefreshTask(NumberInputField owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Opens the related dialog on the event thread after the button event.
        owner.handleRefresh();
    }
}
