package unnamed;

/**
 * Common properties of positioned page items.
 */
public interface Positioned {
	
	public boolean isDecorative();
	
	public float[] getPoints();
	
	public float[] getOffsets();
	
}
