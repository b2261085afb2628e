package com.beltavia.app.tool;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConfig;

/**
 * Utilities for handling Strings.
 */
public class StringUtils {
        private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        private static final Logger logger = Logger.getLogger(StringUtils.class.getName());
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");


        // private constructor - no instances of this class are needed
        private StringUtils() {
        }


        public static boolean containsIgnoreCase(String str1, String str2) {
                if (str1 == null || str2 == null)
                        return false;
                return str1.toLowerCase().indexOf(str2.toLowerCase()) != -1;
        }

        public static boolean startsWithIgnoreCase(String str1, String str2) {
                if (str1 == null || str2 == null)
                        return false;
                return str1.toLowerCase().startsWith(str2.toLowerCase());
        }

        public static boolean endsWithIgnoreCase(String str1, String str2) {
                if (str1 == null || str2 == null)
                        return false;
                return str1.toLowerCase().endsWith(str2.toLowerCase());
        }

        public static boolean containsChar(String str1, char c) {
                return containsIgnoreCase(str1, new String(new char[]{c}));
        }

        public static boolean isJavaIdentifier(String str) {
                if (!isNotBlank(str))
                        return false;
                char[] chars = str.toCharArray();
                if (!Character.isJavaIdentifierStart(chars[0]))
                        return false;
                for (int i = 1; i < chars.length; i++) {
                        char c = chars[i];
                        if (!Character.isJavaIdentifierPart(c))
                                return false;
                }
                return true;
        }

        public static boolean isUpperCaseIdentifier(String str) {
                if (!isJavaIdentifier(str))
                        return false;
                char[] chars = str.toCharArray();
                for (char aChar : chars) {
                        if (java.lang.Character.isLowerCase(aChar))
                                return false;
                }
                return true;
        }

        public static String getFileExtension(String fileName) {
                int pos = fileName.lastIndexOf('.');
                String ext;
                if (pos >= 0)
                        ext = fileName.substring(pos);
                else
                        ext = "";
                return ext;
        }

        public static boolean isBlank(String str) {
                return str == null || str.trim().length() == 0;
        }

        public static boolean isNotBlank(String str) {
                return str != null && str.trim().length() > 0;
        }

        public static boolean equalsIgnoreCase(String str1, String str2) {
                if (str1 == null) {
                        return str2 == null;
                }
                if (str2 == null) {
                        return false;
                }
                return str1.equalsIgnoreCase(str2);
        }

        /**
         * Folds the case of each code point as String.equalsIgnoreCase compares it (upper, then
         * lower case), so strings equal ignoring case fold to the same string and hash alike.
         */
        public static String foldCase(String str) {
                StringBuilder folded = new StringBuilder(str.length());
                for (int i = 0; i < str.length(); ) {
                        int cp = str.codePointAt(i);
                        folded.appendCodePoint(Character.toLowerCase(Character.toUpperCase(cp)));
                        i += Character.charCount(cp);
                }
                return folded.toString();
        }

        /**
         * Returns an empty string if the input string is blank, otherwise the string itself.
         *
         * @param str input string
         * @return a not null string.
         */
        public static String emptyIfBlank(String str) {
                return isNotBlank(str) ? str : "";
        }

