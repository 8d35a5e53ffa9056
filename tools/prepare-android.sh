#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (after dependency:unpack-dependencies put each AAR's
# classes.jar / libs/*.jar / res/ / AndroidManifest.xml under target/aars/<artifact>/).
#  0. link the sources that are in the build (tools/excluded-sources.txt) into target/src-main
#  1. unzip every AAR classes.jar (+ libs/*.jar) into target/classes  -> on compile + test class path
#  2. filter AAR res for attributes unknown to the API-29 framework-res.apk (android:lStar ...)
#  3. aapt: R.java for the app + all AAR packages + extra own packages, and target/resources.ap_
set -euo pipefail
TARGET=$1; BASE=$2; EXTRA_OWN=${3:-}
python3 "$(dirname "$0")/select_sources.py" "$BASE/src/main/java" "$BASE/tools/excluded-sources.txt" "$TARGET/src-main"
AARS=$TARGET/aars
FW=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/res-filtered" "$AARS"
# explode each AAR copied by dependency:copy-dependencies (jar = JDK tool, works on x86 and arm)
for a in "$TARGET"/aars-raw/*.aar; do
  d="$AARS/$(basename "$a" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
done
stamp="$TARGET/classes/.aar-classes.stamp"
if [ ! -f "$stamp" ]; then
  for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
    [ -f "$j" ] && (cd "$TARGET/classes" && jar xf "$j")
  done
  touch "$stamp"
fi

resargs=(-S "$BASE/src/main/res"); pkgs=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out="$TARGET/res-filtered/$(basename "$d")"
    rm -rf "$out"; cp -r "$d/res" "$out"
    resargs+=(-S "$out")
  fi
done
# aapt-v1 compatibility: macros, <id>, duplicate styleable attrs, framework attrs newer than API 29
fwattrs="$TARGET/framework-attrs.txt"
[ -s "$fwattrs" ] || aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$fwattrs"
mkdir -p "$TARGET/res-compat/values"
python3 "$(dirname "$0")/fix_res.py" "$fwattrs" "$TARGET/res-compat/values/compat_attrs.xml" "$TARGET"/res-filtered/*
resargs+=(-S "$TARGET/res-compat")
[ -d "$BASE/src/main/assets" ] && resargs+=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" $EXTRA_OWN | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${resargs[@]}" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_" \
  --extra-packages "$extra"
echo "aapt: R for $(echo "$extra" | tr ':' '\n' | wc -l) extra packages; apk $TARGET/resources.ap_"
