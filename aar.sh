#!/bin/sh
# Unpacks AAR classes onto Maven's class path and compiles resources with aapt (v1) for Robolectric.
# maven-dependency-plugin has copied compile-scope AARs to target/aar/main and all AARs to target/aar/all.
set -e
T=$PWD/target
rm -rf "$T/aar/x"; mkdir -p "$T/aar/x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=; PKGS=
for aar in "$T"/aar/all/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/x/$n; out=$T/test-classes
  if [ -f "$T/aar/main/$n.aar" ]; then out=$T/classes; fi
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  if [ "$out" != "$T/classes" ]; then continue; fi      # test-only AARs (androidx.test:monitor ...): classes only
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class is generated only for libraries whose classes read their own R
  if unzip -p "$d/classes.jar" | grep -aq "$(echo "$pkg" | tr . /)/R\\$"; then PKGS="$PKGS:$pkg"; fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brivetec.home.company_42
P
