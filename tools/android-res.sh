#!/usr/bin/env bash
# Android build step for Maven (exec-maven-plugin, phase generate-sources). No Android SDK needed.
#  1. unpacks the AARs that maven-dependency-plugin listed in target/aars.txt (runtime scope)
#     and target/test-aars.txt (test scope only) into target/aar/<name>/, target/aar-test/<name>/
#     (<name> = groupId.artifactId-version), and removes unpacked AARs no longer listed;
#  2. puts their classes on the class path: extracts each classes.jar (and libs/*.jar) into
#     target/classes (runtime AARs) or target/test-classes (test-only AARs);
#  3. runs Debian's aapt (v1) over the app's res/ and every AAR's res/, against the API 29
#     framework-res.apk: R.java for the app package and for every library package
#     (--extra-packages) into target/generated-sources/r, and the compiled resource package
#     target/app.ap_ (resources.arsc + binary XML + assets) that Robolectric loads.
# Usage: android-res.sh BASEDIR BUILD_DIR LOCAL_REPOSITORY [JAVA_HOME]
# Needs the Debian packages aapt and android-framework-res; installs them when run as root.
set -euo pipefail
BASEDIR=$1; BUILD=$2; REPO=$3; JHOME=${4:-}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing Debian packages aapt android-framework-res" >&2
    mkdir -p "$BUILD"
    { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res; } \
      > "$BUILD/apt-install.log" 2>&1 || { cat "$BUILD/apt-install.log" >&2; exit 1; }
  else
    echo "[android-res] aapt missing: sudo apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

JAR=jar; [ -n "$JHOME" ] && [ -x "$JHOME/bin/jar" ] && JAR="$JHOME/bin/jar"
unzip_to() { # $1 = zip file, $2 = directory
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]  # exit 1: warnings only (Bugly ships an empty classes.jar)
  else (cd "$2" && "$JAR" xf "$1"); fi
}

unpack_aars() { # $1 = list file (path:path:...), $2 = unpack dir; sets UNPACKED (in list order)
  local f d rel name keep=" " files=()
  UNPACKED=()
  mkdir -p "$2"
  if [ -s "$1" ]; then IFS=: read -r -a files < "$1" || true; fi
  for f in "${files[@]}"; do
    rel=${f#"$REPO"/}                                  # group/dirs/artifact/version/file.aar
    name=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .).$(basename "$f" .aar)
    d="$2/$name"; keep+="$name "
    if ! { [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ]; }; then
      rm -rf "$d"
      unzip_to "$f" "$d"
      # newer AARs use aapt2-only <id name="x"/> in values: aapt v1 wants <item type="id" name="x"/>
      { grep -rlE '<id name=' "$d"/res/values* 2>/dev/null || true; } \
        | xargs -r sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
      touch "$d/.unpacked"
    fi
    UNPACKED+=("$d")
  done
  for d in "$2"/*/; do                                   # dropped or re-versioned dependencies
    [ -d "$d" ] || continue
    name=$(basename "$d")
    case "$keep" in *" $name "*) ;; *)
      rm -rf "$d"
      echo "[android-res] $name is no longer a dependency: run 'mvn clean' to drop its classes" >&2;;
    esac
  done
}

extract_classes() { # $1 = class output dir, rest = unpacked AAR dirs
  local out=$1 d jar stamp; shift
  mkdir -p "$out/META-INF/aar-classes"
  for d in "$@"; do
    stamp="$out/META-INF/aar-classes/$(basename "$d")"
    [ -f "$stamp" ] && [ "$stamp" -nt "$d/.unpacked" ] && continue
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip_to "$jar" "$out"
    done
    touch "$stamp"
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}

unpack_aars "$BUILD/aars.txt" "$BUILD/aar";           AARS=("${UNPACKED[@]}")
unpack_aars "$BUILD/test-aars.txt" "$BUILD/aar-test"; TEST_AARS=("${UNPACKED[@]}")
extract_classes "$BUILD/classes" "${AARS[@]}"
extract_classes "$BUILD/test-classes" "${TEST_AARS[@]}"

# aapt: -S order = priority (first wins): the app's res, then the libraries' res (overlays,
# hence --auto-add-overlay). One R.java per package, all with the same IDs.
args=(package -f -m --auto-add-overlay
      -M "$BASEDIR/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK_RES"
      -J "$BUILD/generated-sources/r"
      -F "$BUILD/app.ap_")
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")
pkgs=()
for d in "${AARS[@]}"; do                               # dependency order = priority order
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
# up to date? (no input newer than the last resource package)
if [ -f "$BUILD/app.ap_" ] && [ -d "$BUILD/generated-sources/r" ] && [ -z "$(find "$0" \
     "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" \
     "$BUILD/aar" "$BUILD"/aar/*/.unpacked -newer "$BUILD/app.ap_" 2>/dev/null | head -n1)" ]; then
  exit 0
fi
rm -rf "$BUILD/generated-sources/r"
mkdir -p "$BUILD/generated-sources/r"
printf '%q ' aapt "${args[@]}" > "$BUILD/aapt-command.txt"; echo >> "$BUILD/aapt-command.txt"
aapt "${args[@]}"
# com.brivetia.juu.Manifest is the app's own (first-commit) class: keep aapt's copy out of the build
rm -f "$BUILD/generated-sources/r/com/brivetia/juu/Manifest.java"
