package com.beltavia.dm.model;

/**
 * Adapter run by a bulk action; the setters provide its context before the processing steps are
 * called.
 */
public interface IBulkProcessAdapter
{

    public abstract String getBulkProcessAdapterId();

    public abstract String getBulkProcessAdapterPublicName();

    /**
     * Sets the document processor of the bulk action
     * 
     * @param bulkDocumentProcessor
     *            the document processor
     */
    public abstract void setBulkDocumentProcessor(Object bulkDocumentProcessor);

    /**
     * provides a DocumentItem that should be used by the adapter
     * 
     * @param bulkDocumentItem
     *            the document item
     */
    public abstract void setBulkDocumentItem(Object bulkDocumentItem);

    /**
     * Sets the Identity
     * 
     * @param identity
     *            the identity
     */
    public abstract void setIdentity(IIdentity identity);

    /**
     * Gets the current Identity.
     * 
     * @return the identity
     */
    public abstract IIdentity getIdentity();

    /**
     * Sets the database connection
     * 
     * @param dbConnection
     *            the connection
     */
    public abstract void setDBConnection(Object dbConnection);

    /**
     * Gets the current database connection
     * 
     * @return the connection
     */
    public abstract Object getDBConnection();

    /**
     * Provides a TaxModuleHolder
     * 
     * @param taxModuleHolder
     *            the tax module holder
     */
    public abstract void setBulkTaxModuleHolder(Object taxModuleHolder);

    /**
     * Called before process; the arrays in and out are untyped, so each adapter and its caller
     * must agree on their contents.
     */
    public abstract Object[] preProcess(Object[] paramArrayOfObject) throws Exception;

    /**
     * Main step, between preProcess and postProcess.
     */
    public abstract Object[] process(Object[] paramArrayOfObject) throws Exception;

    /**
     * Final step; receives and returns untyped arrays like the other steps.
     */
    public abstract Object[] postProcess(Object[] paramArrayOfObject) throws Exception;

    public abstract Object getDocumentItem() throws Exception;

    public abstract Object getDocumentModule() throws Exception;

}
