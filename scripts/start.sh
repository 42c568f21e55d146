#!/usr/bin/env bash
# Starts the app as a user starts it: the stand-in backend, then the launcher activity under
# Robolectric (AppStartTest's first start), and prints the screen that then shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-android-tools.sh
mvn -B -q test-compile
bash scripts/backend.sh start
trap 'bash scripts/backend.sh stop' EXIT
mvn -B -q surefire:test -Dtest='AppStartTest#firstStartAsksPrivacyThenShowsHomeWithLiveQuotes' >/dev/null || true
grep -A1 '^activity: ' target/surefire-reports/com.quadatia.app.AppStartTest-output.txt
