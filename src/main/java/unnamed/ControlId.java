package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * Implementation of control ids.
 */
public final class ControlId {
    private static final Logger logger = Logger.getLogger(ControlId.class.getName());
    
    /**
     * Public and mutable, so any change affects every user of the marker.
     */
    public static String marker = "@";

    private String name = "";
    private String category  = "";
    private String id = "";
    private String suffix = "";
    private byte level = 0;
    private String extra = "";
    
    private TextStyle binding;

    public ControlId(){
    }
    
    public ControlId(final TextStyle styleDescr){
    	binding = styleDescr;
        copyFrom(binding);
    }

    public ControlId(String name, String category, String id, String suffix, int level, String extra){
    	setName(name);
    	setCategory(category);
    	setId(id);
        setSuffix(suffix);
    	setLevel(level);
    	setExtra(extra);
        createBinding();
    }
    
    public String getName() {
        return name;
    }
    /**
     * The setters store null as "" so that equals can compare fields without null checks.
     */
    public void setName(String value) {
    	if(value != null){
            name = value;
    	}else{
            name = "";
    	}
    }
    public String getCategory() {
        return category;
    }
    public void setCategory(String value) {
    	if(value != null){
            category = value;
    	}else{
            category = "";
    	}
    }
    public String getId() {
        return id;
    }
    public void setId(String value) {
    	if(value != null){
            id = value;
    	}else{
            id = "";
    	}
    }
    public String getSuffix() {
        if(suffix != null){
            return suffix;
        }else{return "";
        }
    }
    public void setSuffix(String value) {
    	if(value != null){
            suffix = value;
    	}else{
            suffix = "";
    	}
    }
    public byte getLevel() {
        return level;
    }
    public void setLevel(int value) {
    	level = (byte)value;
    }
    public String getExtra() {
        return extra;
    }
    public void setExtra(String value) {
    	if(value != null){
            extra = value;
    	}else{
            extra = "";
    	}
    }
    
    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(name);
        buffer.append("/");
        buffer.append(category);
        buffer.append("/");
        buffer.append(id);
        buffer.append("/");
        buffer.append(level);
        return buffer.toString();
    }
    
    /**
     * Hashes only name, category, id and level, which keeps it consistent with equals: the ignored
     * suffix and extra are only used by equals to split ids further. Case is folded as in equals,
     * so ids that differ only in case hash the same.
     */
    @Override
    public int hashCode(){
        return StringUtils.foldCase(toString()).hashCode();
    }
    
    /**
     * Ignores case and leaves out extra.
     */
    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(!(obj instanceof ControlId)){
            return false;
        }
        ControlId value = (ControlId)obj;
        if(!name.equalsIgnoreCase(value.getName())){
            return false;
        }
        if(!category.equalsIgnoreCase(value.getCategory())){
            return false;
        }
        if(!id.equalsIgnoreCase(value.getId())){
            return false;
        }
        if(!suffix.equalsIgnoreCase(value.getSuffix())){
            return false;
        }
        if(this.level != value.getLevel()){
            return false;
        }
        return true;
    }

    /**
     * Rebuilds through the constructor, so the copy gets its own new binding.
     */
    @Override
    public Object clone(){
        return new ControlId(name, category, id, suffix, level, extra);
    }
    
    // serialisation
    public void readFrom(final DataInputStream stream) throws IOException {
        // Reads one length-prefixed block. A truncated block keeps the fields that were read and
        // leaves the rest as they were.
        final byte[] data = readBlock(stream);

        // read from data array
        final DataInputStream tmp = new DataInputStream(new ByteArrayInputStream(data));
        DataInputStream input = null;
        try{
            input = tmp;
            this.name = input.readUTF();
            this.category = input.readUTF();
            this.id = input.readUTF();
            this.suffix = input.readUTF();
            this.level = input.readByte();
            this.extra = input.readUTF();
        }catch(IOException ex){
            // stop reading at the first failure, keeping what was read
        }finally{
            input.close();
            input = null;
        }        
        
    }

        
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
        
    /**
     * Maps each id part onto a field of the ControlID block: namespace, groupName, fieldName,
     * barcodeId, fieldDim and description.
     */
    private void createBinding(){
    	binding = new TextStyle();
    	binding.setNamespace(name);
    	binding.setGroupName(category);
        binding.setFieldName(id);
        binding.setBarcodeId(suffix);
        binding.setFieldDim(level);
        binding.setDescription(extra);
    }
    
    /**
     * Reverse of createBinding. Values are taken as given, so a null from the style is stored as
     * null, with no "" fallback as in the setters.
     */
    public void copyFrom(final TextStyle descr){
    	name = descr.getNamespace();
    	category = descr.getGroupName();
        id = descr.getFieldName();
        suffix = descr.getBarcodeId();
        level = descr.getFieldDim();
        extra = descr.getDescription();
    }
}
