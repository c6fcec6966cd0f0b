#!/usr/bin/env bash
# Called by the Maven build from the project's root, after the AARs were copied to target/aar.
# Unpacks each AAR into target/aar/<name>/, puts its classes.jar and libs/*.jar into target/classes
# (as an apk would hold them), then compiles the app's resources (src/main/res) together with each
# AAR's res/ into the R classes (com.syrelio.driver, com.cynemex.base and every AAR's package) and
# into the resources apk that Robolectric loads in its binary resource mode.
set -euo pipefail
framework=$1
target=$PWD/target aars=$PWD/target/aar gen=$PWD/target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res=(-S src/main/res)
packages=com.cynemex.base
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=":$pkg"
done
rm -rf "$target/classes/META-INF"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$packages" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.syrelio.driver
PROPS
