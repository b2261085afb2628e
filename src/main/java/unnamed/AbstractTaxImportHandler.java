package unnamed;

import com.beltavia.app.tool.ByteUtils;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.model.IProperty;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class to handle the import.
 */
public abstract class AbstractTaxImportHandler extends AbstractTaxApplication {

    private static final Logger LOGGER =
            Logger.getLogger(AbstractTaxImportHandler.class.getName());

    //--------------------------------------------------------------------------

    protected AbstractTaxImportHandler() {
    }

    //--------------------------------------------------------------------------
    // Methods for ISteuerdomizilInfoProvider
    //--------------------------------------------------------------------------
    protected Object doGetSteuerdomiziele(Object[] params) {
        Object result = null;

        // Only a tax data model that is a DomicileHolder can provide domiciles.
        final AbstractTaxData model = getContext().getMainModule().getTaxData();
        if (model instanceof DomicileHolder) {
            DomicileHolder holder = (DomicileHolder)model;
            // The main domicile is always first, followed by any secondary ones.
            List<Object> allDomiciles = new ArrayList<Object>();
            // Get first domicile
            allDomiciles.add(holder.getMainDomicile());
            // Append secondary ones (if available)
            List<?> secondaryDomiciles = holder.getSecondaryDomiciles();
            if (secondaryDomiciles != null) {
                allDomiciles.addAll(secondaryDomiciles);
            }
            result = allDomiciles;
        } else {
            // Unexpected issue
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Interface 'ISteuerdomizilInfoProvider' is not implemented."));
        }

        // Returns null when the model is not a DomicileHolder; the warning is logged but nothing
        // is thrown.
        return result;
    }

    //--------------------------------------------------------------------------
    // Import methods
    //--------------------------------------------------------------------------
    /**
     * Imports the previous year's data.
     *
     * @param params [0] stream of the previous declaration, [1] import options,
     *               [2] optional form import infos
     */
    protected final Object doImportVbDataFromPreviousYear(Object[] params)
            throws Exception {
        // Too few parameters only causes a warning; the method still runs and reads params[1].
        if (params.length < 2) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
        ImportOptions options = new ImportOptions();
        // Anything that is not a PropertyBag is ignored, so the default ImportOptions are used.
        if (params[1] instanceof PropertyBag) {
            options.load((PropertyBag) params[1]);
        }
        TaxFormImportInfo[] formInfos = null;
        // The form infos are optional; when they are missing, null is passed on.
        if (params.length > 2 && params[2] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[2];
        }
        createRestoreOrImportTaxDeclaration(previousAr, options, formInfos);
        // Returns the main module's current declaration after conversion, not the imported bytes.
        return getMainModule().getCurrentDeclaration().toBytes();
    }

    /**
     * Re-imports the previous year's data into an existing declaration.
     *
     * @param params [0] stream of the previous declaration, [1] stream of the current
     *               declaration, [2] import options, [3] optional form import infos
     */
    protected final Object doReimportVbDataFromPreviousYear(Object[] params)
            throws Exception {
        if (params.length < 3) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
        byte[] currentAr = IoUtils.readBytes((InputStream) params[1]);
        ImportOptions options = new ImportOptions();
        if (params[2] instanceof PropertyBag) {
            options.load((PropertyBag) params[2]);
        }
        TaxFormImportInfo[] formInfos = null;
        if (params.length > 3 && params[3] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[3];
        }
        TaxDeclaration currentTxAr = TaxDeclaration.deserialize(getContext(), currentAr, false);
        handlePreviousYearImportVb(previousAr, currentTxAr, options, formInfos);

        return getMainModule().getCurrentDeclaration().toBytes();
    }

    /**
     * Imports the previous period's data. If all forms and values are to be copied,
     * the complete import is done instead.
     *
     * @param params [0] stream of the previous declaration, [1] import options,
     *               [2] optional form import infos
     */
    protected final Object doImportDcDataFromPreviousYear(Object[] params)
            throws Exception {
        if (params.length < 2) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        // When Import.All.Forms.All.Values is set, the complete import is used and the steps below
        // are skipped.
        if (params[1] instanceof PropertyBag && isCopyCompleteDataFromPreviousYear((PropertyBag) params[1])){
            return doImportCompleteDcDataFromPreviousYear(params);
        }

        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
        ImportOptions options = new ImportOptions();
        if (params[1] instanceof PropertyBag) {
            options.load((PropertyBag) params[1]);
        }
        TaxFormImportInfo[] formInfos = null;
        if (params.length > 2 && params[2] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[2];
        }
        createRestoreOrImportTaxDeclaration(previousAr, options, formInfos);
        return getMainModule().getCurrentDeclaration().toBytes();
    }

