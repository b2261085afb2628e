/*
 * Holds the control definitions, the forms keyed by name and an image repository for one
 * repository folder. That folder is found by walking up from a given path to the nearest folder
 * with theme or tfd files. Contents come either from XML through loadFromStream/loadFromNode or
 * from the binary stream through readFrom, which mirrors writeTo as two length-prefixed blocks:
 * the display path, then the controls followed by the named forms. The copy constructor reuses
 * that pair as an in-memory round trip, and applyToForm hands a document to the form that shares
 * its name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.TfdFileFilter;
import com.beltavia.app.tool.XmlUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Repository for the form properties file (prop.bin or prop.xml).
 */
public abstract class FormStorage
{
    private static final Logger logger = Logger.getLogger(FormStorage.class.getName());
    // ---------------------------------------------------------------------------

    protected Map<String, ControlDefinition> controls = new HashMap<>();
    protected Map<String, Form> forms = new HashMap<>();
    /**
     * Short form of the folder path built by setDisplayPath; it is the only field in the first
     * binary block.
     */
    private String displayPath = "";
    /**
     * Canonical paths of prop.bin and prop.xml in the resolved folder; matches compares against
     * them.
     */
    private String binPath = null;
    private String xmlPath = null;
    private List<String> storageKeys = new ArrayList<>();
    private ImageLibrary repository;

    /**
     * Creates a structure for the specified path.
     *
     * @param path the path to prop.bin or prop.xml
     */
    public FormStorage(String path)
    {
        // The repository and the located files both start from the folder that resolveFolder finds
        // for path.
        repository = new ImageLibrary(FormStorage.resolveFolder(path));
        this.locateFiles(path);
    }

    /**
     * Copies by writing from into an in-memory buffer and reading it back, so controls and forms
     * are rebuilt as new objects. Only the display path, controls and forms travel through that
     * stream, and the repository field is not assigned here. An IOException is logged and leaves
     * whatever was read before it.
     */
    public FormStorage(FormStorage from)
    {
        ByteArrayOutputStream buf_out = null;
        DataOutputStream dout = null;
        ByteArrayInputStream buf_in = null;
        DataInputStream din = null;
        this.binPath = from.binPath;
        this.xmlPath = from.xmlPath;
        try
        {
            buf_out = new ByteArrayOutputStream();
            dout = new DataOutputStream(buf_out);
            from.writeTo(dout);
            buf_in = new ByteArrayInputStream(buf_out.toByteArray());
            din = new DataInputStream(buf_in);
            readFrom(din);
        }
        catch (IOException e)
        {
            logger.log(Level.WARNING, "Unexpected.", e);
        }
    }

    public String getPath()
    {
        return displayPath;
    }

    protected boolean hasControl(String name)
    {
        return controls.containsKey(name);
    }

    /**
     * @param name control name
     * @return control if registered or null
     */
    protected ControlDefinition getControl(String name)
    {
        if (hasControl(name))
        {
            return controls.get(name);
        }
        return null;
    }

    public void locateFiles(String path)
    {
        // The files need not exist; both paths are computed from the folder either way.
        String folder = resolveFolder(path);
        setDisplayPath(folder);
        java.io.File bin = new File(folder + File.separator + "prop.bin");
        java.io.File xml = new File(folder + File.separator + "prop.xml");
        this.binPath = canonicalPath(bin);
        this.xmlPath = canonicalPath(xml);
    }

    public String getBinPath()
    {
        return binPath;
    }

    public String getXmlPath()
    {
        return xmlPath;
    }

    private static String canonicalPath(File file)
    {
        try
        {
            // Falls back to the absolute path when canonical resolution fails, so a path string is
            // returned in both cases.
            return file.getCanonicalPath();
        }
        catch (IOException ex)
        {
            return file.getAbsolutePath();
        }
    }

    /**
     * Keeps only the last two path elements, so /data/forms/tax becomes forms/tax on a system with
     * '/' as separator; a path without a parent keeps just its name.
     */
    private void setDisplayPath(String path)
    {
        java.io.File subfolder = new File(path);
        StringBuffer buf = new StringBuffer();
        if (subfolder.getParentFile() != null)
        {
            buf.append(subfolder.getParentFile().getName());
            buf.append(File.separator);
        }
        buf.append(subfolder.getName());
        this.displayPath = buf.toString();
    }

    /**
     * Builds the path of a file in the same directory as context.
     *
     * @param context the absolute path to a file or a folder.
     * @param file_name prop.bin or prop.xml
     * @return null if context has no folder part
     */
    public static String resolveRelative(String context, String file_name)
    {
        String folder = context;
        // Backslashes are normalized first, so C:\a\b.xml with prop.bin gives C:/a/prop.bin.
        folder = folder.replace('\\', '/');
        int pos = folder.lastIndexOf('/');
        if (pos == -1)
        {
            return null;
        }
        return folder.substring(0, pos + 1) + file_name;
    }

