#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes into the class output folders, and runs
# Debian's aapt once: R.java for the app and each library package with resources, and the resource file that
# Robolectric loads (target/resources.ap_).
# Usage: build/aapt.sh <target dir> <framework-res.apk>
set -e
target=$1
framework=$2
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # <aar> <class output folder>
  name=$(basename "$1" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit code 11: the jar has no META-INF to leave out
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
  done
  return 0
}

for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

res="-S src/main/res"
packages="com.obdavel.xianyidian.sdk"
for aar in "$target"/aar/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" $res $assets \
  --extra-packages "$packages" -m -J "$target/generated-sources/r" -F "$target/resources.ap_"
