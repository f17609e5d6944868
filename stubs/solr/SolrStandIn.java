/*
 * Stand-in for DSE Search's HTTP API (DSE isn't rebuilt here), for local runs and tests. A plain HTTP server on
 * 127.0.0.1 (port: first argument, default 8983) that knows the cores listed in a cores file (second argument,
 * default cores.txt beside this file; one core a line: "name indexing current", flags true/false; '#' comments),
 * re-read on every request. It answers:
 *   /solr/admin/cores?action=STATUS[&core=name]  the core admin STATUS XML, each core with its indexing and
 *                                                current flags (a core's lst holds indexing; its index lst current)
 *   /solr/admin/cores?action=CREATE&name=name    adds the core (kept in memory: not indexing, current), or 400
 *                                                when it exists
 *   /solr/<core>/select?q=...                    a select answer with the query echoed and no documents (404 for
 *                                                an unknown core)
 * Run: java stubs/solr/SolrStandIn.java [port] [cores-file]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SolrStandIn {
    static Path coresFile;
    static final Map<String, boolean[]> created = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8983;
        coresFile = args.length > 1 ? Path.of(args[1])
                : Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/solr/SolrStandIn.java")).toAbsolutePath().resolveSibling("cores.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/solr/", SolrStandIn::handle);
        server.start();
        System.out.println("Solr stand-in on 127.0.0.1:" + port + ", cores from " + coresFile);
    }

    static Map<String, boolean[]> cores() throws IOException {
        Map<String, boolean[]> cores = new LinkedHashMap<>();
        for (String line : Files.exists(coresFile) ? Files.readAllLines(coresFile) : List.<String>of()) {
            String[] f = line.trim().split("\\s+");
            if (f[0].isEmpty() || f[0].startsWith("#")) continue;
            cores.put(f[0], new boolean[]{f.length > 1 && Boolean.parseBoolean(f[1]), f.length <= 2 || Boolean.parseBoolean(f[2])});
        }
        cores.putAll(created);
        return cores;
    }

    static Map<String, String> params(HttpExchange ex) {
        Map<String, String> p = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String response(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response>\n<lst name=\"responseHeader\"><int name=\"status\">0</int>"
                + "<int name=\"QTime\">0</int></lst>\n" + body + "</response>\n";
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex);
        Map<String, boolean[]> cores = cores();
        if (path.equals("/solr/admin/cores") && "STATUS".equalsIgnoreCase(p.get("action"))) {
            StringBuilder b = new StringBuilder("<lst name=\"initFailures\"/>\n<lst name=\"status\">\n");
            cores.forEach((name, f) -> {
                if (p.get("core") == null || p.get("core").equals(name))
                    b.append("<lst name=\"").append(esc(name)).append("\"><str name=\"name\">").append(esc(name))
                            .append("</str><bool name=\"indexing\">").append(f[0]).append("</bool><lst name=\"index\">")
                            .append("<bool name=\"current\">").append(f[1]).append("</bool></lst></lst>\n");
            });
            out = response(b.append("</lst>\n").toString());
        } else if (path.equals("/solr/admin/cores") && "CREATE".equalsIgnoreCase(p.get("action")) && p.get("name") != null) {
            if (cores.containsKey(p.get("name"))) {
                code = 400;
                out = error("Core with name '" + p.get("name") + "' already exists.", code);
            } else {
                created.put(p.get("name"), new boolean[]{false, true});
                out = response("<str name=\"core\">" + esc(p.get("name")) + "</str>\n");
            }
        } else if (path.matches("/solr/[^/]+/select") && cores.containsKey(path.split("/")[2])) {
            out = response("<lst name=\"params\"><str name=\"q\">" + esc(p.getOrDefault("q", "")) + "</str></lst>\n"
                    + "<result name=\"response\" numFound=\"0\" start=\"0\"/>\n");
        } else {
            code = path.endsWith("/select") ? 404 : 400;
            out = error("Not handled: " + ex.getRequestURI(), code);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static String error(String msg, int code) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><lst name=\"error\"><str name=\"msg\">" + esc(msg)
                + "</str><int name=\"code\">" + code + "</int></lst></response>\n";
    }
}
