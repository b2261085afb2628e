/*
 * Renders a readable image file as one centered grayscale page of a temporary PDF, and tells which
 * file names ImageIO can read. convertToPdf reads the file, turns it gray, picks an A4 orientation
 * from the image's shape, scales it to fit and saves it. A read failure returns null. An
 * out-of-memory error shows a message instead of propagating.
 */
package com.beltavia.app.tool;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.print.attribute.standard.MediaSize;

import unnamed.Messages;
import unnamed.PdfDocument;
import unnamed.PdfGraphics2D;
import unnamed.PdfPage;

public class ImageConverter {

	private static final Logger logger = Logger.getLogger(ImageConverter.class.getName());

	/**
	 * Built once when the class loads, so isSupportedImage does not see readers that are
	 * registered later.
	 */
	private static String[] imageExtensions = readReaderExtensions();

	public File convertToPdf(File sourceFile) {
		AppRuntime.collectGarbage();
		AppRuntime.collectGarbage();
		BufferedImage readImage;
		try {
			readImage = ImageIO.read(sourceFile);
		} catch (IOException ioExc) {
			logger.log(Level.WARNING, "ImageConverter.convertToPdf. Unable to read file: " + ioExc);
			return null;
		}
		// ImageIO.read returns null when no installed reader accepts the file, so unsupported
		// formats also end in null.
		if (readImage == null) {
			return null;
		}
		BufferedImage sourceBufferedImage;
		try {
			sourceBufferedImage = toGrayscale(readImage);
		} catch (OutOfMemoryError e) {
			showMemoryWarning();
			return null;
		}

		int imageWith = sourceBufferedImage.getWidth(null);
		int imageHeight = sourceBufferedImage.getHeight(null);
		PageFormat pageFormat = createPageFormat(imageWith > imageHeight);
		PdfDocument pdfDocument = new PdfDocument();
		PdfPage pdfPage = pdfDocument.createPage(pageFormat);
		pdfDocument.addPage(pdfPage);
		Graphics2D g = pdfPage.getGraphics();
		((PdfGraphics2D) g).setImageMode(1);
		((PdfGraphics2D) g).setImageQuality(0.8f);
		double scale = computeScale(sourceBufferedImage, pageFormat);
		// Centers the scaled image on the whole page. For example, a 2000x1000 image on landscape
		// A4 scales by about 0.329 and is shifted about 92 points right and 133 points down.
		g.translate(
				(pageFormat.getWidth() - (imageWith * scale)) / 2.0,
				(pageFormat.getHeight() - (imageHeight * scale)) / 2.0);

		g.scale(scale, scale);
		File pdfFile = null;
		try {
			g.drawImage(sourceBufferedImage, 0, 0, null);
			g.dispose();
			pdfFile = createPdfFile(sourceFile);
			pdfDocument.save(pdfFile.getAbsolutePath());
		} catch (IOException e) {
			logger.log(Level.WARNING, "ImageConverter.convertToPdf: " + e);
		} catch (OutOfMemoryError e) {
			showMemoryWarning();
		}
		return pdfFile;

	}

	/**
	 * TYPE_BYTE_GRAY has no alpha channel, so drawing into it converts colors to gray and loses
	 * transparency.
	 */
	private BufferedImage toGrayscale(BufferedImage image) {
		BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
		Graphics g = result.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return result;
	}

	/**
	 * The PDF goes into java.io.tmpdir under the source's base name, so two sources with the same
	 * base name map to the same path. deleteOnExit removes the file when the JVM exits.
	 */
	private File createPdfFile(File sourceFile) {
		String newFileName = replaceExtensionWithPdf(sourceFile.getName());
		String tmpDir = System.getProperty("java.io.tmpdir");
		if (!tmpDir.endsWith(File.separator)) {
			tmpDir = tmpDir + File.separator;
		}
		newFileName = tmpDir + newFileName;
		File file = new File(newFileName);
		file.deleteOnExit();
		return file;
	}

	/**
	 * Cuts at the last dot: scan.jpeg becomes scan.pdf, archive.tar.gz becomes archive.tar.pdf,
	 * and a name with no dot just gets .pdf appended.
	 */
	private static String replaceExtensionWithPdf(String filename) {
		int idx = filename.lastIndexOf('.');
		if ((idx != -1) && (filename.length() > idx))
			filename = filename.substring(0, idx);

		filename += ".pdf";
		return filename;
	}

	/**
	 * Maps each reader format name to a lowercase dotted suffix. The set merges names that differ
	 * only in case, such as JPEG and jpeg.
	 */
	public static String[] readReaderExtensions() {
		String[] readerFormatNames = ImageIO.getReaderFormatNames();
		Set<String> imageExtensionSet = new HashSet<String>();
		for (int i = 0; i < readerFormatNames.length; i++) {
			imageExtensionSet.add('.' + readerFormatNames[i].toLowerCase());
		}

		return imageExtensionSet.toArray(new String[0]);
	}

	public static boolean isSupportedImage(String filename) {
		for (int i = 0; i < imageExtensions.length; i++) {
			if (StringUtils.endsWithIgnoreCase(filename, imageExtensions[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * MediaSize with 25400 units per inch gives inches, and 72 points per inch gives about 595 x
	 * 842 points. The 10-point margins leave about 575 x 822 points to draw on.
	 */
	private static PageFormat createPageFormat(boolean landscape) {
		MediaSize mediaSize = MediaSize.ISO.A4;

		int n = (int) (25.4 * 1000);
		double bodyWidth = 72 * mediaSize.getX(n);
		double bodyHeight = 72 * mediaSize.getY(n);

		Paper paper = new Paper();
		paper.setSize(bodyWidth, bodyHeight);
		double margin = 10;
		double width = paper.getWidth() - 2 * margin;
		double height = paper.getHeight() - 2 * margin;
		paper.setImageableArea(margin, margin, width, height);
		PageFormat pageFormat = new PageFormat();
		pageFormat.setPaper(paper);
		pageFormat.setOrientation(landscape ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
		return pageFormat;

	}

	/**
	 * Fits the image into 80 percent of the imageable area and never enlarges it. Each axis factor
	 * stays 1 unless that side is too big, and the smaller factor wins so the aspect ratio holds.
	 */
	private static double computeScale(Image img, PageFormat pf) {
		double zoomFactor = 0.8;
		double width = pf.getImageableWidth() * zoomFactor;
		double height = pf.getImageableHeight() * zoomFactor;

		double imageWidth = img.getWidth(null);
		double imageHeight = img.getHeight(null);

		double widthScaleFactor = 1;
		double heightScaleFactor = 1;

		if (imageWidth > width) {
			widthScaleFactor = width / imageWidth;
		}
		if (imageHeight > height) {
			heightScaleFactor = height / imageHeight;
		}

		return Math.min(widthScaleFactor, heightScaleFactor);
	}

	static void showMemoryWarning() {
		AppRuntime.collectGarbage();
		MessageBox.showError(Messages.getString("Framework", "Message.MemoryProblem.text"));
		AppRuntime.collectGarbage();
	}
}
