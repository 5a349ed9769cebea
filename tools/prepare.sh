#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) before compiling: unpacks every AAR dependency, puts
# their classes on one class folder, and makes com.sytavo.mall.R, the libraries' own R classes and the
# binary resources with Debian's aapt; then writes the file through which Robolectric finds them.
set -euo pipefail
basedir="$1"
target="$2"
android_all="$3"
aars="$target/aars"
classes="$target/aar-classes"
unpacked="$target/aar-unpacked"
gen="$target/generated-sources/r"
rm -rf "$classes" "$unpacked" "$gen" "$target/ext"
mkdir -p "$classes" "$unpacked" "$gen" "$target/ext" "$target/generated-resources/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$unpacked/$name"
    mkdir -p "$dir"
    unzip -qqo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qqo "$dir/classes.jar" -d "$classes" || [ $? -eq 11 ]
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# javac takes the framework and the AARs' classes as extension jars (-extdirs, see pom.xml)
ln -s "$android_all" "$target/ext/android-all.jar"
(cd "$classes" && jar cf "$target/ext/aar-classes.jar" .)

rm -rf "$classes/META-INF"
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -J "$gen" \
    -M "$basedir/src/main/AndroidManifest.xml" \
    -S "$basedir/src/main/res" "${res_args[@]}" \
    -A "$basedir/src/main/assets" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/app.ap_"

cat > "$target/generated-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_custom_package=com.sytavo.mall
PROPS
