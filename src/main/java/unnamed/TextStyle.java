package unnamed;

import java.util.logging.Logger;

/**
 * The parts of a control's ControlID element as plain strings plus a byte field dimension; all
 * six fields take part in equals and hashCode, so BaseStyle equality depends on them.
 */
public class TextStyle {
	
    private static final Logger logger = Logger.getLogger(TextStyle.class.getName());
    private String namespace = "";
    private String groupName = "";
    private String fieldName = "";
    /**
     * Stored as a string, so "12" and "12.0" are different ids to equals.
     */
    private String barcodeId = "";
    private byte fieldDim = 0;
    private String description = "";

    // Getters and Setters for TextStyle

    /**
     * Get the namespace
     * @return Namespace
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Get the group name
     * @return Group name
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Set the group name
     * @param groupName Group name
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Get the field name
     * @return Field name
     */    
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Set the field name
     * @param fieldName Field name
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Get the barcode id
     * @return Barcode id
     */
    public String getBarcodeId() {
        return barcodeId;
    }

    /**
     * Set the barcode id
     * @param barcodeId Barcode id
     */
    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

   
    /**
     * Get the field dimension
     * @return Field dimension
     */
    public byte getFieldDim() {
        return fieldDim;
    }

    /**
     * Set the field dimension
     * @param fieldDim Field dimension
     */
    public void setFieldDim(byte fieldDim) {
        this.fieldDim = fieldDim;
    }

    
    /**
     * Get the description
     * @return Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the description
     * @param description Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Covers the same six fields as equals; keep both lists in step when adding a field.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((barcodeId == null) ? 0 : barcodeId.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + fieldDim;
		result = prime * result + ((fieldName == null) ? 0 : fieldName.hashCode());
		result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
		result = prime * result + ((namespace == null) ? 0 : namespace.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain TextStyle.
		if (getClass() != obj.getClass())
			return false;
		final TextStyle other = (TextStyle) obj;
		if (barcodeId == null) {
			if (other.barcodeId != null)
				return false;
		} else if (!barcodeId.equals(other.barcodeId))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (fieldDim != other.fieldDim)
			return false;
		if (fieldName == null) {
			if (other.fieldName != null)
				return false;
		} else if (!fieldName.equals(other.fieldName))
			return false;
		if (groupName == null) {
			if (other.groupName != null)
				return false;
		} else if (!groupName.equals(other.groupName))
			return false;
		if (namespace == null) {
			if (other.namespace != null)
				return false;
		} else if (!namespace.equals(other.namespace))
			return false;
		return true;
	}

	/**
	 * Set the namespace
	 * @param namespace Namespace
	 */
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

}
