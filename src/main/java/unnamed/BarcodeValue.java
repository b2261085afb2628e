/*
 * Holds a barcode's id, comment, symbology and height and exposes them through NamedSize as name,
 * title, width and height. attach copies all four from an owner that is itself a NamedSize;
 * dispose does nothing.
 */
package unnamed;

/**
 * The barcode component of a value record: the barcode's id, its comment (shown as title), the
 * symbology number and the height.
 */
public class BarcodeValue implements NamedSize {

    private String barcodeId;
    private String comment;
    private int symbology;
    private int height;

    public BarcodeValue() {
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSymbology(int symbology) {
        this.symbology = symbology;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return barcodeId;
    }

    /**
     * The width is the symbology number, so copying one BarcodeValue into another through attach
     * keeps the symbology intact.
     */
    public int getWidth() {
        return symbology;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return comment;
    }

    public void attach(Extension owner) {
        // Any owner that is not a NamedSize leaves all four fields unchanged.
        if (owner instanceof NamedSize) {
            NamedSize source = (NamedSize) owner;
            barcodeId = source.getName();
            symbology = source.getWidth();
            height = source.getHeight();
            comment = source.getTitle();
        }
    }

    public void dispose() {
    }
}
