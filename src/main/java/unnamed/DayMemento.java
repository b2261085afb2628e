package unnamed;

/**
 * A table layout whose carried-over total goes to a field of the page outside the table: the
 * check box that names the field (its target) is the layout's field mapping.
 */
public abstract class DayMemento extends TableMemento {

	/** The check box naming the field the total is carried to, or null. */
	public abstract Anchor getFieldMapping();
}
