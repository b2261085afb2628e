/*
 * A report page for annex 5: getName builds its header from the page numbers and a fixed year,
 * getPrimaryUnits passes on the reference parts collected from the tax data, and isPrintable drops
 * a few values before the base check decides the rest.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.Annexe5Neuchatel;
import com.beltavia.module.NE.tax.data.Annexe5Fields;
import com.beltavia.module.NE.tax.data.TaxReferenceForm;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class Annex5Report extends AbstractAnnexReport
{

	private static final Logger logger = Logger.getLogger(Annex5Report.class.getName());

	private TaxReferenceForm taxData;
	private int pageNumber;
	private int totalPages;

	public Annex5Report(FormModule form, TaxReferenceForm taxData, int pageNumber, int totalPages)
	{
		super(form);
		this.taxData = taxData;
		this.pageNumber = pageNumber;
		this.totalPages = totalPages;
	}

	@Override
	public String getName()
	{
		// Builds "110;total;page;ANNEXE 5 2014;", e.g. "110;3;1;ANNEXE 5 2014;".
		StringBuffer res = new StringBuffer();
		res.append("110;");

		res.append(totalPages + ";");
		res.append(pageNumber);
		res.append(";");
		res.append("ANNEXE 5");
		res.append(" ");
		res.append(2014);
		res.append(";");

		return res.toString();
	}

	protected ArrayList collectLines()
	{
		ArrayList res = new ArrayList();

		// A new list per call, so the units never carry parts from an earlier call.
		taxData.collectReferenceParts(res);

		return res;
	}

	@Override
	protected boolean isPrintable(AbstractValue val)
	{
		// On this document type, values of the excluded type are always left out.
		if (this.getDocument() instanceof Annexe5Neuchatel)
		{
			// This name test runs only for that document type; on other documents the same value
			// goes on to the pattern test.
			if (val.matchesName(Annexe5Fields.NET_REVENUE_NOT_NE))
				return false;
		}

		// These two patterns are never printed, matched case-insensitively; everything else goes
		// to the base check.
		if (("1/0056/3/R".equalsIgnoreCase(val.getPattern())) || ("1/0056/4/R".equalsIgnoreCase(val.getPattern())))
		{
			return false;
		}
		else
		{
			// A null pattern also lands here, since the literals are the receivers of
			// equalsIgnoreCase and simply return false.
			return super.isPrintable(val);
		}
	}

	@Override
	protected List getPrimaryUnits()
	{
		return collectLines();
	}

}
