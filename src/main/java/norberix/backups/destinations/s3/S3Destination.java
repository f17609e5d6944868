/*
 * Holds an S3 destination's settings in an immutable map and serves the BackupDestination
 * operations from them, exposing the fields through ILookup. build validates the bucket and
 * prefix, derives the client options and the region, and stores the options under :s3-opts and a
 * ready client under :s3-service; later operations reach that client through s3(). Object keys
 * come from key(), which joins the :path prefix through prefix-maybe, and list_contents strips the
 * prefix again with unprefix-maybe. push and download_file read use_cli? on every call to choose
 * between the aws CLI and the SDK.
 */
package norberix.backups.destinations.s3;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.DefaultAWSCredentialsProviderChain;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import norberix.backups.destinations.BackupDestination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

/**
 * The record of an S3 destination ("s3" or "genericS3"): settings :id, :type, :bucket, :path (key prefix),
 * :region, :access_key, :secret_key, :endpoint, :connection_timeout, :max_retry_count, :acceleration_mode,
 * :proxy_host, :proxy_port, :path_style_access, :throttle_bytes_per_second, :auto_create_bucket, plus :s3-opts and
 * the :s3-service client. Pushes and downloads through the aws CLI when use_cli? is on, else through the SDK.
 */
public final class S3Destination implements BackupDestination, ILookup {
    static final Logger LOG = LoggerFactory.getLogger("norberix.backups.destinations.s3");
    static final String NS = "norberix.backups.destinations.s3";
    static final Var USE_CLI = RT.var(NS, "use_cli?");
    static final Var PREFIX = RT.var(NS, "prefix-maybe");
    static final Var UNPREFIX = RT.var("norberix.backups.destinations.common", "unprefix-maybe");
    static final Var READ_JSON = RT.var("clojure.data.json", "read-str");
    static final Var KEYWORD = RT.var("clojure.core", "keyword");
    public final IPersistentMap fields;

    public S3Destination(IPersistentMap fields) {
        this.fields = fields;
    }

    /**
     * Looks the value up by an unqualified keyword, so "bucket" reads :bucket; a missing key or a
     * null map gives null.
     */
    static Object get(Object m, String k) {
        return RT.get(m, Keyword.intern(k));
    }

