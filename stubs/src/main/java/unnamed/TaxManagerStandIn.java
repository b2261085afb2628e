package unnamed;

import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.model.IDocumentData;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.module.NE.app.StartupClass;
import com.beltavia.tax.data2014.TaxRates;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.PlainDocument;

/**
 * Stand-in for the host program that embeds this one (the tax manager), which can't be had here.
 * It does the host's part of the hosted mode and no more: it creates the program with
 * {@code new StartupClass(String)}, hands it the declaration file through
 * {@link com.beltavia.dm.model.IDocumentEditor#editDocument}, and answers what the program asks of
 * its listener: the document's bytes (none for a new declaration), the 2014 tax data
 * ({@code CH.TaxData}), the document properties, the PDF engine, the document's status panel (a
 * note); every licence it is asked for ({@code isLicensed}, {@code isLicensedBetaTest},
 * {@code isLicensedDeveloper}) is refused. What the program saves is written into the file; a
 * saved declaration is opened again, and the host prints the tax payer number and names the
 * program reads from it ({@code extract.taxx.info}).
 * <p>
 * Usage: {@code java -cp <classpath> unnamed.TaxManagerStandIn <declaration file>}; a file that
 * doesn't exist yet gives a new declaration.
 */
public final class TaxManagerStandIn implements IDocumentListener {

    private final File file;

    private final IPropertyBag properties = new PropertyBag();

    private final PlainDocument note = new PlainDocument();

    public TaxManagerStandIn(File file) {
        this.file = file;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: TaxManagerStandIn <declaration file>");
            System.exit(2);
        }
        File file = new File(args[0]).getAbsoluteFile();
        StartupClass editor = new StartupClass("hosted");
        // The program takes the folder of the file it is given as its own folder (the one that holds forms/).
        editor.setEditorDirectory(new File("forms").getAbsoluteFile());
        boolean saved = file.exists();
        // A host calls its editor from its own window's event thread.
        SwingUtilities.invokeAndWait(() -> editor.editDocument(new TaxManagerStandIn(file)));
        if (saved) {
            // What the host files a saved declaration under: its tax payer and the payer's names.
            byte[] bytes = Files.readAllBytes(file.toPath());
            SwingUtilities.invokeAndWait(() -> {
                try {
                    System.out.println(file.getName() + ": " + editor.callDocumentEditor("extract.taxx.info", new Object[] { bytes }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public InputStream getDocumentStream() throws IOException {
        return file.exists() ? Files.newInputStream(file.toPath()) : new ByteArrayInputStream(new byte[0]);
    }

    @Override
    public String getDocumentName() {
        return file.getName();
    }

    @Override
    public boolean saveDocument(IDocumentData documentData) throws IOException {
        if (documentData == null) {
            return false;
        }
        Files.copy(documentData.getInputStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return true;
    }

    @Override
    public boolean saveDocumentProperties(IPropertyBag bag) throws IOException {
        try {
            for (IProperty property : bag.getAllProperties()) {
                properties.putProperty(property);
            }
        } catch (ConfigurationException e) {
            throw new IOException(e);
        }
        return true;
    }

    @Override
    public IPropertyBag getDocumentProperties() {
        return properties;
    }

    @Override
    public Object getProperty(String propertyName, Object defaultValue) {
        if ("CH.TaxData".equals(propertyName) && Integer.valueOf(2014).equals(((Object[]) defaultValue)[0])) {
            return new TaxRates();
        }
        return null;
    }

    @Override
    public Object callDocumentManager(String methodName, Object[] params) {
        if ("isLicensed".equals(methodName) || "isLicensedBetaTest".equals(methodName)
            || "isLicensedDeveloper".equals(methodName)) {
            return Boolean.FALSE;
        }
        if ("GET.PDF.ENGINE".equals(methodName)) {
            return new ReflectivePdfEngineFactory();
        }
        if ("GET.DOCUMENT.WORKFLOW.COMPONENT".equals(methodName)) {
            // The host's status panel of the document: a note of what is left to do (kept while it runs).
            JPanel panel = new JPanel(new BorderLayout());
            panel.add(new JTextArea(note, null, 5, 40), BorderLayout.CENTER);
            return panel;
        }
        return null;
    }

    @Override
    public void updateLock() {
    }

    @Override
    public long getUpdateLockInterval() {
        return 0;
    }

    @Override
    public void notifyClosing() {
    }

    @Override
    public void notifyClosed() {
        System.exit(0);
    }
}
