package norberix.backups.destinations;

import clojure.lang.AFunction;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * True when prefix can start object keys: none, or at most 1024 UTF-8 bytes without control characters or the
 * characters S3 says to avoid in keys (\ { } ^ % ` [ ] " < > ~ # |).
 */
public final class s3$valid_prefix_QMARK_ extends AFunction {
    public static final Pattern AVOID = Pattern.compile("[\\\\{}^%`\\[\\]\"<>~#|\\p{Cntrl}]");

    public Object invoke(Object prefix) {
        if (prefix == null) return true;
        String p = prefix.toString();
        return p.getBytes(StandardCharsets.UTF_8).length <= 1024 && !AVOID.matcher(p).find();
    }
}
