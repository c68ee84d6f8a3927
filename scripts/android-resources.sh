#!/usr/bin/env bash
# Puts the AARs that Maven copied under target/aar on the class path (their classes.jar unpacked into
# target/classes, or target/test-classes for test-only ones) and compiles the app's resources with theirs
# into R classes and target/res/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
framework=$1
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/res"
res=() packages=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  classes=$target/test-classes
  if [ -f "$target/aar/main/$name.aar" ]; then
    classes=$target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/res/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/res/resources.ap_
android_custom_package=torrador.Juses_Photo_Frames
PROPS
