/*
 * Holds user settings in two places. Proxy options and a date format live in a Preferences node,
 * and for shared installations a Properties set is kept in an XML file under the data root. load()
 * and save() move the fields to and from that node, encrypting the proxy password with Crypter and
 * the fixed key, then handle the XML file only when AppConfig reports a shared setup. save() ends
 * by notifying every registered SettingsListener. The Credentials methods expose the proxy fields
 * under other names: getPort, isSecure and getPassword.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.Crypter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.event.EventListenerList;

public final class SettingsStore implements Credentials
{
	private static final Logger logger = Logger.getLogger(SettingsStore.class.getName());

	public static String settingsFileName = "settings.xml";
	
	/**
	 * Used both to encrypt in save() and to decrypt in load(); changing it leaves previously
	 * stored proxy passwords undecryptable.
	 */
	private static final char[] key = 
	{
		'c', 'h', 'a', 'n', 'g', 'e', '-', 'm', 'e'
	};

	private EventListenerList listeners = new EventListenerList();
	
	// State
	private String formatDate = null;

	// Proxy
	private boolean proxyEnabled;
	private String proxyHost;
	private int proxyPort;
	private boolean proxyAuthEnabled;
	private String proxyUser;
	private char[] proxyPassword = {};

	private Properties properties = new Properties();
	
	public void load()
	{
		try
		{
			Preferences p = getPreferences();

			// Missing keys fall back to defaults: dd.MM.yyyy, port 8080, proxy and authentication
			// off, and an empty host, user and password.
			setFormatDate(p.get("state.formatDate", "dd.MM.yyyy"));
			setProxyEnabled(p.getBoolean("proxy.enabled", false));
			setProxyHost(p.get("proxy.host", ""));
			setProxyPort(p.getInt("proxy.port", 8080));
			setProxyAuthEnabled(p.getBoolean("proxy.authentication.enabled", false));
			setProxyUser(p.get("proxy.user", ""));
			// A failure anywhere here skips the remaining setters. Fields set before it keep the
			// loaded values, and later ones keep their previous state.
			setProxyPassword(Crypter.decrypt(p.get("proxy.password", ""), key).toCharArray());
		}
		catch (Throwable t)
		{
			logger.log(Level.WARNING, "failed to load settings from registry", t);
		}

		if (AppConfig.getInstance().isShared())
		{
			try
			{
				// Properties are cleared first, so a missing file leaves them empty and every
				// property getter returns its default.
				properties.clear();
				File file = getSettingsFile();
				if (file.exists())
				{
					properties.loadFromXML(new FileInputStream(file));
				}
			}
			catch (Throwable t)
			{
				logger.log(Level.WARNING, "failed to load settings from settings.xml", t);
			}
		}
	}

	public void save()
	{
		try
		{
			Preferences p = getPreferences();

			p.put("state.formatDate", getFormatDate());
			p.putBoolean("proxy.enabled", isProxyEnabled());
			p.put("proxy.host", getProxyHost());
			p.putInt("proxy.port", getPort());
			p.putBoolean("proxy.authentication.enabled", isSecure());
			p.put("proxy.user", getProxyUser());
			p.put("proxy.password", Crypter.encrypt(new String(getPassword()), key));

			p.flush();
		}
		catch (Throwable t)
		{
			logger.log(Level.WARNING, "failed to save settings to registry", t);
		}

		if (AppConfig.getInstance().isShared())
		{
			try
			{
				File file = getSettingsFile();
				// The XML file is rewritten only if it already exists; save() never creates it.
				if (file.exists())
				{
					try (FileOutputStream out = new FileOutputStream(file))
					{
						properties.storeToXML(out, null, "UTF-8");
					}
				}
			}
			catch (Throwable t)
			{
				logger.log(Level.WARNING, "failed to save settings to settings.xml", t);
			}
		}
		
		// Listeners are notified even if either save step failed.
		fireChanged();
	}

	private Preferences getPreferences()
	{
		// Kanton versions use the application node and others the module node; load and save both
		// go through here, so they always agree.
		return AppConfig.getInstance().isKantonVersion() ? AppRuntime.getAppPreferences()
				: AppRuntime.getModulePreferences();
	}
	
	public void addListener(SettingsListener listener)
	{
		listeners.add(SettingsListener.class, listener);
	}

	public void removeListener(SettingsListener listener)
	{
		listeners.remove(SettingsListener.class, listener);
	}

	public void fireChanged()
	{
		Object[] listeners = this.listeners.getListenerList();
		// The listener list holds class/listener pairs, so the loop steps by two from the last
		// pair and calls listeners in reverse order of registration.
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			if (listeners[i] == SettingsListener.class)
			{
				((SettingsListener)listeners[ i+1 ]).onSettingsChanged();
			}
		}
	}

	public String getFormatDate()
	{
		return formatDate;
	}

	public void setFormatDate(String formatDate)
	{
		this.formatDate = formatDate;
	}

	/**
	 * The date pattern chosen in the preferences, e.g. "dd.MM.yyyy".
	 */
	public String getDatePattern()
	{
		// All three date getters return the same stored pattern.
		return getFormatDate();
	}

	public String getDateFormatPattern()
	{
		return getFormatDate();
	}

	public String getDateFormat()
	{
		return getFormatDate();
	}

	public void addSettingsListener(SettingsListener listener)
	{
		addListener(listener);
	}

	public void removeSettingsListener(SettingsListener listener)
	{
		removeListener(listener);
	}

	/**
	 * The proxy status is shown while a proxy is in use.
	 */
	public boolean isProxyStatusVisible()
	{
		return isProxyEnabled();
	}

	@Override
	public boolean isProxyEnabled()
	{
		return proxyEnabled;
	}

	public void setProxyEnabled(boolean proxyEnabled)
	{
		this.proxyEnabled = proxyEnabled;
	}

	@Override
	public String getProxyHost()
	{
		return proxyHost;
	}

	public void setProxyHost(String proxyHost)
	{
		this.proxyHost = proxyHost;
	}

	@Override
	public int getPort()
	{
		return proxyPort;
	}

	public void setProxyPort(int proxyPort)
	{
		this.proxyPort = proxyPort;
	}

	@Override
	public boolean isSecure()
	{
		return proxyAuthEnabled;
	}
	
	public void setProxyAuthEnabled(boolean proxyAuthEnabled)
	{
		this.proxyAuthEnabled = proxyAuthEnabled;
	}

	@Override
	public String getProxyUser()
	{
		return proxyUser;
	}

	public void setProxyUser(String proxyUser)
	{
		this.proxyUser = proxyUser;
	}

	@Override
	public char[] getPassword()
	{
		return proxyPassword;
	}

	public void setProxyPassword(char[] proxyPassword)
	{
		this.proxyPassword = proxyPassword;
	}

	public File getSettingsFile()
	{
		if (AppConfig.getInstance().isShared())
		{
			// Returns null outside shared setups; load() and save() only call it when isShared()
			// is true.
			return new File(AppConfig.getInstance().getDataRoot(), settingsFileName);
		}
		logger.log(Level.WARNING, "settings.xml can only be accessed in kanton versions");
		return null;
	}

	public boolean isAutoUpdateEnabled()
	{
		// Defaults to true when the property is absent; any value other than true, ignoring case,
		// gives false.
		return Boolean.parseBoolean(properties.getProperty("autoupdate.enabled", Boolean.TRUE.toString()));
	}
	
	public String getPrivateEfilingUrl()
	{
		// Empty string when no shared settings file supplied the property.
		return properties.getProperty("efiling.url.private", "");
	}
	
	public String getProfessionalEfilingUrl()
	{
		return properties.getProperty("efiling.url.professional", "");
	}
}
