/*
 * Named set of field ids with a comment, kept free of duplicates by addField and saved as one
 * group element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public class HelpGroup {
	  private static final Logger LOGGER = Logger.getLogger(HelpGroup.class.getName());
	private String name = null;
	private String comment="";
	private ArrayList fields = new ArrayList();

	public HelpGroup(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	void addField(String field) {
		if (!containsField(field)) {
			fields.add(field);
		}
	}

	void removeField(String field) {
		fields.remove(field);
	}

	boolean containsField(String field) {
		return (fields.indexOf(field) != -1);
	}

	String[] getFields() {
		// Sorts the stored list itself in natural String order, so later reads also see it sorted,
		// then returns a copy as an array.
		Collections.sort(fields);
		return (String[])fields.toArray(new String[0]);
	}

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
}
