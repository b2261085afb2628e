/*
 * Loads form properties from a binary file, falling back to an XML file, and applies them to a
 * document. Applying sets the image library, then main form properties for form documents, then
 * each control whose path has a definition.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.IoUtils;

public class PropertyFile extends FormStorage
{

	private static final Logger log
	= Logger.getLogger(PropertyFile.class.getName());

	public PropertyFile(final String name)
	{
		super(name);
	}

	public PropertyFile(final PropertyFile copyFrom)
	{
		super(copyFrom);
	}

	public void applyTo(final BaseDocument doc)
	{
		// Set image library.
		doc.setImageLibrary(getRepository());

		// Set main form properties.
		if (doc instanceof FormDocument)
		{
			applyToForm((FormDocument) doc);
		}

		// Set control properties.
		List<AbstractControl> controls = new ArrayList<>();
		// Controls without a matching definition are left as they are.
		doc.collectControls(controls);
		for (AbstractControl control : controls)
		{
			ControlDefinition definition = getControl(control.getPath());
			if (definition != null)
			{
				definition.applyTo(control);
			}
		}
	}

	public boolean clearAll()
	{
		File binFile = new File(getBinPath());
		File xmlFile = new File(getXmlPath());

		// The binary file wins when both exist; if it exists but fails to load, the XML file is
		// not tried.
		if (binFile.exists())
		{
			return loadPlain();
		}
		else if (xmlFile.exists())
		{
			String xmlPath = getXmlPath();
			try
			{
				InputStream inStream =
						new ByteArrayInputStream(IoUtils.readFileBytes(new File(xmlPath)));
				// The XML file is read fully into memory before parsing; a read error is logged
				// and gives false.
				return loadFromStream(inStream, xmlPath);
			}
			catch (IOException e)
			{
				log.log(java.util.logging.Level.WARNING, "unexpected", e);
			}
		}
		return false;
	}

	/**
	 * Read the form storage from the bin file.<br>
	 * @return Success.
	 */
	public boolean loadPlain()
	{
		try
		{
			ByteArrayOutputStream bas = new ByteArrayOutputStream();
			// The file is copied into memory, then the form storage and the repository are read in
			// that order from the same stream, each continuing where the previous stopped.
			StreamUtils.copy(new FileInputStream(getBinPath()), bas);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(bas.toByteArray()));
			readFrom(in);
			readRepository(in);

			return true;
		}
		catch (FileNotFoundException e)
		{
			// A missing file is not logged; any other failure is logged and also gives false.
			return false;
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "Unexpected.", e);
			return false;
		}
	}
}
