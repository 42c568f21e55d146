#!/usr/bin/env bash
# Makes what points the app at the stand-in backend, as settings only (nothing in the app changes):
#  - target/stub/hosts: every host name the app's code names in URLs and in its link checks, on
#    127.0.0.1 (read with -Djdk.net.hosts.file, it replaces DNS for the JVM);
#  - target/stub/server.p12 and truststore.p12: a self-signed certificate whose SAN names every
#    such host (the backend serves it; the app's JVM trusts it through -Djavax.net.ssl.trustStore).
# The host list is read from the sources at build time. Usage: stubs/backend/setup.sh (from anywhere)
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/stub
mkdir -p "$out"
src=src/main/java
yu=$(sed -n 's/.*String YU = "\([^"]*\)".*/\1/p' "$src/com/quadatia/app/base/Constants.java")
hosts=$( { grep -rhoE '"(https?|tcp)://[a-zA-Z0-9.-]+\.[a-zA-Z]+' "$src" | sed -E 's#^"[a-z]+://##';
           grep -rhoE 'url\.contains\("[a-zA-Z0-9.-]+\.[a-zA-Z]+"' "$src" | sed -E 's#^url\.contains\("##; s#"$##';
           for p in app h5 hq images m www; do echo "$p.$yu"; done; } | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "127.0.0.1 $h"; done; } > "$out/hosts.new"
if ! cmp -s "$out/hosts.new" "$out/hosts"; then
  mv "$out/hosts.new" "$out/hosts"
  rm -f "$out/server.p12" "$out/truststore.p12"
else
  rm -f "$out/hosts.new"
fi
[ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ] && exit 0
san="dns:localhost,ip:127.0.0.1$(for h in $hosts; do printf ',dns:%s' "$h"; done)"
kt="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/keytool"
"$kt" -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" -ext "SAN=$san" \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
"$kt" -exportcert -rfc -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer" >/dev/null 2>&1
"$kt" -importcert -noprompt -alias stub -file "$out/server.cer" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
