/*
 * Finds the first CREATE TABLE or CREATE MATERIALIZED VIEW with a regex and takes the keyspace and
 * name from its qualified identifier. The whole trimmed text, passed through fix-SASI-cql, is
 * returned alongside them.
 */
package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses a snapshot's schema.cql into {:keyspace :name :view :cql}; throws when it holds no table or view create. */
public final class snapshots$parse_schema_cql extends AFunction {
    static final Var FIX = RT.var("norberix.backups.snapshots", "fix-SASI-cql");
    /**
     * Each identifier is a bare word or is double-quoted, with doubled quotes inside. IF NOT
     * EXISTS is optional, and matching ignores case.
     */
    static final Pattern CREATE = Pattern.compile(
            "CREATE\\s+(TABLE|MATERIALIZED\\s+VIEW)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?(\"(?:[^\"]|\"\")+\"|\\w+)\\.(\"(?:[^\"]|\"\")+\"|\\w+)",
            Pattern.CASE_INSENSITIVE);

    public Object invoke(Object schemaCql) {
        String cql = String.valueOf(schemaCql);
        Matcher m = CREATE.matcher(cql);
        if (!m.find()) throw new IllegalArgumentException("No CREATE TABLE or CREATE MATERIALIZED VIEW in schema.cql");
        return RT.map(RT.keyword(null, "keyspace"), unquote(m.group(2)), RT.keyword(null, "name"), unquote(m.group(3)),
                RT.keyword(null, "view"), !m.group(1).toUpperCase().startsWith("TABLE"),
                RT.keyword(null, "cql"), ((IFn) FIX.getRawRoot()).invoke(cql.trim()));
    }

    static String unquote(String id) {
        // Quoted names keep their case: "My""Tab" becomes My"Tab. Bare names are lowercased: MyKs
        // becomes myks.
        return id.startsWith("\"") ? id.substring(1, id.length() - 1).replace("\"\"", "\"") : id.toLowerCase();
    }
}
