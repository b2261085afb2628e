package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The context help texts of the forms: header and text for each field id, read by
 * ContextHelpLoader from the context help XML files of the module and of the common forms. The
 * texts of the application locale are loaded on first use; setLocale switches to another one.
 */
public class ContextHelpManager extends ContextHelpLoader {

	private final Map<String, StringPair> mainHelp = new HashMap<String, StringPair>();

	private final Map<String, HelpGroup> groups = new HashMap<String, HelpGroup>();

	private final Map<String, HelpGroup> userGroups = new HashMap<String, HelpGroup>();

	private final Map<String, StringPair> localeHelp = new HashMap<String, StringPair>();

	private boolean loaded = false;

	private Locale locale = null;

	private boolean active = true;

	private String currentDocument;

	private String currentName;

	private String currentGroup;

	public ContextHelpManager(InstanceContext context) {
		super(context);
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	private void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			loadAll(groups, userGroups);
			loadForLocale(Locale.getDefault(), mainHelp);
			if (locale != null) {
				loadForLocale(locale, localeHelp);
			}
		}
	}

	/**
	 * Header and text for the field with the given name, or null when there is none or the help
	 * is switched off. A missing header is replaced by the given title.
	 */
	public StringPair lookup(String name, String title) {
		if (!active || name == null) {
			return null;
		}
		ensureLoaded();
		StringPair pair = locale != null ? localeHelp.get(name) : mainHelp.get(name);
		if (pair != null && isBlank(pair.getFirst())) {
			pair = new StringPair(title, pair.getSecond());
		}
		return pair;
	}

	/**
	 * Loads the texts of the given locale; null goes back to the application locale.
	 */
	public void setLocale(Locale newLocale) {
		this.locale = newLocale;
		if (newLocale != null) {
			loadForLocale(newLocale, localeHelp);
		} else {
			localeHelp.clear();
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Drops the loaded texts, so the next lookup reads the files again.
	 */
	public void release(boolean clear) {
		if (clear) {
			clearLoadedFiles();
			mainHelp.clear();
			groups.clear();
			userGroups.clear();
			localeHelp.clear();
			loaded = false;
		}
	}

	/**
	 * Remembers the field whose help is shown, so the help editor can work on it.
	 */
	public void show(String documentName, String name, String groupName, Object ownerId) {
		this.currentDocument = documentName;
		this.currentName = name;
		this.currentGroup = groupName;
	}

	public String getCurrentDocument() {
		return currentDocument;
	}

	public String getCurrentName() {
		return currentName;
	}

	public String getCurrentGroup() {
		return currentGroup;
	}
}
