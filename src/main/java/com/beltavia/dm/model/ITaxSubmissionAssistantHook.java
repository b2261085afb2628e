package com.beltavia.dm.model;

import java.util.Date;

/**
 * Methods called after successful submission of the data to sever and also is the answer of a submission.
 *
 */
public interface ITaxSubmissionAssistantHook {

	//Called by Assistant 
	public void startAssistant(ITaxSubmissionAssistantEditor taxPlugin) throws Exception;
	/**
	 * Personal data passed to the hook, matching the PL_PD_* keys of the editor plus a taxpayer
	 * id.
	 */
	public void setPdData(String firstName, String lastName, Date birthday, String autorizationId, String taxpayerId, double prevSalery) throws Exception;
	
	//Called by tax checker base and tax manager
	/**
	 * Adds an unsent declaration.
	 **/
	public void addUnsendDeclaration(String pdType, String templateID, String declarationId, String describtion, int year, String state, Date createdOn, IEDeclarationAttributes declarationParameters) throws Exception;
	
	/**
	 * Adds a successfully sent declaration.
	 */
	public void addSentDelcaration(String pdType, String templateID, String declarationId, String describtion, int year, String state, Date submissionDate, IEDeclarationAttributes declarationParameters) throws Exception;
	
	/**
	 * Records one historized declaration with its submission result, protocol and revision.
	 */
	public void addHistorizedEDeclaration(int id, String describtion, String declarationId, Date submissionData, int year, String state, boolean submissionResult, String submissionProtocol, String revisionId, int revision, IEDeclarationAttributes declarationParameters) throws Exception;
}
