#!/usr/bin/env bash
# Builds the app and runs every test, with the stand-in backend running beside them.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-android-tools.sh
mvn -B test-compile
bash scripts/backend.sh start
trap 'bash scripts/backend.sh stop' EXIT
mvn -B test
