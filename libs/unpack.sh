#!/usr/bin/env bash
# Unpacks each AAR of target/aar into target/aars/<name>/ and merges their classes into target/android-libs.jar.
# Skipped when that is done already for the same AARs (a copied AAR keeps the date of the one in the local repository).
set -euo pipefail
out=$1
if [ -f "$out/android-libs.jar" ] && [ -z "$(find "$out/aar" -newer "$out/android-libs.jar" -name '*.aar')" ] \
    && [ "$(cd "$out/aar" && ls -- *.aar | sed 's/\.aar$//' | sort)" = "$(ls "$out/aars" | sort)" ]; then
  exit 0
fi
rm -rf "$out/aars" "$out/merged"
mkdir -p "$out/aars" "$out/merged"
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$out/aars/$name"
  (cd "$out/aars/$name" && jar xf "$aar")
  if [ -f "$out/aars/$name/classes.jar" ]; then
    (cd "$out/merged" && jar xf "$out/aars/$name/classes.jar")
  fi
done
rm -rf "$out/merged/META-INF"
jar cf "$out/android-libs.jar" -C "$out/merged" .
