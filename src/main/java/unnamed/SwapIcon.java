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

/*
 * SwapIcon draws a green rounded square with a right-pointing arrow,
 * darker when pressed.
 */
public class SwapIcon implements Icon {
    /**
     * Chooses the darker Minus40 shade for the background in place of the Base shade; fixed at
     * construction.
     */
    private boolean pressed;
    private float alpha = 1f;
    /**
     * Starts at the natural artwork size, 512 by 512; setSize may later change it, and paintIcon
     * scales the drawing to fit.
     */
    int width = defaultWidth();
    int height = defaultHeight();
    
    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Reset on every paint, so an alpha kept from an earlier Graphics never carries over.
        alpha = 1f;
        Composite savedComposite = g2.getComposite();
        // Takes the caller's opacity only from a SRC_OVER AlphaComposite; any other composite or
        // rule paints fully opaque.
        if (savedComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) savedComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        
        AffineTransform savedTransform;
        // drawWithAlpha replaces the transform and composite, but only the transform is put back
        // here. The composite stays changed on g2, so callers should pass a copy, as paintIcon
        // does.
        savedTransform = g2.getTransform();
        drawWithAlpha(g2);
        g2.setTransform(savedTransform);
        
    }
    
/** This method defines the "Background" Layer of SwapIcon */
    private void drawBackground(final Graphics2D g2) {
        
        // Background
        final GeneralPath background = new GeneralPath();
        // Rounded square in 512-unit artwork space with corner radius 64, from y 1 to 513. originY
        // of 1 shifts it up to start at row 0.
        background.moveTo(512f, 449.0f);
        background.curveTo(512.0f, 484.2f, 483.2f, 513.0f, 448.0f, 513.0f);
        background.lineTo(64.0f, 513.0f);
        background.curveTo(28.8f, 513.0f, 0.0f, 484.2f, 0.0f, 449.0f);
        background.lineTo(0.0f, 65.0f);
        background.curveTo(0.0f, 29.8f, 28.8f, 1.0f, 64.0f, 1.0f);
        background.lineTo(448.0f, 1.0f);
        background.curveTo(483.2f, 1.0f, 512.0f, 29.8f, 512.0f, 65.0f);
        background.lineTo(512.0f, 449.0f);
        background.closePath();
        
        // set the color of the background
        final Color backgroundcolor = ColorPalette.getInstance().getColor(ColorName.riagGreen, ColorShade.Base);
        // Both shades are looked up on every paint, though only one is used.
        final Color pressedcolor = ColorPalette.getInstance().getColor(ColorName.riagGreen, ColorShade.Minus40);
        g2.setPaint(pressed ? pressedcolor : backgroundcolor);
        
        // fill the path with selected color
        g2.fill(background);
        
    }
/** This defines the "Green Arrow" Layer of SwapIcon */
    private void drawGreenArrow(final Graphics2D g2) {
        
        // Outer green arrow, drawn before the white arrow, which must fit inside it. Shaft spans y
        // 192 to 320 and the tip sits at x 480, y 256.
        final GeneralPath applyEffect = new GeneralPath();
        
        applyEffect.moveTo(480.0f, 256.0f);
        applyEffect.curveTo(480.0f, 238.301f, 472.811f, 222.283f, 461.197f, 210.697f);
        applyEffect.lineTo(333.301f, 82.801f);
        applyEffect.curveTo(321.715f, 71.189f, 305.699f, 64.0f, 288.0f, 64.0f);
        applyEffect.curveTo(252.654f, 64.0f, 224.0f, 92.652f, 224.0f, 128.0f);
        applyEffect.curveTo(224.0f, 145.693f, 231.184f, 161.707f, 242.791f, 173.291f);
        applyEffect.lineTo(261.5f, 192.0f);
        applyEffect.lineTo(96.0f, 192.0f);
        applyEffect.curveTo(60.654f, 192.0f, 32.0f, 220.652f, 32.0f, 256.0f);
        applyEffect.curveTo(32.0f, 291.346f, 60.654f, 320.0f, 96.0f, 320.0f);
        applyEffect.lineTo(261.5f, 320.0f);
        applyEffect.lineTo(242.803f, 338.697f);
        applyEffect.curveTo(231.189f, 350.283f, 224.0f, 366.301f, 224.0f, 384.0f);
        applyEffect.curveTo(224.0f, 419.346f, 252.654f, 448.0f, 288.0f, 448.0f);
        applyEffect.curveTo(305.693f, 448.0f, 321.707f, 440.816f, 333.291f, 429.209f);
        applyEffect.lineTo(461.209f, 301.291f);
        applyEffect.curveTo(472.816f, 289.707f, 480.0f, 273.693f, 480.0f, 256.0f);
        applyEffect.closePath();
        
        // set the color of the arrow
        final Color applyeffectcolor = ColorPalette.getInstance().getColor(ColorName.riagGreen, ColorShade.Plus20);
        g2.setPaint(applyeffectcolor);
        
        // fill the path with selected color
        g2.fill(applyEffect);
        
    }
