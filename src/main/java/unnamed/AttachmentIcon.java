/*
 * Draws a fixed vector picture as a Swing Icon: three grey filled paths and a blue rounded plus
 * sign, all laid out in a 384-unit design square whose corner sits at (64,64). paintIcon scales
 * that square to the width and height set by setSize and moves it to the requested position.
 * paintShape then turns on antialiasing, picks up the caller's alpha and runs drawContents. From
 * there drawLayers paints the grey parts before the plus sign, and the grey parts share the paint
 * set by the first of them.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

class AttachmentIcon implements Icon{
    
            /**
     * Paints the transcoded SVG image on the specified graphics context. You
     * can install a custom transformation on the graphics context to scale the
     * image.
     * @param g Graphics context.
     */
    public void paintShape(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                  RenderingHints.VALUE_ANTIALIAS_ON);
                                  
        // Take into account alpha transformations
        alpha = 1.0f;
        // alpha was reset to 1 just above, so any composite that is not an AlphaComposite with the
        // SRC_OVER rule draws fully opaque; an SRC_OVER composite of 0.5 makes drawContents paint
        // the whole icon at 0.5.
        Composite comp = g.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComp = (AlphaComposite)comp;
            if (alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComp.getAlpha();
            }
        }                          
        
        // The transform is saved and put back, so drawing leaves g's transform as it found it; the
        // antialias hint and composite set here are not restored.
        AffineTransform defaultTransform = g.getTransform();
        drawContents(g);
        g.setTransform(defaultTransform);
    }

    
    private void drawTop(Graphics2D g) {
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(320f,160f);
        generalPath.lineTo(320f,112f);
        generalPath.lineTo(320f,96f);
        generalPath.lineTo(320f,80f);
        generalPath.curveTo(320f,71.163f,312.837f,64f,304f,64f);
        generalPath.curveTo(295.163f,64f,288f,71.163f,288f,80f);
        generalPath.lineTo(288f,96f);
        generalPath.lineTo(288f,112f);
        generalPath.lineTo(288f,168.61f);
        generalPath.curveTo(297.421f,163.146f,308.347f,160f,320f,160f);
        generalPath.closePath();
        g.setPaint(new Color(62,65,67,255));
        g.fill(generalPath);
    }
    
    /**
     * Sets no paint, so it fills with the grey that drawTop left; drawClipParts calls drawTop
     * first so that this holds.
     */
    private void drawOuter(Graphics2D g) {
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(256f,416f);
        generalPath.lineTo(256f,391.548f);
        generalPath.curveTo(239.015f,406.751f,216.589f,416f,192f,416f);
        generalPath.curveTo(138.98f,416f,96f,373.02f,96f,320f);
        generalPath.lineTo(96f,160f);
        generalPath.curveTo(96f,124.652f,124.654f,96f,160f,96f);
        generalPath.curveTo(195.34601f,96f,224f,124.652f,224f,160f);
        generalPath.lineTo(224f,256f);
        generalPath.lineTo(256f,256f);
        generalPath.lineTo(256f,224f);
        generalPath.lineTo(256f,160f);
        generalPath.curveTo(256f,106.979996f,213.02f,64f,160f,64f);
        generalPath.curveTo(106.979996f,64f,64f,106.979996f,64f,160f);
        generalPath.lineTo(64f,320f);
        generalPath.curveTo(64f,390.691f,121.307f,448f,192f,448f);
        generalPath.curveTo(215.959f,448f,238.377f,441.411f,257.551f,429.955f);
        generalPath.curveTo(256.547f,425.46f,256f,420.794f,256f,416f);
        generalPath.closePath();
        g.fill(generalPath);
    }
    
    /**
     * Also filled with the grey left by drawTop.
     */
    private void drawInner(Graphics2D g) {
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(160f,192f);
        generalPath.lineTo(160f,176f);
        generalPath.curveTo(160f,167.163f,152.837f,160f,144f,160f);
        generalPath.curveTo(135.163f,160f,128f,167.163f,128f,176f);
        generalPath.lineTo(128f,192f);
        generalPath.lineTo(128f,208f);
        generalPath.lineTo(128f,288f);
        generalPath.curveTo(128f,313.966f,143.474f,336.305f,165.695f,346.341f);
        generalPath.curveTo(162.048f,338.301f,160f,329.388f,160f,320f);
        generalPath.curveTo(160f,313.445f,160.994f,307.119f,162.833f,301.16f);
        generalPath.curveTo(161.019f,297.145f,160f,292.693f,160f,288f);
        generalPath.lineTo(160f,208f);
        generalPath.lineTo(160f,192f);
        generalPath.closePath();
        g.fill(generalPath);
    }
    
    private void drawClipParts(Graphics2D g) {
        AffineTransform defaultTransform = g.getTransform();
        // Each part is drawn under an identity transform between a save and a restore, so
        // coordinates stay in design units and no part changes the next one's transform.
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,0.000000f,0.000000f));
        drawTop(g);
        g.setTransform(defaultTransform);
        defaultTransform = g.getTransform();
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,0.000000f,0.000000f));
        drawOuter(g);
        g.setTransform(defaultTransform);
        defaultTransform = g.getTransform();
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,0.000000f,0.000000f));
        drawInner(g);
        g.setTransform(defaultTransform);
    }                                                    
    
    /**
     * Fills a plus sign centred at (320,320): bars 64 units thick spanning 192 to 448, with
     * rounded ends of radius 32.
     */
    private void drawBadge(Graphics2D g) {
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(416f,288f);
        generalPath.lineTo(352f,288f);
        generalPath.lineTo(352f,224f);
        generalPath.curveTo(352f,206.327f,337.673f,192f,320f,192f);
        generalPath.curveTo(302.327f,192f,288f,206.327f,288f,224f);
        generalPath.lineTo(288f,288f);
        generalPath.lineTo(224f,288f);
        generalPath.curveTo(206.327f,288f,192f,302.327f,192f,320f);
        generalPath.curveTo(192f,337.673f,206.327f,352f,224f,352f);
        generalPath.lineTo(288f,352f);
        generalPath.lineTo(288f,416f);
        generalPath.curveTo(288f,433.673f,302.327f,448f,320f,448f);
        generalPath.curveTo(337.673f,448f,352f,433.673f,352f,416f);
        generalPath.lineTo(352f,352f);
        generalPath.lineTo(416f,352f);
        generalPath.curveTo(433.673f,352f,448f,337.673f,448f,320f);
        generalPath.curveTo(448f,302.327f,433.673f,288f,416f,288f);
        generalPath.closePath();
        // Sets its own blue, so it does not depend on the paint left by earlier parts.
        g.setPaint(new Color(0,120,171,255));
        g.fill(generalPath);
    }
    
    private void drawLayers(Graphics2D g) {
        AffineTransform defaultTransform = g.getTransform();
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,0.000000f,0.000000f));
        drawClipParts(g);
        g.setTransform(defaultTransform);
        defaultTransform = g.getTransform();
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,0.000000f,0.000000f));
        // Drawn after the grey parts, so the plus sign covers them where they overlap.
        drawBadge(g);
        g.setTransform(defaultTransform);
    }                                        
    
    private void drawContents(Graphics2D g) {
        // Sets the composite that every later fill in drawLayers uses.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.000000f*alpha));
        AffineTransform defaultTransform = g.getTransform();
        g.transform(new AffineTransform(1.000000f,0.000000f,0.000000f,1.000000f,-0.000000f,-0.000000f));
        drawLayers(g);
        g.setTransform(defaultTransform);
    }
    /**
     * Set anew by each paintShape call; 1 means opaque.
     */
    private float alpha = 1.000000f;        
    
    /**
     * The 64 offset is subtracted in paintIcon, since the paths start at 64 rather than 0 on both
     * axes.
     */
    public int getBaseWidth() {
        return 64;
    }

    public int getBaseHeight() {
        return 64;
    }

    /**
     * Returns the width of the transcoded SVG image.
     * return Image width.
     */
    public int getDesignWidth() {
        // 384 is the span of the paths, from 64 to 448.
        return 384;
    }

    /**
     * Returns the height of the transcoded SVG image.
     * return Image height.
     */
    public int getDesignHeight() {
        return 384;
    }

    public AttachmentIcon() {

		// The default size equals the design size, so paintIcon's scale is 1 until setSize is
		// called.
		width = getDesignWidth();
		height = getDesignHeight();    
    }

    /**
     * Returns the height of this custom control. 
     * @see Icon#getIconHeight
     * @return Height of this icon in number of pixels.
     */
    @Override
    public int getIconHeight() {
        return height;
    }

    /**
     * Returns the icon width of this custom control. 
     * @see Icon#getIconWidth
     * @return Width of this icon in number of pixels.
     */
    @Override
    public int getIconWidth() {
        return width;
    }
    
    /**
     * Size reported to Swing; paintIcon derives its scale from it.
     */
    int width;
    int height;
    
    public void setSize(Dimension d) {
    	// No checks are made: a zero size yields a scale of 0 and nothing visible.
    	this.width = d.width;
    	this.height = d.height;
    }

    /**
     * Paints the custom control. 
     * @see Icon#paintIcon
     * @param comp Component participating in the painting.
     * @param g Graphics context.
     * @param x X location in the graphics context.
     * @param y y location in the graphics context.
     */
    @Override
    public void paintIcon(Component comp , Graphics g , int x , int y) {
        // Works on a copy, so the transforms, hint and composite set while painting are dropped by
        // dispose() rather than reaching the caller's graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        double scaleX = 1.0;
        double scaleY = 1.0;

        // Transform image according as size changed
        scaleX = (double)width / (double)getDesignWidth();
        scaleY = (double)height / (double)getDesignHeight();
        // The smaller ratio keeps the drawing's proportions; for 32 by 16 the scale is 16/384, so
        // the picture is 16 pixels square at the left of the 32-pixel width.
        double scale = Math.min(scaleX, scaleY);

        g2d.translate(x, y);
        g2d.scale(scale, scale);
        // Order matters: x and y are in device pixels, while the -64 shift is in design units
        // after scaling; at size 16 the design point (64,64) lands on (x,y) and (448,448) on
        // (x+16,y+16).
        g2d.translate(-getBaseWidth(), -getBaseHeight());
        paintShape(g2d);
        g2d.dispose();
    }
}
