#!/usr/bin/env bash
# Takes each AAR's classes and resources, and runs aapt to make R and the resource table that Robolectric reads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
aars=$out/aar
classes=$out/classes
mkdir -p "$classes" "$out/test-classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

res_args=()
packages=(com.minovel.vehicle com.minovel.vincode wendu.dsbridge)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  # the test runner's own AARs go on the test class path only
  dest=$classes
  case $(basename "$dir") in androidx.test.*) dest=$out/test-classes ;; esac
  stamp=$dest/.aar-$(basename "$dir")
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    touch "$stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

manifest=$base/src/main/AndroidManifest.xml
app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && app_res+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  "${app_res[@]}" "${res_args[@]}" --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.mirotor.antqueen
PROPS
