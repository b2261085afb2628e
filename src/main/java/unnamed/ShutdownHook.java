package unnamed;

/**
 * <p>Class is used with the Runtime.addShutdownHook() method.  The class
 *  object created here is a thread that, when started during shutdown,
 *  disposes all open buffers, cleaning up resources used by the manager</p>
 */
final class ShutdownHook extends Thread{

    /**
     * Empty Constructor.
     */
    ShutdownHook() {
        //Empty Constructor.
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Holds the set's lock for the whole pass so no buffer is added or removed halfway;
        // iterating a copied array lets entries be removed inside the loop.
        try {
            synchronized (TempStreamManager.openBuffers) {
                Object[] buffers = TempStreamManager.openBuffers.toArray();
                for (int i = 0; i < buffers.length; i++) {
                    if (buffers[i] instanceof TempBuffer) {
                        ((TempBuffer)buffers[i]).dispose();
                    }
                    //remove a reference from the hash.
                    TempStreamManager.openBuffers.remove(buffers[i]);
                }
            }

        }
        //Since we're shutting down, don't pass on any exceptions.
        catch (Throwable t) {
        }
    }
}
