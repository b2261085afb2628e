package unnamed;

import com.beltavia.app.tool.Flags;
import com.beltavia.app.tool.StringUtils;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for typed values that can connect to a parent of the same type, serialize in two
 * length-prefixed blocks and fire property change events.
 */
public abstract class AbstractValue implements ColumnInfo {

	private static final Logger logger = Logger.getLogger(AbstractValue.class.getName());
	private PropertyChangeSupport changeSupport;	

	protected byte type;
	protected String name;
	protected String pattern = "";
	private int offset = 1;
	protected int index = -1;
	protected boolean enabled = true;
	protected boolean required = false;
	protected boolean readOnly = false;
	protected boolean visible = true;
	protected boolean hidden = false;
	protected String comment = "";
	protected boolean relevant = true;
	private SecurityType rule = null;
	private UsagePolicy defaultUsage = UsagePolicy.Default;
	private UsagePolicy usage = null;
	private boolean storable = false;
	protected boolean connected = false;
	protected AbstractValue parent = null;
	private boolean detached = false;
	protected ValueRelay listener = new ValueRelay(this);   	
	protected boolean locked = false;
	private boolean initialized = true;
	private boolean dirty = false;
	private int level = 0;
	private boolean inView = false;
	private boolean persisted = false;
	private boolean archived = false;
	private boolean temporary = false;
	private String unit = "";
	private String label = "";
	private String format = "";
	private String hint = "";
	private String description = "";
	private int selectedIndex = 0;
	private boolean localChange = false;
	private int maxIndex = -1;
	private DataKey owner;
	private boolean pending = false;
	private boolean deleted = false;
	private boolean readable = true;
	private boolean ready = false;
	private boolean altered = false;
	private boolean multiline = false;
	private String key;
	private ExtensionMap components;	

	private RowNumberValue selectionState;
	private FlagPairValue usageState;
	private ToggleValue serializer;
	private ColumnVisitor context;
	
	
	protected abstract void writeBody(DataOutputStream dos) throws IOException;
	protected abstract void readBody(DataInputStream dis);
	@Override
	public abstract Object clone();
	public abstract AbstractValue duplicate();
	@Override
	public abstract Object getValue();
	@Override
	public abstract boolean setValue(Object value);
	public abstract boolean assignValue(Object value);

	
	/**
	 * Components are created before reset() and registered after it. reset() does not fire here
	 * because enabled starts true.
	 */
	public AbstractValue(byte type, String name) {
		this.type = type;
		this.name = name;
		components = new ExtensionMap();
		reset();
		initComponents();
	}

	
	public AbstractValue(byte type) {
		this(type, "");
	}
	
	
	/**
	 * Copy constructor. Each field is read back through the getter that returns it, so required,
	 * readOnly, visible and hidden keep their own source fields. The ExtensionMap is new, so no
	 * components are shared with the source.
	 */
	public AbstractValue(AbstractValue source) {
		components = new ExtensionMap();
		this.type = source.getType();
		name = source.getName();
		pattern = source.getRawPattern();
		enabled = source.isEnabled();
		required = source.isRequired();
		readOnly = source.isReadOnly();
		visible = source.isVisible();
		hidden = source.isMasked();
		comment = source.getComment();
		relevant = source.isRelevant();
		locked = source.isFrozen();
		initialized = source.isInitialized();
		storable = source.isStorable();
		level = source.getLevel();
		onValueSet(source.getDefaultValue());
		unit = source.getUnit();
		label = source.getCaption();
		format = source.getFormat();
		hint = source.getHint();
		selectedIndex = source.selectedIndex;
		initComponents();
	}
	

	/**
	 * Registers fresh per-instance components. copyAttributes and updateSelectedIndex rely on
	 * these keys being present.
	 */
	private void initComponents() {
		selectionState = new RowNumberValue();
		usageState = new FlagPairValue();
		serializer = new ToggleValue();
		
		put(IndexedExtension.class, selectionState);
		put(Checkable.class, usageState);
		put(Expandable.class, serializer);
	}
	

