package unnamed;

/**
 * Eine Befehlsfolge wird als Liste repräsentiert, die
 * Objekte enthält, welche aus einen Zeichen- bzw. Füllbefehl, einen
 * Zeichen- bzw. Füllbereich oder einem Bild bestehen. Ausserdem besitzen
 * sie ein Eigenschaftsobjekt, welches alle Zeichenoptionen enthält, die
 * für die Darstellung von Bedeutung sind.
 */
class DrawCommand
{

	/** Type. */
	private int type;

	/** Das Objekt. */
	private Object object;

	/** Style. */
	private DrawState style;

	/** Owner. */
	final DrawingCanvas owner;
	
	/**
	 * @param owner Das Canvas.
	 * @param type Der Typ.
	 * @param object Das Objekt.
	 * @param style Der Style.
	 */
	public DrawCommand(DrawingCanvas owner, int type, Object object, DrawState style)
	{
		this.owner = owner;
		this.type = type;
		this.object = object;
		// The style is cloned so that each command keeps the state it was added with; a null style
		// throws here.
		this.style = (DrawState)style.clone();
	}

	/**
	 * Liefert den Typ.
	 * 
	 * @return Der Typ.
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * Liefert das Objekt.
	 * 
	 * @return Das Objekt.
	 */
	public Object getObject()
	{
		return object;
	}

	/**
	 * Liefert den Style.
	 * 
	 * @return Der Style.
	 */
	public DrawState getStyle()
	{
		return style;
	}

	/**
	 * Räumt auf.
	 */
	public void release()
	{
		// After release, getObject and getStyle return null, so a released command must not be
		// painted.
		object = null;
		style = null;
	}

}
