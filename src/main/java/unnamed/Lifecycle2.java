/*
 * Interface pairing a no-argument start call with a stop call.
 */
package unnamed;

public interface Lifecycle2 {

	public void start();

	public void stop();
}
