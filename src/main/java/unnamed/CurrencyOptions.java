package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for currency options. <br>
 * Consists of two equal-sized arrays: <br>
 * <li>labels</li> - the labels of the options
 * <li>codes</li> - the codes of the options
 * <p/>
 * 
 */
class CurrencyOptions {

    private String[] labels;
    private String[] codes;

    /**
     * Constructs a new Options object with given codes and labels.
     * 
     * @param labels the labels of the options
     * @param codes the codes of the options
     */
    public CurrencyOptions(String[] labels, String[] codes) {
        super();
        this.labels = labels;
        this.codes = codes;
    }

    /**
     * @return the labels
     */
    public String[] getLabels() {
        return this.labels;
    }

    /**
     * @return the codes
     */
    public String[] getCodes() {
        return this.codes;
    }

    /**
     * Returns the size of the currency options.
     * 
     * @return the size of the currency options
     */
    public int size() {
        return labels.length;
    }

    /**
     * Keeps the entries whose code matches any filter code, ignoring case, in their original
     * order; both arrays stay the same size. A filter code of null throws.
     */
    public void filterByCodes(String[] _codes) {

        List<String> labelFltrCurPercents = new ArrayList<String>();
        List<String> labelFltrCodes = new ArrayList<String>();

        for (int labNum = 0; labNum < labels.length; labNum++) {

            String code = codes[labNum];

            for (String filterCode : _codes) {
                if (filterCode.equalsIgnoreCase(code)) {
                    labelFltrCurPercents.add(labels[labNum]);
                    labelFltrCodes.add(code);
                    break;
                }
            }
        }

        labels = labelFltrCurPercents.toArray(new String[labelFltrCurPercents.size()]);
        codes = labelFltrCodes.toArray(new String[labelFltrCodes.size()]);
    }
}