    /**
     * Re-imports the previous period's data. If all forms and values are to be copied,
     * the complete re-import is done instead.
     *
     * @param params [0] stream of the previous declaration, [1] stream of the current
     *               declaration, [2] import options, [3] optional form import infos
     */
    protected final Object doReimportDcDataFromPreviousYear(Object[] params)
            throws Exception {
        if (params.length < 3) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        // When the option is set, the complete re-import is used; it reads its options from
        // params[2].
        if (params[2] instanceof PropertyBag && isCopyCompleteDataFromPreviousYear((PropertyBag) params[2])){
            return doReimportCompleteDcDataFromPreviousYear(params);
        }
        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
        byte[] currentAr = IoUtils.readBytes((InputStream) params[1]);

        // Check, if we have to extract an external data sniff block from prev years
        byte[] currentDcAsBytes = null;
        String sniffSample = getSniffSample(currentAr);
        // A stream that starts with this marker carries foreign content; only the bytes after the
        // marker are deserialized.
        if (sniffSample.startsWith("FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
        	currentDcAsBytes = ByteUtils.subArray(currentAr,
                    "FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(),
                    currentAr.length);

            // No data after the prefix: abort
            if (currentDcAsBytes.length == 0) {
            	final String text =
            			Messages.getText("Framework", 
            					"Message.IncorrectImportFromPreviousYear.text");
            	LOGGER.severe(text);
            	throw new Exception("failed to create new tax declaration");
            }
        } else {
            // Use the parameter as-is
        	currentDcAsBytes = currentAr;
        }

        ImportOptions options = new ImportOptions();
        if (params[2] instanceof PropertyBag) {
            options.load((PropertyBag) params[2]);
        }
        TaxFormImportInfo[] formInfos = null;
        if (params.length > 3 && params[3] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[3];
        }
        // Only the current declaration is deserialized here; the previous one is passed on as raw
        // bytes.
        TaxDeclaration currentDc = TaxDeclaration.deserialize(getContext(), currentDcAsBytes, false);

        handlePreviousYearImportDc(previousAr, currentDc, options, formInfos);        
        return getMainModule().getCurrentDeclaration().toBytes();
    }

    /**
     * Imports a declaration of the current year.
     *
     * @param params [0] stream of the declaration, [1] import options,
     *               [2] optional form import infos
     */
    protected final Object doImportDcDataFromCurrentYear(Object[] params) throws Exception {
        if (params.length < 2) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }

        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
        ImportOptions options = new ImportOptions();
        if (params[1] instanceof PropertyBag) {
            options.load((PropertyBag) params[1]);
        }
        TaxFormImportInfo[] formInfos = null;
        if (params.length > 2 && params[2] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[2];
        }
        createRestoreOrImportTaxDeclaration(previousAr, options, formInfos);

        return getMainModule().getCurrentDeclaration().toBytes();
    }
    /**
     * Re-imports a declaration of the current year.
     *
     * @param params [0] stream of the new declaration, [1] stream of the duplicate
     *               declaration, [2] import options, [3] optional form import infos
     */
    protected final Object doReimportDcDataFromCurrentYear(Object[] params) throws Exception {
        if (params.length < 3) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        byte[] newDc = IoUtils.readBytes((InputStream) params[0]);
        // Check, if we have to extract an external data sniff block
        byte[] prevNewDc = null;
        String snifferStr = getSniffSample(newDc);
        // Both streams are checked for the current-year marker separately; each can be prefixed or
        // plain.
        if (snifferStr.startsWith("FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
            prevNewDc = ByteUtils.subArray(newDc,
                "FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(),
                newDc.length);
            // No data after the prefix: abort
            if (prevNewDc.length == 0) {
            	final String text =
            			Messages.getText("Framework", "Message.IncorrectImportFromCurrentYear.text");
            	LOGGER.severe(text);
            	throw new Exception("failed to create new tax declaration");
            }
        } else {
            // Use the parameter as-is
            prevNewDc = newDc;
        }
        
        byte[] dubNewDc = IoUtils.readBytes((InputStream) params[1]);
        // Check, if we have to extract an external data sniff block
        byte[] newDcDub = null;
        String snifferDubStr = getSniffSample(dubNewDc);
        if (snifferDubStr.startsWith("FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
        	newDcDub = ByteUtils.subArray(dubNewDc,
                "FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(),
                dubNewDc.length);
            // No data after the prefix: abort
            if (newDcDub.length == 0) {
            	final String text =
            			Messages.getText("Framework", "Message.IncorrectImportFromCurrentYear.text");
            	LOGGER.severe(text);
            	throw new Exception("failed to create new tax declaration");
            }
        } else {
            // Use the parameter as-is
        	newDcDub = dubNewDc;
        }
        
        ImportOptions options = new ImportOptions();
        if (params[2] instanceof PropertyBag) {
            options.load((PropertyBag) params[2]);
        }
        TaxFormImportInfo[] formInfos = null;
        if (params.length > 3 && params[3] instanceof TaxFormImportInfo[]) {
            formInfos = (TaxFormImportInfo[]) params[3];
        }
        
        TaxDeclaration dubNewTxDc = TaxDeclaration.deserialize(getContext(), newDcDub, false);
        // The new declaration goes on as bytes, the duplicate as a deserialized declaration.
        handleCurrentYearImportDc(prevNewDc, dubNewTxDc, options, formInfos);
        
        return getMainModule().getCurrentDeclaration().toBytes();
    }
    
    /**
     * Returns false when the property is missing or reading it throws, so the partial import is
     * the default.
     */
    private boolean isCopyCompleteDataFromPreviousYear(PropertyBag bag){
    	try {
	    	IProperty p = bag.getProperty("Import.All.Forms.All.Values");
	    	if (p == null){
	    		return false;
	    	}
	    	return p.getBooleanValue();
    	}catch (Exception e){
    		LOGGER.log(Level.WARNING, "unexpected", e);
    	}
    	return false;
    }
    
    /**
     * Imports all forms and values of the previous period
     * (option Import.All.Forms.All.Values is set).
     */
    private final Object doImportCompleteDcDataFromPreviousYear(Object[] params) throws Exception {
    	LOGGER.info("Internal tool started: doImportCompleteDcDataFromPreviousYear.");
        if (params.length < 2) {
            LOGGER.log(
                    Level.WARNING,
                    "Unexpected.",
                    new Exception("Incorret number of parameters."));
        }
        byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);

        // Check, if we have to extract an external data sniff block from prev years
        byte[] previousNewDc = null;
        String snifferStr = getSniffSample(previousAr);
        if (snifferStr.startsWith("FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
            previousNewDc = ByteUtils.subArray(previousAr,
                    "FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(),
                    previousAr.length);
            // No data after the prefix: abort
            if (previousNewDc.length == 0) {
            	final String text =
            			Messages.getText("Framework", 
            					"Message.IncorrectImportFromPreviousYear.text");
            	LOGGER.severe(text);
            	throw new Exception("failed to create new tax declaration");
            }
        } else {
            // Use the parameter as-is
        	previousNewDc = previousAr;
        }
        ImportOptions options = new ImportOptions();
        if (params[1] instanceof PropertyBag) {
            options.load((PropertyBag) params[1]);
        }
        // Null current declaration and null form infos mean that all forms and values are taken
        // over.
        handleCurrentYearImportDc(previousNewDc, null, options, null);
        return getMainModule().getCurrentDeclaration().toBytes();
    }
    
    /**
     * Re-imports all forms and values of the previous period
     * (option Import.All.Forms.All.Values is set).
     */
    private final Object doReimportCompleteDcDataFromPreviousYear(Object params[]) throws Exception {
    	LOGGER.info("Internal tool started: doReimportCompleteDcDataFromPreviousYear.");
    	if (params.length < 3) {
    		LOGGER.log(
    				Level.WARNING,
    				"Unexpected.",
    				new Exception("Incorret number of parameters."));
    	}    	
    	byte[] previousAr = IoUtils.readBytes((InputStream) params[0]);
    	byte[] currentAr = IoUtils.readBytes((InputStream) params[1]);        
    	// Check, if we have to extract an external data sniff block from prev years
    	byte[] currentDcAsBytes = null;
    	String sniffSample = getSniffSample(currentAr);
    	if (sniffSample.startsWith("FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
    		currentDcAsBytes = ByteUtils.subArray(currentAr,
    				"FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(),
    				currentAr.length);

    		// No data after the prefix: abort
    		if (currentDcAsBytes.length == 0) {
    			final String text =
    					Messages.getText("Framework", 
    							"Message.IncorrectImportFromPreviousYear.text");
    			LOGGER.severe(text);
    			throw new Exception("failed to create new tax declaration");
    		}
    	} else {
    		// Use the parameter as-is
    		currentDcAsBytes = currentAr;
    	}

    	ImportOptions options = new ImportOptions();
    	if (params[2] instanceof PropertyBag) {
    		options.load((PropertyBag) params[2]);
    	}
    	TaxDeclaration currentDc = TaxDeclaration.deserialize(getContext(), currentDcAsBytes, false);

    	// The prefix is stripped only from the current stream; the previous stream is passed on as
    	// it was read.
    	handleCurrentYearImportDc(previousAr, currentDc, options, null);               
    	return getMainModule().getCurrentDeclaration().toBytes();
	}

}
