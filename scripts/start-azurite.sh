#!/usr/bin/env bash
# Starts Azurite (the npm package azurite, an Azure Storage emulator) blob service on 127.0.0.1:$AZURITE_PORT
# (default 10000) in the background, with the emulator's well-known account devstoreaccount1 and data under
# $AZURITE_HOME (default /tmp/norberix-azurite); installs it there when missing and waits until it answers.
set -euo pipefail
home=${AZURITE_HOME:-/tmp/norberix-azurite}
port=${AZURITE_PORT:-10000}
mkdir -p "$home/data"
curl -s -o /dev/null "http://127.0.0.1:$port/devstoreaccount1?comp=list" && exit 0
grep -qs '"version": "3.35.0"' "$home/node_modules/azurite/package.json" ||
  npm install --prefix "$home" --no-audit --no-fund azurite@3.35.0 >/dev/null
nohup "$home/node_modules/.bin/azurite-blob" --blobHost 127.0.0.1 --blobPort "$port" --location "$home/data" \
  --skipApiVersionCheck --loose --disableTelemetry --silent >"$home/azurite.log" 2>&1 &
echo $! > "$home/azurite.pid"
for _ in $(seq 60); do
  curl -s -o /dev/null "http://127.0.0.1:$port/devstoreaccount1?comp=list" && exit 0
  sleep 0.5
done
echo "Azurite did not answer on 127.0.0.1:$port; see $home/azurite.log" >&2
exit 1
