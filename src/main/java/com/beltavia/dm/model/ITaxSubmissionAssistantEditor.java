package com.beltavia.dm.model;

/**
 * On the client side ths interface represents the interface to the Tax Adin plugin.
 *
 */
public interface ITaxSubmissionAssistantEditor {

	//Country
	public final static int TAX_SUBMISSION_ASSISTANT_POLAND = 101;
	/**
	 * Type codes returned by getTaxSubmissionAssistantType.
	 */
	public final static int TAX_SUBMISSION_HISTORY_POLAND = 102;
	public final static int TAX_SUBMISSION_SILENT_POLAND = 103;	
	
	//Mode 
	public final static String PL_TAX_SUBMISSION_MODE_SIGN = "SUBMISSION_SIGN_POLAND";
	/**
	 * Mode strings returned by getAssistantSubmissionMode.
	 */
	public final static String PL_TAX_SUBMISSION_MODE_UNSIGN = "SUBMISSION_UNSIGN_POLAND";
	public final static String PL_TAX_SUBMISSION_MODE_SIGN_AND_UNSIGN = "SUBMISSION_SIGN_AND_UNSIGN_POLAND";
	
	//Pl personal data keys
	public final static int PL_PD_AUTORIZATION_FIRST_NAME = 0;
	/**
	 * Indexes into an array of personal data; PL_PD_MAX_VALUE is the array length and must grow
	 * with any new index.
	 */
	public final static int PL_PD_AUTORIZATION_LAST_NAME = 1;
	public final static int PL_PD_AUTORIZATION_ID = 2;
	public final static int PL_PD_AUTORIZATION_LAST_YEAR_SALERY = 3;
	public final static int PL_PD_AUTORIZATION_BIRTHDAY = 4;
	public final static int PL_PD_MAX_VALUE = 5;
	
	//Proxy keys
	public final static int PROXY_HOST = 0;
	/**
	 * Indexes into an array of proxy settings; PROXY_MAX_VALUE is the array length.
	 */
	public final static int PROXY_PORT = 1;
	public final static int PROXY_USER = 2;
	public final static int PROXY_PASSWORD = 3;
	public final static int PROXY_MAX_VALUE = 4;	
	
	/**
	 * Values for choosing between production and test submission.
	 */
	public final static String PRODUCTION = "SUBMISSION_PRODUCTION_MODE";
	public final static String TEST = "SUBMISSION_TEST_MODE";	
	
	//Checks if the mini editor for the submission assistent is available in this server/domain
	public boolean getTaxModuleLicensed();
	
	public int getTaxSubmissionAssistantType();
	
	public String getAssistantSubmissionMode();
	
	public boolean hasErrorsInTaxChecker();
	
	//Gets the rmi, dmc server to generate the xml declaration base data
	public IDocumentListener getTaxManager();
	
	/**
	 * Looks up a helper by name and passes params through; the result type depends on the helper.
	 */
	public Object callTaxAssistantHelper(String helperName, Object[] params) throws Exception;
}
