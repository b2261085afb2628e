/*
 * Widget pair of a master and a slave form item, adding nothing.
 */
package unnamed;

public class Relation extends WidgetPair {

	public Relation(FormItem master, FormItem slave) {
		super(master, slave);
	}
}
