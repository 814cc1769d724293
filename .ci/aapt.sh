#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): puts the unpacked AARs' classes on the class
# path, generates R with Debian's aapt from src/main/res and the AARs' res, and writes the
# test_config.properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" src/main/res
for file in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$file" .aar)
    [ -d "$dir" ] || unzip -q -o "$file" -d "$dir"
done
res_args=()
packages=()
for aar in "$target"/aars/*/; do
    case "$aar" in
        */monitor-*|*/espresso-*) into=$target/test-classes ;;
        *) into=$target/classes ;;
    esac
    [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$into"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.quamevex.shop
PROPS
