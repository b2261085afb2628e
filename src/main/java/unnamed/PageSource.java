package unnamed;

import java.util.logging.Logger;

/**
 * 
 * A helper class that keeps either a form item or an assistant node.
 */
public class PageSource {

	private static final Logger LOGGER = Logger.getLogger( PageSource.class.getName());

	private FormItem page;
	private AssistantNode source;

	
	public PageSource( FormItem page) {
		this.page = page;
		}


	public PageSource( AssistantNode source) {
		this.source = source;
		}


	public AssistantNode getSource() {
		return source;
		}
	

	public FormItem getPage() {
		return page;
		}

	}
