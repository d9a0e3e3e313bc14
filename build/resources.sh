#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/aars.txt): their classes go into target/classes, their
# resources are compiled with aapt2 and linked with the app's against framework-res.apk into
# target/resources.ap_, the resource apk Robolectric loads. R classes are generated for the
# libraries only; the app's committed R.java stays, its ids pinned by res/values/public.xml.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
links=() packages=()
IFS=: read -ra aars < target/aars.txt || true
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/$name.zip"
    links+=(-R "$out/$name.zip")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir src/main/res -o "$out/app.zip"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt2 link -o target/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${links[@]}" -R "$out/app.zip" --java target/generated-sources/r \
  --custom-package "${packages[0]}" --extra-packages "$extra"
