/*
 * Holds the parts that identify a control: namespace, group name, field name, barcode id, a byte
 * dimension and a description. Its setters turn null into "". Equality ignores case on the four
 * names, needs the same dimension and ignores the description. readFrom loads the parts from one
 * length-prefixed block. A TextStyle can serve as the source of the parts, through the constructor
 * or copyFrom, and the six-part constructor builds a new one mirroring them.
 */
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
    
    public static String marker = "@";

    private String namespace = "";
    private String groupName  = "";
    private String fieldName = "";
    private String barcodeId = "";
    private byte fieldDim = 0;
    private String description = "";
    
    /**
     * TextStyle tied to this id: the one given to the TextStyle constructor, or a new one built by
     * the six-part constructor; copyFrom and readFrom leave it unchanged.
     */
    private TextStyle binding;

    public ControlId(){
    }
    
    /**
     * Keeps the given TextStyle as the binding and copies its parts.
     */
    public ControlId(final TextStyle styleDescr){
    	binding = styleDescr;
        copyFrom(binding);
    }

    /**
     * Parts pass through the setters, so nulls become "" and the dimension is cast to byte (300
     * becomes 44); the binding is built afterwards from these final values.
     */
    public ControlId(String namespace, String groupName, String fieldName, String barcodeId, int fieldDim, String description){
    	setNamespace(namespace);
    	setGroupName(groupName);
    	setFieldName(fieldName);
        setBarcodeId(barcodeId);
    	setFieldDim(fieldDim);
    	setDescription(description);
        createBinding();
    }
    
    public String getNamespace() {
        return namespace;
    }
    public void setNamespace(String value) {
    	if(value != null){
            namespace = value;
    	}else{
            namespace = "";
    	}
    }
    public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String value) {
    	if(value != null){
            groupName = value;
    	}else{
            groupName = "";
    	}
    }
    public String getFieldName() {
        return fieldName;
    }
    public void setFieldName(String value) {
    	if(value != null){
            fieldName = value;
    	}else{
            fieldName = "";
    	}
    }
    public String getBarcodeId() {
        if(barcodeId != null){
            return barcodeId;
        }else{return "";
        }
    }
    public void setBarcodeId(String value) {
    	if(value != null){
            barcodeId = value;
    	}else{
            barcodeId = "";
    	}
    }
    public byte getFieldDim() {
        return fieldDim;
    }
    public void setFieldDim(int value) {
    	fieldDim = (byte)value;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String value) {
    	if(value != null){
            description = value;
    	}else{
            description = "";
    	}
    }
    
    @Override
    public String toString(){
        // Namespace, group, field and dimension joined by "/", for example "PD/addr/street/0";
        // barcode id and description are left out.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(namespace);
        buffer.append("/");
        buffer.append(groupName);
        buffer.append("/");
        buffer.append(fieldName);
        buffer.append("/");
        buffer.append(fieldDim);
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
    
    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(!(obj instanceof ControlId)){
            return false;
        }
        // Names compare ignoring case and the dimension exactly; the description plays no part, so
        // ids that differ only in description are equal.
        ControlId value = (ControlId)obj;
        if(!namespace.equalsIgnoreCase(value.getNamespace())){
            return false;
        }
        if(!groupName.equalsIgnoreCase(value.getGroupName())){
            return false;
        }
        if(!fieldName.equalsIgnoreCase(value.getFieldName())){
            return false;
        }
        if(!barcodeId.equalsIgnoreCase(value.getBarcodeId())){
            return false;
        }
        if(this.fieldDim != value.getFieldDim()){
            return false;
        }
        return true;
    }

    @Override
    public Object clone(){
        // Builds a new instance with its own binding, so clones never share a TextStyle.
        return new ControlId(namespace, groupName, fieldName, barcodeId, fieldDim, description);
    }
    
    // serialisation
    public void readFrom(final DataInputStream stream) throws IOException {
        // Reads one length-prefixed block and parses the six parts from it in order; if the block
        // is short, the parts after the failure keep their earlier values.
        final byte[] data = readBlock(stream);

        // read from data array
        final DataInputStream tmp = new DataInputStream(new ByteArrayInputStream(data));
        DataInputStream input = null;
        try{
            input = tmp;
            this.namespace = input.readUTF();
            this.groupName = input.readUTF();
            this.fieldName = input.readUTF();
            this.barcodeId = input.readUTF();
            this.fieldDim = input.readByte();
            this.description = input.readUTF();
        }catch(IOException ex){
            // stop reading at the first failure, keeping what was read
        }finally{
            input.close();
            input = null;
        }        
        
    }

        
    /**
     * Same block reader as in AbstractControl: an int length, then that many bytes in chunks of up
     * to 8192, failing on a negative length.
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
        
    /**
     * Maps each id part onto a field of the ControlID block: namespace, groupName, fieldName,
     * barcodeId, fieldDim and description.
     */
    private void createBinding(){
    	binding = new TextStyle();
    	binding.setNamespace(namespace);
    	binding.setGroupName(groupName);
        binding.setFieldName(fieldName);
        binding.setBarcodeId(barcodeId);
        binding.setFieldDim(fieldDim);
        binding.setDescription(description);
    }
    
    /**
     * Copies the parts as given, without the setters' null check, so a null from the TextStyle
     * stays null; only getBarcodeId turns that back into "". The binding is left unchanged.
     */
    public void copyFrom(final TextStyle descr){
    	namespace = descr.getNamespace();
    	groupName = descr.getGroupName();
        fieldName = descr.getFieldName();
        barcodeId = descr.getBarcodeId();
        fieldDim = descr.getFieldDim();
        description = descr.getDescription();
    }
}
