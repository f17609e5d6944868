/*
 * Pages through an ordered snapshot map. It skips entries up to and including the one whose key
 * equals last-seen, then collects values until amount is reached.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A page of the sorted snapshots: up to amount (all when nil) after the tag last-seen (from the first when nil). */
public final class snapshots$snapshots_from extends AFunction {
    public Object invoke(Object params) {
        Object snapshots = RT.get(params, RT.keyword(null, "snapshots")), lastSeen = RT.get(params, RT.keyword(null, "last-seen")),
                amount = RT.get(params, RT.keyword(null, "amount"));
        if (snapshots == null) throw new AssertionError("Assert failed: (not (nil? snapshots))");
        List<Object> out = new ArrayList<>();
        // If last-seen matches no key, nothing is collected and an empty vector comes back.
        boolean started = lastSeen == null;
        // Amount is checked before each step, so an amount of 0 gives an empty page.
        for (ISeq s = RT.seq(snapshots); s != null && (amount == null || out.size() < RT.longCast(amount)); s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            if (started) out.add(e.getValue());
            else started = lastSeen.equals(e.getKey());
        }
        return PersistentVector.create(out);
    }
}
