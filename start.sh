#!/bin/sh
# Starts the app under Robolectric (the host here) with the simulated cameras; each argument is a
# step (see stubs/host/com/rt/sim/Start.java), and the screen is printed after each.
cd "$(dirname "$0")" || exit 1
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test || exit 1
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.rt.sim.Start "$@"
