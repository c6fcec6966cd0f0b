#!/usr/bin/env bash
# The start: builds, then runs the server stand-in and the app under Robolectric (AppHost), which
# reads commands from standard input (see src/test/java/com/syrelio/driver/host/AppHost.java).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  org.junit.runner.JUnitCore com.syrelio.driver.host.AppHost