/** This defines the "White Arrow" Layer of SwapIcon */
    private void drawWhiteArrow(final Graphics2D g2) {
        
        // White arrow inset 32 units from the green one, so a green rim stays visible. Shaft spans
        // y 224 to 288 and the tip sits at x 448.
        final GeneralPath mask = new GeneralPath();
        mask.moveTo(448.0f, 256.0f);
        mask.curveTo(448.0f, 247.158f, 444.414f, 239.154f, 438.617f, 233.363f);
        mask.lineTo(310.637f, 105.383f);
        mask.curveTo(304.846f, 99.586f, 296.842f, 96.0f, 288.0f, 96.0f);
        mask.curveTo(270.327f, 96.0f, 256.0f, 110.327f, 256.0f, 128.0f);
        mask.curveTo(256.0f, 136.84f, 259.585f, 144.843f, 265.38f, 150.635f);
        mask.lineTo(338.746f, 224.0f);
        mask.lineTo(96.0f, 224.0f);
        mask.curveTo(78.327f, 224.0f, 64.0f, 238.327f, 64.0f, 256.0f);
        mask.curveTo(64.0f, 273.673f, 78.327f, 288.0f, 96.0f, 288.0f);
        mask.lineTo(338.746f, 288.0f);
        mask.lineTo(265.392f, 361.354f);
        mask.curveTo(259.59f, 367.146f, 256.0f, 375.154f, 256.0f, 384.0f);
        mask.curveTo(256.0f, 401.673f, 270.327f, 416.0f, 288.0f, 416.0f);
        mask.curveTo(296.846f, 416.0f, 304.854f, 412.41f, 310.646f, 406.608f);
        mask.lineTo(438.608f, 278.646f);
        mask.curveTo(444.41f, 272.854f, 448.0f, 264.846f, 448.0f, 256.0f);
        mask.closePath();
        
        // set the color of the arrow
        final Color maskcolor = new Color(255, 255, 255, 255);
        g2.setPaint(maskcolor);
        
        // fill the path with selected color
        g2.fill(mask);
        
    }
    
/** This defines how to compose the 3 layers that define SwapIcon */
    private void drawShapes(final Graphics2D g2) {
        // Background
        AffineTransform savedTransform;
        savedTransform = g2.getTransform();
        // Identity transform, so the layer is drawn in icon space unchanged.
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Painter's order matters: background, then green arrow, then white arrow. Each later fill
        // covers the one before.
        drawBackground(g2);
        g2.setTransform(savedTransform);
        
        // Green arrow
        savedTransform = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawGreenArrow(g2);
        g2.setTransform(savedTransform);
        
        // White arrow
        savedTransform = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawWhiteArrow(g2);
        g2.setTransform(savedTransform);
        
    }
    
/** This applies the layer transform and draws the shapes */
    private void drawLayer(final Graphics2D g2) {
        AffineTransform savedTransform;
        savedTransform = g2.getTransform();
        // Identity transform; drawShapes works in the same coordinates.
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawShapes(g2);
        g2.setTransform(savedTransform);
    }
    
/** This sets the alpha composite and the overall transform for the icon */
    private void drawWithAlpha(final Graphics2D g2) {
        // Stays SRC_OVER and scales the arrow and background fills by the captured alpha; at 1
        // they are opaque.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                1.0f * alpha));
        AffineTransform savedTransform;
        savedTransform = g2.getTransform();
        // Translation of zero, so this leaves the coordinates unchanged.
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
                -0.0f, -0.0f));
        drawLayer(g2);
        g2.setTransform(savedTransform);
        
    }
    
    public int originX() {
        return 0;
    }
    
    public int originY() {
        // Cancels the 1-unit top offset of the background path.
        return 1;
    }
    
    public int defaultWidth() {
        return (int)512f;
    }
    
    public int defaultHeight() {
        // Same as the width, because the drawn square spans y 1 to 513.
        return (int)512f;
    }
    
  public SwapIcon(boolean pressed) {
    this.pressed = pressed;
  }

    @Override
    public int getIconHeight() {
        return height;
    }
    
    @Override
    public int getIconWidth() {
        return width;
    }
    
   @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      //Work on a copy of the graphics
      Graphics2D g2 = (Graphics2D) g.create();
      
      //Move to x,y
      g2.translate(x, y);

      //Scale to fit icon bounds
      double scale = Math.min((double) width / defaultWidth(),
      (double) height / defaultHeight());
      // Uniform scale keeps the aspect ratio. For a 32 by 32 icon, min(32/512, 32/512) = 0.0625,
      // so the art fills both width and height.
      g2.scale(scale, scale);
      
      //Translate for any origin.
      //From this point on we should use the icon's coordinate system
      g2.translate(-originX(), -originY());
      
      //Paint me!!
      paint(g2);

      //Release the graphics copy
      g2.dispose();
  }
  
  public void setSize(Dimension d) {
    // Values are taken as given; with zero, scale becomes 0 and nothing shows.
    width = d.width;
    height = d.height;
  }
  
}
// End Of SwapIcon
