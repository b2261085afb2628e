/*
 * Base for form controls placed on a page. It holds a control's identity (a ControlId), its
 * bounds, style index and flags, and its links to the owner page, table, parent and group, and it
 * reads these back from a binary document stream. Subclasses supply clone and readExtra, and
 * containers supply the child accessors. The base child loops rely on getChildCount and getChild,
 * which default to no children, so moving, fixing, disposing, searching and collecting recurse
 * only where a subclass exposes children. Loading goes through readControl, which picks readLegacy
 * or readFrom by the document's format version and can then rebind the style from the owner page.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractControl {
    private static final Logger logger = Logger.getLogger(AbstractControl.class.getName());
    
    /**
     * Control kind code, 0 unless given to the constructor; getKindCode returns it widened to int.
     */
    protected byte kind;
    protected ControlId id;
    /**
     * Style index as a signed byte: setStyleIndex and setStyle cast to byte, so 200 is stored as
     * -56; findStyle looks the Theme up on the owner by this index.
     */
    protected byte index;
    /**
     * -1 means no tab order has been set; stored as a short, so larger values are truncated on set.
     */
    protected short tabOrder = -1;
    protected boolean visible = true;
    protected boolean selectable = true;
    protected boolean required = false;
    protected int categories = 0;
    protected boolean fixed = false;
    protected String comment = "";
    
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    protected boolean customName = false;

    /**
     * Theme last passed to setStyle; getStyle does not read it but looks the style up again by
     * index, and dispose clears it.
     */
    private Theme item;
    protected AbstractPage owner;
    
    /**
     * Ordering number, -1 until set; the copy constructor and duplicate carry it over.
     */
    private int sequence = -1;
    /**
     * Table this control fills, if any; together with parent it decides isLinked.
     */
    private TableControl fill = null;
    private AbstractControl parent = null;
    /**
     * Group set through setLink; getGroup reports its name.
     */
    private ControlGroup link = null;
    
    private String label = "";
    private String alias = "";
    
    /**
     * Text searched for the current module code by isConditionActive; blank means active
     * everywhere.
     */
    private String cantons = "";
    /**
     * Edition gate read by isVisibleNow; the default ALL shows the control in every edition.
     */
    private Edition visibility = Edition.ALL;
    
    /**
     * Starts with kind 0 and an empty id, so ensureName fills the namespace from resolveName: the
     * page title for a FormDocumentPage owner, otherwise the empty name stays.
     */
    public AbstractControl(AbstractPage owner) {
        this.kind = 0;
        this.id = new ControlId();
        this.owner = owner;
        ensureName();
    }

    public AbstractControl(AbstractPage owner, byte kind) {
        this(owner);
        this.kind = kind;
    }

    /**
     * Copies the source's state one property at a time, cloning the id so the two controls never
     * share one ControlId. setStyle runs after setStyleIndex and wins: the index ends up as the id
     * of the source's style, or 0 when its page has no style for that index. Fill, parent and
     * group are not copied.
     */
    public AbstractControl(AbstractControl source){
        this(source.getOwner());
        this.kind = source.getKind();
        setIdentity(source.getIdentity());
        setBounds(source.getBounds());
        setStyleIndex(source.getStyleIndex());
        setTabOrder(source.getTabOrder());
        setVisible(source.isVisible());
        setSelectable(source.isSelectable());
        setLocked(source.isLocked());
        setCategories(source.getCategories());
        setCustomName(source.isCustomName());
        setFixed(source.isFixed());
        setComment(source.getComment());
        setStyle(source.getStyle());
        setSequence(source.getSequence());
        setLabel(source.getLabel());
        setAlias(source.getAlias());
        setCantons(source.getCantons());
        setVisibility(source.getVisibility());
    }

    @Override
    public abstract Object clone();
    
    /**
     * Copies through the subclass clone, then also sets the sequence and the table fill, so the
     * copy stands in the same table as this control whatever clone itself copies.
     */
    public AbstractControl duplicate(){
        final AbstractControl control = (AbstractControl)clone();
        control.setSequence(getSequence());
        control.setFill(getFill());
        return control;
    }

    /**
     * Disposes children first, depth-first, then drops the links to theme, page, table, parent and
     * group; afterwards findStyle and getStyle cannot work, since they need the owner.
     */
    public void dispose(){
        for(int i=0; i<getChildCount(); ++i){
            getChild(i).dispose();
        }
        item = null;
        owner = null;
        fill = null;
        parent = null;
        link = null;
    }

    public byte getKind(){
        return kind;
    }
    
    public AbstractPage getOwner() {
        return owner;
    }
    public void setOwner(AbstractPage owner) {
        this.owner = owner;
    }

    /**
     * Joins namespace and field name with "/": namespace "PD" and field "street" give "PD/street".
     * findByName and collectValues key on this path.
     */
    public String getPath(){
        return joinPath("/");
    }
    public String getPathName(){
        return getPath();
    }
    
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getAlias() {
        return alias;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }
    
    protected String joinPath(final String separator){
        return join(getName(), getId(), separator);
    }
    
    public static String join(final String name, final String ident){
        return join(name, ident, "/");
    }
    /**
     * Plain concatenation of name, separator and ident; a null part appears as the text "null".
     */
    public static String join(final String name, final String ident, final String separator){
        final StringBuffer builder = new StringBuffer();
        builder.append(name);
        builder.append(separator);
        builder.append(ident);
        return builder.toString();
    }
    
    /**
     * True only when the value has a '/' or ':' and the text before the first of them is not
     * blank: "PD:street" gives true, ":street" and "street" give false. The value must not be
     * null.
     */
    public static boolean isQualifiedName(final String value){
        final Pattern p = Pattern.compile("[/:]");
        final Matcher m = p.matcher(value);
        if(m.find()){
            final String prefix = firstSegment(value);
            return StringUtils.isNotBlank(prefix);
        }
        return false;
    }
    
    /**
     * Limit -1 keeps empty parts, so element 0 always exists: "a/b:c" gives "a", "/b" gives "".
     */
    public static String firstSegment(final String value){
        return value.split("[/:]", -1)[0];
    }
    
    /**
     * Part after the first separator, or "" when there is none: "a:b/c" gives "b", "a" gives "".
     */
    public static String secondSegment(final String value){
        final String[] names = value.split("[/:]");
        if(names.length>1){
            return names[1];
        }
        return "";
    }
    
    /**
     * Turns ':' separators into '/', so "PD:street" matches paths built by getPath; null logs a
     * warning and yields "".
     */
    public static String prepareValueName(final String ctrlID){
        if(ctrlID != null){
            // normalize name
            return ctrlID.replaceAll(":", "/");
        }else{
            logger.log(Level.WARNING, "AbstractControl.prepareValueName: ctrlID is NULL.");            
            return "";
        }
    }
    
    /**
     * Field name of the id, interned so equal names share one String instance; "" when there is no
     * id. The setters below dereference id without a check and need it non-null.
     */
    public String getId(){
        if(id != null){
            return id.getFieldName().intern();
        }
        return "";
    }
    public void setId(String value){
        id.setFieldName(value);
    }
    
    public String getCategory(){
        if(id != null){
            return id.getGroupName();
        }
        return "";
    }    
    public void setCategory(String value){
        id.setGroupName(value);
    }    
    
    public String getSuffix(){
        if(id != null){
            return id.getDescription();
        }
        return "";
    }    
    public void setSuffix(String value){
        id.setDescription(value);
    }
    
    /**
     * Namespace of the id, interned; this is the name used in paths, section checks and
     * allChildrenShareName.
     */
    public String getName(){
        if(id != null){
            return id.getNamespace().intern();
        }
        return "";
    }
    public void setName(String value){
        id.setNamespace(value);
    }
    /**
     * FormDocumentPage owners name their controls after the page title; every other owner keeps the id name.
     */
    public String resolveName(){
        if(owner instanceof FormDocumentPage){
            return getOwner().getTitle();
        }
        return getName();
    }
    /**
     * Fills the namespace only when it is empty, so a name read from a stream or copied from a
     * style is kept; it runs after construction and after each load.
     */
    public void ensureName(){
        final String name = getName();
    	if(name == null || name.length() == 0){
            setName(resolveName());
    	}
    }
    
    /**
     * Barcode id of the control, or "" when the name is custom or there is no id; collectValues
     * stores only non-blank values.
     */
    public String getValue() {
        if(id != null && !isCustomName()){
            return id.getBarcodeId();
        }
        return "";
    }
    
    public ControlId getIdentity(){
        return id;
    }    
    /**
     * Stores a clone, so later changes to the passed id don't reach this control; the value must
     * not be null.
     */
    public void setIdentity(final ControlId value){
        this.id = (ControlId)value.clone();
    }
        
    /**
     * Returns a new rectangle on each call, so changing it does not move the control.
     */
    public Rectangle2D.Float getBounds(){
        return new Rectangle2D.Float(getX(), getY(), getWidth(), getHeight());
    }
    /**
     * Writes the fields directly, so unlike setX and setY it does not shift children.
     */
    public void setBounds(final Rectangle2D value){
        x = (float)value.getX();
        y = (float)value.getY();
        width = (float)value.getWidth();
        height = (float)value.getHeight();
    }
    
    public float getX(){
        return x;
    }
    /**
     * Moves children by the same offset: going from x 10 to 15 adds 5 to each child's x, and each
     * child's own setX passes the shift further down.
     */
    public void setX(final float value){
        final float offset = value - this.x;
        this.x = value;
        for(int i=0; i<getChildCount(); ++i){
            getChild(i).setX(getChild(i).getX() + offset);
        }
    }
    
    public float getY(){
        return y;
    }
    /**
     * Same as setX, on the vertical axis.
     */
    public void setY(final float value){
        final float offset = value - this.y;
        this.y = value;
        for(int i=0; i<getChildCount(); ++i){
            getChild(i).setY(getChild(i).getY() + offset);
        }
    }

    public float getWidth(){
        return width;
    }
    public void setWidth(final float value){
        this.width = value;
    }

    public float getHeight(){
        return height;
    }
    public void setHeight(final float value){
        this.height = value;
    }

    public int getStyleIndex(){
        return index;
    }    
    public void setStyleIndex(final int value){
        index = (byte)value;
    }    
    
    /**
     * Looks the style up on the owner page by the stored index, so it needs a non-null owner.
     */
    public Theme getStyle(){
        return findStyle(getStyleIndex());
    }
    /**
     * Null resets the index to 0; otherwise the index becomes the theme's id cast to byte.
     */
    public void setStyle(final Theme value){
        if(value != null){
            index = (byte)value.getId();
        }else{
            index = 0;
        }
        item = value;
    }
    public Theme findStyle(final int index){
        return owner.getStyle(index);
    }
   
    public int getTabOrder(){
        return tabOrder;
    }
    public void setTabOrder(final int value){
        this.tabOrder = (short)value;
    }

    public boolean isVisible() {
        return visible;
    }
    public void setVisible(boolean value) {
        this.visible = value;
    }

    public int getSequence() {
        return sequence;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    public int getCategories() {
        return categories;
    }
    public void setCategories(int categories) {
        this.categories = categories;
    }
    public boolean isSelectable() {
        return selectable;
    }
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
    /**
     * Locked state is kept in the required field, which readFrom, readLegacy and copyFrom also
     * fill; isRequired further down is a separate hook that returns false here.
     */
    public boolean isLocked() {
        return required;
    }
    public void setLocked(boolean locked) {
        this.required = locked;
    }
    public boolean isFixed() {
        return fixed;
    }
    /**
     * Pushes the same value down to every child, recursively.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
        for(int i=0; i<getChildCount(); ++i){
            getChild(i).setFixed(isFixed());
        }
    }
    
    protected void setLink(ControlGroup link) {
        this.link = link;
    }
    /** The name of the form document the control stands in, or "" when it stands in none. */
    public String getDocumentName() {
        if (owner != null && owner.getDocument() instanceof FormDocument) {
            return ((FormDocument) owner.getDocument()).getName();
        }
        return "";
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    /**
     * From here the property pairs are hooks for subclasses: base getters return fixed defaults
     * (false, "", 0, null or NaN) and base setters do nothing.
     */
    public boolean isMultiline() {
        return false;
    }
    public void setMultiline(boolean value){
    }
    public String getText(){
        return null;
    }
    public void setText(String value){
    }
    /**
     * Result rests on FormulaParser.isFormula applied to getText, which is null in the base.
     */
    public boolean hasText(){
        return FormulaParser.isFormula(getText());
    }
    public boolean isEditable(){
        return false;
    }
    public void setEditable(boolean value){
    }
    public boolean isClickable(){
        return false;
    }
    public void setClickable(boolean value){
    }
    public boolean isEnabled(){
        return false;
    }
    public void setEnabled(boolean value){
    }
    public String getTooltip(){
        return "";
    }
    public void setTooltip(String value){
    }
    public boolean hasTooltip(){
        return StringUtils.isNotBlank(getTooltip());
    }
    public short getMaxLength(){
        return 0;
    }
    public void setMaxLength(int value){
    }
    /**
     * These three checks need both hasText and the matching hook, so with the base hooks all three
     * are false.
     */
    public boolean isTextEditable(){
        return hasText() && isEditable();
    }
    public boolean isTextClickable(){
        return hasText() && isClickable();
    }
    public boolean isTextEnabled(){
        return hasText() && isEnabled();
    }

    public boolean isHighlighted(){
        return false;
    }
    public void setHighlighted(boolean value){
    }

    public boolean isChecked(){
        return false;
    }
    public void setChecked(boolean value){
    }

    public boolean isRequired(){
        return false;
    }
    public void setRequired(boolean value){
    }

    public boolean isReadOnly(){
        return false;
    }
    public void setReadOnly(boolean value){
    }

    public double getMinValue(){
        return Double.NaN;
    }
    public void setMinValue(double value){
    }
    public double getMaxValue(){
        return Double.NaN;
    }
    public void setMaxValue(double value){
    }

    public String getPlaceholder(){
        return "";
    }
    public void setPlaceholder(String value){
    }

    public boolean isMultiSelect(){
        return false;
    }
    public void setMultiSelect(boolean value){
    }

    public boolean isScrollable(){
        return false;
    }
    public void setScrollable(boolean value){
    }

    public String getDefaultText(){
        return "";
    }
    public void setDefaultText(String value){
    }

    public boolean isPassword(){
        return false;
    }
    public void setPassword(boolean value){
    }

    public boolean isMarked(){
        return false;
    }
    public void setMarked(boolean value){
    }

    public TableControl getFill() {
        return fill;
    }
    public void setFill(TableControl fill) {
        this.fill = fill;
    }
    public AbstractControl getParent() {
        return parent;
    }
    protected void setParent(AbstractControl parent) {
        this.parent = parent;
    }
    /**
     * True when the control fills a table or has a parent; group membership alone does not count.
     */
    public boolean isLinked(){
        return (fill != null || parent != null);
    }
    
    public boolean isCustomName() {
        return customName;
    }
    /**
     * A custom name also clears the marked flag through setMarked, which does nothing in the base,
     * and makes getValue return "".
     */
    public void setCustomName(boolean value) {
        customName = value;
        if(customName){
            setMarked(false);
        }
    }
    public boolean isContainer(){
        return false;
    }
    public int getChildCount(){
        return 0;
    }

    public int getKindCode(){
        return getKind();
    }
    
    public boolean isDecorative(){
        return false;
    }
    
    public void refresh(){
    }
    
    /**
     * Compares each direct child's name with this control's name, case-sensitively, and recurses
     * into container children; with no children the answer is true.
     */
    public boolean allChildrenShareName(){
        final String name = getName();
        for(int i=0; i<getChildCount(); ++i){
            final AbstractControl child = getChild(i);
            if(child.isContainer() && !child.allChildrenShareName()){
                return false;
            }
            if(!name.equals(child.getName())){
                return false;
            }
        }
        return true;
    }
    
    @Override
    public String toString(){
        return getClass().getSimpleName() + "[id=" + id + "]";
    }

    public boolean isSectionName(){
        return isSectionCode(getName());
    }
    
    /**
     * Case-insensitive match on "PD" or "SD"; the name must not be null.
     */
    public static boolean isSectionCode(String name){
        return name.equalsIgnoreCase("PD") || name.equalsIgnoreCase("SD");
    }
    
    public boolean isDocumentRoot(){
        return false;
    }

    public String getCantons(){
        return cantons;
    }

    public void setCantons(String value){
        this.cantons = value;
    }
    
    public Edition getVisibility() {
        return visibility;
    }
    public void setVisibility(Edition visibility) {
        this.visibility = visibility;
    }
    
    /**
     * A blank cantons list is always active. Otherwise the list must contain the current module
     * code as a substring, with the default module name used before the configuration is
     * initialised.
     */
    public boolean isConditionActive(){
        if(StringUtils.isBlank(getCantons())){
            return true;
        }
        
        String code = "";
        if(AppConfig.isUninitialized()){
            code = AppConfig.getDefaultModuleName();
        }else{
            code = AppConfig.getInstance().getModuleCode();
        }
        
        // Cantons "ZH,BE" with module code "BE" give true.
        return getCantons().indexOf(code) >= 0;
    }

    /**
     * ALL, and any edition other than PV or KV, shows the control. PV and KV are opposite sides:
     * before the configuration is initialised, PV shows when AppConfig is not ready and KV when it
     * is; afterwards they follow the instance's Kanton version flag.
     */
    public boolean isVisibleNow(){
        if(getVisibility() == Edition.ALL){
            return true;
        }
        
        if(getVisibility() == Edition.PV){
            if(AppConfig.isUninitialized()){
                return !AppConfig.isReady();
            }
            return AppConfig.getInstance().isNotKantonVersion();
        }
        
        if(getVisibility() == Edition.KV){
            if(AppConfig.isUninitialized()){
                return AppConfig.isReady();
            } 
            return AppConfig.getInstance().isKantonVersion();
        }
        
        return true;
    }
    
    // serialisation
    public void readFrom(final DataInputStream stream) throws IOException {
        // Reads three length-prefixed blocks in order: the base fields, the extra data for
        // readExtra, then the tail for readTail. Each block is read whole before parsing, so a
        // subclass that reads too little does not shift the next block.
        final byte[] data = readBlock(stream);

        // read from data array
        final DataInputStream tmp = new DataInputStream(new ByteArrayInputStream(data));
        DataInputStream input = null;
        try{
            input = tmp;
            // A fresh id replaces the old one. Fields are read in the order written; on a short
            // block the fields read before the failure are kept and the rest keep their previous
            // values.
            id = new ControlId();
            id.readFrom(input);
            x = input.readFloat();
            y = input.readFloat();
            width = input.readFloat();
            height = input.readFloat();
            index = input.readByte();
            tabOrder = input.readShort();
            visible = input.readBoolean();
            required = input.readBoolean();
            categories = input.readInt();
            selectable = input.readBoolean();
            fixed = input.readBoolean();
            comment = input.readUTF();
            customName = input.readBoolean(); // isCustomName
            label = input.readUTF();
            alias = input.readUTF();
            cantons = input.readUTF();
            visibility = Edition.fromName(input.readUTF());
        }catch(IOException ex){
            // stop reading at the first failure, keeping what was read
        }
        finally{
            input.close();
            input = null;
        }
        
        // Runs after reading so that a control whose stored namespace is empty still gets a name
        // from its owner.
        ensureName();
        setSequence(getSequence());

        final byte[] extraData = readBlock(stream);
        final DataInputStream extra = new DataInputStream(new ByteArrayInputStream(extraData));
        try{
            readExtra(extra);
        }finally{
            extra.close();
        }
        
        // The tail block is consumed even when readTail ignores it, keeping the stream aligned for
        // the next control.
        final byte[] tailData = readBlock(stream);
        final DataInputStream tail = new DataInputStream(new ByteArrayInputStream(tailData));
        try{
            readTail(tail);
        }finally{
            tail.close();
        }
    }
    
    /**
     * The name the pages use for appendTo.
     */
    public void appendTo2(List<AbstractControl> all) {
        appendTo(all);
    }

    /**
     * Takes position, size, theme, flags, texts and edition from a style record. Several flags
     * come from differently named properties: visible from isPrintable, selectable from isVisible,
     * fixed from isSelected, customName from isReference. Fields are written directly, so children
     * are neither moved nor fixed and setMarked is not called.
     */
    public void copyFrom(final BaseStyle style){
        // copy control relevant style setting
        x = style.getPositionX();
        y = style.getPositionY();
        width = style.getWidth();
        height = style.getHeight();
        index = style.getThemeId(); 
        tabOrder = style.getTabOrder();
        visible = style.isPrintable();
        required = style.isRequired();
        categories = style.getCategories();
        selectable = style.isVisible();
        fixed = style.isSelected();
        comment = style.getGroupMark();
        customName = style.isReference();
        label = style.getDomainPath();
        alias = style.getDomainValueConverter();
        cantons = style.getCantons();
        visibility = Edition.fromName(style.getVersions());
        // control id
        if(id != null){
            id.copyFrom(style.getControlId());
        }else{
            id = new ControlId(style.getControlId());
        }
        ensureName();
        setSequence(getSequence());
    }
    
    /**
     * Parses the subclass's extra block; any IOException must be handled inside, since the
     * signature declares none.
     */
    protected abstract void readExtra(final DataInputStream input);
    
    /**
     * The default reads nothing; readFrom passes it its own block, while readLegacy passes the
     * outer stream itself.
     */
    protected void readTail(final DataInputStream input) throws IOException {
        // no tail
    }

    /**
     * Older layout: one base block that ends with the comment, so label, alias, cantons,
     * visibility and custom name keep their current values, then the extra block. The tail has no
     * length prefix here, and with the base readTail nothing more is read from the stream.
     */
    public void readLegacy(final DataInputStream stream) throws IOException {
        final byte[] data = readBlock(stream);

        // read from data array
        final DataInputStream tmp = new DataInputStream(new ByteArrayInputStream(data));
        DataInputStream input = null;
        try{
            input = tmp;
            id = new ControlId();
            id.readFrom(input);
            x = input.readFloat();
            y = input.readFloat();
            width = input.readFloat();
            height = input.readFloat();
            index = input.readByte();
            tabOrder = input.readShort();
            visible = input.readBoolean();
            required = input.readBoolean();
            categories = input.readInt();
            selectable = input.readBoolean();
            fixed = input.readBoolean();
            comment = input.readUTF();
        }catch(IOException ex){
            // stop reading at the first failure, keeping what was read
        }
        finally{
            input.close();
            input = null;
        }
        
        ensureName();
        setSequence(getSequence());

        final byte[] extraData = readBlock(stream);
        final DataInputStream extra = new DataInputStream(new ByteArrayInputStream(extraData));
        try{
            readExtra(extra);
        }finally{
            extra.close();
        }
        
        readTail(stream);
    }
    
    /**
     * Reads an int length, then that many bytes in chunks of at most 8192: a length of 20000 takes
     * reads of 8192, 8192 and 3616 bytes. A negative length throws, zero gives an empty array, and
     * a stream that ends early yields only the bytes read so far.
     */
    private static byte[] readBlock(final DataInputStream stream) throws IOException {
        final int length = stream.readInt();
        if(length < 0){
            throw new IOException("Invalid block length: " + length);
        }
        final byte[] chunk = new byte[8192];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while(remaining > 0){
            final int count = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if(count < 0){
                break;
            }
            buffer.write(chunk, 0, count);
            remaining -= count;
        }
        return buffer.toByteArray();
    }
    
    public static void readControl(final DataInputStream stream, final AbstractControl control) throws IOException {
        readControl(stream, control, false);
    }    
    /**
     * Null controls are skipped; the control needs an owner with a document. Documents with a
     * format version below 264 use readLegacy, others use readFrom. With reset set, the style is
     * looked up again on the owner page by the index just read and stored with setStyle.
     */
    public static void readControl(final DataInputStream stream, final AbstractControl control, final boolean reset) throws IOException {
        if(control != null){
            if(control.getOwner().getDocument().getFormatVersion() < 264){
                control.readLegacy(stream);
            }else{
                control.readFrom(stream);
            }
            if(reset){
                control.setStyle(control.getOwner().getStyle(control.getStyleIndex()));
            }
        }
    }
    
    public void appendTo(List<AbstractControl> items){
        items.add(this);
    }
    public void addTo(List<AbstractControl> items){
        items.add(this);
    }    
    /**
     * Children first, then this control, keyed by the lowercased path: "PD/Street" is stored under
     * "pd/street", and a later put with the same key replaces the earlier value.
     */
    public void collectValues(Map<String, String> values){
        for(int i=0; i<getChildCount(); ++i){
            getChild(i).collectValues(values);
        }
        if(StringUtils.isNotBlank(getValue())){
            values.put(getPath().toLowerCase(), getValue());
        }
    }    

    /**
     * Child hooks for containers: the base has no children, so getChild returns null and
     * indexOfChild returns -1.
     */
    public void attachChild(AbstractControl child) {
    }
    public AbstractControl getChild(int index) {
        return null;
    }
    public int indexOfChild(String ctrlID) {
        return -1;
    }
    public boolean containsChild(AbstractControl control) {
        return false;
    }
    
    /**
     * Depth-first search by path, ignoring case. Containers are searched through their own
     * findByName, which checks the container itself last; leaf children are compared directly;
     * this control comes after all its children. Returns the first match or null.
     */
    public AbstractControl findByName(String ctrlID){
    	for(int i=0; i<getChildCount(); ++i){
            if(getChild(i).isContainer()){
                AbstractControl match = getChild(i).findByName(ctrlID);
                if(match != null){
                    return match;
                }
            }else if(getChild(i).getPath().equalsIgnoreCase(ctrlID)){
                return getChild(i);
            }
    	}
        if(getPath().equalsIgnoreCase(ctrlID)){
            return this;
        }
    	return null;
    }
    

    /** Whether the form id names the personal data form (the Stammdaten, tag "PD"). */
    public static boolean isStammdatenId(final String formId) {
        return AbstractStammdataForm.TAG.equalsIgnoreCase(formId);
    }

    /** The name of the group (ControlGroup) the control belongs to, or "" for none. */
    public String getGroup(){
        return link != null ? link.getName() : "";
    }

    /**
     * The category as flag bits: each letter A to P of the category text sets its bit (see
     * BitFlags), for example "AC" gives 0x5.
     */
    public int getCategoryFlags(){
        // A control without an id has category "", which gives 0.
        int flags = 0;
        final String category = getCategory();
        for (int i = 0; category != null && i < category.length(); i++) {
            flags |= BitFlags.flagForLetter(category.charAt(i));
        }
        return flags;
    }

    /** The table control this control stands in (directly or through its group), or null. */
    public TableControl getParentTable() {
        // Walks up the parent chain and returns the nearest ancestor that is a TableControl; the
        // fill link is not consulted.
        for (AbstractControl p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof TableControl) {
                return (TableControl) p;
            }
        }
        return null;
    }

    /** Whether the control is printed with its page; controls print unless their kind says otherwise. */
    public boolean isPrintable(){
        return true;
    }
}
