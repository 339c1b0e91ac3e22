#!/usr/bin/env bash
# Maven puts no AAR on a class path and aapt2 is not to be had here, so this script, run by the
# build in generate-sources, does what the Android build would: unpacks each AAR that
# maven-dependency-plugin copied (main ones into target/classes, test-only ones into
# target/test-classes) and links the app's resources with the AARs' through Debian's aapt v1,
# writing the R classes and the resources APK that Robolectric reads.
set -euo pipefail
base=$1
target=$2
work=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

res_dirs=()
packages=()
for scope in main test; do
  dest=$target/classes
  [ "$scope" = test ] && dest=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    dir=$work/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt v1 reads the resource forms that aapt2 writes only after these three rewrites.
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for lib in "$dir"/libs/*.jar; do
      [ -e "$lib" ] && unzip -q -o "$lib" -d "$dest"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      # The first commit holds this package's R itself.
      [ "$pkg" != androidx.lifecycle.viewmodel.savedstate ] && packages+=("$pkg")
    fi
  done
done

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
