#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aar, puts their classes on the class path
# and generates R (app + every AAR package) and the resource package Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v unzip >/dev/null || { echo "unzip is missing: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=()
packages=()
for kind in main test; do
    dest="$T/classes"; [ "$kind" = test ] && dest="$T/test-classes"
    [ -d "$T/aar/$kind" ] || continue
    while IFS= read -r aar; do
        dir="$T/aar-unpacked/$kind/$(echo "${aar#$T/aar/$kind/}" | tr '/' '_')"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
        if [ "$kind" = main ]; then
            if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then res_args+=(-S "$dir/res"); fi
            pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
            [ -n "$pkg" ] && packages+=("$pkg")
        fi
    done < <(find "$T/aar/$kind" -name '*.aar' | sort)
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
