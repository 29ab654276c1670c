#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes onto the class paths, res/ to aapt)
# and builds R and the packaged resources with Debian's aapt. Run by Maven in generate-sources.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/../.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aapt
res=(-S src/main/res)
pkgs=uwant.com.mylibrary
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for aar in $t/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aars/$kind/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
    if [ $kind = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs=$pkgs:$p
      fi
    fi
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  "${assets[@]}" -I "$framework" -J $t/generated-sources/r --output-text-symbols $t/aapt \
  --extra-packages "$pkgs" -F $t/aapt/resources.ap_
# The source tree holds its own Manifest class for the custom permissions.
rm -f $t/generated-sources/r/com/drarotra/liliao/customer/Manifest.java
