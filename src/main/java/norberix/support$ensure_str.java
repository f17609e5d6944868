package norberix;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

/** A collector's output as text: strings as they are, nil as "", a seq line by line, any other value printed. */
public final class support$ensure_str extends AFunction {
    public Object invoke(Object fnOutput) {
        if (fnOutput == null) return "";
        if (fnOutput instanceof String) return fnOutput;
        if (fnOutput instanceof java.util.Map || !(fnOutput instanceof Iterable || fnOutput instanceof ISeq)) {
            return RT.printString(fnOutput);
        }
        StringBuilder sb = new StringBuilder();
        for (ISeq s = RT.seq(fnOutput); s != null; s = s.next()) sb.append(invoke(s.first())).append('\n');
        return sb.toString();
    }
}
