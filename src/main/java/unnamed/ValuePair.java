/*
 * Holds a name with two integers; equals compares all three fields, and withSecond returns a new
 * pair instead of changing this one.
 */
package unnamed;

public class ValuePair{
	private String name;
	private Integer second;
	private Integer first;
	   
	public ValuePair(String name,int first,int second){  
	     this.name=name;  
	     this.first=first;  
	     this.second=second;  
	}  

	public String getName() {
		return name;
	}

	public Integer getFirst() {
		return first;
	}

	public Integer getSecond() {
		return second;
	}
	  
	/**
	 * Sums the three hashes, so ("a",1,2) and ("a",2,1) share a hash but are not equal; a null
	 * name throws NullPointerException here.
	 */
	public int hashCode(){
        return 29*(name.hashCode() + first.hashCode() + second.hashCode());   
	} 
	
	public boolean equals(Object obj){
	     if(obj==this){
	         return true; 
	     }
	     if(obj instanceof ValuePair){
	    	 ValuePair mo= (ValuePair)obj;
	         return this.getName().equals(mo.getName()) && this.getFirst().equals(mo.getFirst()) && this.getSecond().equals(mo.getSecond());
	     }      
	     return false;   
	}  
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For name "x", first 1, second 2 this gives "x [1(2)]".
		sb.append(name).append(" [").append(first).append("(").append(second).append(")").append("]");
		return sb.toString();
	}
	
	public ValuePair withSecond(int second) {
		return new ValuePair(name, first, second);
	}
}
