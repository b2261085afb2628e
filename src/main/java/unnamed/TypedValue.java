/*
 * Holds a name, a value and an extra object, tagged with a ValueKind by the constructor used: one
 * argument gives ONE, two give TWO, three give THREE.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.logging.Level;
import java.util.logging.Logger;

class TypedValue {

	private static final Logger logger = Logger.getLogger(TypedValue.class.getName());
	
	private ValueKind kind;
	private String name; 
	private Object value;
	private Object extra;
	
	
	public TypedValue(String expr){
		this(ValueKind.ONE, expr, null, null);
	}
	
	
	public TypedValue(String name, Object value){
		this(ValueKind.TWO, name, value, null);
	}
	
	
	public TypedValue(String name, Object value, Object extra){
		this(ValueKind.THREE, name, value, extra);
	}

	
	public TypedValue(ValueKind kind, String name, Object value, Object extra){
		this.kind = kind;
		this.name = name;
		this.value = value;
		this.extra = extra;
	}
	
	
	/**
	 * For ONE only the name is checked; for TWO and THREE the value is, where null and text that
	 * is blank after String.valueOf both count, so a value of " " answers true.
	 */
	public boolean isValid(){
		switch(getKind()){
		
		case ONE: 
			return StringUtils.isBlank(getName());
		case TWO:
		case THREE: 
			return (getValue() == null || StringUtils.isBlank(String.valueOf(getValue())));
		default:
			logger.log(Level.WARNING, "Unexpected", new Exception());
			return false;			
		}
	}
	
	
	public String getName() {
		return name;
	}
	
	
	public Object getExtra() {
		return extra;
	}
	
	
	public Object getValue() {
		return value;
	}
	
	
	public ValueKind getKind() {
		return kind;
	}
	
	
	public boolean hasStringValue(){
		return getValue() instanceof String;
	}
	
}
