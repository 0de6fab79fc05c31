#!/usr/bin/env bash
# Android resource step for the Maven build (no Gradle, no SDK):
#  - unpacks every AAR listed by maven-dependency-plugin:build-classpath (target/aar/{main,test}.list)
#  - puts each AAR's classes.jar and libs/*.jar classes into target/classes (main) or target/test-classes (test-only)
#  - runs Debian's aapt (v1) over the app manifest and res, the stand-ins' res (stubs/res/<package>) and every main
#    AAR's res, writing R.java for the app, its module packages, the stand-ins' packages and every AAR package
#  - writes com/android/tools/test_config.properties for Robolectric
# Inputs (environment): BASEDIR TARGET APP_PACKAGE MODULE_PACKAGES MIN_SDK TARGET_SDK FRAMEWORK_RES
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
MIN_SDK=${MIN_SDK:-21}; TARGET_SDK=${TARGET_SDK:-29}; FRAMEWORK_API=${FRAMEWORK_API:-29}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
rm -rf "$AAR_DIR/main" "$AAR_DIR/test" "$GEN" "$OUT"
mkdir -p "$AAR_DIR/main" "$AAR_DIR/test" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
res_dirs=()
packages=()
IFS=: read -r -a module_packages <<< "${MODULE_PACKAGES:-}"
packages+=("${module_packages[@]}")
# the stand-ins' resources: stubs/res/<package>
for d in "$BASEDIR"/stubs/res/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  res_args+=(-S "$d"); res_dirs+=("$d"); packages+=("$(basename "$d")")
done
unz() {  # unz ZIP DIR  (unzip, or the JDK's jar tool where unzip is missing)
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}
# unpack_list LISTFILE DEST CLASSES_DIR COLLECT_RES(yes/no)
unpack_list() {
  local list=$1 dest=$2 classes=$3 collect=$4 i=0 aar name d pkg
  [ -s "$list" ] || return 0
  # build-classpath writes one line joined with ':' (Maven's resolution order)
  for aar in $(tr ':' ' ' < "$list"); do
    i=$((i+1))
    name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
    d=$dest/$name
    mkdir -p "$d"
    unz "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unz "$jar" "$classes"
    done
    if [ "$collect" = yes ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt (v1) rejects aapt2-era forms that AARs use: <id name=".."/>, a format= on an android: attr, a <dimen> holding a fraction (30%)
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
          -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
          -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
          -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
        # framework-res.apk is API 29: resource dirs for API 30+ (values-v31, ...) may name newer android: symbols
        for q in "$d"/res/*-v[0-9]*; do
          [ -d "$q" ] && [ "${q##*-v}" -gt "$FRAMEWORK_API" ] 2>/dev/null && rm -rf "$q"
        done
        res_args+=(-S "$d/res"); res_dirs+=("$d/res")
      fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1 || true)
      [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
    fi
  done
}
unpack_list "$AAR_DIR/main.list" "$AAR_DIR/main" "$TARGET/classes" yes
unpack_list "$AAR_DIR/test.list" "$AAR_DIR/test" "$TARGET/test-classes" no

# The manifest aapt and Robolectric both read: src/main/AndroidManifest.xml plus what Gradle would inject.
# aapt (v1) needs package=; Robolectric takes minSdk/targetSdk from this text file (not from the APK).
MANIFEST=$OUT/AndroidManifest.xml
cp "$BASEDIR/src/main/AndroidManifest.xml" "$MANIFEST"
grep -q 'package="' "$MANIFEST" || sed -i "0,/<manifest/s//<manifest package=\"$APP_PACKAGE\"/" "$MANIFEST"
grep -q '<uses-sdk' "$MANIFEST" || sed -i \
  "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" "$MANIFEST"

# aapt (v1) wants an id declared before a layout refers to it with @id/ (aapt2 does not): declare every
# id named anywhere in the resources in one generated values file, passed last (lowest priority)
IDS_RES=$OUT/ids-res
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$BASEDIR/src/main/res" "${res_dirs[@]}" 2>/dev/null || true; } \
    | sed -E 's|@\+?id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

# first -S wins: app res, then the stand-ins' res, then AARs in resolution order
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" -S "$IDS_RES" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

# aapt writes a full copy of the app's R for every --extra-packages package: replace each by empty classes
# extending the app's R classes (library bytecode resolves getstatic through the superclass)
app_r=$GEN/${APP_PACKAGE//.//}/R.java
sed -i -E 's/^(    public static) final (class [A-Za-z_]+ \{)/\1 \2/' "$app_r"
r_classes=$(sed -n -E 's/^    public static class ([A-Za-z_]+) \{.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $r_classes; do echo "    public static class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"
  } > "$GEN/${pkg//.//}/R.java"
done

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res.sh: ${#res_dirs[@]} res dirs, $(printf '%s\n' "${packages[@]}" | sort -u | grep -c .) library packages, $(find "$GEN" -name R.java | wc -l) R.java files"
