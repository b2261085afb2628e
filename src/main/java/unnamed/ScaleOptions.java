package unnamed;

import java.util.logging.Logger;

/**
 * Scale settings. index2 starts from the ArgbColor default int, ratio starts at 1.0, and threshold
 * starts at 0.
 */
public class ScaleOptions extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ScaleOptions.class.getName());
    private int index2;
    private float ratio;
    private boolean flag;
    private float threshold;

    public ScaleOptions() {
        // Starting from ArgbColor means the default here is not 0.
        this.index2 = new ArgbColor().getArgb();
        this.ratio = 1.0F;
        this.flag = false;
        this.threshold = 0.0F;
    }

    public int getColor() {
        return index2;
    }

    public void setColor(int index2) {
        this.index2 = index2;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
