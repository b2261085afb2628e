/*
 * Exposes the main PDF as a stream and splits it by unit descriptors, returning strings.
 */
package com.beltavia.external.pdf.split;

import java.io.InputStream;
import java.util.List;

public interface ISplitPdfWrapper
{
	public InputStream getMainPdfInputStream() ;
	public List<String> splitTaxDeclarationPdf(List<IUnitPdfFileDescriptor> unitList) ;
}
