#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt: R.java for com.evnoto.billing and for every
# AAR package that has resources (--extra-packages), and target/app.ap_ (resources.arsc +
# binary manifest) for Robolectric's binary resource mode.
set -euo pipefail
BASE=$1; FRAMEWORK=$2; T=$BASE/target
# 1) unpack each AAR into target/aar/<scope>/<name>/ and explode its classes.jar (and libs/*.jar)
#    into target/classes (main) or target/test-classes (test-only AARs).
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$scope/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    # aapt (v1) does not know aapt2's <id name="x"/> shorthand
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"
    done
  done
done
# 2) drop references to framework attributes newer than Debian's framework-res.apk (API 29),
#    e.g. android:lStar (API 31) in androidx.core's ColorStateListItem styleable.
FW_ATTRS=$T/framework-attrs.txt
aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*android:attr/##' | sort -u > "$FW_ATTRS"
for f in $(grep -rlE '"android:[A-Za-z0-9_]+"' "$T"/aar/*/*/res 2>/dev/null); do
  for a in $(grep -ohE '"android:[A-Za-z0-9_]+"' "$f" | tr -d '"' | sed 's/android://' | sort -u | comm -23 - "$FW_ATTRS"); do
    echo "aapt-prep: removing android:$a from ${f#$T/}"
    sed -i -E "/<attr name=\"android:$a\"[^>]*\/>/d; /<item name=\"android:$a\">.*<\/item>/d" "$f"
  done
done
# 3) aapt
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
# 4) test manifest = app manifest + <activity> entries of test-scope AAR manifests (ui-test-manifest's
#    androidx.activity.ComponentActivity for createComposeRule(), androidx.test.core's activities):
#    a minimal stand-in for AGP's manifest merger, used by Robolectric via test_config.properties.
mkdir -p "$T/test-manifest"
{
  sed '/<\/application>/,$d' "$BASE/src/main/AndroidManifest.xml"
  for m in "$T"/aar/test/*/AndroidManifest.xml; do
    [ -e "$m" ] || continue
    grep -Pzo '(?s)<activity\b[^>]*?/>|<activity\b[^>]*[^/]>.*?</activity>' "$m" | tr '\0' '\n' || true
  done
  sed -n '/<\/application>/,$p' "$BASE/src/main/AndroidManifest.xml"
} > "$T/test-manifest/AndroidManifest.xml"
# Robolectric registers activities from the *binary* manifest inside android_resource_apk, so the
# tests get their own .ap_: same resources (same IDs as R.java above), test manifest.
aapt package -f --auto-add-overlay \
  -M "$T/test-manifest/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  -F "$T/app-test.ap_"
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files, extra packages: $EXTRA"
