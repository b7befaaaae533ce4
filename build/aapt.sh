#!/bin/bash
# Unpacks the AARs in target/aar into target/classes; makes R and target/resources.apk with aapt.
set -e
cd target/aar
for aar in *.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d ../classes
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  # The old aapt reads neither <id name=...> nor a format on an android: attribute.
  [ -d "$dir/res" ] && res="$res -S target/aar/$dir/res" && find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s{<attr [^>]*name="android:[^>]*>}{$& =~ s/ format="[^"]*"//r}ge' {} +
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  -J target/generated-sources/r -F target/resources.apk
