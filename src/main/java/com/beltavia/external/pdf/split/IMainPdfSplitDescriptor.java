/*
 * Lists the unit descriptors that say how one main PDF is split.
 */
package com.beltavia.external.pdf.split;

import java.util.List;

public interface IMainPdfSplitDescriptor
{
	List<IUnitPdfFileDescriptor> getUnitPdfFileDescriptors() ;
}
