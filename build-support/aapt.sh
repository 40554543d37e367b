#!/bin/bash
# aapt.sh PROJECT_DIR TARGET_DIR FRAMEWORK_RES_APK [APP_PACKAGES]
# APP_PACKAGES: more packages of the app's own code that use an R class of their own (colon-separated).
# Compiles the app's res + every exploded AAR's res (TARGET/aars/*/res) with Debian's aapt (v1)
# against the API-29 framework-res.apk. Produces:
#   TARGET/generated-sources/r/**/R.java  - the app's R and one R per library package (--extra-packages)
#   TARGET/resources.ap_                  - binary manifest + resources.arsc + compiled res/ (for Robolectric)
set -euo pipefail
PROJECT_DIR=$1; TARGET=$2; FRAMEWORK_RES=$3; APP_PACKAGES=${4:-}
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"

RES_ARGS=(-S "$PROJECT_DIR/src/main/res")   # first -S wins on conflicts: app res first
PKGS=()
for d in "$TARGET"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
[ -n "$APP_PACKAGES" ] && PKGS+=(${APP_PACKAGES//:/ })
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$PROJECT_DIR/src/main/assets" ] && ASSETS=(-A "$PROJECT_DIR/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$PROJECT_DIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
echo "aapt: R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages + app -> $GEN, resources -> $TARGET/resources.ap_"
