#!/bin/bash
# Maven puts no AAR on a class path. This unpacks each AAR that it is given: its jars into
# target/classes, the rest into target/aar/NAME; then Debian's aapt links the app's resources with
# theirs into target/app.apk (read by Robolectric) and writes the R classes into target/r.
set -e
mkdir -p target/classes target/r target/aar
res=() pkgs=()
for aar; do
  d=target/aar/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    # aapt1 rejects the short <id name="..."/> tags
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/r -F target/app.apk
