/*
 * A menu action for one recently used file, labelled with its position, its shortened path and the
 * file's last-modified time. Running it first asks the storage to drop all change listeners. Only
 * if that returns true does it, later on the event thread, refresh the owner's recent-file list,
 * open the file and refresh the main view. clear releases the held references.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.awt.event.ActionEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Implements the menu action for loading a recent file.
 */
class RecentFileAction extends AbstractAction {
	private static ImageIcon icon             = IconLoader.getIcon("MRU_item.icon");
	private static DateFormat dateFormat      = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
	File                      file;
	SelectPanel               owner;
	private String            name;

	public RecentFileAction(SelectPanel owner, int index, String filename, File file) {
		// For index 2 the label starts with "2. ", followed by the shortened name and, if the file
		// exists, the timestamp in brackets.
		super(buildLabel(index, filename, file), icon);
		this.name = filename;
		this.owner = owner;
		this.file = file;
	}

	public void clear() {
		file = null;
		owner = null;
		name = null;
	}

	public boolean isEmpty() {
		return name.length() == 0;
	}

	public void actionPerformed(ActionEvent e) {
		if (owner.getContext().getMainModule().getDatabaseStorage().removeAllChangeListeners()) {
			// The work runs later on the event dispatch thread, after the current event has been
			// handled.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					owner.refreshRecentFiles();
					owner.getContext().getMainModule().getDatabaseStorage().openFile(file);
					owner.getContext().getMainModule().refreshView();
				}
			});
		}
	}

	// -------
	// PRIVATE
	// -------
	private static String buildLabel(int index, String name, File file) {
		return "" + index + ". " + MessageBox.shortenPath(name) + formatTimestamp(file);
	}

	private static String formatTimestamp(File file) {
		// A null or missing file gives no timestamp instead of a failure.
		if (file != null && file.exists()) {
			return "    (" + dateFormat.format(new Date(file.lastModified())) + ")";
		}
		return "";
	}
}
