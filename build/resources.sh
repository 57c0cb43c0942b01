#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (lists written by dependency:build-classpath) onto the class
# paths and compiles the app's and the AARs' resources with Debian's aapt into the resource APK
# that Robolectric loads. The library R classes go to target/generated-sources/r; the committed
# R.java stays the app's R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r" "$T/aapt-r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aapt-r"

main_aars=$(tr ':' '\n' < "$T/aars-main.txt")
test_aars=$(tr ':' '\n' < "$T/aars-test.txt")
res_args=()
packages=()

unpack() { # aar, classes directory
    local dir="$T/aars/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 reads neither <id name=".."/>, a format on an android: attribute in a
        # declare-styleable, nor forward @id references in layouts.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
            -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in $main_aars; do unpack "$aar" "$T/classes"; done
for aar in $test_aars; do
    grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$T/aapt-r" -F "$T/resources.ap_"

# The app's own R is the committed one; aapt's copy stays in target/aapt-r for comparison.
(cd "$T/aapt-r" && find . -name R.java ! -path './pl/fennelix/rttoolbox/R.java' \
    -exec cp --parents {} "../generated-sources/r/" \;)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=pl.fennelix.rttoolbox
EOF
