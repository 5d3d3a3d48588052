#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars and target/test-aars, puts their classes on the class paths, and links the app's and
# the libraries' resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aapt-shim/res/values
rm -rf $T/generated-sources/r/* $T/assets $T/resources.ap_

# Each AAR unpacked in its own folder; its jars into the class folder.
unpack() {
  for aar in $(find "$1" -name '*.aar' | sort); do
    d=$(dirname "$aar")
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

# Resources this aapt (API 29) can't read, rewritten to forms it can.
for res in $T/aars/*/res; do
  rm -rf "$res"/*-v3?
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# android:lStar (API 31) for androidx.core.
cat > $T/aapt-shim/AndroidManifest.xml <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > $T/aapt-shim/res/values/public.xml <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x0101064b"/>
</resources>
EOF
aapt package -f -x -M $T/aapt-shim/AndroidManifest.xml -S $T/aapt-shim/res -F $T/aapt-shim/android-shim.apk

# Library resource folders and the R packages they need (cardview's R is in the tree).
libs=()
packages=fr.lannevo.external_apps
mkdir -p $T/assets
for d in $(find $T/aars -mindepth 1 -maxdepth 1 -type d | sort); do
  [ -d "$d/assets" ] && cp -r "$d"/assets/. $T/assets/
  [ -d "$d/res" ] || continue
  libs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = androidx.cardview ] || packages="$packages:$p"
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -I $T/aapt-shim/android-shim.apk \
  --extra-packages "$packages" -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -v 'ResourceType' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed"; exit 1; }

# Robolectric reads the binary resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=fr.lannevo.lexi
EOF
