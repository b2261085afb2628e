/*
 * Builds Swing actions that open the five notice documents. Each action pairs a fixed French title
 * with a location read from the Resource message bundle. The actions come back as an array in
 * notice order, 1 to 5.
 */
package com.beltavia.module.NE.app;

import com.beltavia.app.tool.UrlAction;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Action;

import unnamed.Messages;

/**
 * Class used to create the actions for the notice documents
 */
public class NoticeActions
{

	/**
	 * Logger instance for this class
	 */
	@SuppressWarnings("unused")
	private final static Logger LOGGER = Logger.getLogger(NoticeActions.class.getName());

	public NoticeActions()
	{
	}

	/**
	 * Builds a new list on each call, so every caller gets fresh action objects, one per notice in
	 * the order they are added.
	 */
	public Action[] getNoticeActions()
	{
		List<Action> noticeActionList = new ArrayList<Action>();
		// Each resource key follows the form wegleitung.noticeN.path, with N matching the number
		// in the title, so adding a notice needs both a new title and a matching key.
		noticeActionList.add(new UrlAction("Notice 1 - Changements de domicile et décès", //$NON-NLS-1$
				Messages.getString("Resource", "wegleitung.notice1.path"))); //$NON-NLS-1$ //$NON-NLS-2$
		noticeActionList.add(new UrlAction("Notice 2 - Imposition des époux et de la famille", //$NON-NLS-1$
				Messages.getString("Resource", "wegleitung.notice2.path"))); //$NON-NLS-1$ //$NON-NLS-2$
		noticeActionList.add(new UrlAction("Notice 3 - Revenus de l’activité indépendante et fortune commerciale", //$NON-NLS-1$
				Messages.getString("Resource", "wegleitung.notice3.path"))); //$NON-NLS-1$ //$NON-NLS-2$
		noticeActionList.add(new UrlAction(
				"Notice 4 - Catalogue pour la déduction et la répartition des frais relatifs aux immeubles", //$NON-NLS-1$
				Messages.getString("Resource", "wegleitung.notice4.path"))); //$NON-NLS-1$ //$NON-NLS-2$
		noticeActionList.add(new UrlAction("Notice 5 - Paiement de l’impôt", //$NON-NLS-1$
				Messages.getString("Resource", "wegleitung.notice5.path"))); //$NON-NLS-1$ //$NON-NLS-2$
		// Passing an array of the exact size lets toArray fill it directly instead of allocating
		// another one.
		return noticeActionList.toArray(new Action[noticeActionList.size()]);
	}
}
