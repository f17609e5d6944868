/*
 * Resolves the SAS token that push-azcopy! appends to the container URL as its query string. An
 * explicit :sas_token comes first, then the SharedAccessSignature part of :connection_string. Only
 * when neither exists is an account key used, from :account_key or the connection string. With
 * that key, generate-sas-token signs a new token for the account name and URL of the destination's
 * storage client.
 */
package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import norberix.backups.destinations.azure.AzureDestination;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The destination's SAS token (without a leading ?): its :sas_token, the connection string's SharedAccessSignature,
 * or one generated with the account key (of :account_key or the connection string).
 */
public final class azure$get_sas_token extends AFunction {
    public static final Var const__0 = RT.var("norberix.backups.destinations.azure.sdk", "generate-sas-token");

    static String part(Object cs, String name) {
        if (cs == null) return null;
        // Matches name=value at the start or after a semicolon, case-insensitively, and stops at
        // the next semicolon. For "AccountName=a;AccountKey=k==" and name AccountKey it returns
        // "k==".
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=([^;]+)", Pattern.CASE_INSENSITIVE).matcher(cs.toString());
        return m.find() ? m.group(1).trim() : null;
    }

    public Object invoke(Object azDest) {
        Object sas = AzureDestination.get(azDest, "sas_token");
        Object cs = AzureDestination.get(azDest, "connection_string");
        if (sas == null) sas = part(cs, "SharedAccessSignature");
        // A leading ? is dropped so callers can add their own ?, e.g. "?sv=x" becomes "sv=x".
        if (sas != null) return sas.toString().replaceFirst("^\\?", "");
        Object key = AzureDestination.get(azDest, "account_key");
        if (key == null) key = part(cs, "AccountKey");
        if (key == null) {
            // No token and no key is an error, and the ex-data carries the destination :id.
            throw new ExceptionInfo("Azure destination " + AzureDestination.get(azDest, "id") + " has neither a SAS token nor an account key",
                    RT.map(RT.keyword(null, "id"), AzureDestination.get(azDest, "id")));
        }
        // The account name and URL come from the built client, not from the settings map.
        String account = AzureDestination.storage(azDest).client.getAccountName();
        return ((IFn) const__0.getRawRoot()).invoke(account, key, AzureDestination.storage(azDest).client.getAccountUrl());
    }
}
