package norberix.backups.destinations;

import clojure.lang.AFunction;

/** True when the use_s3_cli configuration option (the JVM system property use_s3_cli) is set to true. */
public final class s3$use_cli_QMARK_ extends AFunction {
    public Object invoke() {
        return Boolean.parseBoolean(System.getProperty("use_s3_cli", "false").trim());
    }
}
