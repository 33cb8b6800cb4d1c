#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): Maven copies the AARs to target/aar but puts
# none on a class path. This unpacks each AAR's classes.jar into target/aar-classes (copied
# into target/classes, so that compile and tests see them), hands the app's and the AARs' res
# folders to Debian's aapt, which writes R for the app and for each library package plus the
# resource package that Robolectric loads (target/resources.ap_, with src/main/assets in it), and
# writes the whole compile class path on one line to target/classpath.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar-classes $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-classes $t/aar-res $t/generated-sources/r $t/classes
res=() pkgs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar)
  if unzip -Z1 "$aar" | grep '^classes.jar$' >/dev/null; then
    unzip -qo -d $t/aar-res/$n "$aar" classes.jar
    unzip -qo -d $t/aar-classes $t/aar-res/$n/classes.jar
  fi
  if unzip -Z1 "$aar" | grep '^res/.' >/dev/null; then
    unzip -qo -d $t/aar-res/$n "$aar" 'res/*'
    res+=(-S $t/aar-res/$n/res)
    pkgs+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
  fi
done
cp -r $t/aar-classes/. $t/classes/
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I $fw -J $t/generated-sources/r --extra-packages "$extra" \
  -F $t/resources.ap_
echo "$(cat $t/jar-classpath.txt):$PWD/$t/aar-classes" > $t/classpath.txt
