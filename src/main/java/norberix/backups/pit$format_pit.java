/*
 * Checks that the argument is a string made only of digits, failing with an AssertionError
 * otherwise, then formats those millis in UTC with the colon-separated yyyy:MM:dd HH:mm:ss
 * pattern.
 */
package norberix.backups;

import clojure.lang.AFunction;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

/** A point in time (milliseconds since the epoch, as a string of digits) in restore_point_in_time's form, UTC. */
public final class pit$format_pit extends AFunction {
    static final Pattern NON_DIGIT = Pattern.compile("[^\\d]");
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss").withZone(ZoneOffset.UTC);

    public Object invoke(Object pointInTime) {
        if (!(pointInTime instanceof String)) {
            throw new AssertionError("Assert failed: (string? point-in-time)");
        }
        // Any non-digit, a minus sign included, is rejected, so a negative time never reaches
        // parseLong. A digit string too long for a long still fails there with
        // NumberFormatException.
        if (NON_DIGIT.matcher((String) pointInTime).find()) {
            throw new AssertionError("Assert failed: (not (re-find #\"[^\\d]\" point-in-time))");
        }
        return FORMAT.format(Instant.ofEpochMilli(Long.parseLong((String) pointInTime)));
    }
}
