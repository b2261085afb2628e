/*
 * Helpers for printing documents. One helper prints a document by rebuilding its form list,
 * gathering the selected forms and any attachments into a section, and sending it to a print
 * manager with a file path. Others look up print services and their paper trays, with fallbacks
 * when a lookup fails, and set name subtitles. Another moves multi-page forms with a page order to
 * the front of a section. All methods are static and hold no state of their own.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainWindowActions;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;

public class PrintUtils
{
    private static final Logger logger = Logger.getLogger(PrintUtils.class.getName());

    /**
     * Rebuilds and installs the form list and recalculates before the printable check, so that
     * check sees fresh values. When the document cannot be printed, the installed form list is
     * cleared again.
     */
    public static void printFormDocument(String fileName, AbstractTaxData taxData)
    {
        InstanceContext instanceContext = taxData.getContext();
        FormList formList = ModuleFormHelper.createFormList(instanceContext, instanceContext.getMainModule().getModuleIndex());
        taxData.getContext().getFormListHolder().setFormList(formList);
        taxData.recalculate();
        taxData.getContext().getFormListHolder().getFormList().refreshAllForms();

        if (taxData.isPrintable())
        {
            PrintOptionsTableModel model = new PrintOptionsTableModel(taxData.getContext().getMainModule(), "");
            PrintSection rootSection = new PrintSection();
            model.printSelected(rootSection, false);

            if (AppConfig.getInstance().isAttachmentsEnabled())
            {
            // The panel's current attachments are swapped for the document's attachments, added to
            // the section, and then restored, so the panel's list is unchanged afterwards.
            AbstractAttachmentsPanel attachmentsPanel = taxData.getContext().getAttachmentsManager();
            AttachmentList temp = attachmentsPanel.getAttachments();
            attachmentsPanel.setAttachments(taxData.getAttachments());
            AttachmentTableModel atm = new AttachmentTableModel(attachmentsPanel.getAttachments(), (byte) 7);
            atm.addAllTo(rootSection);
            attachmentsPanel.setAttachments(temp);
            }

            PrintManager printManager = new PrintManager(taxData, true, true);
            String filePath = MainWindowActions.buildPdfFileName(taxData);
            printManager.setFilePath(filePath);
            printManager.previewWithTitle(rootSection, null, fileName);
        }
        else
        {
            taxData.getContext().getFormListHolder().clear();
        }
    }

    /**
     * Does nothing when the title or subtitle item is missing. Example with the footer shown: "A"
     * and "B" give the title subtitle "A, B", and an empty name1 gives just "B" with no comma.
     */
    public static void applyNameFields(AbstractTaxData taxData, String name1, String name2, boolean hasSubtitlesOverFields1)
    {
        if ((taxData.getTitleItem() == null) || (taxData.getSubtitleItem() == null))
        {
            return;
        }

        if (PrintSettings2.getInstance().isShowFooter())
        {
            if (!PrintSettings2.getInstance().isShowBorder())
            {
                // The grid setting changes only when the footer is on and the border is off.
                PrintSettings2.getInstance().setShowGrid(!hasSubtitlesOverFields1);
            }

            StringBuffer buff = new StringBuffer();
            buff.append(name1);
            if (buff.length() > 0 && StringUtils.isNotBlank(name2))
            {
                buff.append(", ");
            }
            buff.append(name2);
            taxData.getTitleItem().setSubtitle(buff.toString());
            taxData.getSubtitleItem().setSubtitle(name2);
            taxData.getNoteItem().setSubtitle(name1);
        }
        else
        {
            taxData.getTitleItem().setSubtitle(name2);
            taxData.getSubtitleItem().setSubtitle(name2);
            taxData.getNoteItem().setSubtitle(name1);
        }
    }

    /**
     * Counts the trays first to size the array, then fills it, wrapping any "form-source" tray. If
     * any failure occurs the result is just the main tray.
     */
    public static MediaTray[] getMediaTrays(PrintService printer)
    {
        try
        {
            Media[] media = (Media[]) printer.getSupportedAttributeValues(Media.class, null, null);
            
            int count = 0;
            for (int i = 0; i < media.length; i++)
            {
                if (media[i] instanceof MediaTray)
                {
                    count++;
                }
            }
            
            MediaTray[] trays = new MediaTray[count];
            int index = 0;
            for (int i = 0; i < media.length; i++)
            {
                if (media[i] instanceof MediaTray)
                {
                    trays[index++] = PrintUtils.wrapFormSourceTray((MediaTray) media[i]);
                }
            }
            
            return trays;
        }
        catch (Throwable e)
        {
            logger.log(Level.WARNING, "Unexpectable.", new Exception("Unable to locate enumerate paper trays."));
        }
        
        return new MediaTray[] { MediaTray.MAIN };
    }
    
    /**
     * A failed lookup gives an empty array instead of an exception.
     */
    public static PrintService[] lookupServices()
    {
        PrintService[] services = null;
        try
        {
            services = PrintServiceLookup.lookupPrintServices(null, null);
        }
        catch (Throwable e)
        {
            services = new PrintService[0];
        }
        return services;
    }
    
    /**
     * Matches the printer name case-insensitively. A null, empty or unknown name falls back to the
     * default service, which the Java print API returns as null when no default exists.
     */
    public static PrintService findPrintService(String printerName)
    {
        if ((printerName != null) && (printerName.length() > 0))
        {
            PrintService[] services = lookupServices();
            for (int i = 0; i < services.length; i++)
            {
                if (printerName.equalsIgnoreCase(services[i].getName()))
                {
                    return services[i];
                }
            }
        }
        return PrintServiceLookup.lookupDefaultPrintService();
    }
    
    /**
     * Only positive values are searched; zero, negative or unmatched values, and any failure, give
     * null.
     */
    public static MediaTray findTrayByValue(MediaTray[] tray, int value)
    {
        try
        {
            if (value > 0)
            {
                for (int i = 0; i < tray.length; i++)
                {
                    if (tray[i].getValue() == value)
                    {
                        return tray[i];
                    }
                }
            }
        }
        catch (Throwable e)
        {
            // treated as not found
        }
        return null;
    }

    public static MediaTray wrapFormSourceTray(MediaTray tray)
    {
        if (tray.toString().equalsIgnoreCase("form-source"))
        {
            return new AutoSelectMediaTray(tray);
        }
        return tray;
    }

    /**
     * Keeps in the document the place and date that the printout shows; with onlyIfEmpty the date
     * goes only into forms that have none.
     */
    public static void savePrintInfo(AbstractTaxData document, String place, String date, boolean onlyIfEmpty)
    {
        document.setPlace(place);
        document.setPrintDate(date, onlyIfEmpty);
    }

    /**
     * Example: key "MediaTray.AutoSelect" looks up "PrintTools.MediaTray.AutoSelect.text" in the
     * "Framework" texts.
     */
    public static String getLocalizedText(String key)
    {
        return Messages.getText("Framework", "PrintTools." + key + ".text");
    }
    
    /**
     * Selectable ranges with more than two pages are collected first and moved afterwards, because
     * moving them during the first loop would change the list being iterated. Four pages get the
     * default order, three get the alternate order, and longer ranges are moved without an order
     * being set.
     */
    public static void applyPageOrders(PrintSection s)
    {
        List pagesToMove = new ArrayList();
        Iterator r = s.pageIterator();
        while (r.hasNext())
        {
            PrintRange range = (PrintRange) r.next();
            if (isSelectable(range.getItem()))
            {
                int[] arr = range.getPageNumberArray();
                if (arr.length > 2)
                {
                    if (arr.length == 4)
                    {
                        range.setPageOrder(PageOrder.defaultOrder());
                    }
                    else if (arr.length == 3)
                    {
                        range.setPageOrder(PageOrder.alternateOrder());
                    }
                    pagesToMove.add(range);
                }
            }
        }
        r = pagesToMove.iterator();
        while (r.hasNext())
        {
            PrintRange range = (PrintRange) r.next();
            if (range.getItem().isSelectable())
            {
                // Each range goes to the front in turn, so of ranges A then B, B ends up first.
                s.moveToFront(range);
            }
            else if (range.getItem().isRejected())
            {
                s.moveAfterFirst(range);
            }
        }
    }
    
    private static boolean isSelectable(FormItem item)
    {
        return item.isSelectable();
    }
    
    /**
     * Returns true only if a printer with the stored name, matched case-insensitively, reports ISO
     * A3 as supported. A blank name, no matching printer, or any failure gives false.
     */
    public static boolean isA3Capable(PrinterPreferences preferences)
    {
        try
        {
            String printerName = preferences.getPrinterName();
            if (StringUtils.isNotBlank(printerName))
            {
                PrintService[] ps = null;
                ps = PrintServiceLookup.lookupPrintServices(null, null);
                PrintService defPS = null;
                for (int i = 0; i < ps.length; i++)
                {
                    if (printerName.equalsIgnoreCase(ps[i].getName()))
                    {
                        defPS = ps[i];
                        break;
                    }
                }
                
                if (defPS != null)
                {
                    HashPrintRequestAttributeSet settings = new HashPrintRequestAttributeSet();
                    return defPS.isAttributeValueSupported(MediaSizeName.ISO_A3, null, settings);
                }
            }
        }
        catch (Throwable e)
        {
            logger.log(Level.WARNING, "Failed to check 'isSelectedPrinterA3Capable'.", e);
        }
        return false;
    }
}
