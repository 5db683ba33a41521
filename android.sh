#!/bin/sh
# Unpacks the AARs, makes R and the resources that Robolectric reads.
set -e
cd target
mkdir -p aar gen test-classes/com/android/tools
res="-S ../src/main/res" pkgs=""
for a in dependency/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in
    *androidx.test*) unzip -qo "$d/classes.jar" -d test-classes ;;
    *) unzip -qo "$d/classes.jar" -d classes
       [ -d "$d/res" ] && res="$res -S $d/res"
       pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")" ;;
  esac
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -J gen -F app.ap_ \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/app.ap_" \
  "$PWD/../src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