    // Canonical path of file_name beside path; a path with no '/' or '\' names a file in the
    // working directory, so file_name is resolved there.
    private static String siblingPath(String path, String file_name)
    {
        final String relative = resolveRelative(path, file_name);
        return canonicalPath(new File(relative != null ? relative : file_name));
    }

    /**
     * Leaves the repository and the file paths untouched.
     */
    private void clearAll()
    {
        this.forms.clear();
        this.controls.clear();
    }

    private void addControl(ControlDefinition control)
    {
        this.controls.put(control.getName(), control);
    }

    /**
     * Returns the repository root folder by walking up the parents to the first folder which contains files accepted
     * by ThemeFileFilter or TfdFileFilter. A path which does not exist is returned unchanged.
     *
     * @param subfolder the absolute path to a sub-folder or a file inside the repository folder.
     */
    static String resolveFolder(String subfolder)
    {
        final File file = new File(subfolder);
        // Stops at the first existing folder that holds theme or tfd files. If none is found up to
        // the root, the topmost path reached is returned.
        if (file.exists())
        {
            if (isRepositoryFolder(file))
            {
                // For an existing file /repo/forms/a, the file fails the directory test, so its
                // parent /repo/forms is checked next and returned if it holds accepted files.
                return file.getAbsolutePath();
            }
            String parent = file.getParent();
            if (parent == null)
            {
                return subfolder;
            }
            return resolveFolder(parent);
        }
        return subfolder;
    }

    public static boolean isRepositoryFolder(File file)
    {
        if (file.isDirectory())
        {
            // A null listing, which File.list returns on an I/O error, counts as no match.
            String[] list = file.list(new ThemeFileFilter());
            if (list != null && list.length > 0)
            {
                return true;
            }
            list = file.list(new TfdFileFilter());
            return (list != null && list.length > 0);
        }
        return false;
    }

    /**
     * @param path an absolute path to a folder or a file, or a relative path, assumed to be relative to working
     * directory of this process.
     * @return true if the path equals the path piped to this repository.
     */
    public boolean matches(String path)
    {
        // binPath takes precedence, and xmlPath is consulted only when binPath is null. The
        // argument is turned into the canonical path of the sibling file before the exact string
        // comparison, so two spellings of the same folder still match.
        if (binPath != null)
        {
            return binPath.equals(siblingPath(path, "prop.bin"));
        }
        if (xmlPath != null)
        {
            return xmlPath.equals(siblingPath(path, "prop.xml"));
        }
        return false;
    }

    // ---------------------------------------------------------------------------
    // Binary methods.
    protected void writeTo(DataOutputStream dout) throws IOException
    {
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream();
        DataOutputStream dout2 = new DataOutputStream(buf_out);
        // Only the short display path is written, which is why the copy constructor copies binPath
        // and xmlPath separately.
        dout2.writeUTF(getPath());
        dout2.flush();
        dout2.close();
        dout2 = null;
        byte[] bytes = buf_out.toByteArray();
        dout.writeInt(bytes.length);
        dout.write(bytes);
        dout.flush();
        writeControls(dout);
    }

    protected void writeControls(DataOutputStream dout) throws IOException
    {
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream();
        DataOutputStream dout2 = new DataOutputStream(buf_out);
        // Each control carries its name inside its own data, while each form is preceded by its
        // map key, which readControls uses as the key again.
        dout2.writeInt(controls.size());
        Iterator it = controls.values().iterator();
        while (it.hasNext())
        {
            ControlDefinition control = (ControlDefinition)it.next();
            control.write(dout2);
        }
        dout2.writeInt(forms.size());
        Iterator it2 = forms.entrySet().iterator();
        while (it2.hasNext())
        {
            Map.Entry entry = (Map.Entry)it2.next();
            dout2.writeUTF((String)entry.getKey());
            Form form = (Form)entry.getValue();
            form.writeTo(dout2);
        }
        dout2.flush();
        dout2.close();
        dout2 = null;
        byte[] bytes = buf_out.toByteArray();
        dout.writeInt(bytes.length);
        dout.write(bytes);
        dout.flush();
    }

    // ---------------------------------------------------------------------------
    // Xml methods.

    public boolean loadFromStream(InputStream stream, String id)
    {
        Document doc = XmlUtils.parseXmlStream(stream, id);
        if (doc == null)
        {
            return false;
        }

        return loadFromNode(doc);
    }

