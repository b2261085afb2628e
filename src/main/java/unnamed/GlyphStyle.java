package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode; glow, shape and tone fields do not take part in equality.
 */
public class GlyphStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(GlyphStyle.class.getName());
    
    private float glowRadius = 0.03f;
    private float glowSpread = 0.2f;
    /**
     * radius and the other byte fields hold -128..127; the setters accept any byte unchecked.
     */
    private byte radius = 10;
    private byte corner = 0;
    private byte sides = 0;
    private byte rotationSteps = 0;
    private byte skew = 0;
    private int fillTone = new ArgbColor(Color.WHITE).getArgb();
    private int strokeTone = new ArgbColor(Color.BLACK).getArgb();
    /**
     * solid and hollow are independent flags; nothing stops both being true.
     */
    private boolean solid = false;
    private boolean hollow = false;
    private String signature = "";
    private byte opacityLevel = 0;
    private byte density = 0;
    private boolean inverted = false;

    // Getters and Setters
    public float getGlowRadius() {
        return glowRadius;
    }

    public void setGlowRadius(float glowRadius) {
        this.glowRadius = glowRadius;
    }

    public float getGlowSpread() {
        return glowSpread;
    }

    public void setGlowSpread(float glowSpread) {
        this.glowSpread = glowSpread;
    }

    public byte getRadius() {
        return radius;
    }

    public void setRadius(byte radius) {
        this.radius = radius;
    }

    public byte getCorner() {
        return corner;
    }

    public void setCorner(byte corner) {
        this.corner = corner;
    }

    public byte getSides() {
        return sides;
    }

    public void setSides(byte sides) {
        this.sides = sides;
    }

    public byte getRotationSteps() {
        return rotationSteps;
    }

    public void setRotationSteps(byte rotationSteps) {
        this.rotationSteps = rotationSteps;
    }

    public byte getSkew() {
        return skew;
    }

    public void setSkew(byte skew) {
        this.skew = skew;
    }

    public int getFillTone() {
        return fillTone;
    }

    public void setFillTone(int fillTone) {
        this.fillTone = fillTone;
    }

    public int getStrokeTone() {
        return strokeTone;
    }

    public void setStrokeTone(int strokeTone) {
        this.strokeTone = strokeTone;
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public boolean isHollow() {
        return hollow;
    }

    public void setHollow(boolean hollow) {
        this.hollow = hollow;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public byte getOpacityLevel() {
        return opacityLevel;
    }

    public void setOpacityLevel(byte opacityLevel) {
        this.opacityLevel = opacityLevel;
    }

    public byte getDensity() {
        return density;
    }

    public void setDensity(byte density) {
        this.density = density;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
