package com.beltavia.tm.model.expose;

/**
 * Returns the mapping bytes together with the class descriptors it refers to.
 */
public interface IMappingInfo {
	public byte[] getMapping();
	
	/**
	 * 
	 * @return Return exposed classDescriptions
	 */
	public IExposedClassDescriptor[] getExposedClassDescriptors();
	
	/**
	 * 
	 * @return Return exposedClass which is used to define mapping
	 */
	public IExposedClassDescriptor getExposedClassDescriptor();
}
