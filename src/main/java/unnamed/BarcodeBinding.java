package unnamed;

/**
 * The size extension of a barcode value: the name of its barcode, its index among the barcodes
 * that share the data (width) and their count (height).
 */
public class BarcodeBinding implements NamedSize {

	private String name;
	private int minLength;
	private int maxLength;
	private Extension owner;

	public BarcodeBinding(String name, int minLength, int maxLength) {
		this.name = name;
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getWidth() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	@Override
	public int getHeight() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * A barcode has no caption of its own.
	 */
	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void attach(Extension owner) {
		this.owner = owner;
	}

	@Override
	public void dispose() {
		owner = null;
	}
}
