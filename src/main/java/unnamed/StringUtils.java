/*
 * Provides small string helpers for repeating text and for taking what follows a delimiter.
 */
package unnamed;

public class StringUtils {

    /**
     * Zero or negative times gives an empty string.
     */
    public static String repeat(String value, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Splits at the last occurrence, so substringAfter("a.b.C", ".") returns C. A null input or a
     * missing delimiter gives an empty string.
     */
    public static String substringAfter(String value, String delimiter) {
        if (value == null || delimiter == null || !value.contains(delimiter)) {
            return "";
        }

        int index = value.lastIndexOf(delimiter);
        return value.substring(index + delimiter.length(), value.length());
    }
}
