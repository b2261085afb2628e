/*
 * Holds the drawing state for one rendering step: a 3x3 float matrix whose translation starts at
 * the negated offsets, fill and stroke paints, an optional clip area, and the line settings that
 * createStroke turns into a java.awt BasicStroke. The constructor negates the offsets before
 * calling resetTransform, which reads them back into the matrix. clone copies the matrix so the
 * copy can be transformed on its own, and reset puts the matrix back to the offset-only transform
 * and clears the attribute map.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DrawState implements Cloneable {

	private static final Logger LOGGER = Logger.getLogger( DrawState.class.getName());

	private float scaleX = -1;
	private float scaleY = -1;
	private boolean hasClip = false;
	private boolean dirty = false;

	// Translation lives in matrix[2][0] and matrix[2][1], and the scale or rotation terms in
	// matrix[0][0], matrix[0][1], matrix[1][0] and matrix[1][1].
	public float[][] matrix = new float[3][3];				
	Paint fillPaint = Color.black;
	Paint strokePaint = Color.black;
	private Area clip = null;

	private Map attributes = new Hashtable();
    private int dashPhase = 0;

	private int layer;
	private float miterLimit = 0;
	private float[] dashArray = new float[]{};
	private int cap = 0;
	private float lineWidth = 1;
	private int join = 0;
	private int quality = 2;

	int offsetX = 0;
	int offsetY = 0;

    AffineTransform transform = null;

	// new DrawState(10, 20) stores -10 and -20, and those become the initial translation.
	public DrawState(int offsetX, int offsetY) {
		
		this.offsetX = -offsetX;
		this.offsetY = -offsetY;
		
		// This must follow the negation, because resetTransform copies offsetX and offsetY into
		// the matrix.
		resetTransform(); 
	}

	public float getScaleY() {
		return scaleY;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform;
	}

	public final int getQuality() {
		return quality;
	}

	public final void setMiterLimit(float miterLimit) {
		this.miterLimit = miterLimit;
	}

	
	public final void setLayer(int layer) {
		this.layer = layer;
	}

	// With no clip yet, the given area is adopted. Otherwise the given Area object is intersected
	// in place with the current clip and then stored, so the caller's object is changed and
	// becomes the clip.
	final public void intersectClip(Area clip) {
		if( this.clip == null) {
			this.clip = clip;
		} else {
			clip.intersect(this.clip);
			this.clip = clip;
		}
	}
	
	final public Stroke createStroke() {
		
		float lineWidth = this.lineWidth;
		
		// The width is scaled by matrix[0][0], or by matrix[0][1] when that is zero. If both are
		// zero, the width stays unscaled. For example, width 2 with matrix[0][0] = -1.5 gives -3,
		// which the sign check below turns into 3.
		if( matrix[0][0] != 0) {
			lineWidth *= matrix[0][0];
			
		} else if( matrix[0][1] != 0) {
			lineWidth *= matrix[0][1];
		}

		if( lineWidth < 0) {
			lineWidth = -lineWidth;
		}

		// BasicStroke rejects miter limits below 1, and the clamped value is written back to the
		// field.
		if( miterLimit < 1) {
			miterLimit = 1;
		}
		
		BasicStroke stroke;
		
		// BasicStroke rejects a dash array with no nonzero entry, which includes an empty one, so
		// an empty array gets the dash-free constructor and a solid line.
		if( dashArray.length > 0) { 
			stroke = new BasicStroke(lineWidth, cap, join, miterLimit, dashArray, dashPhase);
		} else {
			stroke = new BasicStroke(lineWidth, cap, join, miterLimit);
		}
		return stroke; 
	}

	final public void setLineWidth(float lineWidth) {
		
		this.lineWidth = lineWidth;
	}

	public final Area getClip() {
		return clip;
	}

	final public void setCap(int cap) {
		this.cap = cap;
	}
	
	final public void setJoin(int join) {
		this.join = join;
	}
	
	// This is a shallow copy except for the matrix, which is copied: clip and attributes are shared
	// with the original, and null is returned if cloning fails.
	public final Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
			float[][] m = new float[matrix.length][];
			for( int i = 0; i < matrix.length; i++) {
				m[i] = matrix[i].clone();
			}
			((DrawState) obj).matrix = m;
			
		} catch(Exception e) {}
		return obj;
	}	
	
	
	// Sets an identity scale with the stored offsets as translation, undoing all later transform
	// changes.
	public final void resetTransform() {

		this.matrix[0][0] = 1;
		this.matrix[1][0] = 0;
		this.matrix[2][0] = offsetX;
		
		this.matrix[0][1] = 0;
		this.matrix[1][1] = 1;
		this.matrix[2][1] = offsetY;

		this.matrix[0][2] = 0;
		this.matrix[1][2] = 0;
		this.matrix[2][2] = 1;
	}

	public final int getLayer() {
		return layer;
	}

	
    public final void setClip(Area clip) {
        this.clip = clip;
    }


	public Paint getFillPaint() {
		return fillPaint;
		}


	public void setFillPaint( Paint fill) {
		this.fillPaint = fill;
		}

	
	public Paint getStrokePaint() {
		return strokePaint;
		}


	public void setStrokePaint( Paint stroke) {
		this.strokePaint = stroke;
		}


	// Paints, clip, layer and stroke settings are left as they are; only the matrix and attributes
	// are reset.
	public void reset() {

		resetTransform();
		attributes.clear();
		}
	}
