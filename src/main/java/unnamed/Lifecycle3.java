/*
 * Package-private interface declaring seven no-argument void methods, from start to flush.
 */
package unnamed;

interface Lifecycle3 {

    abstract void start();

    void stop();

    abstract void pause();

    public abstract void resume();

    void reset();

    public abstract void close();

    public abstract void flush();

}
