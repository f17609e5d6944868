#!/usr/bin/env bash
# Starts a local S3-compatible server (the npm package s3rver) on 127.0.0.1:$S3_PORT (default 4569) in the
# background, keys S3RVER/S3RVER, data under $S3_HOME (default /tmp/norberix-s3); waits until it answers.
set -euo pipefail
home=${S3_HOME:-/tmp/norberix-s3}
port=${S3_PORT:-4569}
mkdir -p "$home/data"
curl -s -o /dev/null "http://127.0.0.1:$port/" && exit 0
[ -x "$home/node_modules/.bin/s3rver" ] || npm install --prefix "$home" --no-audit --no-fund s3rver@3.7.1 >/dev/null
nohup "$home/node_modules/.bin/s3rver" -d "$home/data" -a 127.0.0.1 -p "$port" --silent >"$home/s3rver.log" 2>&1 &
echo $! > "$home/s3rver.pid"
for _ in $(seq 60); do
  curl -s -o /dev/null "http://127.0.0.1:$port/" && exit 0
  sleep 0.5
done
echo "s3rver did not answer on 127.0.0.1:$port; see $home/s3rver.log" >&2
exit 1