    protected boolean loadFromNode(Node parent)
    {
        try
        {
            // Because the maps are cleared first, a failure part-way leaves only what was parsed
            // before it, not the previous contents.
            clearAll();

            Element node = (Element)XmlUtils.findDescendant(parent, "storage");
            // ---------------------------------------------------------------------------

            Element child = (Element)XmlUtils.getChildElement(node, "forms");
            if (child != null)
            {
                List<Form> document = Form.readForms(child);
                Iterator<Form> it = document.iterator();
                while (it.hasNext())
                {
                    Form form = it.next();
                    this.forms.put(form.getName(), form);
                }
            }

            // ---------------------------------------------------------------------------

            Element child2 = (Element)XmlUtils.getChildElement(node, "controls");
            // When the controls child is absent, parseControls receives null.
            List<ControlDefinition> doc_controls = ControlDefinition.parseControls(child2);
            Iterator<ControlDefinition> it2 = doc_controls.iterator();
            while (it2.hasNext())
            {
                ControlDefinition control = it2.next();
                addControl(control);
            }

            // ---------------------------------------------------------------------------
            // Repository; the xml folder takes precedence over the bin folder.

            final String bin_folder = this.binPath != null ? FormStorage.resolveFolder(this.binPath) : null;
            final String xml_folder = this.xmlPath != null ? FormStorage.resolveFolder(this.xmlPath) : null;
            final String folder = xml_folder != null ? xml_folder : bin_folder;
            // folder is null only when both paths are null; otherwise the new library replaces the
            // one created in the constructor.
            if (folder != null)
            {
                ImageLibrary decorations = new ImageLibrary(folder);
                decorations.loadFromXml(node);
                this.setRepository(decorations);
            }
            else
            {
                logger.severe("Unable to find repository folder");
            }

            // ---------------------------------------------------------------------------

            return true;
        }
        catch (Exception e)
        {
            // Any exception from parsing is logged and reported as false instead of propagating.
            logger.log(Level.WARNING, "Unexpected.", e);
            return false;
        }
    }

    /**
     * Reads the same int-length-prefixed block as Form.readBlock: a negative length throws, and a
     * stream that ends early yields a shorter array.
     */
    private static byte[] readBlock(DataInputStream din) throws IOException
    {
        int length = din.readInt();
        if (length < 0)
        {
            throw new IOException("Invalid block length: " + length);
        }
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0)
        {
            int num = din.read(chunk, 0, Math.min(remaining, chunk.length));
            if (num == -1)
            {
                break;
            }
            buf_out.write(chunk, 0, num);
            remaining -= num;
        }
        return buf_out.toByteArray();
    }

    protected void readFrom(DataInputStream din) throws IOException
    {
        byte[] bytes = readBlock(din);
        DataInputStream din2 = new DataInputStream(new ByteArrayInputStream(bytes));
        try
        {
            this.displayPath = din2.readUTF();
        }
        catch (IOException eof)
        {
            // a truncated block is ignored
        }
        din2.close();
        // The controls-and-forms block follows directly in the outer stream.
        readControls(din);
    }

    protected void readControls(DataInputStream din) throws IOException
    {
        byte[] bytes = readBlock(din);
        DataInputStream din2 = new DataInputStream(new ByteArrayInputStream(bytes));
        try
        {
            int size = din2.readInt();
            for (int i = 0; i < size; i++)
            {
                ControlDefinition control = new ControlDefinition();
                control.readFrom(din2);
                // Controls and forms read before a truncation stay in the maps, and entries with
                // an existing key are replaced.
                this.controls.put(control.getName(), control);
            }
            size = din2.readInt();
            for (int i = 0; i < size; i++)
            {
                String name = din2.readUTF();
                Form form = new Form();
                form.readFrom(din2);
                this.forms.put(name, form);
            }
        }
        catch (IOException eof)
        {
            // a truncated block is ignored
        }
        din2.close();
    }

    /**
     * Skips the repository when the stream is already at its end, detected by peeking one byte
     * with mark and reset; a stream without mark support is always passed to the repository.
     */
    protected void readRepository(DataInputStream din) throws IOException
    {
        boolean empty = false;
        if (din.markSupported())
        {
            din.mark(1);
            int num = din.read(new byte[1]);
            din.reset();
            empty = (num == -1);
        }
        if (!empty)
        {
            repository.readFrom(din);
        }
    }

    // ---------------------------------------------------------------------------
    // Repository.

    public ImageLibrary getRepository()
    {
        return repository;
    }

    public void setRepository(ImageLibrary repository)
    {
        this.repository = repository;
    }

    // ---------------------------------------------------------------------------

    public void applyToForm(FormDocument document)
    {
        // Forms are matched by exact document name; with no match the document is left unchanged.
        Form form = this.forms.get(document.getName());
        if (form != null)
        {
            form.applyTo(document);
        }
    }
}
