/*
 * A Graphics2D exporter that installs DrawingTextRenderer as its text renderer, taking job-size
 * and missing-font settings from exporter parameters and report properties.
 */
package unnamed;

import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.export.JRGraphics2DExporter;
import net.sf.jasperreports.engine.export.JRGraphics2DExporterParameter;
import net.sf.jasperreports.engine.util.JRProperties;

class PrintGraphics2DExporter extends JRGraphics2DExporter {

    private static final Logger logger = Logger.getLogger(PrintGraphics2DExporter.class.getName());

    public PrintGraphics2DExporter() throws JRException {
    }

    /**
     * The MINIMIZE_PRINTER_JOB_SIZE parameter wins when set; otherwise the global property
     * decides. Missing fonts are ignored only if the print's own property says so, defaulting to
     * false.
     */
    protected void setTextRenderer() {
        Boolean minSizeParam = (Boolean) parameters.get(JRGraphics2DExporterParameter.MINIMIZE_PRINTER_JOB_SIZE);
        boolean minSize = minSizeParam == null ? JRProperties.getBooleanProperty("net.sf.jasperreports.export.graphics2d.min.job.size") : minSizeParam;

        textRenderer = new DrawingTextRenderer(
                minSize,
                JRProperties.getBooleanProperty(jasperPrint, "net.sf.jasperreports.awt.ignore.missing.font", false)
        );
    }

}
