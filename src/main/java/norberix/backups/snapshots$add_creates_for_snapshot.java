package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/** Replaces the driver's creates in the schema with the ones Cassandra wrote into each snapshot directory. */
public final class snapshots$add_creates_for_snapshot extends AFunction {
    static final Var ADD = RT.var("norberix.backups.snapshots", "add-creates-for-table");

    public Object invoke(Object schema, Object snapshotDirs) {
        for (ISeq s = RT.seq(snapshotDirs); s != null; s = s.next()) schema = ((IFn) ADD.getRawRoot()).invoke(schema, s.first());
        return schema;
    }
}
