package unnamed;

import java.util.logging.Logger;

public class HeaderStyle2 extends BaseStyle {

    private static final Logger logger = Logger.getLogger(HeaderStyle2.class.getName());

    /**
     * HeaderStyle2 fields take no part in equality, since only BaseStyle defines equals.
     */
    private boolean underlined = false;
    private int headerColor = new ArgbColor().getArgb();
    private String headerText = "";
    private boolean centered = false;
    private boolean repeated = false;

    // Getters and Setters
    public boolean isUnderlined() {
        return underlined;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }
}
