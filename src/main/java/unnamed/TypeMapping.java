/*
 * Plain holder pairing an internal designation with a SteType and a Java name; toString leaves out
 * the Java name.
 */
package unnamed;

public class TypeMapping
{
	private String										interneBez	;
	private SteType										javaSteType	;
	private String										javaName	;

	public String getInterneBez( )
	{
		return interneBez;
	}

	public void setInterneBez( String interneBez )
	{
		this.interneBez = interneBez;
	}

	/**
	 * SteTypeEntry.isValid rejects only type_UNDEFINED here, so a null type still counts as valid.
	 */
	public SteType getJavaSteType( )
	{
		return javaSteType;
	}

	public void setJavaSteType( SteType javaSteType )
	{
		this.javaSteType = javaSteType;
	}

	public String getJavaName( )
	{
		return javaName;
	}

	public void setJavaName( String javaName )
	{
		this.javaName = javaName;
	}

	public String toString( )
	{
		return getClass( ).getSimpleName( ) + "[vbInterneBez: " + getInterneBez( ) + ", javaSteType: " + getJavaSteType( ) + "]";
	}
}
