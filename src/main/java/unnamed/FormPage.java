/*
 * Holds three per-page settings of a form, filled either from a page XML element by loadFrom or
 * from a binary block by readFrom, and written back by writeTo. applyTo then copies each setting
 * that is not enabled onto a FormDocumentPage, as copies, text and source expression. writeTo and
 * readFrom must keep the same property order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import org.w3c.dom.Element;

public class FormPage
{
    private static final Logger logger = Logger.getLogger(FormPage.class.getName());
    // ---------------------------------------------------------------------------
    private IntProperty companionPage = new IntProperty("CompanionPage");
    private StringProperty contextMessageCode = new StringProperty("ContextMessageCode");
    private StringProperty nameForDialog = new StringProperty("NameForDialog");

    public final void writeTo(DataOutputStream dout) throws IOException
    {
        // The properties are buffered first so that their byte count can be written ahead of them
        // as an int.
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream();
        DataOutputStream dout2 = new DataOutputStream(buf_out);
        // The three properties are written in this order, and readFrom reads them in the same
        // order; keep both in step.
        companionPage.write(dout2);
        contextMessageCode.write(dout2);
        nameForDialog.write(dout2);
        dout2.flush();
        dout2.close();
        dout2 = null;
        byte[] bytes = buf_out.toByteArray();
        dout.writeInt(bytes.length);
        dout.write(bytes);
        dout.flush();
    }

    private static byte[] readBlock(DataInputStream din) throws IOException
    {
        int length = din.readInt();
        if (length < 0)
        {
            throw new IOException("Invalid block length: " + length);
        }
        // The first allocation is capped at 8192 bytes, so a large declared length reserves no
        // memory before the bytes arrive.
        ByteArrayOutputStream buf_out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0)
        {
            int num = din.read(chunk, 0, Math.min(remaining, chunk.length));
            // A stream that ends early yields fewer bytes than declared, and no error is raised.
            if (num == -1)
            {
                break;
            }
            buf_out.write(chunk, 0, num);
            remaining -= num;
        }
        return buf_out.toByteArray();
    }

    public final void readFrom(DataInputStream din) throws IOException
    {
        // The whole block is consumed before parsing, so din ends up past this page even if a
        // property reads too little or fails.
        byte[] bytes = readBlock(din);
        DataInputStream din2 = new DataInputStream(new ByteArrayInputStream(bytes));
        // If the block is short, the properties not yet read keep their current values and the
        // exception is dropped.
        try
        {
            companionPage.readFrom(din2);
            contextMessageCode.readFrom(din2);
            nameForDialog.readFrom(din2);
        }
        catch (IOException eof)
        {
            // a truncated block is ignored
        }
        din2.close();
    }

    public void applyTo(FormDocumentPage page)
    {
        // A disabled property holds a non-default value and is the only kind that gets applied.
        if (!companionPage.isEnabled())
        {
            page.setCopies(companionPage.getValue());
        }
        if (!contextMessageCode.isEnabled())
        {
            page.setText(contextMessageCode.getValue());
        }
        if (!nameForDialog.isEnabled())
        {
            page.setSourceExpr(nameForDialog.getValue());
        }
    }

    public void loadFrom(Element node)
    {
        // All three properties read from the same page element.
        companionPage.readProperty(node);
        contextMessageCode.readProperty(node);
        nameForDialog.readProperty(node);
    }
}
