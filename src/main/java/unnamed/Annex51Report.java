/*
 * A report page for annex 5.1: the constructor keeps the tax data, page position and a display
 * field, getName turns them into the page's header string, and getPrimaryUnits hands the base
 * report the reference parts collected from the tax data.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.TaxReferenceForm;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class Annex51Report extends AbstractAnnexReport
{

	private static final Logger logger = Logger.getLogger(Annex51Report.class.getName());

	private TaxReferenceForm taxData;
	private int pageNumber;
	private int totalPages;
	private DisplayField annexData;

	public Annex51Report(FormModule form, TaxReferenceForm taxData, int pageNumber, DisplayField annexData, int totalPages)
	{
		super(form);
		this.taxData = taxData;
		this.annexData = annexData;
		this.pageNumber = pageNumber;
		this.totalPages = totalPages;
	}

	@Override
	public String getName()
	{
		// Builds "120;total;page;ANNEXE 5.1 suffix;", with the suffix taken from annexData.
		StringBuffer res = new StringBuffer();
		res.append("120;");

		// Total pages come before the page number, e.g. total 4, page 2 and display text "X" give
		// "120;4;2;ANNEXE 5.1 X;".
		res.append(totalPages + ";");
		res.append(pageNumber);
		res.append(";");
		res.append("ANNEXE 5.1");
		res.append(" ");
		res.append(annexData.getText());
		res.append(";");

		return res.toString();
	}


	/**
	 * The reference parts from the tax data are the only lines written.
	 */
	protected ArrayList collectLines()
	{
		ArrayList res = new ArrayList();

		// Each call fills a fresh list, so repeated calls never accumulate parts from an earlier
		// call.
		taxData.collectReferenceParts(res);

		return res;
	}

	@Override
	protected List getPrimaryUnits()
	{
		return collectLines();
	}


}
