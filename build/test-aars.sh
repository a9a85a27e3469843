#!/usr/bin/env bash
# Runs inside the Maven build (generate-test-sources): unpacks the classes of the AARs that only
# the tests use (Robolectric's androidx.test ones) into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p test-classes test-aar
for aar in test-aars/*.aar; do
  [ -f "aars/$(basename "$aar")" ] && continue
  dir="test-aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d test-classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
done
