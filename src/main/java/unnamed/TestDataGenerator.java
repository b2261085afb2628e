package unnamed;

import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.swing.SwingUtilities;

/**
 * Simple test data generator implementation.
 */
public final class TestDataGenerator {

    /** logger. */
    private static final Logger logger =
        Logger.getLogger(TestDataGenerator.class.getName());
    /** Instance properties. */
    private boolean processAll;
    private boolean includeHidden;
    private boolean createAttachments;
    private boolean runInEdt;
    private double numericMin;
    private double numericStep;
    private double numericValue;
    private int startYear;
    private int intStep;
    private int intValue;
    private Date startDate;
    private int dateRollAmount;
    private Date currentDate;
    private MainModule application;
    private AbstractTaxData project;
    private List<ModuleRowPanel> rows;
    private FormModule currentModule;
    private boolean testRun;
    private Random random;

    /**
     * Constructor.
     *
     * @param application the host application instance
     * @param project the root project
     * @param testRun whether this is a test run
     */
    public TestDataGenerator(
        final MainModule application, final AbstractTaxData project,
        final boolean testRun) {

        this.application = application;
        this.project = project;
	this.testRun = testRun;

        // Seeded from the clock, so each run picks different list entries in processTextValue.
        random = new Random(System.currentTimeMillis());
        setProcessAll(false);
        setIncludeHidden(true);
        setCreateAttachments(false);
        setRunInEdt(true);
        setNumericMin(1000.0);
        setStartYear(1);
        // Dates start at 31 March of the configured tax year; with the default roll amount of 0
        // every date and every year-counted value stays on that day.
        setStartDate(new GregorianCalendar(
                AppConfig.getInstance().getTaxYear(), Calendar.MARCH, 31)
                .getTime());
        setNumericStep(10.0);
        setIntStep(2);
        setDateRollAmount(0);

        // The main form always comes first; the other modules follow in project order, and
        // comments sections and time counter blocks never get a row.
        rows = new ArrayList<>();
        rows.add(new ModuleRowPanel(this.project.getNavigator()));
        for (FormModule module: this.project.getModules()) {
            if (module != this.project.getNavigator()
                && !(module instanceof CommentsSection)
                && !(module instanceof TimeCounterBlock)) {

                rows.add(new ModuleRowPanel(module));
            }
        }
    }

