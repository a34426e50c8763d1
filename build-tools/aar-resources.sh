#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar-files: their classes go into
# target/classes (on the class path of kotlinc, javac and surefire), their res/ stays beside for aapt.
# Then Debian's aapt links the app's resources with theirs, and the app's assets, into target/resources.ap_ (read by Robolectric)
# and writes one R class per package into target/generated-sources/r.
set -euo pipefail
FRAMEWORK_RES="$1"
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
rm -rf $T/included-sources
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d $T/classes > /dev/null
  done
  if [ -d "$d/res" ]; then
    # aapt 10 links against API 29 and knows only aapt-1 syntax: three textual patches of the library copies
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g; s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g; s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  touch "$d/.done"
done
RES_ARGS=()
PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -F $T/resources.ap_ -J $T/generated-sources/r --extra-packages "$EXTRA"
