/*
 * Pairs an object number with a byte offset and orders entries by object number only.
 */
package unnamed;

import java.util.logging.Logger;

public class XrefEntry implements Comparable {
    
    private final static Logger logger = Logger.getLogger(XrefEntry.class.getName());

	private int     objnr;
	private long    offset;
	
	public XrefEntry(final int objnr, final long offset) {
		this.objnr  = objnr;
		this.offset = offset;
	}
	
	@Override
	public int compareTo(Object o) {
		if (o instanceof XrefEntry) {
			XrefEntry other = (XrefEntry)o;
			if (getObjectNumber() < other.getObjectNumber()) {
				return -1;
			} 
			else if (getObjectNumber() > other.getObjectNumber()) {
				return 1;
			} 
			else {
				return 0;
			}
		} 
		else {
			throw new java.lang.ClassCastException();
		}
	}

	public long getOffset() {
		return offset;
	}
	
	public int getObjectNumber() {
	    return objnr;
	}

}
