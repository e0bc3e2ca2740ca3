#!/usr/bin/env bash
# Puts the support library's and Volley's AAR classes on the class path and makes R with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r
for aar in aar/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "../$(basename "$aar")")
  out=classes
  case "$dir" in *androidx.test*) out=test-classes ;; esac
  [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "../$dir/classes.jar")
done
rm -rf classes/META-INF test-classes/META-INF
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.recyclerview \
  -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S aar/com.android.support.recyclerview-v7/res \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
