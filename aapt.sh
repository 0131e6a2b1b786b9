#!/bin/bash
# Runs from the project dir (exec-maven-plugin). Needs target/aar/*.aar from dependency:copy-dependencies.
set -euo pipefail
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=(); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    # aapt v1 has no <id name=".."/> tag (aapt2-only); rewrite to the old form
    find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    S+=(-S $d/res)
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ 2> $T/aapt.log || { cat $T/aapt.log; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.renlara.storymakerss
P
