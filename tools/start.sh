#!/usr/bin/env bash
# The start: builds, then runs MainActivity under Robolectric against the stand-in server in
# stubs/, driven by typed commands on stdin (see src/test/java/com/evnoto/billing/AppSession.kt),
# or by JAVA_OPTS='-Dapp.script=texts;shot;quit' (JAVA_OPTS is split at spaces).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test -Dmdep.excludeTypes=aar </dev/null  # else Maven swallows piped stdin
exec java ${JAVA_OPTS:-} -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.evnoto.billing.AppSessionKt
