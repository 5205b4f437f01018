#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto target/classes), rewrites their aapt2-only resource syntax for
# Debian's aapt v1, and compiles the app's and the libraries' resources into R classes and target/resources.ap_.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
mkdir -p "$target/classes" "$aars"
if [ ! -f "$aars/.done" ]; then
  for f in "$target"/aars/*.aar; do
    d=$aars/$(basename "$f" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$target/classes"
    done
  done
  python3 "$base/build/aapt1.py" "$aars"
  touch "$aars/.done"
fi
res_args=()
packages=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(python3 -c 'import re,sys; print(re.search(r"package=\"([^\"]+)\"", open(sys.argv[1]).read()).group(1))' "$d/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
