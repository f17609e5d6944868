package norberix;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fills each {key} placeholder of a template string with (get data :key); a key with no value stays. */
public final class util$replace_templates extends AFunction {
    static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

    public Object invoke(Object template, Object data) {
        Matcher m = PLACEHOLDER.matcher((String) template);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Object v = RT.get(data, RT.keyword(null, m.group(1)));
            m.appendReplacement(out, Matcher.quoteReplacement(v == null ? m.group() : v.toString()));
        }
        return m.appendTail(out).toString();
    }
}
