#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): explodes the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes on the class paths, and has Debian's aapt build R and
# the resource apk (with the merged assets) that Robolectric reads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
exploded="$target/aar/exploded"
assets="$target/aar/assets"
apk="$target/resources.ap_"
rm -rf "$exploded" "$assets" "$target/generated-sources/r"
mkdir -p "$exploded" "$assets" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

unpack_classes() { # aar folder, class folder
    local jar
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
    done
    rm -rf "$2/META-INF"
}

resources=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir="$exploded/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    unpack_classes "$dir" "$target/classes"
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
cp -r "$base/src/main/assets/." "$assets/"

for aar in "$target"/aar/test/*.aar; do
    dir="$exploded/test-$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    unpack_classes "$dir" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resources[@]}" \
    -A "$assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$apk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

echo "android_resource_apk=$apk" > "$target/test-classes/com/android/tools/test_config.properties"
