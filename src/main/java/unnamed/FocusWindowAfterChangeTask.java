package unnamed;

/** Schedule focus. */
class FocusWindowAfterChangeTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    FocusWindowAfterChangeTask(NumberInputField owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Returns focus after the calculator toggle change has finished.
        owner.requestFocusInWindow();
    }
}
