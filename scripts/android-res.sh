#!/bin/sh
# Explodes the AARs that Maven copied into target/aar/{main,test}-files, then runs aapt over the
# app's resources and every AAR's res/: it writes R.java for the app and each library package
# (target/generated-sources/r) and the resource apk that Robolectric loads (target/resources.ap_).
set -e
base=$1
target=$2
aar=$target/aar
for kind in main test; do
  [ -d "$aar/$kind-files" ] || continue
  for f in "$aar/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d=$aar/$kind/$(basename "$f" .aar)
    [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
done
packages=
resdirs=
for d in "$aar"/main/*/; do
  [ -d "$d/res" ] || [ -f "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages=${packages:+$packages:}$p
  [ -d "$d/res" ] && resdirs="$resdirs -S $d/res"
done
mkdir -p "$target/generated-sources/r"
assets=
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages" \
  -S "$base/src/main/res" $resdirs $assets
