package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * One-shot gate between the event thread, which opens it once a window has been shown, and a
 * thread that waits for that moment.
 */
public class ResizeLatch {

    private final CountDownLatch latch = new CountDownLatch(1);

    public void release() {
        latch.countDown();
    }

    public void await() throws InterruptedException {
        latch.await();
    }

    public void signalShown() {
        release();
    }

    public void awaitRelease() throws InterruptedException {
        await();
    }
}
