/*
 * Copies property file state through the copy constructor; clone returns a new instance built the
 * same way.
 */
package unnamed;

import java.util.logging.Logger;

public class ProjectFileCopy extends PropertyFile
{

	private static final Logger log
	= Logger.getLogger(ProjectFileCopy.class.getName());


	public ProjectFileCopy(final ProjectFileCopy copyFrom)
	{
		super(copyFrom);
	}

	@Override
	public Object clone()
	{
		return new ProjectFileCopy(this);
	}
}
