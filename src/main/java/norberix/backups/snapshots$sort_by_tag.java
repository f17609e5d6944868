package norberix.backups;

import clojure.lang.AFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Orders tags by their last number (the timestamp in them) when both have one, else by name. */
public final class snapshots$sort_by_tag extends AFunction {
    static final Pattern TS = Pattern.compile("(\\d+)\\D*$");

    public Object invoke(Object tag1, Object tag2) {
        String a = String.valueOf(tag1), b = String.valueOf(tag2);
        Matcher ma = TS.matcher(a), mb = TS.matcher(b);
        if (ma.find() && mb.find()) {
            int c = new java.math.BigInteger(ma.group(1)).compareTo(new java.math.BigInteger(mb.group(1)));
            if (c != 0) return c;
        }
        return a.compareTo(b);
    }
}
