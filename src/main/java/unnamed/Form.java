/*
 * Keeps one form's name, two string properties and per-page settings keyed by page number. They
 * are filled either from XML via readForms or from the binary stream via readFrom, and applyTo
 * pushes them onto a document. The binary layout is two consecutive length-prefixed blocks, the
 * header and then the pages, and readFrom/readPages must consume them in the order
 * writeTo/writePages produce them. Each block is parsed from its own buffer, so a short block
 * loses only its own trailing data and the outer stream ends up at the start of the next block.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.beltavia.app.tool.XmlUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Properties of one form and of its pages, read from the properties file.
 */
public class Form
{
    private static final Logger logger = Logger.getLogger(Form.class.getName());
    // ---------------------------------------------------------------------------

    private String name;
    private StringProperty listingBarcode = new StringProperty("ListingBarcode");
    private StringProperty listingFormCode = new StringProperty("ListingFormCode");
    /**
     * Keyed by page number; applyTo matches these keys against document page indexes counted from
     * 0.
     */
    private Map<Integer, FormPage> pages = new HashMap<>();

    // ---------------------------------------------------------------------------
    // Methods.

    public Form()
    {
    }

    public String getName()
    {
        return name;
    }

    // ---------------------------------------------------------------------------
    // IO.
    protected void writeTo(DataOutputStream dout) throws IOException
    {
        // The header is built in a buffer first so that its byte length can be written ahead of
        // it.
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream();
        DataOutputStream dout2 = new DataOutputStream(buf_out);
        dout2.writeUTF(getName());
        listingBarcode.write(dout2);
        listingFormCode.write(dout2);
        dout2.flush();
        dout2.close();
        dout2 = null;
        byte[] bytes = buf_out.toByteArray();
        dout.writeInt(bytes.length);
        dout.write(bytes);
        dout.flush();
        writePages(dout);
    }

    protected void writePages(DataOutputStream dout) throws IOException
    {
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream();
        DataOutputStream dout2 = new DataOutputStream(buf_out);
        dout2.writeInt(pages.size());
        // HashMap order is arbitrary, but each page is written with its number, so the reader
        // rebuilds the same map.
        Iterator it = pages.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            dout2.writeInt((Integer)entry.getKey());
            FormPage page = (FormPage)entry.getValue();
            page.writeTo(dout2);
        }
        dout2.flush();
        dout2.close();
        dout2 = null;
        byte[] bytes = buf_out.toByteArray();
        dout.writeInt(bytes.length);
        dout.write(bytes);
        dout.flush();
    }

    /**
     * Reads an int length followed by that many bytes, in chunks of at most 8192. A negative
     * length throws; an early end of stream returns only the bytes present, so a declared length
     * of 100 with 60 bytes left yields 60 bytes. The initial buffer is capped, so a large declared
     * length does not allocate up front.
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
            name = din2.readUTF();
            listingBarcode.readFrom(din2);
            listingFormCode.readFrom(din2);
        }
        catch (IOException eof)
        {
            // a truncated block is ignored
        }
        din2.close();
        // The header was parsed from its own buffer, so the outer stream is already at the pages
        // block.
        readPages(din);
    }

    protected void readPages(DataInputStream din) throws IOException
    {
        byte[] bytes = readBlock(din);
        DataInputStream din2 = new DataInputStream(new ByteArrayInputStream(bytes));
        try
        {
            int size = din2.readInt();
            for (int i = 0; i < size; i++)
            {
                int page_no = din2.readInt();
                FormPage page = new FormPage();
                page.readFrom(din2);
                // A repeated page number replaces the earlier entry.
                this.pages.put(page_no, page);
            }
        }
        catch (IOException eof)
        {
            // a truncated block is ignored
        }
        din2.close();
    }

    /**
     * Applies the stored form properties to the document and its pages.
     *
     * @param document the document to update
     */
    public void applyTo(FormDocument document)
    {
        // Only a property whose enabled flag is cleared changes the document; an enabled one
        // leaves the title or subject as it was.
        if (!listingBarcode.isEnabled())
        {
            document.setTitle(listingBarcode.getValue());
        }
        if (!listingFormCode.isEnabled())
        {
            document.setSubject(listingFormCode.getValue());
        }
        // iterate through pages.
        for (int i = 0; i < document.getPageCount(); i++)
        {
            FormPage page_opts = this.pages.get(i);
            if (page_opts != null)
            {
                FormDocumentPage page = document.getPage3(i);
                page_opts.applyTo(page);
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Xml methods.

    public static List<Form> readForms(Element node)
    {
        // Each form element yields one Form; missing properties or form-pages children are passed
        // to init as null and skipped there.
        List documents = new ArrayList();
        List children = XmlUtils.getChildElements(node, "form");
        for (int i = 0; i < children.size(); i++)
        {
            Node child = (Node)children.get(i);

            String name = XmlUtils.getAttribute(child, "name");
            Element properties = (Element)XmlUtils.getChildElement(child, "properties");
            Element pages = (Element)XmlUtils.getChildElement(child, "form-pages");

            Form document = new Form();
            document.init(name, properties, pages);
            documents.add(document);
        }
        return documents;
    }

    private void init(String name, Element properties, Element pages)
    {
        this.name = name;
        if (properties != null)
        {
            listingBarcode.readProperty(properties);
            listingFormCode.readProperty(properties);
        }
        if (pages != null)
        {
            List children = XmlUtils.getChildElements(pages, "form-page");
            for (int i = 0; i < children.size(); i++)
            {
                Node node = (Node)children.get(i);
                String number = XmlUtils.getAttribute(node, "number");
                FormPage page = new FormPage();
                page.loadFrom((Element)node);
                // The number attribute must parse as an int, otherwise Integer.valueOf throws
                // NumberFormatException; a repeated number replaces the earlier page.
                this.pages.put(Integer.valueOf(number), page);
            }
        }
    }
}
