/*
 * Runs a print preview on its own thread, for a given document or for the manager's source range.
 */
package unnamed;

class PrintThread extends Thread
{
    boolean fromDocument = false;
    PrintSection document = null;

    final PrintManager owner;

    public PrintThread (PrintManager owner)
    {
        super();

        this.owner = owner;
    }

    public PrintThread(PrintManager owner, PrintSection document)
    {
        super();

        this.owner = owner;
        this.fromDocument = true;
        this.document = document;
    }

    @Override
    public void run()
    {
        try
        {
            // Chooses the document preview when the document constructor was used.
            if (fromDocument)
            {
                owner.preview(document, null);
            }
            else
            {
                owner.showPreview();
            }
        }
        catch (OutOfMemoryError e)
        {
            owner.getContext().getMainModule().handleOutOfMemory();
        }

        document = null;

        // Runs after either preview, and also after a memory failure, refreshing the form list
        // holder.
        owner.getContext().getFormListHolder().refresh();
    }
}
