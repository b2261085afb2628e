/*
 * Keeps a check box in step with a Boolean held in a ValueRecord. bindModel or setModel copy the
 * record's value, read-only state and visibility into the box, and the item listener writes user
 * toggles back into the record and then fires the ChangeDispatcher listeners. Locking disables the
 * box and stops that write-back. Captions, an index and typed extensions serve the BindableRow and
 * FormValueHolder methods, and dispose drops the record, listeners and extensions, after which the
 * listener and extension methods can no longer be used.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JCheckBox;

import com.beltavia.app.tool.StringUtils;

public class BoundCheckBox extends JCheckBox implements BindableRow, FormValueHolder
{
	private static final Logger logger = Logger.getLogger(BoundCheckBox.class.getName());

	/**
	 * -1 marks a box with no position; bindModel also resets it to -1 for hidden records.
	 */
	private int index = -1;
	private boolean locked = false;
	private boolean showWhenUnbound = false;
	private boolean visibleFlag = true;

	private String caption = "";
	private String selectedCaption = "";
	private String unselectedCaption = "";

	ValueRecord model = null;

	private ChangeDispatcher listeners;
	private ExtensionMap properties;

	public BoundCheckBox() {
		this("");
	}

	public BoundCheckBox( String text ) {
		super(text);
		setOpaque(false);

		addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged( ItemEvent evt ) {
				// While locked, toggles never reach the record or the listeners.
				if ( isLocked() ) return;

				if ( model != null ) {
					boolean checked = false;
					// For item events fired by a button the item is the button itself, so this
					// reads the box's new selection.
					if ( evt.getItem() instanceof BoundCheckBox ) {
						checked = ((BoundCheckBox)evt.getItem()).isSelected();
					}
					
					// The record value must be a Boolean or null. A null value counts as a change,
					// so the first toggle always stores a Boolean, while a matching value, as when
					// binding calls setSelected with the record's own value, writes and fires
					// nothing. For example, binding a record holding null to a checked box
					// unchecks it, stores false and notifies.
					if ( model.getValue() == null || checked != ((Boolean)model.getValue()).booleanValue() ) {
						model.setValue(checked);
						notifyListeners();
					}
				}
			}
		});

		listeners = new ChangeDispatcher();

		properties = new ExtensionMap();
	}

	/**
	 * Overridden for adjusting caption text
	 */
	@Override
	public void setName(String name) {
		super.setName(name);
		// The caption follows the component name, so renaming overwrites any caption set earlier.
		setCaption(name);
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked( boolean b ) {
		this.locked = b;
		// Locking also disables the box, and unlocking enables it again even if the bound record
		// is read-only.
		this.setEnabled( !this.locked );
	}
	
	@Override
	public int getIndex() {
		return index;
	}
	public void setIndex( int index ) {
		this.index = index;
	}

	/**
	 * Requires a non-null record. A null value shows as unchecked, read-only records disable the
	 * box, and hidden records drop the index to -1.
	 */
	public void bindModel(ValueRecord record) {
		// setModel repeats these steps but never resets the index for hidden records.
		this.model = record;

		setSelected( this.model.getValue() != null ? ((Boolean)this.model.getValue()).booleanValue() : false );
		setEnabled( ! this.model.isReadOnly() );

		if ( model.isHidden() ) {
			setIndex(-1);
		}

		// With the visible flag off, the box's Swing visibility is left as the caller set it.
		if ( isVisibleFlag() ) {
			setVisible( isModelVisible() );
		}
	}

	public void clearModel( boolean disposeAllListeners ) {
		if ( model != null ) {
			model = null;
		}
	}

	@Override
	public void dispose() {
		this.model = null;
		if ( listeners != null ) {
			listeners.removeAllListeners();
			listeners = null;
		}
		if ( properties != null ) {
			properties.disposeAll();
			properties = null;
		}
	}

	public String getCaptionText() {
		return getCaption();
	}

	public boolean isModelVisible() {
		// With a record, visibility follows its visible flag; without one, it stays visible.
		if ( model != null ) {
			return model.isVisible();
		} else {
			return true;
		}
	}

	public void addValueListener( ValueListener listener ) {
		listeners.addListener(listener);
	}

	public void removeValueListener( ValueListener listener ) {
		listeners.removeListener(listener);
	}

	final void notifyListeners() {
		if ( listeners != null ) listeners.fire(this);
	}

	public void attachModel( ValueRecord valueRecord ) {
		bindModel(valueRecord);
	}
	public void setModel( ValueRecord valueRecord ) {
		this.model = valueRecord;
	
		setSelected( this.model.getValue() != null ? ((Boolean)this.model.getValue()).booleanValue() : false );
		setEnabled( ! this.model.isReadOnly() );

		if ( isVisibleFlag() ) {
			setVisible( isModelVisible() );
		}
	}
	public ValueRecord getValueRecord() {
		return this.model;
	}
	public String getCaption() {
		return caption;
	}
	public String getUnselectedCaption() {
		return unselectedCaption;
	}
	public String getSelectedCaption() {
		return selectedCaption;
	}

	/**
	 * Adjusting caption text
	 */
	public void setCaption( String caption ) {
		this.caption = caption;
	}
	
	public void setSelectedCaption( String caption ) {
		this.selectedCaption = caption;
	}

	public String getTitle() {
		// A blank or missing value id yields null rather than an empty title.
		if ( model != null && StringUtils.isNotBlank(model.getValueId())) {
			return model.getValueId();
		} else {
			return null;
		}
	}

	public <T extends Extension> T get( Class<T> type ) {
		return properties.get(type);
	}

	public <T extends Extension> void put( Class<T> type, T value ) {
		properties.put(type, value);
	}

	@Override
	public void paint( Graphics g ) {
		super.paint(g);
		// In a design tool, unfocused boxes draw their tab order over the normal painting.
		if ( Beans.isDesignTime() && !hasFocus() ) {
			TabOrderRenderer.paintTabOrder(this, g, getBounds(), TabStyle.Compact);
		}
	}

	public boolean isVisibleFlag() {
		return visibleFlag;
	}

	public void setVisibleFlag( boolean visibleFlag ) {
		this.visibleFlag = visibleFlag;
	}

	/** The path of the bound value, set as the selected caption. */
	@Override
	public String getKey() {
		return getSelectedCaption();
	}

	@Override
	public <T extends Extension> T getExtension( Class<T> type ) {
		return get(type);
	}

	@Override
	public void addListener( ValueListener listener ) {
		addValueListener(listener);
	}

	@Override
	public void removeListener( ValueListener listener ) {
		removeValueListener(listener);
	}
}
