package norberix.backups.destinations;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

/**
 * True when bucket follows the S3 bucket naming rules: 3 to 63 lowercase letters, digits, dots and hyphens,
 * starting and ending with a letter or digit, no two adjacent dots, no dot next to a hyphen, not an IP address.
 */
public final class s3$valid_bucket_name_QMARK_ extends AFunction {
    public static final Pattern NAME = Pattern.compile("[a-z0-9][a-z0-9.-]{1,61}[a-z0-9]");
    public static final Pattern IP = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");

    public Object invoke(Object bucket) {
        if (!(bucket instanceof String)) return false;
        String b = (String) bucket;
        return NAME.matcher(b).matches() && !IP.matcher(b).matches() && !b.contains("..") && !b.contains(".-") && !b.contains("-.");
    }
}
