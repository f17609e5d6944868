package norberix;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

/** Masks the JMX password (nodetool's -pw, dsetool's -b and their long forms) in a command line. */
public final class support$obfuscate_jmx_pwd extends AFunction {
    public static final Pattern const__0 = Pattern.compile("((?:^|\\s)(?:-pw|-b|--password|--jmxpassword)(?:\\s+|=))\\S+");

    public Object invoke(Object cmdstring) {
        return const__0.matcher(String.valueOf(cmdstring)).replaceAll("$1****");
    }
}
