/*
 * Holds a string value and a boolean flag, both set once in the constructor.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

public class NamedFlag {
	
	private String value;
	private boolean flag;

	public NamedFlag(final String value, final boolean flag) {
		this.value = value;
		this.flag = flag;
	}

	public String getValue() {
	    return value;
	}
	
	public boolean getFlag() {
        return flag;
	}
	
	public boolean hasValue(){
        return StringUtils.isBlank(value);
    }

}
