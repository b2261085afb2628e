/*
 * Three print choices: print, do not print, print with watermark.
 */
package com.beltavia.app.tool;

enum PrintMode {
	
	Print, DoNotPrint, PrintWithWatermark
	
}
