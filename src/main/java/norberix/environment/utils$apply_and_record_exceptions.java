package norberix.environment;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** Applies fn to args and returns {:result r}, or {:exception e} when it throws. */
public final class utils$apply_and_record_exceptions extends RestFn {
    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object fn, Object args) {
        try {
            return RT.map(RT.keyword(null, "result"), ((IFn) fn).applyTo(RT.seq(args)));
        } catch (Exception e) {
            return RT.map(RT.keyword(null, "exception"), e);
        }
    }
}
