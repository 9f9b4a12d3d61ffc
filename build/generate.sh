#!/usr/bin/env bash
# Before compiling: links the sources of src/main/java and stubs/ into target/src, less the files that
# build/exclude.txt lists; makes R and the compiled resources with aapt; tells Robolectric where they are.
set -euo pipefail
top=$(cd "$1" && pwd)
out=$2
aars="$top/libs/target/aars"
rm -rf "$out/src" "$out/generated-sources/r"
mkdir -p "$out/src" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
grep -v '^\s*\(#\|$\)' "$top/build/exclude.txt" | sort -u > "$out/excluded.txt" || true
for dir in src/main/java stubs; do
  [ -d "$top/$dir" ] || continue
  (cd "$top/$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    if ! grep -qxF "$dir/$f" "$out/excluded.txt"; then
      mkdir -p "$out/src/$(dirname "$f")"
      ln -sf "$top/$dir/$f" "$out/src/$f"
    fi
  done
done
res=()
packages=()
for lib in "$aars"/*/; do
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  if [ -s "$lib/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.jalnotia.logomaker.app
PROPS
