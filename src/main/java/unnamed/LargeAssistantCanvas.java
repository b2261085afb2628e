/*
 * A canvas whose FormPanel is created in fixed-size mode and whose scaled size ignores zoom,
 * always 115% of the base size. For example, 595 points at 96 dpi give round(684.25 / 72 * 96) =
 * 912 pixels.
 */
package unnamed;

import java.awt.Dimension;

class LargeAssistantCanvas extends AssistantCanvas {


    public LargeAssistantCanvas() {
        fixedSize = true;
    }


    @Override
    public Dimension getScaledSize() {
        double width = getBaseWidth() * 1.15;
        double height = getBaseHeight() * 1.15;
        return new Dimension(toPixels(width), toPixels(height));
    }


}
