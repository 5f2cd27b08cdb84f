#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes into target/classes,
# makes R for the app, for every AAR package and for the own packages that use R, links the
# resource package that Robolectric reads, and writes its test_config.properties.
set -euo pipefail
out="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=()
pkgs=(com.jaldelor.upilibrary app.dialog.adapter)
for a in "$out"/aar/*.aar; do
  d="${a%.aar}/"
  if [ "$a" -nt "$d" ]; then rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$a"); fi
  cls="$out/classes"
  case "$a" in */monitor.aar|*/espresso-idling-resource.aar) cls="$out/test-classes"; mkdir -p "$cls";; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then (cd "$cls" && unzip -qqo "$j"); fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dordalin.payment.customer
PROPS
# How many first-commit .java files the build compiles, and how many pom.xml still leaves out.
first=$(git -C "$base" rev-list --max-parents=0 HEAD 2>/dev/null | tail -1)
if [ -n "$first" ]; then
  total=$(git -C "$base" ls-tree -r --name-only "$first" -- src/main/java | grep -c '\.java$' || true)
  excluded=$(grep -c '^ *<exclude>[^*]*\.java</exclude>' "$base/pom.xml" || true)
  merged=$(git -C "$base" diff --find-renames --name-status "$first" HEAD -- src/main/java | grep -c '^D' || true)
  echo "First-commit .java files: $total; compiled: $((total - excluded - merged)); merged into another file: $merged; excluded: $excluded"
fi
