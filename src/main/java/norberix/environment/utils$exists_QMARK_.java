/*
 * Reports whether a java.io.File exists; an argument of any other type fails the cast.
 */
package norberix.environment;

import clojure.lang.AFunction;

import java.io.File;

/** Whether the file exists. */
public final class utils$exists_QMARK_ extends AFunction {
    public Object invoke(Object file) {
        return ((File) file).exists();
    }
}
