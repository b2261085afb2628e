package unnamed;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Supplies a JasperPrint when asked, so the caller decides when the report is built.
 */
public interface JasperPrintProvider
{
	/**
	 * Returns the {@link JasperPrint} object
	 * @return the print
	 */
	public JasperPrint createJasperPrint();
}
