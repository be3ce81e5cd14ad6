#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unzips the AARs that maven-dependency-plugin copied
# into <target>/aars, puts their classes on the class path, and compiles src/main/res together with
# their resources through Debian's aapt. Writes R.java for the app and every package that imports
# R, R2 for the ButterKnife modules, the resource apk and Robolectric's test_config.properties.
set -euo pipefail
T=${1:-target}
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.evriza.kjlyui com.miriria.module_vip com.yy.encryt_media com.yy.yy_edit_video
  com.belnorex.video_module com.lj.module_teenager com.miriria.base_self_innovate
  com.miriria.module_login_register com.up.update"
R2_PACKAGES="com.miriria.module_vip com.yy.encryt_media"

mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_dirs=()
packages=($APP_PACKAGES)
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt reads <id name="x"/> only as <item type="id" name="x"/>
    if [ -d "$dir/res" ]; then
      grep -rlZ '<id name=' "$dir/res" | xargs -0 -r sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' || true
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; fi
  done
  # the old support library's resources repeat androidx's: its classes only
  case "$(basename "$aar")" in support-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/app-res.apk"

for p in $R2_PACKAGES; do
  d="$T/generated-sources/r/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/app-res.apk
android_custom_package=com.valrolor.apb
PROPS
