package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

/**
 * Chứa các thông tin để tìm kiếm mức thuế phù hợp cho 1 giao dịch cụ thể.
 */
public class TaxQuery {
    /**
     * Holds "null", the text StringBuilder writes for null values, so parse can map it back.
     */
    private static final String NULL_TEXT = String.valueOf((String) null);

    private final String country;
    private final TaxRateCategory type;
    private final Set<RateSubtype> subtypes;
    private final RecipientScope validFor;

    /**
     * Khởi tạo truy vấn
     *
     * @param country
     * @param type
     * @param subtypes
     * @param validFor
     */
    public TaxQuery(String country, TaxRateCategory type, Set<RateSubtype> subtypes, RecipientScope validFor) {
        this.country = country;
        this.type = type;
        this.subtypes = subtypes;
        this.validFor = validFor;
    }

    /**
     * get country
     */
    public String getCountry() {
        return country;
    }

    /**
     * get TaxRateCategory(TaxRateForDividends, TaxRateForRoyalties, TaxRateForInterests)
     */
    public TaxRateCategory getType() {
        return type;
    }

    /**
     * get Set<RateSubtype>
     */
    public Set<RateSubtype> getSubtypes() {
        return subtypes;
    }

    /**
     * get RecipientScope(ALL, JP, NP)
     */
    public RecipientScope getValidFor() {
        return validFor;
    }

    /**
     * Kiểm tra các thuộc tính có rỗng hết không
     */
    public boolean isEmpty() {
        // True only when all four fields are null.
        return (country == null) && (type == null) && (subtypes == null) && (validFor == null);
    }

    /**
     * Convert các thông tin thuộc tính về dạng String "key:value"
     */
    public String buildString() {
        StringBuilder tmp = new StringBuilder();

        tmp.append("country:");
        tmp.append(country);
        tmp.append("/");

        tmp.append("type:");
        tmp.append(type == null ? null : type.name());
        tmp.append("/");


        tmp.append("subtypes:");
        // A null set is written as "null"; an empty set leaves the subtypes field empty.
        if (subtypes == null) {
            tmp.append(NULL_TEXT);
        } else {
            boolean firstName = true;
            for (RateSubtype item : subtypes) {
                if (!firstName)
                    tmp.append(",");
                tmp.append(item == null ? null : item.name());
                firstName = false;
            }
        }
        tmp.append("/");

        tmp.append("validFor:");
        tmp.append(validFor == null ? null : validFor.name());

        return tmp.toString();
    }

    /**
     * Convert String về class hợp lệ. Nếu String không đúng khuôn mẫu thì
     * return null.
     *
     * @param text
     */
    public static TaxQuery parse(String text) {
        if (text == null) {
            return null;
        }

        // A country containing "/" breaks the four-part split, and the query is rejected.
        String[] parts = text.split("/");
        if (parts.length != 4) {
            logParseError(text, null);
            return null;
        }
        try {
            String country = parseField(parts[0]);

            TaxRateCategory type = null;
            String s = parseField(parts[1]);
            if (s != null) {
                // An unknown enum name throws here and is caught below, so parse returns null.
                type = TaxRateCategory.valueOf(s);
            }

            Set<RateSubtype> subtypes = null;
            s = parseField(parts[2]);
            if ("".equals(s)) {
                subtypes = new HashSet<RateSubtype>();
            } else if (s != null) {
                String[] parts3 = s.split(",");
                for (String part3 : parts3) {
                    // "null" items are skipped; if all are skipped, subtypes stays null rather
                    // than an empty set.
                    if ((part3 == null) || NULL_TEXT.equals(part3)) { // bỏ qua giá trị "null"
                        continue;
                    }
                    RateSubtype tmp = RateSubtype.valueOf(part3);
                    if (subtypes == null) {
                        subtypes = new HashSet<RateSubtype>();
                    }
                    subtypes.add(tmp);
                }
            }
            RecipientScope validFor = null;
            s = parseField(parts[3]);
            if (s != null) {
                validFor = RecipientScope.valueOf(s);
            }
            return new TaxQuery(country, type, subtypes, validFor);
        } catch (Exception e) {
            logParseError(text, e);
            return null;
        }
    }

    private static String parseField(String part) {
        // Removes everything up to the last colon, so a value containing ":" loses its leading
        // part.
        String result = part.replaceFirst(".*:", "");
        return NULL_TEXT.equals(result) ? null : result;
    }

    /**
     * Ghi nhận log khi String lỗi khuôn dạng
     *
     * @param text
     * @param e
     */
    protected static void logParseError(String text, Throwable e) {
        CountryTaxRates.LOGGER.log(Level.WARNING, "unexpected", new IllegalArgumentException("invalid query string [" + text + "].", e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * toString method
     */
    @Override
    public String toString() {
        return buildString();
    }

}
