#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied every AAR of the build (all scopes) into target/aar-files/.
#  0. unzips each into target/aars/<artifactId>-<version>/
#  1. puts each AAR's classes.jar and libs/*.jar onto the class path (unzipped into target/classes)
#  2. copies each AAR's res/ into target/aapt/res/<name> through tools/filter-res.py, which drops
#     or rewrites what aapt v1 (Android 10) cannot compile or link against API 29's framework-res
#  3. runs aapt: R.java for the app + one R per library package (--extra-packages), and the
#     binary resource APK for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=${1:?basedir}; T=${2:?target dir}
APP_PKG=${3:?app package}
ANDROID_ALL=${4:?android-all jar}
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# R classes that the project checks in itself: aapt must not generate them (colon separated)
SKIP_R=${SKIP_R_PACKAGES:-androidx.navigation.common}

for f in "$AAPT" "$FRAMEWORK"; do
  [ -e "$f" ] || { echo "missing $f: apt-get install aapt android-framework-res" >&2; exit 1; }
done

AARS=$T/aars; WORK=$T/aapt; GEN=$T/generated-sources/r
rm -rf "$AARS" "$WORK" "$GEN"; mkdir -p "$AARS" "$WORK/res" "$GEN" "$T/classes" "$T/generated-test-resources/com/android/tools"
for a in "$T"/aar-files/*.aar; do
  unzip -qo "$a" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'res/*' 'assets/*' -d "$AARS/$(basename "$a" .aar)" 2>/dev/null || true
done

"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' \
  | sed 's#android:attr/##' | sort -u > "$WORK/android-attrs.txt"
: > "$WORK/removed-styleable-attrs.txt"
pkgs=(); resargs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  # 1. classes
  for j in "$d"classes.jar "$d"libs/*.jar; do
    # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level (extension) functions
    [ -f "$j" ] || continue
    unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$T/classes" >/dev/null 2>&1 || [ $? -eq 11 ]
  done
  # 2. package name and resources
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  case ":$SKIP_R:" in *":$pkg:"*) ;; *) pkgs+=("$pkg");; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out="$WORK/res/$name"
    python3 "$BASE/tools/filter-res.py" "$d/res" "$out" "$WORK/android-attrs.txt" "$WORK/removed-styleable-attrs.txt"
    resargs+=(-S "$out")
  fi
done

# the project's own library packages get their R classes too
pkgs+=(net.zenvevik.core net.zenvevik.autobind.adapters net.zenvevik.frameplayer)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
echo "$extra" | tr ':' '\n' > "$WORK/extra-packages.txt"

# aapt v1 has no 'navigation' resource type: stage the app's res with navigation/ moved to xml/
# and @navigation/ references rewritten to @xml/ (so code must say R.xml.nav_graph).
APPRES=$WORK/app-res; cp -r "$BASE/src/main/res" "$APPRES"
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APPRES/xml${nd#"$APPRES"/navigation}"; mkdir -p "$xd"; mv "$nd"/* "$xd"/; rmdir "$nd"
done
grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g' || true
# aapt v1 rejects forward @id/ references that aapt2 accepts: write them as @+id/ (not in values/)
find "$APPRES" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# The checked-in androidx.navigation.common.R needs attr = type 0x04 (src/main/res/values/public.xml
# pins its 17 attrs); pin every other type above 0x04 so aapt v1 leaves 0x01-0x03 empty.
python3 "$BASE/tools/type-anchors.py" "$APPRES/values/zz_type_anchors_public.xml" "$APPRES" "$WORK"/res/*

# assets: the app's, then each AAR's (threetenabp ships its tz database as an asset)
assetargs=(); [ -d "$BASE/src/main/assets" ] && assetargs=(-A "$BASE/src/main/assets")
for ad in "$AARS"/*/assets; do [ -d "$ad" ] && assetargs+=(-A "$ad"); done
# 3. aapt: app res first (first -S wins), then the libraries as overlays
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$APPRES" "${resargs[@]}" \
  "${assetargs[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$WORK/resources.apk"

# android attrs newer than API 29 that filter-res.py took out of styleables: back into R
python3 "$BASE/tools/patch-r.py" "$GEN" "$WORK/removed-styleable-attrs.txt" "$ANDROID_ALL"

# 4. Robolectric: binary resources from the APK aapt made
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$WORK/resources.apk
android_custom_package=$APP_PKG
PROPS
