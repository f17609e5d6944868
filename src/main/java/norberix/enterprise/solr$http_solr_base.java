/*
 * Collects the keyword arguments into a map and appends the URL-encoded query params to the URL.
 * It then builds the request with its method, timeout, body and optional basic auth, and sends it
 * synchronously through one shared client. core-status, create-core and query all send their
 * requests through here.
 */
package norberix.enterprise;

import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.StringJoiner;

/** Sends one HTTP request to Solr and returns the response body; :http-fn names the method (:get, :post;
 * default POST with a body, else GET), :query-params go in the URL, basic auth when :username is given,
 * :socket-timeout in ms. A non-2xx answer throws ex-info with :status and :body. */
public final class solr$http_solr_base extends RestFn {
    /**
     * One client serves every call. Its 10-second limit covers only connecting; the per-request
     * timeout below bounds the wait for an answer.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    public int getRequiredArity() {
        return 0;
    }

    /**
     * Keywords and symbols give their bare name, so :STATUS encodes as STATUS. Other values go
     * through String.valueOf, so nil becomes "null".
     */
    static String name(Object o) {
        return o instanceof Named ? ((Named) o).getName() : String.valueOf(o);
    }

    protected Object doInvoke(Object args) {
        // Arguments arrive as a flat key/value seq; if a key repeats, its later value wins.
        IPersistentMap m = PersistentArrayMap.createAsIfByAssoc(args == null ? new Object[0] : RT.toArray(args));
        Object url = m.valAt(Keyword.intern("url")), params = m.valAt(Keyword.intern("query-params"));
        Object body = m.valAt(Keyword.intern("body")), user = m.valAt(Keyword.intern("username"));
        Object method = m.valAt(Keyword.intern("http-fn")), timeout = m.valAt(Keyword.intern("socket-timeout"));
        StringJoiner query = new StringJoiner("&");
        // params may be any map or nil. Each entry becomes key=value with both sides encoded by
        // URLEncoder, so a space turns into +.
        for (ISeq s = RT.seq(params); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            query.add(URLEncoder.encode(name(e.getKey()), StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(name(e.getValue()), StandardCharsets.UTF_8));
        }
        // The params join onto the URL after ? or &, depending on whether it already has a query;
        // url .../cores with action STATUS and wt xml gives .../cores?action=STATUS&wt=xml.
        String target = url + (query.length() == 0 ? "" : (url.toString().contains("?") ? "&" : "?") + query);
        // The timeout defaults to 60000 ms. Without :http-fn the method is POST when a body is
        // given and GET otherwise, and :http-fn :get becomes GET. A given body is sent as a string
        // whatever the method.
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(target))
                .timeout(Duration.ofMillis(timeout == null ? 60000 : ((Number) timeout).longValue()))
                .method(method == null ? (body == null ? "GET" : "POST") : name(method).toUpperCase(),
                        body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
        // The content type is set to XML whenever a body is given.
        if (body != null) req.header("Content-Type", "text/xml; charset=utf-8");
        if (user != null) {
            Object pass = m.valAt(Keyword.intern("pass"));
            // A nil :pass sends "user:" with an empty password.
            req.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                    (user + ":" + (pass == null ? "" : pass)).getBytes(StandardCharsets.UTF_8)));
        }
        try {
            HttpResponse<String> resp = CLIENT.send(req.build(), HttpResponse.BodyHandlers.ofString());
            // Any status outside 200-299 throws; for 404, 404 / 100 = 4.
            if (resp.statusCode() / 100 != 2) {
                // The ex-info data carries :status as a long and the raw :body, so callers can
                // inspect Solr's error page.
                throw new ExceptionInfo("Solr answered HTTP " + resp.statusCode() + " to " + target,
                        RT.map(Keyword.intern("status"), (long) resp.statusCode(), Keyword.intern("body"), resp.body()));
            }
            return resp.body();
        } catch (Exception e) {
            // IO and interrupt exceptions, and the ExceptionInfo thrown above, are all rethrown as
            // they are.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
