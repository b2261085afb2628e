package unnamed;

/** Schedule update. */
class RevalidateTask implements Runnable
{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    RevalidateTask( NumberInputField owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Invalidates before repainting so layout changes from row data are applied.
        owner.invalidate();
        owner.repaint();
    }
}