    /**
     * Resolves the named var in the s3 namespace on each call and applies its current root value
     * to args.
     */
    static Object call(String var, Object... args) {
        return ((IFn) RT.var(NS, var).getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Null and blank values count as 0, numbers are truncated to long, and other values are parsed
     * from their trimmed text. For example, " 512 " gives 512, and text that isn't a number throws
     * NumberFormatException.
     */
    public static long toLong(Object v) {
        return v == null || v.toString().isBlank() ? 0 : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
    }

    public static void deleteTree(Path p) {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents (a/b/c, then a/b, then a), so each
            // directory is already empty when it is deleted. Checked exceptions are rethrown
            // unchecked.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    /** An S3 client for the region, keys (or the default credential chain when none) and destination-s3-options. */
    public static AmazonS3 client(Object region, Object accessKey, Object secretKey, Object opts) {
        // With no access key the builder uses the default credential chain; otherwise it uses the
        // static pair of keys.
        AmazonS3ClientBuilder b = AmazonS3ClientBuilder.standard()
                .withClientConfiguration((ClientConfiguration) get(opts, "client-configuration"))
                .withCredentials(accessKey == null ? DefaultAWSCredentialsProviderChain.getInstance()
                        : new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKey.toString(), String.valueOf(secretKey))))
                .withPathStyleAccessEnabled(RT.booleanCast(get(opts, "path-style-access")));
        Object endpoint = get(opts, "endpoint");
        // With a custom endpoint the region serves only as the signing region and chunked encoding
        // is turned off. Without one, the SDK region and acceleration mode apply, so acceleration
        // has no effect whenever an endpoint is set.
        if (endpoint != null) {
            b.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint.toString(), region.toString()))
                    .withChunkedEncodingDisabled(true);
        } else {
            b.withRegion(region.toString()).withAccelerateModeEnabled(RT.booleanCast(get(opts, "acceleration_mode")));
        }
        return b.build();
    }

    /** Validates bucket and prefix (before any request), resolves the region and builds the record with its client. */
    public static S3Destination build(Object settings, boolean generic) {
        Object bucket = get(settings, "bucket");
        Object prefix = get(settings, "path");
        // Both checks run before any client is built, so a bad value fails at once with an
        // ExceptionInfo that carries it.
        if (!RT.booleanCast(call("valid-bucket-name?", bucket))) {
            throw new ExceptionInfo("Invalid S3 bucket name: " + bucket, RT.map(Keyword.intern("bucket"), bucket));
        }
        if (!RT.booleanCast(call("valid-prefix?", prefix))) {
            throw new ExceptionInfo("Invalid S3 key prefix: " + prefix, RT.map(Keyword.intern("path"), prefix));
        }
        // Generic destinations always use path-style access; an "s3" destination follows
        // path_style_access.
        boolean pathStyle = generic || RT.booleanCast(get(settings, "path_style_access"));
        // Acceleration is forced off for generic destinations.
        Object opts = call("destination-s3-options", get(settings, "endpoint"), get(settings, "connection_timeout"),
                get(settings, "max_retry_count"), !generic && RT.booleanCast(get(settings, "acceleration_mode")),
                get(settings, "proxy_host"), get(settings, "proxy_port"), pathStyle);
        Object accessKey = get(settings, "access_key"), secretKey = get(settings, "secret_key");
        Object region = get(settings, "region");
        // With no region, a probe client is built for us-east-1 and bucket-region-request is asked
        // for the bucket's real region. Generic destinations skip the probe and keep us-east-1,
        // and a failed probe is logged and also leaves us-east-1.
        if (region == null || region.toString().isBlank()) {
            region = "us-east-1";
            if (!generic) {
                AmazonS3 probe = client(region, accessKey, secretKey, opts);
                try {
                    region = call("bucket-region-request", probe, bucket, settings);
                } catch (Exception e) {
                    LOG.warn("Could not get the region of bucket {}, using us-east-1: {}", bucket, e.getMessage());
                } finally {
                    // The probe client is shut down in every case; only the client built below is
                    // kept.
                    probe.shutdown();
                }
            }
        }
        // The record stores the resolved region and path-style value rather than the raw settings,
        // and its client is built with that region.
        return new S3Destination(((IPersistentMap) settings).assoc(Keyword.intern("region"), region).assoc(Keyword.intern("path_style_access"), pathStyle)
                .assoc(Keyword.intern("s3-opts"), opts).assoc(Keyword.intern("s3-service"), client(region, accessKey, secretKey, opts)));
    }

    public Object valAt(Object k) {
        return fields.valAt(k);
    }

    public Object valAt(Object k, Object notFound) {
        return fields.valAt(k, notFound);
    }

    public String toString() {
        // The printed form omits secret_key, the client and the options.
        return "#S3Destination" + fields.without(Keyword.intern("secret_key")).without(Keyword.intern("s3-service")).without(Keyword.intern("s3-opts"));
    }

    AmazonS3 s3() {
        return (AmazonS3) fields.valAt(Keyword.intern("s3-service"));
    }

    String bucket() {
        return (String) fields.valAt(Keyword.intern("bucket"));
    }

    /**
     * A null path becomes "", so the key is the prefix alone; prefix-maybe decides how the prefix
     * and the path are joined.
     */
    String key(Object path) {
        return (String) ((IFn) PREFIX.getRawRoot()).invoke(fields.valAt(Keyword.intern("path")), path == null ? "" : path);
    }

    boolean cli() {
        return RT.booleanCast(((IFn) USE_CLI.getRawRoot()).invoke());
    }

    public Object push(Object entityList, Object perSuccess) {
        // With the CLI on, the whole list goes to push-experimental and its result is returned
        // unchanged.
        if (cli()) return call("push-experimental", this, entityList, perSuccess);
        // A positive throttle_bytes_per_second selects put-throttled for every entity; 0, blank or
        // missing selects put-unthrottled.
        boolean throttled = toLong(fields.valAt(Keyword.intern("throttle_bytes_per_second"))) > 0;
        List<Object> sent = new ArrayList<>();
        for (ISeq s = RT.seq(entityList); s != null; s = s.next()) {
            Object e = s.first();
            // Entities are uploaded one at a time in list order, and perSuccess runs right after
            // each upload. If an upload throws, the exception propagates after perSuccess has
            // already run for the entities before it.
            call(throttled ? "put-throttled" : "put-unthrottled", this, get(e, "local-file"), key(get(e, "remote-filename")));
            sent.add(e);
            ((IFn) perSuccess).invoke(e);
        }
        // The returned vector holds the entities that were sent, in order.
        return PersistentVector.create(sent);
    }

    public Object download_file(Object localFile, Object remoteFilename, Object compressed) {
        if (cli()) return call("download-file-cli", this, localFile, remoteFilename, compressed);
        Path target = Paths.get(localFile.toString());
        // When compressed is truthy, the object body is gunzipped while it is copied.
        // Try-with-resources closes both the stream and the object.
        try (S3Object o = s3().getObject(bucket(), key(remoteFilename));
             InputStream in = RT.booleanCast(compressed) ? new GZIPInputStream(o.getObjectContent()) : o.getObjectContent()) {
            // Parent directories are created first; a bare file name has no parent.
            if (target.getParent() != null) Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            return localFile;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object get_json_remote(Object filename) {
        try (S3Object o = s3().getObject(bucket(), key(filename))) {
            String json = new String(o.getObjectContent().readAllBytes(), StandardCharsets.UTF_8);
            // The key-fn turns the JSON object keys into keywords.
            return ((IFn) READ_JSON.getRawRoot()).invoke(json, Keyword.intern("key-fn"), KEYWORD.getRawRoot());
        } catch (AmazonS3Exception e) {
            // A missing object (404) reads as nil, so callers can tell absence from failure; other
            // S3 errors are rethrown.
            if (e.getStatusCode() == 404) return null;
            throw e;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    List<String> keys(Object prefix) {
        String p = key(prefix);
        List<String> keys = new ArrayList<>();
        ListObjectsV2Request req = new ListObjectsV2Request().withBucketName(bucket()).withPrefix(p);
        ListObjectsV2Result r;
        do {
            r = s3().listObjectsV2(req);
            for (S3ObjectSummary s : r.getObjectSummaries()) {
                // S3 prefixes match on characters, so a prefix of "a/b" would also list "a/bc".
                // Unless the prefix is empty or ends with "/", only the exact key and the keys
                // under "a/b/" are kept.
                if (p.isEmpty() || p.endsWith("/") || s.getKey().equals(p) || s.getKey().startsWith(p + "/")) keys.add(s.getKey());
            }
            // Pages through the listing with the continuation token until the result is no longer
            // truncated.
            req.setContinuationToken(r.getNextContinuationToken());
        } while (r.isTruncated());
        return keys;
    }

    public Object list_contents(Object prefix) {
        Object root = fields.valAt(Keyword.intern("path"));
        // Each key has the destination's root :path removed, and the results are sorted.
        return PersistentVector.create(keys(prefix).stream().map(k -> ((IFn) UNPREFIX.getRawRoot()).invoke(root, k)).sorted()
                .collect(Collectors.toList()));
    }

    public Object exists_QMARK_(Object path) {
        return s3().doesObjectExist(bucket(), key(path));
    }

    public Object get_size(Object path) {
        return call("get-individual-file-size", s3(), bucket(), key(path));
    }

    public Object delete_file(Object path) {
        s3().deleteObject(bucket(), key(path));
        return true;
    }

    public Object delete_dir(Object dir) {
        List<String> keys = keys(dir);
        // DeleteObjects accepts at most 1000 keys per request, so the keys are sent in slices. For
        // example, 2500 keys give the slices [0,1000), [1000,2000) and [2000,2500).
        for (int i = 0; i < keys.size(); i += 1000) {
            s3().deleteObjects(new DeleteObjectsRequest(bucket()).withKeys(keys.subList(i, Math.min(i + 1000, keys.size())).toArray(new String[0])));
        }
        return true;
    }

    public Object prepare_destination() {
        Object auto = fields.valAt(Keyword.intern("auto_create_bucket"));
        // A missing auto_create_bucket counts as on; only a value that casts to false turns
        // auto-creation off.
        Object ok = call("valid-bucket-exists!?", this, bucket(), fields.valAt(Keyword.intern("region")), fields.valAt(Keyword.intern("access_key")),
                fields.valAt(Keyword.intern("secret_key")), fields.valAt(Keyword.intern("s3-opts")), auto == null || RT.booleanCast(auto));
        // A bucket that is unreachable, or missing and not created, stops preparation with an
        // ExceptionInfo carrying the bucket and the destination id.
        if (!RT.booleanCast(ok)) {
            throw new ExceptionInfo("S3 bucket " + bucket() + " does not exist or can't be reached with the destination's credentials",
                    RT.map(Keyword.intern("bucket"), bucket(), Keyword.intern("id"), fields.valAt(Keyword.intern("id"))));
        }
        return true;
    }
}
