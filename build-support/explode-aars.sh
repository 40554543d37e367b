#!/bin/bash
# explode-aars.sh AAR_FILES_DIR OUT_DIR
# Unzips every X.aar (copied there by dependency:copy-dependencies) into OUT_DIR/X/ and rewrites the
# aapt2-only constructs in their res/ that Debian's aapt (v1) rejects.
set -euo pipefail
IN=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
for f in "$IN"/*.aar; do
  [ -e "$f" ] || continue
  unzip -q -o "$f" -d "$OUT/$(basename "$f" .aar)"
done
#  <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="float" name="android:y"/> -> <attr name="android:y"/>     ("Attribute "android:y" has already been defined")
find "$OUT" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
#  forward references "@id/x" in layouts (aapt2 accepts, aapt1: "No resource found") -> "@+id/x"
find "$OUT" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
