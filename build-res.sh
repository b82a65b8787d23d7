#!/usr/bin/env bash
# Unpacks the AAR libraries (classes onto target/classes, res/ for aapt) and runs Debian's aapt:
# R.java for the app and each library package, and the resource apk that Robolectric loads.
set -euo pipefail
out=${1:-target}
mkdir -p $out/classes $out/aar-res $out/generated-sources/r
res_args=() pkgs=()
for aar in $out/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r -F $out/resources.ap_
conf=$out/test-classes/com/android/tools
mkdir -p $conf
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=qualatro.nine.com.lite\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd $out && pwd)/resources.ap_" > $conf/test_config.properties
