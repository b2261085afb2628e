/*
 * Change record for a rejected value, identified by a code.
 */
package unnamed;

import java.util.logging.Logger;

public class Rejection implements ChangeRecord {
	
	private static final Logger logger = Logger.getLogger(Rejection.class.getName());

	private final String code;
	private final ScopedSource scopeId; 
	private final Object value;
	
		
	public  Rejection(String code, ScopedSource scope, Object value) {
		this.code = code;
		this.scopeId = scope;
		this.value = value;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Change rejected: code=").append(code);
		sb.append(", value=").append(this.value);
		sb.append(", id=").append(this.scopeId);
		return sb.toString();
	}

	@Override
	public String getKey() { return "rejection." + code; }

	@Override
	public Object[] getArgs() {
		// The only argument is the rejected value.
		return new Object[] { this.value };
	}
}
