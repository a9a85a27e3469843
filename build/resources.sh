#!/usr/bin/env bash
# Runs inside the Maven build (generate-sources): unpacks the AAR libraries that Maven copied to
# target/aars (their classes.jar into target/classes), then builds the app's resource package
# with Debian's aapt from src/main/res and every library's res/, with an R class for the app's,
# the SDK's and each library's package, and writes the test_config.properties that Robolectric
# reads to find the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=org/lornevex/tech/sigma_android/R.java

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=()
packages=(com.garmin.health com.garmin.android.framework.util)
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # META-INF/*.kotlin_module tells Kotlin where the library's top-level functions are.
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt reads neither the short <id name=".."/> form nor API 31's android:lStar.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/android:lStar/d' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//g' {} +
    res+=(-S "$dir/res")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^org\.lornevex\.tech\.sigma_android$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 26 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The app's R is committed (src/main/java) with the same ids, which public.xml keeps.
rm -f "$T/generated-sources/r/$APP_R"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=org.lornevex.tech.sigma_android
EOF