	/**
	 * Exceptions are only logged, so a failed copy leaves the components partly copied.
	 */
	protected void copyAttributes(AbstractValue source) {
		try {
			get(IndexedExtension.class).attach(source.get(IndexedExtension.class));
			get(Checkable.class).attach(source.get(Checkable.class));

			// SelectableExtension is copied into a new LinkState rather than shared, so changing one value's
			// link selection does not change the source's.
			if((SelectableExtension)source.get(SelectableExtension.class) != null){
				SelectableExtension copy = new LinkState();
				copy.attach(source.get(SelectableExtension.class));
				put(SelectableExtension.class, copy);
			}

		} catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
		}
	}
	
	
	/**
	 * Listeners are removed before disconnect(), so that call fires to nobody. After dispose,
	 * listener and parent are null, and the value should not be connected again.
	 */
	public void dispose(){
		if(changeSupport != null){
			PropertyChangeListener[] remaining = changeSupport.getPropertyChangeListeners();
			if(remaining != null){
				for(int i = 0; i < remaining.length; i++){
					changeSupport.removePropertyChangeListener(remaining[i]);
				}
				changeSupport = null;
			}
		}
		if(isConnected()) disconnect();
		listener = null;
		parent = null;
		if(components != null) components.disposeAll();
		context = null;
	}
	
	
	@Override
	public void copyFrom(ValueRecord source) {
		copyFrom((AbstractValue)source);
	}
	
	
	/**
	 * refresh(true) re-enables the value without firing before the fields are copied. The
	 * connection is rebuilt from the source's parent, and this instance's own listener is not
	 * registered again (fire=false). A value copied as held is no change: it is not set again, so
	 * the rules listening (PD's IBAN sync) are not told.
	 */
	public void copyFrom(AbstractValue source) {
		refresh(true);
		if(!holds(source.getValue())) setValue(source.getValue());
		setPattern(source.getRawPattern());
		setReadOnlyFlag(source.isReadOnly());
		setRequired(source.isRequired());
		setVisible(source.isVisible());
		setHidden(source.isMasked());
		setComment(source.getComment());
		setRelevant(source.isRelevant());	
		markLayout(source.isExtra());
		setStorable(source.isStorable());
		setLocked(source.isFrozen());
		setIndex(source.getIndex());
		onValueSet(source.getDefaultValue());
		detached = source.isDetached();
		if(source.isConnected()) connectToValue(source.getParent(), (source.isDetached() == false), false);
		else if(isConnected()) disconnect();
		unit = source.getUnit();
		label = source.getCaption();
		format = source.getFormat();
		hint = source.getHint();
		selectedIndex = source.selectedIndex;
		copyAttributes(source);
	}
	
	
	/** Whether the value holds the given one as it is (a text value tells; other kinds are copied always). */
	protected boolean holds(Object value) {
		return false;
	}
	
	
	public byte getType() {
		return type;
	}
	
	
	public boolean isSameType(AbstractValue other) {
		return (getType() == other.getType());
	}
	
	
	public String getName() {
		return name;
	}
	

	@Override
	public boolean isEnabled() {		
		// While the link is not selected and a parent exists, the enabled state is taken from the
		// parent and the local flag is ignored.
		if(isTriggered()  && parent != null) return parent.isEnabled();
		else return enabled;
	}
	
	
	/**
	 * A value is null (unset) while it is enabled: reset() enables it, setting a value disables it.
	 */
	public boolean isNull() {
		return isEnabled();
	}


	public boolean isEmpty() {
		return isNull();
	}

	/** Whether the value holds anything (the opposite of isEmpty). */
	public boolean hasContent() {
		return !isEmpty();
	}

	/** Whether a check marked the value: its check extension holds it read-only. */
	public boolean isMarked() {
		Checkable check = get(Checkable.class);
		return check != null && check.isReadOnly();
	}


	/**
	 * Numeric values (and the text value, which is written like them) answer true.
	 */
	protected boolean isNumeric() {
		return false;
	}


	public String getDisplayName() {
		return getName();
	}


	public boolean isSpecial(){
		return false;
	}
	
	
	public void applyFlag(boolean flag){
		// currently nothing to do
	}
	
	
	public void reset() {
		refresh(false);
	}

	
	/**
	 * Always sets enabled to true. It notifies only when the value was disabled before and stay is
	 * false.
	 */
	public void refresh(boolean stay) {
		boolean before = enabled;

		Object old = getValue();
		enabled = true;
		
		// notify only when the value was disabled before and the refresh is not silent
		if (!stay && !before) {
			onValueChanged(old, null);
			fireValueUpdated(old, null);
		}
	}
	
	
	@Override
	public Object getDefaultValue() {
		return null;
	}

	
	public void onValueSet(Object newDefault) {
	}
	
	
	public void setName(String str) {
		name = str;
	}
	
	
	public void activate() {
		setRelevant(true);
	}
	
	
	public boolean isRelevant(){
		return relevant;
	}
	
	
	protected void setRelevant(boolean flag) {
		relevant = flag;
	}


	@Override
	public boolean isRequired() {
		return required;
	}
	
	
	public void setRequired(boolean required) {
		updateRequired(required, true);
	}
	
	
	/**
	 * isFiring=true suppresses the event. setRequired(boolean) passes true, so it never fires.
	 */
	public void updateRequired(boolean required, boolean isFiring) {
		boolean changed = (this.required != required);
		this.required = required;
		if(changed && !isFiring) fireValueUpdated(null, "fire");
	}
	
	
	public boolean hasIndex() {
		return getIndex() != -1;
	}
	
	
	@Override
	public int getIndex() {
		return index;
	}
	
	
	@Override
	public void setIndex(int i) {
		index = i;
	}
	
	
	public boolean isConnected(){
		return (parent != null);
	}
	
	
	public boolean hasValidPattern(){
		return StringUtils.isNotBlank(pattern);
	}


	/**
	 * Each '#' is replaced by index+offset, for example pattern "Row #", index 2 and offset 1 give
	 * "Row 3". Without an index the pattern is returned unchanged.
	 */
	public String getPattern(){
		if(hasIndex()){
			int offset = getOffset();
			return pattern.replaceAll("#", String.valueOf((getIndex() + offset)));
		}
		else return pattern;
	}
	
	
	public String getRawPattern(){
		return pattern;
	}
	
	
	/**
	 * Blank input is ignored, so only clearPattern can empty the pattern.
	 */
	public void setPattern(String pattern){
		if(StringUtils.isNotBlank(pattern)) this.pattern = pattern;
	}
	
	
	public void clearPattern(){
		pattern = "";
	}
	
	
	/**
	 * With the Default policy, use follows isVisible().
	 */
	public boolean isInUse(){
		switch(getUsagePolicy()){
		case AlwaysInUse:
			return true;
		case AlwaysNotInUse:
			return false;
		default: return isVisible();
		}	
	}
	
	
	public UsagePolicy getUsagePolicy(){
		if(usage != null) return usage;
		else return defaultUsage;
	}
	
	
	public boolean isDetached(){
		return detached;
	}
	
	
	/**
	 * The link counts as triggered only when a SelectableExtension exists and is not selected. Without one it
	 * is never triggered.
	 */
	public boolean isTriggered(){
		if(hasComponents()){
			SelectableExtension selectable = get(SelectableExtension.class);
			if(selectable != null) return !selectable.isSelected();
			else return false;
		}
		else return false;
	}

	
	/**
	 * The listener is removed before it is added because PropertyChangeSupport accepts duplicates.
	 * Adding twice would forward every parent event twice.
	 */
	public void attach(){
		if(parent != null) {
			parent.removeValueListener(listener);
			parent.addValueListener(listener);
			connected = true;
			detached = false;
			get(SelectableExtension.class).setSelected(isDetached());
			fireConnected();
			parent.fireUpdated();
		}
	}
	
	
	/**
	 * State flags change even without a parent, but events fire only when a parent exists.
	 */
	public void detach(){
		connected = false;
		detached = true;
		if(parent != null){
			parent.removeValueListener(listener);
			get(SelectableExtension.class).setSelected(isDetached());
			fireDisconnected();
			fireUpdated();
		}
	}
	
	
	public void connectAsDefault(AbstractValue other){
		connect(other, (isDetached() == false));
	}
	
	
	public void connect(AbstractValue other, boolean detached){
		connectToValue(other, detached, true);
	}
	
	
	/**
	 * Takes its value from a reference (e.g. a list's total), as connect does.
	 */
	public void setValue(AbstractValue reference, boolean detached){
		connect(reference, detached);
	}
	
	
	/**
	 * Null or different-type sources are logged and ignored, and the state is left untouched. A
	 * global flag can turn all connecting off.
	 */
	public void connectToValue(AbstractValue source, boolean detached, boolean fire) {
		if(Flags.isConnectingDisabled()) return;
		
		if(source == null){
			logger.log(Level.WARNING, "Value: " + getName() + "." + " Error in method 'connectToValue'. Unable to attach 'null' value.");
			return;
		}
		else if(isSameType(source) == false){
			logger.log(Level.WARNING, "Value: " + getName() + "." + " Error in method 'connectToValue'. Unable to attach value type '" + source.getType() + "' to type '" + getType() + "'");
			return;
		}

		if(parent != null && parent != source) parent.removeValueListener(listener);
		parent = source;
		
		// A false argument is turned into "not currently detached", so an existing detached state
		// is kept.
		if(detached == false) detached = (this.detached == false); // retain the detached property if not being redefined at this connect process
		if(detached && parent != null){
			connected = true;
			this.detached = false;
		}
		
		// Every connect replaces the SelectableExtension, and its selection mirrors the detached state at
		// this point.
		put(SelectableExtension.class, new LinkState(isDetached()));
		
		if(parent != null && connected){
			// fire=false leaves listener registration to the caller, as copyFrom does.
			if(fire){
				parent.removeValueListener(listener);
				parent.addValueListener(listener);
			}
			
			fireConnected();
		}
	}

	
	/**
	 * Removing the SelectableExtension makes isTriggered false, so isEnabled uses the local flag again.
	 */
	public void disconnect(){
		if(parent != null) parent.removeValueListener(listener);
		parent = null;
		connected = false;
		detached = false;
		removeComponent(SelectableExtension.class);
		fireDisconnected();
	}
	
	
	public AbstractValue getParent(){
		return parent;
	}
	
	
	@Override
	public boolean isReadOnly() {
		return readOnly;
	}
	
	
	public void setReadOnlyFlag(boolean readOnly) {
		updateReadOnly(readOnly, false);
	}
	
	
	public void updateReadOnly(boolean readOnly, boolean isFiring) {
		boolean changed = (this.readOnly != readOnly);
		this.readOnly = readOnly;
		if(changed && !isFiring) fireValueUpdated(null, getValue());
	}

	
	@Override
	public boolean isVisible() {
		return visible;
	}
	
	
	/**
	 * While a local change is pending, the value cannot be switched to true through this setter
	 * and is forced to false.
	 */
	public void setVisible(boolean visible) {
		if(visible && isLocalChange()) updateVisible(false, true);
		else updateVisible(visible, true);
	}
	
	
	public void updateVisible(boolean visible, boolean fire) {
		// Blocks the false-to-true transition during a local change, even for direct callers.
		if(visible && (this.visible == false) && isLocalChange()) return;
		boolean changed = (this.visible != visible); 
		this.visible = visible;
		if(changed && fire) fireValueUpdated(null, getValue());
	}

	
	public boolean isMasked() {
		return hidden;
	}
	
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	
	public String getComment(){
		return comment;
	}
	
	
	public void setComment(String comment){
		this.comment = comment;
	}
	
	
	public boolean isExtra(){
		return false;
	}
	
	
	public void markLayout(boolean extra){
	}
	
	
	public boolean isStorable(){
		return storable;
	}
	
	
	public void setStorable(boolean storable){
		this.storable = storable;
	}
	
	
	public boolean isFrozen() {
		return locked;
	}
	
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	
	public boolean isAvailable(){
		return true;
	}
	
	
	/**
	 * The body is written and read only for disabled or irrelevant values. Both sides evaluate
	 * this after the header, so the header contents decide what readFrom expects.
	 */
	protected boolean needsSerialization(){
		return (isEnabled() == false || isRelevant() == false);
	}
	
	
	public boolean isInitialized() {
		return initialized;
	}
	
	
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	
	/**
	 * Writes the header fields and, if needed, the body, each as a length-prefixed block.
	 * 
	 * @param dos   - DataOutputStream
	 * @throws IOException
	 */
	public void writeTo(DataOutputStream dos) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream os = new DataOutputStream(baos);
		os.writeUTF(getName());
		os.writeUTF(getRawPattern());
		// Reserved byte. readFrom reads and discards it, and it must stay so the field order keeps
		// matching.
		os.writeByte(0);
		os.writeBoolean(isEnabled());
		os.writeBoolean(isRequired());
		// This slot holds isTriggered() but is read back into connected, so it restores only the
		// flag and not the parent link.
		os.writeBoolean(isTriggered());
		os.writeBoolean(isReadOnly());
		os.writeBoolean(isVisible());
		os.writeBoolean(isMasked());
		os.writeUTF(getComment());
		os.writeBoolean(isRelevant());
		os.writeBoolean(isFrozen());
		os.writeBoolean(isDetached());
		os.writeBoolean(isPersisted());
		os.writeBoolean(isInArchive());
		os.flush();
		os.close();
		os = null;
		byte[] array = baos.toByteArray();		
		// The length is written before the block so that readFrom can skip or bound the block. An
		// empty body still writes a length of 0.
		dos.writeInt(array.length);
		dos.write(array);
		
		dos.flush();

		baos = new ByteArrayOutputStream();
		os = new DataOutputStream(baos);
		
		if (needsSerialization())
			writeBody(os);

		os.flush();
		os.close();
		os = null;

		array = baos.toByteArray();
		dos.writeInt(array.length);
		dos.write(array);
		dos.flush();
	}

	
	/** 
	 * Reads the header fields and, if needed, the body from two length-prefixed blocks.
	 * A truncated header block is silently ignored.
	 *    
	 * @param dis   - DataInputStream
	 * @throws IOException
	 */
	public void readFrom(DataInputStream dis) throws IOException {
		// The header fields are read in the same order as writeTo. If the block is short, the
		// IOException stops reading, and the remaining fields keep their earlier values.
		initialized = false;
		byte[] buf = readBlock(dis);
		DataInputStream dis_ = new DataInputStream(new ByteArrayInputStream(buf));
		try {
			name = dis_.readUTF();
			pattern = dis_.readUTF();
			dis_.readByte();
			enabled = dis_.readBoolean();
			required = dis_.readBoolean();
			connected = dis_.readBoolean();
			readOnly = dis_.readBoolean();
			visible = dis_.readBoolean();
			hidden = dis_.readBoolean();
			comment = dis_.readUTF();
			relevant = dis_.readBoolean();
			locked = dis_.readBoolean();
			detached = dis_.readBoolean();
			persisted = dis_.readBoolean();
			archived = dis_.readBoolean();
			 
        } catch (IOException ex) {
	    }
		// The link of a value connected as the forms were set up follows the detached state read,
		// so a value typed over before it was stored keeps its own number.
		if(hasComponents() && get(SelectableExtension.class) != null) get(SelectableExtension.class).setSelected(detached);
		dis_.close();
		dis_ = null;
		buf = null;
		
		// The second block is always consumed, even when needsSerialization() is false, so the
		// stream stays aligned for the next value.
		buf = readBlock(dis);
		dis_ = new DataInputStream(new ByteArrayInputStream(buf));
		
		if (needsSerialization())
			readBody(dis_);

		dis_.close();
		dis_ = null;
		buf = null;
	}
	
	
	/**
	 * Reads a block in 8 KB chunks, so a large declared length does not allocate it all up front.
	 * A stream that ends early returns fewer bytes, and a negative length throws.
	 */
	private static byte[] readBlock(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) throw new IOException("Invalid block length: " + length);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = dis.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) break;
			baos.write(chunk, 0, n);
			remaining -= n;
		}
		return baos.toByteArray();
	}

	
	/**
	 * One listener is registered for both the updated and the materialized event.
	 */
	public final synchronized void addUpdateListener(PropertyChangeListener pcl){
		if(pcl == null) return;
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener("value_updated", pcl);
		changeSupport.addPropertyChangeListener("value_materialized", pcl);
	}
	
	
	public final synchronized void removeUpdateListener(PropertyChangeListener pcl){
		if(pcl == null || changeSupport == null) return;
		changeSupport.removePropertyChangeListener("value_updated", pcl);
		changeSupport.removePropertyChangeListener("value_materialized", pcl);
	}
	
	
	public final synchronized PropertyChangeListener[] getChangeListeners(){
		return getListeners("value_changed");
	}

	
	/**
	 * Creates the support object lazily, so even this query allocates it.
	 */
	public final synchronized PropertyChangeListener[] getListeners(String event){
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		return changeSupport.getPropertyChangeListeners(event);
	}
	
	
	@Deprecated
	public final synchronized void addLegacyUpdateListener(PropertyChangeListener pcl){
		if(pcl == null) return;
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener("value_updated", pcl);
	}

	
	public final synchronized void removeLegacyUpdateListener(PropertyChangeListener pcl){
		if(pcl == null || changeSupport == null) return;
		changeSupport.removePropertyChangeListener("value_updated", pcl);
	}
	
	
	public final synchronized void addValueListener(PropertyChangeListener pcl){
		if(pcl == null) return;
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener("value_updated", pcl);
	}
	
	
	public final synchronized void removeValueListener(PropertyChangeListener pcl){
		if(pcl == null || changeSupport == null) return;
		changeSupport.removePropertyChangeListener("value_updated", pcl);
	}
	
	
	public final synchronized void addConnectionListener(PropertyChangeListener pcl){
		if(pcl == null) return;
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener("value_connected", pcl);
		changeSupport.addPropertyChangeListener("value_disconnected", pcl);
	}

	
	public final synchronized void removeConnectionListener(PropertyChangeListener pcl){
		if(pcl == null || changeSupport == null) return;
		changeSupport.removePropertyChangeListener("value_connected", pcl);
		changeSupport.removePropertyChangeListener("value_disconnected", pcl);
	}

	
	public final synchronized void addAttachmentListener(PropertyChangeListener pcl){
		if(pcl == null) return;
		if(changeSupport == null) changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener("attachments_count", pcl);
	}

	
	public final synchronized void removeAttachmentListener(PropertyChangeListener pcl){
		if(pcl == null || changeSupport == null) return;
		changeSupport.removePropertyChangeListener("attachments_count", pcl);
	}

	
	/**
	 * Called by the setters of the value kinds once the value is set: tells the update listeners.
	 */
	protected final void onValueChanged(Object oldValue, Object newValue){
		fireValueUpdated(oldValue, newValue);
	}
	
	
	/**
	 * The return value reports whether old and new differ. The event is still handed to
	 * PropertyChangeSupport, which drops it when both values are non-null and equal.
	 */
	protected final boolean fireValueUpdated(Object oldValue, Object newValue){
		boolean result = false;
		if(changeSupport != null){
			if(oldValue != null && newValue != null){
				result = oldValue.equals(newValue) == false;
			}
			else if(oldValue == null && newValue == null){
				result = false;
			}
			else{
				result = true;
			}
			changeSupport.firePropertyChange("value_updated", oldValue, newValue);
		}
		return result;
	}
	
	
	@Deprecated
	public void onRefresh(){
	}
	
	
	public void fireUpdated(){
		if(changeSupport != null){
			changeSupport.firePropertyChange("value_updated", null, null);
		}
	}
	
	
	protected final void fireConnected(){
		if(changeSupport != null){
			changeSupport.firePropertyChange("value_connected", null, null);
		}
	}
	
	
	protected final void fireDisconnected(){
		if(changeSupport != null){
			changeSupport.firePropertyChange("value_disconnected", null, null);
		}
	}
	
	
	public void fireMaterialized(){
		if(changeSupport != null){
			changeSupport.firePropertyChange("value_materialized", null, null);
		}
	}
	
	
	public void fireAttachmentsCountChanged(){
		if(changeSupport != null){
			changeSupport.firePropertyChange("attachments_count", null, null);
		}
	}
	
	
	protected final void fireEvent(PropertyChangeEvent event){
		if(changeSupport != null){
			changeSupport.firePropertyChange(event);
		}
	}
	
	
	/**
	 * Unlike dispose, this keeps the support object, so new listeners can be added afterwards.
	 */
	public void clearListeners(){
		if(changeSupport == null) return;
		else{
			PropertyChangeListener[] remaining = changeSupport.getPropertyChangeListeners();
			for(int i = 0; i < remaining.length; i++){
				changeSupport.removePropertyChangeListener(remaining[i]);
			}
		}
	}

	
	public boolean isTransient(){
		return false;
	}
	
	
	public void setUnused(boolean unused){
	}
	
	
	public boolean isDirty() {
		return dirty;
	}


	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}


	public int getLevel() {
		return level;
	}


	public void setLevel(int level) {
		this.level = level;
	}
	

	public boolean isInView(){
		return inView;
	}

	
	public void setInView(boolean flag){
		inView = flag;
	}


	public boolean isPersisted() {
		return persisted;
	}


	public void setPersisted(boolean persisted) {
		this.persisted = persisted;
	}


	public boolean isInArchive() {
		return archived;
	}


	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	
	
	@Override
	public String toString(){
		return this.getClass().getSimpleName() + "[name: " + getName() + ", value: " + getValue() + "]";
	}
	
	
	/**
	 * Usable only when every condition holds: in use, required, enabled and in view, and neither
	 * read-only, persisted nor temporary.
	 */
	public boolean isUsable(){
		return ( isInUse() && isReadOnly() == false && isInView() && isPersisted() == false && isTemporary() == false && 
				 isRequired() && isEnabled()
			   );
	}
	
	
	public boolean isTemporary() {
		return temporary;
	}


	public void setTemporary(boolean temporary) {
		this.temporary = temporary;
	}


	public boolean hasLabel(){
		return StringUtils.isNotBlank(label);
	}
	
	
	public String getUnit() {
		return unit;
	}


	public String getCaption() {
		return label;
	}


	public String getFormat() {
		return format;
	}


	public String getHint() {
		return hint;
	}


	public int getSelectedIndex(){
		return selectedIndex;
	}
	

	public void setSelectedIndex(int int1){
		updateSelectedIndex(int1, false);
	}
	
	
	/**
	 * Negative indexes are clamped to 0, for example -3 becomes 0. The row component is updated
	 * even when the index is unchanged.
	 */
	public void updateSelectedIndex(int int1, boolean isFiring){
		if(int1 < 0) int1 = 0;
		boolean changed = (selectedIndex != int1);
		selectedIndex = int1;
		selectionState.setRowNumber(int1);
		if(changed && !isFiring) fireAttachmentsCountChanged();
	}

	
	/**
	 * A detached value is reattached. Otherwise it is reset only when it is neither temporary nor
	 * required.
	 */
	public void refreshState(){
		if(isDetached()) attach();
		else if(isTemporary() == false && isReadOnly() == false){
			reset();
		}
	}
	
	
	/**
	 * The name is compared with the key ignoring case. A null name throws.
	 */
	public boolean matchesName(DataKey key) {
		return getName().equalsIgnoreCase(key.getKey());
	}
	

	public boolean hasType(byte type) {
		return getType() == type;
	}
	
	
	public boolean isLocalChange() {
		return localChange;
	}


	public void setLocalChange(boolean localChange) {
		this.localChange = localChange;
	}


	public int getOffset() {
		return offset;
	}


	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	
	public byte getDefaultType() {
		return 0;
	}
	

	public boolean isCompound(){
		return false;
	}
	
	
	@Override
	public int getRank(){
		return maxIndex;
	}
	
	
	public DataKey getOwner() {
		return owner;
	}

	
	public void setOwner(DataKey owner) {
		this.owner = owner;
	}

	
	@Override
	public boolean isEditable(){
		return pending;
	}

	
	public void setPending(boolean pending){
		this.pending = pending;
	}
	

	@Override
	public boolean isHidden(){
		return deleted;
	}

	
	public void setDeleted(boolean deleted){
		this.deleted = deleted;
	}

	
	public boolean isReadable(){
		return readable;
	}
	
	
	@Override
	public boolean isDeprecated(){
		return ready;
	}

	
	@Override
	public boolean isLocked(){
		// Returns false only for type codes 9 and 7.
		return (getType() != 9 && getType() != 7);
	}

	
	@Override
	public boolean isArchived(){
		return false;
	}

	
	public boolean isAltered(){
		return altered;
	}
	

	/**
	 * The secondary usage flag is kept in step, and the event fires only on an actual change.
	 */
	public void setAltered(boolean flag){
		if(altered != flag){
			altered = flag;
			usageState.setSecondary(altered);
			fireUpdated();
		}
	}
	
	
	public boolean hasRule(){
		return rule != null;
	}
	
	
	public SecurityType getRule(){
		return rule;
	}
	
	
	/**
	 * The primary usage flag tracks whether any rule is set.
	 */
	public void setRule(SecurityType type){
		if(rule != type){
			rule = type;
			usageState.setPrimary((rule != null));
			fireUpdated();
		}
	}
	
	
	@Override
	public String getLabel(){
		return key;
	}
	
	
	/**
	 * The reference check lets null-to-null pass without an event. The equals check skips equal
	 * strings that are different objects.
	 */
	public void setKey(String key){
		if(this.key != key){ 
			if(this.key == null || this.key.equals(key) == false){
				this.key = key;
				fireUpdated();
			}
		}
	}
	
	
	@Override
	public <T extends Extension> T get(Class<T> clazz) {
		return components.get(clazz);
	}
	
	
	@Override
	public <T extends Extension> void put(Class<T> clazz, T component) {
		components.put(clazz, component);
	}
	
	
	public <T extends Extension> void removeComponent(Class<T> clazz) {
		components.remove(clazz);
	}
	
	
	@Override
	public Collection<Extension> getExtensions(){
		return components.values();
	}
	
	
	/**
	 * Components are created in every constructor, so this is false only if the map was never
	 * assigned.
	 */
	public boolean hasComponents(){
		return (components != null);
	}
	
	
	@Override
	public String getValueId(){
		return getName();
	}
	
	
	@Override
	public String getTooltip(){
		return null;
	}
	
	
	public ColumnVisitor getContext(){
		return context;
	}

	
	public void setContext(ColumnVisitor context){
		this.context = context;
	}


	protected final ToggleValue getSerializer() {
		return serializer;
	}


	// ---- the names callers use for the members above -------------------------------------

	public void clear() {
		reset();
	}


	public void addListener(PropertyChangeListener listener) {
		addValueListener(listener);
	}


	public void removeListener(PropertyChangeListener listener) {
		removeValueListener(listener);
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		addValueListener(listener);
	}


	public void removePropertyChangeListener(PropertyChangeListener listener) {
		removeValueListener(listener);
	}


	/**
	 * The value as text for messages; empty while unset.
	 */
	public String getDisplayValue() {
		Object value = getValue();
		return value == null ? "" : value.toString();
	}


	public Object getRawValue() {
		return getValue();
	}


	public String getKey() {
		return key;
	}


	/**
	 * Follows the other value (connected, not detached) until this one is set by itself.
	 */
	public void linkTo(AbstractValue other) {
		connect(other, false);
	}


	public void unlink() {
		disconnect();
	}


	public boolean isLinked() {
		return isConnected() && !isDetached();
	}


	/**
	 * Whether the value equals the value it is connected to, its default. A value with no
	 * connection counts as on its default.
	 */
	public boolean isDefault() {
		if (!isConnected()) {
			return true;
		}
		Object own = getValue();
		Object def = getParent().getValue();
		return own == null ? def == null : own.equals(def);
	}


	/**
	 * Whether the value is shown on several lines.
	 */
	public boolean isMultiline() {
		return multiline;
	}


	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}


	/**
	 * Whether the value is that of a check box.
	 */
	public boolean isCheckBox() {
		return type == 4;
	}


	/**
	 * Only a check box can be checked; BooleanValue answers for itself.
	 */
	public boolean isChecked() {
		return false;
	}


	/**
	 * Lets the user edit the value or not (a value that may not be edited is locked).
	 */
	public void setEnabled(boolean editable) {
		setLocked(!editable);
	}


	public void setEditable(boolean editable) {
		setLocked(!editable);
	}


	/**
	 * Whether the value is marked unused (setUnused), so that it is not stored.
	 */
	public boolean isUnused() {
		return isTransient();
	}

	/**
	 * The value read as a number: 0 where it is no number. Numeric values answer for themselves.
	 */
	public double getDoubleValue() {
		Object value = getValue();
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}


	/** Same as {@link #getDoubleValue()}. */
	public double getAmount() {
		return getDoubleValue();
	}


	/**
	 * Marks the value as required or not: the flag isRequired reads, which the page fields show as
	 * a mandatory field's mark.
	 */
	public void setRequired(boolean required, boolean fire) {
		updateRequired(required, !fire);
	}

	/**
	 * Sets the flag the page fields take as read-only (isReadOnly).
	 */
	public void setReadOnly(boolean readOnly) {
		setReadOnlyFlag(readOnly);
	}

	/**
	 * Where an attachment to this value is filed: theme, topic, sub-topic and form name, as the
	 * attachment list shows them. Null where the value asks for no attachment.
	 */
	protected String attachmentThema;
	protected String attachmentTopic;
	protected String attachmentSubTopic;
	protected String attachmentFormName;

	public boolean hasAttachment() {
		return StringUtils.isNotBlank(attachmentThema);
	}

	public String getAttachmentThema() {
		return attachmentThema;
	}

	public String getAttachmentTopic() {
		return attachmentTopic;
	}

	public String getAttachmentSubTopic() {
		return attachmentSubTopic;
	}

	public String getAttachmentFormName() {
		return attachmentFormName;
	}

	/**
	 * Gives the value a default: while it is still unset it takes the given value (null gives
	 * none).
	 */
	public void setDefaultValue(Object value) {
		if (value != null && isNull()) {
			setValue(value);
		}
	}
}
