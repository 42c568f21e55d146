#!/usr/bin/env bash
# Starts or stops the stand-in backend (stubs/backend: HTTPS on 127.0.0.1:443, MQTT on 11883).
# It needs the built test classes (mvn -B test-compile). Usage: scripts/backend.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
dir=target/stub
case "${1:-}" in
  start)
    bash scripts/backend.sh stop
    bash stubs/backend/setup.sh
    [ -f "$dir/classpath" ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$dir/classpath" >/dev/null
    java -cp "target/test-classes:$(cat "$dir/classpath")" backend.Backend 443 11883 \
      stubs/backend/data.json "$dir/server.p12" > "$dir/backend.log" 2>&1 &
    echo $! > "$dir/backend.pid"
    for _ in $(seq 1 100); do
      if grep -q "backend listening" "$dir/backend.log"; then exit 0; fi
      if ! kill -0 "$(cat "$dir/backend.pid")" 2>/dev/null; then cat "$dir/backend.log"; exit 1; fi
      sleep 0.2
    done
    echo "backend did not start" >&2; exit 1 ;;
  stop)
    if [ -f "$dir/backend.pid" ]; then
      kill "$(cat "$dir/backend.pid")" 2>/dev/null || true
      rm -f "$dir/backend.pid"
    fi ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
