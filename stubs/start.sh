#!/usr/bin/env bash
# Starts both stand-ins on 127.0.0.1: the journal server (port $1, default 5073) and the Domoticz
# stand-in (port $2, default 8080). Ctrl-C stops both.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
classpath="target/test-classes:$(cat target/test-classpath.txt)"
trap 'kill 0' EXIT
java -cp "$classpath" stubs.JournalServer "${1:-5073}" stubs/journal-seed.json &
java -cp "$classpath" stubs.DomoticzServer "${2:-8080}" &
wait
