/*
 * Swing action that, when fired, passes its stored URL to MainModule.openGuide; with a null URL it
 * does nothing.
 */
package com.beltavia.app.tool;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

public class UrlAction extends AbstractAction
{
	private final static Logger logger = Logger.getLogger(UrlAction.class.getName());

	private String url;
	public UrlAction(String name, String url)
	{
		// AbstractAction stores this name as the action's display label.
		super(name);
		this.url = url;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		if (url != null)
			MainModule.openGuide(url);
	}


}
