#!/bin/bash
# Unpacks the AARs Maven copied (classes onto target/classes), then runs Debian's aapt over the app's
# res and every AAR's res: R for the app and each AAR package, and the resources APK Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aar-files/*.aar; do d=$T/aar/$(basename $f .aar); mkdir -p $d; (cd $d && unzip -qo ../../../$f)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
for f in $T/aar-test-files/*.aar; do  # Robolectric's androidx.test AARs: classes only, for the tests
  unzip -p $f classes.jar > $T/test.jar && (cd $T/test-classes && unzip -qo ../test.jar -x 'META-INF/*')
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}"
rm -f $T/generated-sources/r/com/norvirel/fqchildren/Manifest.java  # the project keeps its own Manifest class
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norvirel.fqchildren
P