    /**
     * This method initiates \ starts the test data generation sequence.
     */
    public void generate() {
        // Batch mode runs on the calling thread with no busy cursor or progress dialog.
        if (AppConfig.getInstance().isBatchMode()) {
            generateForSelected();
        } else {
            if (getRunInEdt()) {
                // this is the default approach
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        // The busy cursor is not hidden when generateForSelected throws, because
                        // there is no finally around the call.
                        BusyCursor.showBusyCursorOnMainFrame();
                        generateForSelected();
                        BusyCursor.hideBusyCursorOnMainFrame();
                    }
                });
            } else {
                // otherwise run behind a progress dialog
                new FrameProgressWait(application.getContext().getMainFrame()) {

                    @Override
                    protected void doWork() {
                        generateForSelected();
                    }
                }.showAndWait();
            }
        }
    }

    private boolean isTestRun() {
	return testRun;
    }

    /**
     * internal implementation.
     */
    final void generateForSelected() {
        // A test run fills every row, selected or not, including rows disabled in ModuleRowPanel.
        for (ModuleRowPanel row: getRows()) {
            if (row.isSelected() || isTestRun()) {
                final FormModule module = (FormModule) row.getModule();
                try {
                    // Counters restart from the same values for each module, so two modules get
                    // the same numbers. With min 1000 and step 10, values run 1000, 1010, 1020
                    // within one module.
                    setNumericValue(getNumericMin());
                    // Integer values restart from the start year for each module, like the
                    // numeric values and the date.
                    setIntValue(getStartYear());
                    setCurrentDate(getStartDate());
                    // The posted task reads currentModule only when the collector runs it; the
                    // finally below may already have reset it to null by then.
                    setCurrentModule(module);

                    // the module is filled through the event collector
                    project.getContext().getEventCollector().post(
                        new Runnable() {

                            @Override
                            public void run() {
                                module.exportValues(TestDataGenerator.this);
                            }
                        });
                } catch (Throwable t) {
                    logger.log(Level.WARNING,
                        "failed to generate test data for module: " + module, t);
                } finally {
                    // Runs after every selected row, so currentModule is null once this loop is
                    // done.
                    setCurrentModule(null);
                }
            }
        }

        // bring the controller into a consistent state
        project.recalculate();
        project.refreshValues();
        application.updateTaxPayable();
        application.setDirtyCheck(true);
        // The application mode is set to 2 after every generation run.
        application.setMode((byte) 2);
    }

    /**
     * This method sets the currentModule property.
     * @param module a FormModule instance reference
     */
    public void setCurrentModule(final FormModule module) {
        currentModule = module;
    }

    /**
     * getProcessAll accessor.
     * @return the processAll
     */
    public boolean getProcessAll() {
        return processAll;
    }

    /**
     * bean Setter for processAll.
     * @param value the processAll to set
     */
    public void setProcessAll(final boolean value) {
        processAll = value;
    }

    /**
     * getIncludeHidden accessor.
     * @return the includeHidden
     */
    public boolean getIncludeHidden() {
        return includeHidden;
    }

    /**
     * bean Setter for includeHidden.
     * @param value the includeHidden to set
     */
    public void setIncludeHidden(final boolean value) {
        includeHidden = value;
    }

    /**
     * getCreateAttachments accessor.
     * @return the createAttachments
     */
    public boolean getCreateAttachments() {
        return createAttachments;
    }

    /**
     * bean Setter for createAttachments.
     * @param value the createAttachments to set
     */
    public void setCreateAttachments(final boolean value) {
        createAttachments = value;
    }

    /**
     * getRunInEdt accessor.
     * @return the runInEdt
     */
    public boolean getRunInEdt() {
        return runInEdt;
    }

    /**
     * bean Setter for runInEdt.
     * @param value the runInEdt to set
     */
    public void setRunInEdt(final boolean value) {
        runInEdt = value;
    }

    /**
     * getNumericMin accessor.
     * @return the numericMin
     */
    public double getNumericMin() {
        return numericMin;
    }

    /**
     * bean Setter for numericMin.
     * @param value the numericMin to set
     */
    public void setNumericMin(final double value) {
        numericMin = value;
    }

    /**
     * getNumericStep accessor.
     * @return the numericStep
     */
    public double getNumericStep() {
        return numericStep;
    }

    /**
     * bean Setter for numericStep.
     * @param value the numericStep to set
     */
    public void setNumericStep(final double value) {
        numericStep = value;
    }

    /**
     * getNumericValue accessor.
     * @return the numericValue
     */
    public double getNumericValue() {
        return numericValue;
    }

    /**
     * bean Setter for numericValue.
     * @param value the numericValue to set
     */
    public void setNumericValue(final double value) {
        numericValue = value;
    }

    /**
     * getStartYear accessor.
     * @return the startYear
     */
    public int getStartYear() {
        return startYear;
    }

    /**
     * bean Setter for startYear.
     * @param value the startYear to set
     */
    public void setStartYear(final int value) {
        startYear = value;
    }

    /**
     * getIntStep accessor.
     * @return the intStep
     */
    public int getIntStep() {
        return intStep;
    }

    /**
     * bean Setter for intStep.
     * @param value the intStep to set
     */
    public void setIntStep(final int value) {
        intStep = value;
    }

    /**
     * getIntValue accessor.
     * @return the intValue
     */
    public int getIntValue() {
        return intValue;
    }

    /**
     * bean Setter for intValue.
     * @param value the intValue to set
     */
    public void setIntValue(final int value) {
        intValue = value;
    }

    /**
     * getStartDate accessor.
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * bean Setter for startDate.
     * @param value the startDate to set
     */
    public void setStartDate(final Date value) {
        startDate = value;
    }

    /**
     * getDateRollAmount accessor.
     * @return the dateRollAmount
     */
    public int getDateRollAmount() {
        return dateRollAmount;
    }

    /**
     * bean Setter for dateRollAmount.
     * @param value the dateRollAmount to set
     */
    public void setDateRollAmount(final int value) {
        dateRollAmount = value;
    }

    /**
     * getCurrentDate accessor.
     * @return the currentDate
     */
    public Date getCurrentDate() {
        return currentDate;
    }

    /**
     * bean Setter for currentDate.
     * @param value the currentDate to set
     */
    public void setCurrentDate(final Date value) {
        currentDate = value;
    }

    /**
     * getRows accessor.
     * @return the rows
     */
    public List<ModuleRowPanel> getRows() {
        return rows;
    }

    /**
     * Process attachments and value through their subclass dispatches.
     * @param value the value to process
     */
    public void processValue(final AbstractValue value) {

        if (getCreateAttachments()
            && AppConfig.getInstance().isAttachmentsEnabled()
            && value.hasAttachment()) {
            createAttachment(value);
        }

        if (!value.isEditable()) {
            return;
        }

        dispatchValue(value);
    }

    /**
     * Dispatch to subclass methods.
     *
     * @param value the value to process
     */
    private void dispatchValue(final AbstractValue value) {
        // The checks run in a fixed order and the first one that matches skips the value. Tables
        // bypass only the code check.
        if (value.isVisible()) {
            // readonly values are not touched by the test data generator
            return;
        }

        if (!(value instanceof Table) && !getProcessAll() && value.getOwner() == null) {
            // ignore all values that have no code if not "processAll"
            return;
        }
        if (!value.isRelevant()) {
            // ignore values without tax relevance
            return;
        }
        if (value.isFrozen()) {
          // skip protected values
          return;
        }
        if (value.isUnused()) {
            return;
        }
        // Lower-cases the name before matching, so "MK" and "Mk" are skipped too. A null name
        // throws here.
        if (value.getName().toLowerCase().contains("mk")) {
            // ignore values whose name contains "mk"
            return;
        }
        // Only the first matching type is used, so a subclass of two branches follows the earlier
        // one. Other types are left unchanged.
        if (value instanceof FractionValue) {
            processDecimalValue((FractionValue) value);

        } else if (value instanceof Counter) {
            processIntegerValue((Counter) value);

        } else if (value instanceof DateValue) {
            processDateValue((DateValue) value);

        } else if (value instanceof BooleanValue) {
          processEmptyValue((BooleanValue) value);

        } else if (value instanceof ComboValue) {
            processTextValue((ComboValue) value);

        } else if (value instanceof Table) {
            processTable((Table) value);
        }
    }

    /**
     * handle decimal value.
     * @param value the value to process
     */
    private void processDecimalValue(final FractionValue value) {
        // Limits are applied min first and then max, so if min is above max the max wins.
        double localValue = getNumericValue();

        // Comparing with NaN by != is always true, so these tests rest only on the range check; a
        // NaN limit makes that check false and leaves the value as it is.
        if ((value.getMinValue() != Double.NaN)
            && (localValue < value.getMinValue())) {
            localValue = value.getMinValue();
        }

        if ((value.getMaxValue() != Double.NaN)
            && (localValue > value.getMaxValue())) {
            localValue = value.getMaxValue();
        }

        value.setValue(localValue);

        // The step is taken from the unclamped value, so clamping does not slow the sequence down.
        advanceNumeric();
    }

    /**
     * handle integer value.
     * @param value the value to process
     */
    private void processIntegerValue(final Counter value) {
        int amount;

        // Count type 4 takes the year of the current date and moves the date on; intValue stays
        // unchanged for these values.
        if (value.getRoundingCode() == 4) {
            // counted in years: use the year of the current date
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(getCurrentDate());
            amount = calendar.get(Calendar.YEAR);
            rollDate();
        } else {
            amount = getIntValue();

            if ((value.getMinValue() != Double.NaN)
                && (amount < value.getMinValue())) {
                // Casting truncates fractional limits toward zero, e.g. a minimum of 2.7 gives 2.
                amount = (int) value.getMinValue();
            }

            if ((value.getMaxValue() != Double.NaN)
                && (amount > value.getMaxValue())) {
                amount = (int) value.getMaxValue();
            }

            advanceInt();
        }

        value.setCount(amount);

    }

    /**
     * handle date value.
     * @param value the value to process
     */
    private void processDateValue(final DateValue value) {
        value.setDate(getCurrentDate());
        rollDate();
    }

    /**
     * handle empty value.
     * @param value the value to process
     */
    private void processEmptyValue(final BooleanValue value) {
        // boolean values are left untouched
    }

    /**
     * handle text value.
     * @param value the value to process
     */
    private void processTextValue(final ComboValue value) {

        // With a value list but no allowed keys or values, nothing is set.
        if (value.hasValueList()) {
            // a list of values to choose from is expected here
            if (value.getAllowedValues() != null
                || value.getAllowedKeys() != null) {

                // Keys win over values. Index 0 is never picked, so a one-element array uses its
                // only entry through randomIndex's max - 1 return.
                if (value.getAllowedKeys() != null && value.getAllowedKeys().length > 0) {
                    value.applyText(
                        value.getAllowedKeys()[
                            randomIndex(random, 1, value.getAllowedKeys().length)]);

                } else if (value.getAllowedValues() != null && value.getAllowedValues().length > 0) {
                    value.applyText(
                        value.getAllowedValues()[
                            randomIndex(random, 1, value.getAllowedValues().length)]);
                }
            }

        } else {
            // Non-list text gets the value's own name, with '/' replaced by '_', cut to the
            // maximum length.
            String localValue = value.getName().replace('/', '_');

            if (StringUtils.containsIgnoreCase(localValue, "ahv")) {
                // supply a valid AHV-number
                localValue = "756.1111.1111.13";
            }

            // A maximum of 0 or less means no cut. The fixed AHV-number is cut too if the limit is
            // shorter.
            if (value.getMaxTextLength() > 0) {

                if (localValue.length() > value.getMaxTextLength()) {
                    localValue = localValue.substring(0, value.getMaxTextLength());
                }
            }

            value.applyText(localValue);
        }
    }

    /**
     * This method produces a random integer within a given range.
     *
     * @param random the random number generator to use
     * @param min the mimimum
     * @param max the maximum
     *
     * @return the random index as int.
     */
    private static int randomIndex(final Random random, final int min,
        final int max) {

        // an empty range would never end the loop below
        if (max <= min) {
            return max - 1;
        }

        int nextInt = 0;

        while (true) {
            // Rejection sampling: draws below min are discarded and drawn again.
            nextInt = random.nextInt(max);
            if (min <= nextInt) {
                break;
            }
        }

        return nextInt;
    }

    /**
     * handle table.
     * @param table the table to process
     */
    private void processTable(final Table table) {
        int localMax;

        // With no validation the table gets exactly its minimum row count. Example for minimum 2:
        // compact gives 3, modified2 gives 5, otherwise 2 * 2 + 1 = 5.
        int localMin = table.getMinRowCount();

        localMax = localMin;

        if (table.isValidated()) {

            if (table.isCompact()) {
                // one more than default
                localMax = localMin + 1;
            } else {

                if (table.isModified2()) {
                    localMax = localMin + 3;
                } else {
                    localMax = (localMin * 2) + 1;
                }
            }
        }

        int size = table.getMaxLength();

        // Adds rows only up to localMax; rows above it are left as they are and are not filled.
        for (int index = size; index < localMax; index++) {
            table.addRow();
        }

        for (int r = 0; r < localMax; r++) {
            ItemGroup row = table.getRow(r);

            for (AbstractValue value: row.getColumns()) {
                // Table cells go through dispatchValue, so they get no attachment and skip the
                // editable check.
                dispatchValue(value);
                value.onRefresh();
            }
        }
    }

    /**
     * Roll the internal date value.
     */
    private void rollDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getCurrentDate());

        // roll changes only that one field with no carry; e.g. rolling day 31 by 1 gives day 1 of
        // the same month. A roll of 0 leaves the date as it is.
        calendar.roll(Calendar.DAY_OF_MONTH, getDateRollAmount());
        calendar.roll(Calendar.MONTH, getDateRollAmount());
        calendar.roll(Calendar.YEAR, getDateRollAmount());

        setCurrentDate(calendar.getTime());
    }

    /**
     * Advance the internal numeric value.
     */
    private void advanceNumeric() {
        setNumericValue(getNumericValue() + getNumericStep());
    }

    /**
     * Advance the internal int value.
     */
    private void advanceInt() {
        setIntValue(getIntValue() + getIntStep());
    }

    // ######################### ATTACHMENT ############################

    /**
     * This method creates an attachment for the value to be processed.
     *
     * @param value the value to process
     */
    private void createAttachment(final AbstractValue value) {
        File file = null;
        try {
            // compute the attachment parameters
            String thema = value.getAttachmentThema();
            String topic = value.getAttachmentTopic();
            String subTopic = value.getAttachmentSubTopic();
            String formName = value.getAttachmentFormName();

            // A new temp file per value; deleteOnExit keeps it until the JVM ends.
            file = File.createTempFile("tmp_attachment", ".pdf");

            // the temporary attachment files are deleted on exit
            file.deleteOnExit();

            PdfDocument document = new PdfDocument();
            PdfPage page = document.createPage(createPageFormat());
            document.addPage(page);

            PdfGraphics2D graphics = (PdfGraphics2D) page.getGraphics();
            graphics.setFont(new Font("Monospaced", Font.PLAIN, 10));
            int vIndex = 1;
            // Lines are 50 points apart, starting 50 points from the top.
            graphics.drawString("Value name         : '" + value.getName() + "'", 50, vIndex++ * 50);
            graphics.drawString("Attachment thema   : '" + thema + "'", 50, vIndex++ * 50);
            graphics.drawString("Attachment topic   : '" + topic + "'", 50, vIndex++ * 50);
            graphics.drawString("Attachment subTopic: '" + subTopic + "'", 50, vIndex++ * 50);
            graphics.drawString("Attachment formName: '" + formName + "'", 50, vIndex++ * 50);
            graphics.dispose();
            // write out the PDF file to disk
            document.save(file.getAbsolutePath());

            // add the attachment to the system
            project.getContext().getMainModule()
                .addAttachment(file, thema, topic, subTopic,
                    formName, "");
        } catch (Exception e) {
            // The exception itself is not logged, only the value name; if saving failed the temp
            // file still exists.
            logger.log(Level.WARNING, "failed to generate attachment for value: " + value.getName());
        }
    }

    // use A4 format explicitly in pdf generation
    private static PageFormat createPageFormat() {
        Paper paper = new Paper();
        // A4 in inches times 72 gives size in points, about 595 by 842.
        paper.setSize(
            MediaSize.ISO.A4.getX(Size2DSyntax.INCH) * 72f,
            MediaSize.ISO.A4.getY(Size2DSyntax.INCH) * 72f);
        // The 50-point margin on all sides matches the x = 50 used for each text line.
        double margin = 50;

        paper.setImageableArea(
            margin,
            margin,
            paper.getWidth() - 2 * margin,
            paper.getHeight() - 2 * margin);

        PageFormat pf = new PageFormat();
        pf.setPaper(paper);
        pf.setOrientation(java.awt.print.PageFormat.PORTRAIT);
        return pf;
    }

    /**
     * This method hooks into the TestDatagenerator controller and selects all
     * panels.
     */
    public void selectAll() {
        for (ModuleRowPanel row: getRows()) {
            // Disabled rows are not selected here, but deselectAll clears them all.
            if(row.isEnabled()) {
                row.setSelected(true);
            }
        }
    }

    /**
     * This method hooks into the TestDatagenerator and deselects all panels.
     */
    public void deselectAll() {
        for (ModuleRowPanel row: getRows()) {
            row.setSelected(false);
        }
    }
}
