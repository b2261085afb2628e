package unnamed;

/** Select all texts. */
class SelectAllTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    SelectAllTask( NumberInputField owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Runs after focus handling so the selection is not cleared.
        owner.selectAll();
    }

}
