/*
 * Describes one output PDF: its file path, its page index range and its landscape page indices.
 */
package com.beltavia.external.pdf.split;

public interface IUnitPdfFileDescriptor
{
	public String getUnitPdfFilePath() ;
	public int getFirstPageIndex() ;
	public int getLastPageIndex() ;
	public int[] getIdxLandscapePages() ;
}
