#!/usr/bin/env bash
# Stand-in for the reception and validation servers the form program calls.
# Compiles stubs/StandInServers.java into stubs/work, writes there the hosts file (every host name the
# program's sources name -> 127.0.0.1), a self-signed certificate carrying those names and a trust
# store for it, and jvm.opts (the JVM options the program must start with); then runs the stand-in
# in the foreground.
#   bash stubs/run.sh [--aviso NOTICE] [--dotacao EUROS] [--offer-version "3.05 de 2013-04-10" --offer-jar PATH [--offer-times N]]
#                     [--state-dir DIR] [--http-port 80] [--https-port 443] [--bind 127.0.0.1]
#   java $(cat stubs/work/jvm.opts) -Dfile.encoding=ISO-8859-1 -jar target/ProderForm.jar
# Without --aviso, the notice is the one the program's configuration names.
set -euo pipefail
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
root="$(dirname "$here")"
work="$here/work"
mkdir -p "$work/classes"

javac -encoding UTF-8 -d "$work/classes" "$here/StandInServers.java"

# Host names: those in URLs of the Java sources (not SAX feature names), SERVER = "..." constants, and a
# "server" value in the configuration files (it overrides SERVER). IP literals cannot be remapped.
names=$(
  { grep -rh --include='*.java' -E 'https?://' "$root/src/main/java" | grep -vE 'setFeature|setProperty' \
      | grep -oE 'https?://[A-Za-z0-9.-]+' | sed -E 's#^https?://##' || true
    grep -rhoE --include='*.java' '\bSERVER *= *"[^"]+"' "$root/src/main/java" | sed -E 's/.*"([^"]+)"/\1/' || true
    find "$root/src" -name 'cfg*.xml' -exec grep -hi 'server' {} + 2>/dev/null \
      | grep -oE '"[^"]*"|>[^<]*<' | tr -d '"<>' || true
  } | tr 'A-Z' 'a-z' | grep -E '^[a-z0-9-]+(\.[a-z0-9-]+)*\.[a-z][a-z0-9-]*$' \
    | grep -vE '\.(xml|php|html?|jar|zip|png|gif|jpe?g|java)$' | sort -u || true)
[ -n "$names" ] || { echo "no host names found under $root/src/main/java" >&2; exit 1; }

{ echo "# written by stubs/run.sh: host names the program names, pointed at the stand-in"
  for n in $names localhost "$(hostname)"; do echo "127.0.0.1 $n"; done
} > "$work/hosts"

# Certificate for every name (kept while the names stay the same, so a running program keeps trusting it).
san="$(for n in $names localhost; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1"
if [ ! -f "$work/server.p12" ] || [ ! -f "$work/truststore.p12" ] || [ ! -f "$work/storepass" ] \
   || [ "$(cat "$work/san" 2>/dev/null)" != "$san" ]; then
  rm -f "$work/server.p12" "$work/truststore.p12" "$work/server.crt"
  head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n' > "$work/storepass"
  pw=$(cat "$work/storepass")
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=$(echo "$names" | head -1), OU=stand-in servers" -ext "SAN=$san" \
    -keystore "$work/server.p12" -storetype PKCS12 -storepass "$pw" -keypass "$pw" 2>/dev/null
  keytool -exportcert -rfc -alias standin -keystore "$work/server.p12" -storepass "$pw" -file "$work/server.crt" 2>/dev/null
  keytool -importcert -noprompt -alias standin -file "$work/server.crt" \
    -keystore "$work/truststore.p12" -storetype PKCS12 -storepass "$pw" 2>/dev/null
  echo "$san" > "$work/san"
fi
pw=$(cat "$work/storepass")

echo "-Djdk.net.hosts.file=$work/hosts -Djavax.net.ssl.trustStore=$work/truststore.p12" \
     "-Djavax.net.ssl.trustStoreType=PKCS12 -Djavax.net.ssl.trustStorePassword=$pw" > "$work/jvm.opts"

# The notice, unless given: the "aviso" of the configuration, else CBData's initial value.
args=("$@")
if [[ " $* " != *" --aviso "* ]]; then
  av=$(find "$root/src" -name 'cfg-default.xml' -exec grep -hi 'aviso' {} + 2>/dev/null \
         | grep -oE '"[^"]*"|>[^<]*<' | tr -d '"<>' | grep -viE '^ *(aviso)? *$' | head -1 || true)
  [ -n "$av" ] || av=$(grep -hoE 'static +String +aviso *= *"[^"]+"' "$root/src/main/java/fme/CBData.java" 2>/dev/null \
         | sed -E 's/.*"([^"]+)"/\1/' || true)
  [ -z "$av" ] || args+=(--aviso "$av")
fi

echo "hosts file:   $work/hosts ($(echo $names))"
echo "JVM options:  $work/jvm.opts"
echo "start the program with:"
echo "  java \$(cat $work/jvm.opts) -Dfile.encoding=ISO-8859-1 -jar target/ProderForm.jar"
echo "or, so the restarts after an update keep them:"
echo "  JAVA_TOOL_OPTIONS=\"\$(cat $work/jvm.opts) -Dfile.encoding=ISO-8859-1\" java -jar ProderForm.jar"
exec java -cp "$work/classes" StandInServers --keystore "$work/server.p12" --storepass "$pw" "${args[@]}"
