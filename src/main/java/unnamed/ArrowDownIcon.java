/*
 * Draws a small downward-pointing chevron with rounded corners in a 512 by 512 space, scaled
 * uniformly to the size last given to setSize. paintContent copies and scales the Graphics, and
 * paint turns the incoming SRC_OVER opacity into alpha. drawWithAlpha then applies alpha as the
 * composite, and drawTransformed calls drawChevron. Each step puts back the transform it found, so
 * the caller's copy ends where it began apart from composite and hint.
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

public class ArrowDownIcon extends ColorShadowIcon {

	private static final Logger logger = Logger.getLogger(ArrowDownIcon.class.getName());

    /**
     * Paints the icon  
     * 
     * @param g2 the Graphics2D context
     */
    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
    	// Reset on each call so repeated paints do not multiply earlier opacity into this one. A
    	// 0.5 SRC_OVER composite gives 0.5.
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
     * Paints the chevron
     * 
     * @param g2 the Graphics2D context
     */
    private void drawChevron(Graphics2D g2) {
        
         
		// Path
		GeneralPath path = new GeneralPath();
		// The chevron spans x 192 to 320 and y 208 to 304, tip at (256, 304), so it takes only
		// part of the 512-unit space.
		path.moveTo(320.0f, 224.0f);
		path.curveTo(320.0f, 215.16f, 312.84f, 208.0f, 304.0f, 208.0f);
		path.lineTo(208.0f, 208.0f);
		path.curveTo(199.16f, 208.0f, 192.0f, 215.16f, 192.0f, 224.0f);
		path.curveTo(192.0f, 227.6f, 193.41f, 230.76f, 195.42f, 233.43f);
		path.lineTo(243.42f, 297.43f);
		path.curveTo(246.34f, 301.32f, 250.77f, 304.0f, 256.0f, 304.0f);
		path.curveTo(261.23f, 304.0f, 265.66f, 301.32f, 268.58f, 297.43f);
		path.lineTo(316.58f, 233.43f);
		path.curveTo(318.59f, 230.76f, 320.0f, 227.6f, 320.0f, 224.0f);
		path.closePath();
	
		g2.setPaint(getPaint());
		g2.fill(path);
    }

    private void drawTransformed(Graphics2D g2) {
		// Save the transform set by the parent
		AffineTransform savedTransform = g2.getTransform();
		
		/** 1 layers: chevron: */

		// Setup the transform for a drawChevron
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		drawChevron(g2);
		g2.setTransform(savedTransform);

	
	}

    private void drawWithAlpha(Graphics2D g2) {
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1f * alpha)));
		AffineTransform transform = g2.getTransform();
		// Identity transform, so drawChevron works in 512-unit coordinates.
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, -0f, -0f)); // translate
		drawTransformed(g2);
		g2.setTransform(transform);
    }
    
    
   public int getNominalWidth() {
        // Half the 1024 used by the other painted icons, so the same pixel size scales this
        // drawing twice as much.
        return 512;
    }

    public int getNominalHeight() {
        return 512;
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
		g = g.create();
        g.translate(x, y);
        // With a 16 by 16 size, s = 16/512 = 0.03125, so the chevron's 128 by 96 units become 4 by
        // 3 pixels.
        double s = Math.min( (double) width / (double) getNominalWidth(), (double) height / (double) getNominalHeight());
		((Graphics2D)g).scale(s, s);
        paint((Graphics2D) g);
        g.dispose();
   }
	
	@Override
	public Dimension getPreferredSize() {
		// Fixed at 16 by 16 regardless of setSize.
		return new Dimension(16, 16);
	}
	
}
