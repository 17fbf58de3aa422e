#!/usr/bin/env bash
# The resource step of the build (run by Maven in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, patches their resources for Debian's aapt 1, links every resource
# with one aapt call (R for com.king.android, com.king.base and each library package) and writes
# the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW is missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/unpacked" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# android:lStar (API 31) is not in Debian's framework-res.apk (API 29): a tiny extra include.
LSTAR="$T/lstar"
if [ ! -f "$LSTAR/lstar.apk" ]; then
  mkdir -p "$LSTAR/res/values"
  cat > "$LSTAR/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > "$LSTAR/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$LSTAR/AndroidManifest.xml" -S "$LSTAR/res" -I "$FW" -F "$LSTAR/lstar.apk"
fi

extra=$(printf '%s:' "${packages[@]}")com.king.base
rm -f "$T/resources.ap_"
set +e
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -I "$LSTAR/lstar.apk" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra" 2>&1 | grep -v -e 'entry index' -e 'entry count inconsistent' -e '^$' >&2
status=${PIPESTATUS[0]}
set -e
[ "$status" -eq 0 ] && [ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
# aapt 1 refuses the assets' Chinese file names (json/形象.json ...): they are added to the archive with jar.
(cd src/main && jar ufM "$T/resources.ap_" assets)

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.king.android
EOF
