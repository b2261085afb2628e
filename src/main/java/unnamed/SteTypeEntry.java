/*
 * Holds one type entry read from an XML element plus a type mapping that is set separately. parse
 * fills the identifier, name and internal designation from trimmed child texts, splits the
 * designation at '-' and clears any mapping. isValid is true only after setTypeMapping supplies a
 * mapping whose type is not type_UNDEFINED.
 */
package unnamed;

import java.util.logging.Logger;

import org.jdom.Element;

public class SteTypeEntry
{
	private final static Logger	logger			= Logger.getLogger( SteTypeEntry.class.getName() );
	private final boolean				initialized		;
	private TypeMapping					typeMapping		;
	private String						steTypId		;
	private String						steTypName		;
	private String						interneBez		;
	private int							typeNumber		;
	private String						partTwo;
	private String						partThree;

	public SteTypeEntry( boolean initialized )
	{
		this.initialized = initialized;
	}

	/**
	 * Liefert 'true' falls der Eintrag korrekt initialisiert ist.
	 *
	 * @return true falls gültig.
	 */
	public boolean isValid( )
	{
		return typeMapping != null && typeMapping.getJavaSteType( ) != SteType.type_UNDEFINED;
	}

	public TypeMapping getTypeMapping( )
	{
		return typeMapping;
	}

	public void setTypeMapping( TypeMapping typeMapping )
	{
		this.typeMapping = typeMapping;
	}

	public String getSteTypId( )
	{
		return steTypId;
	}

	public String getSteTypName( )
	{
		return steTypName;
	}

	public String getInterneBez( )
	{
		return interneBez;
	}

	public int getTypeNumber( )
	{
		return typeNumber;
	}

	/**
	 * Initialisiert die Klasse mit Werten aus dem XML-Element.
	 * 
	 * @param vbParams Die Werte
	 * @throws Exception falls ein Fehler auftritt.
	 */
	public void parse( Element vbParams ) throws Exception
	{
		// JDOM's getChildText returns null for a missing child, so trim throws here.
		steTypId = vbParams.getChildText( "SteTypID" ).trim( );
		steTypName = vbParams.getChildText( "SteTypName" ).trim( );
		interneBez = vbParams.getChildText( "InterneBez" ).trim( );
		// For example, "12-A-B" gives type number 12 and parts "A" and "B"; fewer than three parts
		// or a non-numeric first part throws.
		final String [] sa = interneBez.trim().split("-");
		typeNumber = Integer.parseInt(sa[0]);
		partTwo = sa[1];
		partThree = sa[2];
		// Any earlier mapping is dropped, so isValid is false until a new one is set.
		typeMapping = null;
	}

	public String toString( )
	{
		return getClass( ).getSimpleName( ) + "[vbSteTypID: " + getSteTypId( ) + ", vbInterneBez: " + getInterneBez( ) + ", vbSteTypName: "
				+ getSteTypName( ) + ", vbToJavaMapping: " + getTypeMapping( ) + "]";
	}
}
