#!/bin/sh
# Puts the classes of the AARs that copy-dependencies left in target/aar into target/classes, and links
# the app's and the AARs' resources with Debian's aapt into R classes and target/resources.ap_.
set -e
cd target
rm -rf aarx gen
mkdir -p aarx classes gen
res=""
pkgs=""
for a in aar/*.aar; do
  d=aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J gen -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
