#!/usr/bin/env bash
# Starts a local Apache Cassandra 5.0.6 (from Maven Central) on 127.0.0.1: CQL 9042, JMX 7199.
# Its home is $CASSANDRA_HOME (default /tmp/norberix-cassandra): conf/, data/, logs/, and bin/ with
# nodetool and sstableloader wrappers. Waits until the node answers CQL; exits non-zero if it doesn't.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
home=${CASSANDRA_HOME:-/tmp/norberix-cassandra}
mkdir -p "$home"/{conf,bin,logs,data,tmp}
mvn -q -B -f "$here/cassandra/pom.xml" dependency:build-classpath -Dmdep.outputFile="$home/classpath.txt" >/dev/null
opens="--add-exports java.base/jdk.internal.misc=ALL-UNNAMED --add-exports java.base/jdk.internal.ref=ALL-UNNAMED
 --add-exports java.base/sun.nio.ch=ALL-UNNAMED --add-exports java.management.rmi/com.sun.jmx.remote.internal.rmi=ALL-UNNAMED
 --add-exports java.rmi/sun.rmi.registry=ALL-UNNAMED --add-exports java.rmi/sun.rmi.server=ALL-UNNAMED
 --add-exports java.sql/java.sql=ALL-UNNAMED --add-exports java.base/java.lang.ref=ALL-UNNAMED
 --add-exports jdk.unsupported/sun.misc=ALL-UNNAMED --add-opens java.base/java.lang.module=ALL-UNNAMED
 --add-opens java.base/jdk.internal.loader=ALL-UNNAMED --add-opens java.base/jdk.internal.ref=ALL-UNNAMED
 --add-opens java.base/jdk.internal.reflect=ALL-UNNAMED --add-opens java.base/jdk.internal.math=ALL-UNNAMED
 --add-opens java.base/jdk.internal.module=ALL-UNNAMED --add-opens java.base/jdk.internal.util.jar=ALL-UNNAMED
 --add-opens jdk.management/com.sun.management.internal=ALL-UNNAMED --add-opens java.base/sun.nio.ch=ALL-UNNAMED
 --add-opens java.base/java.io=ALL-UNNAMED --add-opens java.base/java.nio=ALL-UNNAMED
 --add-opens java.base/java.util.concurrent.atomic=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED
 --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.net=ALL-UNNAMED"
cat > "$home/conf/cassandra.yaml" <<YAML
cluster_name: 'Test Cluster'
num_tokens: 16
partitioner: org.apache.cassandra.dht.Murmur3Partitioner
data_file_directories:
    - $home/data/data
commitlog_directory: $home/data/commitlog
hints_directory: $home/data/hints
saved_caches_directory: $home/data/saved_caches
cdc_raw_directory: $home/data/cdc_raw
commitlog_sync: periodic
commitlog_sync_period: 10000ms
seed_provider:
    - class_name: org.apache.cassandra.locator.SimpleSeedProvider
      parameters:
          - seeds: "127.0.0.1:7000"
listen_address: 127.0.0.1
rpc_address: 127.0.0.1
native_transport_port: 9042
endpoint_snitch: SimpleSnitch
authenticator: AllowAllAuthenticator
authorizer: AllowAllAuthorizer
YAML
[ -f "$home/conf/commitlog_archiving.properties" ] || cat > "$home/conf/commitlog_archiving.properties" <<'PROPS'
archive_command=
restore_command=
restore_directories=
restore_point_in_time=
PROPS
cat > "$home/conf/logback.xml" <<XML
<configuration>
  <appender name="SYSTEMLOG" class="ch.qos.logback.core.FileAppender">
    <file>$home/logs/system.log</file>
    <encoder><pattern>%-5level [%thread] %date{ISO8601} %F:%L - %msg%n</pattern></encoder>
  </appender>
  <root level="INFO"><appender-ref ref="SYSTEMLOG"/></root>
</configuration>
XML
jvm="java -cp $home/conf:$(cat "$home/classpath.txt") $(echo $opens) -Duser.home=$home/tmp -Djava.net.preferIPv4Stack=true"
for tool in nodetool:org.apache.cassandra.tools.NodeTool sstableloader:org.apache.cassandra.tools.BulkLoader; do
  printf '#!/usr/bin/env bash\n# %s of the local Cassandra (cassandra-all), run with its JVM flags.\nexec %s -Dcassandra.config=file://%s/conf/cassandra.yaml -Dlogback.configurationFile=logback-tools.xml %s "$@"\n' \
    "${tool%%:*}" "$jvm" "$home" "${tool#*:}" > "$home/bin/${tool%%:*}"
  chmod +x "$home/bin/${tool%%:*}"
done
if ! (echo > /dev/tcp/127.0.0.1/9042) 2>/dev/null; then
  nohup $jvm -Xms1g -Xmx1g -Dcassandra.config=file://$home/conf/cassandra.yaml -Dcassandra.storagedir=$home/data \
    -Dcassandra.logdir=$home/logs -Dcassandra.jmx.local.port=7199 -Dcassandra-foreground=yes \
    org.apache.cassandra.service.CassandraDaemon > "$home/logs/output.log" 2>&1 &
  echo $! > "$home/cassandra.pid"
fi
for _ in $(seq 1 120); do
  if (echo > /dev/tcp/127.0.0.1/9042) 2>/dev/null; then echo "Cassandra is up (home $home)"; exit 0; fi
  sleep 2
done
echo "Cassandra did not answer on 127.0.0.1:9042; see $home/logs/output.log" >&2
exit 1
