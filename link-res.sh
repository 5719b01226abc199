#!/usr/bin/env bash
# Unpacks the AARs into target/classes and links their resources and the app's with aapt: R.java into target/r,
# the resources into target/res.apk, which Robolectric finds through test_config.properties.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/r $t/aar-x $t/classes/com/android/tools
res=(-S src/main/res)
pk=
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $a .aar)
  rm -rf $d
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -s $d/R.txt ] && pk=$pk:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] || continue
  find $d/res -path '*/values*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  res+=(-S $d/res)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages ${pk#:} -J $t/r -F $t/res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.branevan.audit.page_dqtx\n' \
  $PWD/src/main/AndroidManifest.xml $t/res.apk > $t/classes/com/android/tools/test_config.properties
