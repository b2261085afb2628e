/*
 * Builds one semicolon-separated header record from the stored name, version and client id, the
 * formatter's current date and the running application's version. The text is rebuilt on every
 * getName call, so each call carries a fresh timestamp. Subclasses can change the header code,
 * product label, client id and version through the protected getters.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import java.util.logging.Logger;

/**
 * Builds one tax data record.
 */
public class TaxMessage extends AbstractBarcodeDataWriter {
    private static final Logger logger = Logger.getLogger(TaxMessage.class.getName());

    private String name;
    private int version;
    private String clientId;

    public TaxMessage( String name, int version, String clientId ) {
        super(null, defaultFormatter);
        this.name = name;
        this.version = version;
        this.clientId = clientId;
    }

    @Override
    public String getName() {
        return buildRecord(name);
    }

    protected String buildRecord( String name ) {
        StringBuffer tax = new StringBuffer();
        tax.append(getHeaderCode());
        tax.append("<VB>");
        tax.append("1;1;");
        tax.append(getFormatter().formatNow()).append(";");
        tax.append(getClientId()).append(";");
        tax.append(name).append(";");
        // With header 00, client C, name N and version 2, the record reads
        // 00<VB>1;1;<now>;C;N;1;2;;;<product> <application version>;<VE> followed by CRLF.
        tax.append("1;").append(getVersion()).append(";");
        // Adds two empty fields between the version and the product label.
        tax.append(";;");
        tax.append(getProductName()).append(" ").append(AppRuntime.getApplication().getVersion()).append(";");
        tax.append("<VE>\r\n");
        return tax.toString();
    }

    protected String getProductName() {
         return "Dr.Tax";
    }

    protected String getClientId() {
        return clientId;
    }
    protected int getVersion() {
        return version;
    }

    /** Prefix written before each record. */
    protected String getHeaderCode() {
        return "00";
    }

}
