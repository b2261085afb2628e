package unnamed;

import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.MessageBox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Helper class which handles storing/restoring of information for 'Skip by
 * print on originals'.<br>
 * 
 * <br>
 * 
 * The names of the controls in 'marked' state are stored per module tag.
 * Function restoreFromPreferences loads the stored info and passes the names
 * to the module with the same tag.
 * 
 * <br>
 * 
 * Loading order.
 * <br>
 * a) loads last saved info from the preferences
 * <br>
 * b) if nothing was saved then load the file from the forms path
 *
 */
public class SkipByPrintSettings
{
	private static final Logger logger = Logger.getLogger(SkipByPrintSettings.class.getName());

	/**
	 * Store data to AppPrefs
	 */
	public void saveToPreferences(Preferences appPrefs, AbstractTaxData taxData)
	{
		byte[] rawData = serialize(taxData);

		if (rawData != null)
		{
			String prefKey = preferencesKey();
			appPrefs.putByteArray(prefKey, rawData);
		}
	}

	/**
	 * Saves the settings to a file in the forms path.
	 */
	public void exportToFile(AbstractTaxData taxData)
	{
		byte[] rawData = serialize(taxData);

		if (rawData != null)
		{
			try
			{
				File file = new File(AppConfig.getInstance().getFormsPath(taxData.isUnterjaehrig()), "SkipByPrintOnOriginal.bin");

				IoUtils.writeBytesToFile(rawData, file);
				
				String path;
				try
				{
					path = file.getCanonicalPath();
				}
				catch (Exception ex)
				{
					path = file.getAbsolutePath();
				}
				
				MessageBox.showInformation("File with settings for 'Skip by print on originals' is saved."
						+ "\nFile path: " + path);
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "unexpected", ex);
				MessageBox.showInformation("File with settings for 'Skip by print on originals' could not be saved."
						+ "\nConfiguration file has not been created.");
			}
		}
		else
		{
			MessageBox.showInformation("There is no input controls marked as 'Skip by print on originals'."
					+ "\nConfiguration file has not been created.");
		}
	}

	public byte[] serialize(AbstractTaxData taxData)
	{
		Map<String, byte[]> data = new HashMap<String, byte[]>();
		{
			List<FormModule> controlViews = taxData.getModules();

			for (FormModule view : controlViews)
			{
				// For a SubmoduleHolder, its submodule is serialized under that submodule's tag.
				FormModule module = (FormModule) view;
				if (view instanceof SubmoduleHolder)
				{
					SubmoduleHolder holder = (SubmoduleHolder) view;
					module = (FormModule) holder.getSubmodule();
				}

				byte[] buffer = serializeModule(module);

				if (buffer != null)
				{
					// If two modules share a tag, the later one replaces the earlier one and only
					// a warning is logged.
					byte[] previous = data.put(module.getTag(), buffer);
					if (previous != null)
					{
						logger.warning("SkipByPrintOnOriginalHelper.storeInfo. Duplicate by " + module.getTag());
					}
				}
			}
		}

		// compose all module data into one pack: prefix, data count, data
		byte[] result = null;
		// When nothing is marked the result is null, so nothing is stored and exportToFile shows a
		// message instead.
		if (data.size() > 0)
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			try
			{
				// Layout: UTF prefix, int entry count, then per entry a UTF tag, an int length and
				// that many bytes. The restore code reads the entries in the same order.
				dos.writeUTF(keyPrefix());

				dos.writeInt(data.size());
				for (Map.Entry<String, byte[]> entry : data.entrySet())
				{
					dos.writeUTF(entry.getKey());
					dos.writeInt(entry.getValue().length);
					dos.write(entry.getValue());
				}

				dos.flush();
				dos.close();

				result = bos.toByteArray();
			}
			catch (IOException ex)
			{
				logger.log(Level.WARNING, "unexpected", ex);
			}
		}

		return result;
	}

	/**
	 * IMPORTANT: <br>
	 * 1.a) Load settings from AppPrefs. <br>
	 * 1.b) If AppPrefs has empty data, then load settings from forms path.<br>
	 * 2) If some data loaded, then restore all controls state from this data<br>
	 * 
	 * @param appPrefs
	 *            preferences to load the settings from
	 * @param taxData
	 *            tax data of the current tax model.
	 */
	public void restoreFromPreferences(Preferences appPrefs, AbstractTaxData taxData)
	{
		byte[] byteData = null;
		// load from prefs
		{
			String prefKey = preferencesKey();
			// Data in the preferences takes precedence. The file in the forms path is read only
			// when the key is absent.
			byteData = appPrefs.getByteArray(prefKey, null);
		}

		if (byteData == null)
		{
			// load from file
			File file = new File(AppConfig.getInstance().getFormsPath(taxData.isUnterjaehrig()), "SkipByPrintOnOriginal.bin");
			if (file.exists())
			{
				try
				{
					byteData = IoUtils.readFileBytes(file);
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "SkipByPrintOnOriginalHelper.restoreInfo. Failed to read file with defaults (" + file.getAbsolutePath() + ").", ex);
				}
			}
		}

		if (byteData != null)
		{
			Map<String, byte[]> parsedData = new HashMap<String, byte[]>();
			// parse data
			try
			{
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(byteData));

				// skip prefix
				dis.readUTF();
				int count = dis.readInt();
				String tag = "";
				int blength = 0;
				byte[] buffer = null;
				for (int i = 0; i < count; i++)
				{
					// get namespace
					tag = dis.readUTF();

					// get buffer length and values buffer
					blength = dis.readInt();
					// read data chunk for this component
					buffer = new byte[blength];
					// A single read() may return fewer bytes than blength; the rest of the buffer
					// then stays zero.
					dis.read(buffer, 0, blength);

					parsedData.put(tag, buffer);
				}

				dis.close();
			}
			catch (IOException ex)
			{
			}

			for (Map.Entry<String, byte[]> entry : parsedData.entrySet())
			{
				String tag = entry.getKey();
				FormModule module = taxData.findModule(tag);
				if (module != null)
				{
					List<String> keys = deserialize(entry.getValue());
					module.markValues(keys);
				}
				else
				{
					logger.warning("SkipByPrintOnOriginalHelper.restoreInfo. " + "Failed to find module for namespace '" + tag + "'.");
				}
			}
		}
	}

	private List<AbstractValue> collectMarked(FormModule module)
	{
		List<AbstractValue> result = new ArrayList<AbstractValue>();

		for (AbstractValue value : module.getValues())
		{
			if (value.isExtra())
			{
				result.add(value);
			}
		}

		return result;
	}

	private byte[] serializeModule(FormModule module)
	{
		// collect marked values
		List<AbstractValue> marked = collectMarked(module);
		if (marked.size() > 0)
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			try
			{				
				// write keys count, then the name of each value
				dos.writeInt(marked.size());
				for (AbstractValue value : marked)
				{
					dos.writeUTF(value.getName());
				}

				dos.flush();
				dos.close();

				return bos.toByteArray();
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "unexpected", ex);
				return null;
			}
		}

		return null;
	}

	private List<String> deserialize(byte[] buffer)
	{
		List<String> result = new ArrayList<String>();
		if (buffer != null)
		{
			try
			{
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(buffer));

				int count = dis.readInt();
				String tag;
				for (int i = 0; i < count; i++)
				{
					// get key tag
					tag = dis.readUTF();

					result.add(tag);
				}

				dis.close();
			}
			catch (IOException ex)
			{
			}
		}

		return result;
	}

	private static String preferencesKey()
	{
		// The key depends on tax year, app type and module code, so each combination keeps its own
		// settings.
		String prefKey = "SBPOO_" + keyPrefix();
		return prefKey;
	}

	private static String keyPrefix()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.getInstance().getTaxYear());
		sb.append("_").append(AppConfig.getInstance().getAppTypeName());
		sb.append("_").append(AppConfig.getInstance().getModuleCode());
		return sb.toString();
	}
}
