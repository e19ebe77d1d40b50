// Stand-in for the Kotlin string-concatenation helper R8 made.
package strings;

public class StringBuilders {

    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
