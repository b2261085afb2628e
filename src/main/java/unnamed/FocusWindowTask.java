package unnamed;

/** Schedule focus. */
class FocusWindowTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    FocusWindowTask( NumberInputField owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Runs later on the event thread so focus returns after the dialog.
        owner.requestFocusInWindow();
    }
}
