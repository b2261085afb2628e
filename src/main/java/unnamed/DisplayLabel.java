package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.JLabel;

import com.beltavia.app.tool.StringUtils;

/**
 * Output-only field (label) for display of a value on a form.
 */
public class DisplayLabel extends JLabel implements BindableRow, FormValueHolder {
	
	public DisplayLabel() {
		this("");
	}
	
	public DisplayLabel(String name) {
		this(name, null);
	}

	/**
	 * Output-only label; text comes from the bound record, and the hint is taken from the name.
	 */
	public DisplayLabel(String name, String text) {
		super(text);
		// Transparent, so the form background shows behind the label.
		this.setOpaque(false);
		// Initialize the defaults
		this.hint = name;
		
		this.listeners = new ChangeDispatcher();

		this.features = new ExtensionMap();
	}
	
	@Override
	public void setName(String name) {
		super.setName(name);
		setHint(name);
	}

	// Managed Fields ----------------------------------------------------------------------------------------------------------------------

	private static final Logger LOG = Logger.getLogger(DisplayLabel.class
			.getName());

	private String hint = "";

	private String caption = "";

	private String subtext = "";

	private ValueRecord model = null;

	private boolean displayed = true;

	private int index = -1;

	/*
	 * Texts that the preferred width must be able to fit.
	 */
	private String[] items;

	private ChangeDispatcher listeners;

	private ExtensionMap features;
	
	
	public String getDisplayHint() {
		return getHint();
	}

	/**
	 * The model's value must be a String or null, because of the cast; a null model throws.
	 */
	public void applyModel(ValueRecord model) {
		this.model = model;
		setText((String) this.model.getValue());
		// Visibility follows the model only while the label is displayed.
		if(isDisplayed()){
			setVisible(isModelVisible());
		}
	}

	public void releaseModel(boolean dispose) {
		if (model != null) {
			model = null;
		}
	}

	public boolean isModelVisible() {
		if (model != null) {
			return model.isVisible();
		} else {
			return true;
		}
	}

	@Override
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void dispose() {
		model = null;

		if (listeners != null) {
			listeners.dispose();
			listeners = null;
		}

		if (features != null) {
			features.disposeAll();
			features = null;
		}
	}

	/**
	 * Set the texts whose widths the preferred size must fit.
	 * 
	 * @param items Texts to measure, or null.
	 */
	public void setItems(String[] items) {
		this.items = items;
	}

	/**
	 * Widen the preferred size so that the widest of the items fits, when
	 * items and a graphics context are available.
	 * 
	 * @return Return a preferred size if possible.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();

		// With no items the label sizes to its own text alone.
		if (items == null || items.length <= 0 || size == null) {
			return size;
		}

		// getGraphics is null before the label is displayed, so the width is only widened once it
		// can be measured.
		Graphics g = getGraphics();
		if (g == null) {
			return size;
		}
		FontMetrics fontMetrics = g.getFontMetrics();
		g.dispose();
		if (fontMetrics == null) {
			return size;
		}

		int width = (int) size.getWidth();

		// Measure the widest item, including the horizontal insets.
		Insets insets = getInsets(null);
		// Insets are added so the measured text width matches the space the label needs; e.g. a
		// 60-pixel item with insets of 2 and 2 needs 64.
		int extra = (insets == null) ? 0 : insets.left + insets.right;

		for (String item : items) {
			if (item != null) {
				width = Math.max(width, fontMetrics.stringWidth(item) + extra);
			}
		}

		// Only the width is widened; the height stays as computed by the label.
		return new Dimension(width, (int) size.getHeight());
	}

	// Event handlers ----------------------------------------------------------------------------------------------------------------------

	public void addListener(ValueListener l) {
		listeners.addListener(l);
	}

	public void removeListener(ValueListener l) {
		listeners.removeListener(l);
	}

	// Model binding -----------------------------------------------------------------------------------------------------------------------

	public void setModel(ValueRecord value) {
		applyModel(value);
	}

	public void bindModel(ValueRecord model) {
		this.model = model;
		setText((String) this.model.getValue());
		if(isDisplayed()){
			setVisible(isModelVisible());
		}
	}

	/** Same as {@link #bindModel(ValueRecord)}. */
	public void bindValue(ValueRecord value) {
		bindModel(value);
	}

	public ValueRecord getModel() {
		return model;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getSubtext() {
		return subtext;
	}

	public void setSubtext(String subtext) {
		this.subtext = subtext;
	}

	public String getErrorMessage() {
		if (model != null && StringUtils.isNotBlank(model.getValueId())) {
			return model.getValueId();
		}
		return null;
	}

	public <T extends Extension> T getFeature(Class<T> key) {
		return features.get(key);
	}

	public <T extends Extension> void putFeature(Class<T> key, T feature) {
		features.put(key, feature);
	}

	public boolean isDisplayed() {
		return displayed;
	}

	/** The path of the shown value, set as the caption. */
	@Override
	public String getKey() {
		return getCaption();
	}

	@Override
	public <T extends Extension> T getExtension(Class<T> key) {
		return getFeature(key);
	}
}
