#!/usr/bin/env bash
# Builds the agent and starts it in the foreground from the repository root (its home):
# conf/address.yaml, conf/log4j.properties, log/agent.log. Arguments go to -main (an address.yaml path).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
exec java -Daws.java.v1.disableDeprecationAnnouncement=true -Dnorberix.home="$PWD" -cp "target/classes:$(cat target/classpath.txt)" norberix.norberix "$@"