        public static String stackTraceToString(Throwable t) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                t.printStackTrace(pw);
                pw.close();
                return sw.toString();
        }

        public static String removeWhitespace(String str) {
                if (isNotBlank(str))
                        return str.replaceAll("\\s", "");
                else
                        return "";
        }

        /**
         * Trims the string and removes all leading and trailing whitespaces.
         * This is just an ASCII string trim, see String.trim().
         */
        public static String trimString(String str) {
                if (isNotBlank(str))
                        return str.replaceAll("^\\s*|\\s*$", "");
                else
                        return "";
        }

        public static String removeNewlines(String str) {
                if (isNotBlank(str))
                        return str.replaceAll("\\n|\\r", "");
                else
                        return "";
        }

        public static String replaceNewlines(String str, String replacement) {
                if (replacement == null)
                        replacement = "";
                // \r\n matches first before \n
                return str.replaceAll("\\r\\n|\\n|\\r", replacement);
        }

        /**
         * Strip all newline character from the beginning of the string.
         *
         * @param s source string
         */
        public static String stripLeadingNewlines(String s) {
                s = s.trim();
                int numNewlines = 0;
                char[] char_arr = s.toCharArray();
                for (int i = 0; i < char_arr.length - 1; i++) {
                        if (char_arr[i] == '\n') {
                                numNewlines++;
                        }
                        else {
                                break;
                        }
                }
                if (numNewlines > 0) {
                        s = s.substring(numNewlines);
                }
                return s;
        }

    /**
     * Parse number from string with NumberFormat, if failed then convert to
     * double directly, if failed then return null;
     * 
     * @param numberString
     * @return Number object.
     */
    public static Number parseNumber(String numberString) {
        if (StringUtils.isNotBlank(numberString)) {
            try {
                return numberFormat.parse(numberString);
            } catch (ParseException e) {
                logger.log(Level.WARNING, "Unable to convert string to number. Attempt 1.", e);
                try {
                    return Double.valueOf(numberString);
                } catch (NumberFormatException e2) {
                    logger.log(Level.WARNING, "Unable to convert string to number. Attempt 2.", e2);
                }
            }
        }
        return null;
    }
        /**
         * Converts a byte array to a hex string.
         *
         * @param bytes      input byte array.
         * @param upperCased if true the resulting string will be uppercased.
         */
    public static String toHex(byte[] bytes, boolean upperCased) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int unsinedValue = bytes[i] & 0xFF;
            // pad numbers < 0x10 (10 hexadecimal)
            if (unsinedValue < 0x10)
                sb.append('0');
            String text = Integer.toHexString(unsinedValue);
            sb.append(text);
        }

        String result = sb.toString();
        if (upperCased)
            result = result.toUpperCase();
        return result;
    }

        public static boolean isValidJavaIdentifier(String s) {
                if (s == null) {
                        return false;
                }
                else if (s.length() == 0) {
                        return false;
                }
                else if (!Character.isJavaIdentifierStart(s.charAt(0))) {
                        return false;
                }
                else {
                        for (int i = 1; i < s.length(); ++i) {
                                if (!Character.isJavaIdentifierPart(s.charAt(i))) {
                                        return false;
                                }
                        }
                }
                return true;
        }

        /**
         * Formats a date with <code>dd.MM.yyyy</code> if the configuration asks for it,
         * otherwise with the default date format.
         * @param date
         */
        public static String formatDate(Date date) {
                return (!AppConfig.isUninitialized() && AppConfig.getInstance().isTypeWithSpecialRules()) ? dateFormat.format(date) : DateFormat
                        .getDateInstance().format(date);
        }

        /**
         * Parses a date with <code>dd.MM.yyyy</code> if the configuration asks for it,
         * otherwise with the default date format.
         * @param text
         * @throws java.text.ParseException
         */
        public static Date parseDate(String text) throws ParseException {
                return (!AppConfig.isUninitialized() && AppConfig.getInstance().isTypeWithSpecialRules()) ? dateFormat.parse(text) : DateFormat
                        .getDateInstance().parse(text);
        }

        /**
         * Replaces all ${x} entries in the input string with their corresponding environment variables.
         * @param text
         */
        public static String expandEnvVars(String text) {
                Map<String, String> envs = System.getenv();
                Pattern pattern = Pattern.compile("\\$\\{([A-Za-z0-9]+)\\}");
                Matcher matcher = pattern.matcher(text);

                while (matcher.find()) {
                        String envValue = envs.get(matcher.group(1).toUpperCase());

                        // Replace the path separator with doubled separators
                        // because of ReplaceAll's use of regular expressions.
                        if (envValue == null)
                                envValue = "";
                        else
                                envValue = envValue.replace("\\", "\\\\").replace("$", "\\$");

                        Pattern p = Pattern.compile(Pattern.quote(matcher.group(0)));
                        text = p.matcher(text).replaceAll(envValue);
                }
                return text;
        }

        /**
         * Gets the decimal separator and returns a string that contains only
         * the numeric relevant chars like:
         * - digits
         * - minus sign
         * - the decimal separator
         * @return string containing only numeric characters
         **/
        public static String extractNumeric(String str) {
            if (StringUtils.isNotBlank(str)) {
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                char decimalSeparator = symbols.getDecimalSeparator();
                char[] chars = str.toCharArray();
                StringBuilder result = new StringBuilder();
                for (char c : chars) {
                        if ((Character.isDigit(c)) || (c == decimalSeparator) || (c == '-'))
                            result.append(c);
                }
                return result.toString();
            }  else {
                return "";
            }
        }
}
