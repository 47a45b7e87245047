#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes where the compilers and the tests find them, and compiles
# the app's res with the AARs' res by Debian's aapt v1 into R sources and the resources APK that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    rm -rf "$dir/res/values-v31"  # API 31 attributes, unknown to aapt v1 (core-splashscreen)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.unpacked"
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  case $(basename "$dir") in
    lifecycle-runtime-[0-9]*|lifecycle-viewmodel-[0-9]*|savedstate-[0-9]*) continue ;;  # only <id> tags
  esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zaldelin.scanner
PROPS
