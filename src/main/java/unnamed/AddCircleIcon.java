/*
 * Draws a filled circle with a plus cut out of it, defined in a fixed 1024 by 1024 space and
 * scaled to the size last passed to setSize. paintContent copies the Graphics, moves it to (x, y),
 * scales it and calls paint. paint derives the opacity from the incoming composite, drawWithAlpha
 * applies it, and drawTransformed calls drawCirclePlus, each step putting back the transform it
 * found. alpha is written by paint and read by drawWithAlpha within the same call.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class AddCircleIcon extends ColorShadowIcon {

	private static final Logger logger = Logger.getLogger(AddCircleIcon.class.getName());

    /**
     * Paints the icon  
     * 
     * @param g2 the Graphics2D context
     */
    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
    	// Reset on every call so earlier opacity does not compound. An SRC_OVER composite at 0.5
    	// gives 1.0 × 0.5 = 0.5, and any other composite leaves 1.0.
    	alpha = 1.0f;
    	Composite savedComposite = g2.getComposite();
    	if (savedComposite instanceof AlphaComposite) {
        	AlphaComposite alphaComposite = (AlphaComposite) savedComposite;
        	if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        		alpha *= alphaComposite.getAlpha();
        	}
    	}
        
    	// Save the transform set by the parent
    	AffineTransform savedTransform = g2.getTransform();
		drawWithAlpha(g2);
		g2.setTransform(savedTransform);
    }

    /**
     * Paints the circle with the plus sign
     * 
     * @param g2 the Graphics2D context
     */
    private void drawCirclePlus(Graphics2D g2) {
        
         
		// Path
		GeneralPath path = new GeneralPath();
		path.moveTo(512.0f, 0.0f);
		// Four cubic segments approximate a circle of radius 512 centred at (512, 512), running
		// top, left, bottom, right.
		path.curveTo(229.20001f, 0.0f, 0.0f, 229.2f, 0.0f, 512.0f);
		path.curveTo(0.0f, 794.8f, 229.2f, 1024.0f, 512.0f, 1024.0f);
		path.curveTo(794.8f, 1024.0f, 1024.0f, 794.8f, 1024.0f, 512.0f);
		path.curveTo(1024.0f, 229.20001f, 794.8f, 0.0f, 512.0f, 0.0f);
		path.closePath();
		// The plus runs right arm, bottom, left, top, the opposite way to the circle. Under
		// GeneralPath's default non-zero winding rule its 128-unit bars are left unfilled and show
		// as a hole.
		path.moveTo(768.0f, 576.0f);
		path.lineTo(576.0f, 576.0f);
		path.lineTo(576.0f, 768.0f);
		path.lineTo(448.0f, 768.0f);
		path.lineTo(448.0f, 576.0f);
		path.lineTo(256.0f, 576.0f);
		path.lineTo(256.0f, 448.0f);
		path.lineTo(448.0f, 448.0f);
		path.lineTo(448.0f, 256.0f);
		path.lineTo(576.0f, 256.0f);
		path.lineTo(576.0f, 448.0f);
		path.lineTo(768.0f, 448.0f);
		path.lineTo(768.0f, 576.0f);
		path.closePath();
	
		g2.setPaint(getPaint());
		g2.fill(path);
    }

    private void drawTransformed(Graphics2D g2) {
		// Save the transform set by the parent
		AffineTransform savedTransform = g2.getTransform();
		
		/** 1 layers: circlePlus: */

		// Setup the transform for a drawCirclePlus
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		drawCirclePlus(g2);
		g2.setTransform(savedTransform);
	
	}

    private void drawWithAlpha(Graphics2D g2) {
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1f * alpha)));
		AffineTransform transform = g2.getTransform();
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f)); // translate
		drawTransformed(g2);
		g2.setTransform(transform);
    }
    
    
   public int getNominalWidth() {
        return 1024;
    }

    public int getNominalHeight() {
        return 1024;
    }
    
    private float alpha = 1.0f;

    int width;
    int height;
    
	@Override
	public int getIconHeight() {
		return height;
	}
	
    @Override
    public int getIconWidth() {
		return width;
	}
    
	@Override
	public void setSize(Dimension size) {
		this.width = size.width;
		this.height = size.height;
	}

	@Override
	public void paintContent(Component c, Graphics g, int x, int y) {
		// Drawing happens on a copy, so the translate, scale, composite and hint set here stay off
		// the caller's Graphics.
		g = g.create();
        g.translate(x, y);
        // The smaller ratio keeps the icon square. For 24 by 16, s = min(24/1024, 16/1024) =
        // 0.015625, so it covers 16 by 16 pixels from (x, y). Before setSize, s is 0.
        double s = Math.min( (double) width / (double) getNominalWidth(), (double) height / (double) getNominalHeight());
		((Graphics2D)g).scale(s, s);
        paint((Graphics2D) g);
        g.dispose();
   }
	
	@Override
	public Dimension getPreferredSize() {
		// Fixed at 16 by 16, independent of the size stored by setSize.
		return new Dimension(16, 16);
	}
	
}
