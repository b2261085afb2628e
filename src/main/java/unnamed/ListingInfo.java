/*
 * Holds a listing's title, subtitle, names, column metadata and creation time. The lists start
 * empty, and getName returns the title.
 */
package unnamed;

import com.beltavia.app.kursliste.tools.KurslisteColumnMetaData;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

public class ListingInfo {

	private static final Logger log = Logger.getLogger(ListingInfo.class.getName());
	private String title;
	private String subtitle;
	private List<String> names;
	private List<KurslisteColumnMetaData> columns;
	/**
	 * Set to the moment the object is constructed.
	 */
	private GregorianCalendar created = new GregorianCalendar();

	public ListingInfo() {
		names = new ArrayList<>();
		columns = new ArrayList<>();
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}


	/**
	 * The name of the listing, which is its title.
	 */
	public final String getName() {
		return title;
	}
}
