package unnamed;

import java.util.logging.Logger;

/**
 * Specifies a page size by its width and height.
 */

public class PageSize {

    private final static Logger logger = Logger.getLogger(PageSize.class.getName());
    private int width;
    private int height;

    /**
     * No unit or range check is made on either dimension.
     */
    public PageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
