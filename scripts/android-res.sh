#!/usr/bin/env bash
# Android resources + AAR classes, run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied every AAR to $AAR_FILES_DIR/{main,test}/<groupId>.<artifactId>.aar
#  0. unzips each AAR into $AAR_DIR/{main,test}/<groupId>.<artifactId>/ (fresh every build);
#  1. puts each AAR's classes.jar (and libs/*.jar) on the classpath by unzipping it into
#     target/classes (test-scope AARs into target/test-classes);
#  2. rewrites the few constructs in library res/ that aapt 1 (Debian's, Android 10) rejects;
#  3. runs aapt: the resources apk that Robolectric loads (see test_config.properties), the app's
#     R.java, and an R.java for every library package that has an R.txt.
set -euo pipefail

AAR_FILES_DIR=${AAR_FILES_DIR:-target/aar-files}
AAR_DIR=${AAR_DIR:-target/aar}
GEN_DIR=${GEN_DIR:-target/generated-sources/aapt}
OUT_DIR=${OUT_DIR:-target/aapt}
CLASSES_DIR=${CLASSES_DIR:-target/classes}
TEST_CLASSES_DIR=${TEST_CLASSES_DIR:-target/test-classes}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-src/main/res}
APP_ASSETS=${APP_ASSETS:-src/main/assets}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# LIB_R=txt : library R classes built from each AAR's R.txt with the app's ids (small, fast; default)
# LIB_R=aapt: aapt --extra-packages writes a full copy of the app R for every library (~2.4 MB each)
LIB_R=${LIB_R:-txt}

missing=()
command -v aapt  >/dev/null || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ]     || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  echo "android-res.sh: missing Debian packages: ${missing[*]} -- run: sudo bash scripts/setup.sh" >&2
  exit 1
fi

# 0. unzip the AARs
rm -rf "$AAR_DIR"
for scope in main test; do
  mkdir -p "$AAR_DIR/$scope"
  for f in "$AAR_FILES_DIR/$scope"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$AAR_DIR/$scope/$(basename "$f" .aar)"
  done
done

# 1. AAR classes onto the classpath
unpack_classes() { # <aar dir> <dest>
  local d j
  mkdir -p "$2"
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$2"
    done
  done
}
unpack_classes "$AAR_DIR/main" "$CLASSES_DIR"
unpack_classes "$AAR_DIR/test" "$TEST_CLASSES_DIR"

# 2. aapt-1 fix-ups of library resources (only files that need it are touched):
#    <id name="x"/>                         -> <item type="id" name="x"/>      (lifecycle 2.3, savedstate 1.1)
#    <attr name="android:x" format="..."/>  -> <attr name="android:x"/>        (constraintlayout 2.1+)
#    <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" name="x">30%</item> (material 1.6)
#    "@id/x" forward references in layouts  -> "@+id/x"                        (material 1.4+)
S_ARGS=(-S "$APP_RES")
A_ARGS=()
[ -d "$APP_ASSETS" ] && A_ARGS+=(-A "$APP_ASSETS")
LIBS=()   # "<package> <R.txt>" of libraries that have resources symbols
for d in "$AAR_DIR"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    { grep -rlE --include='*.xml' '<id name=|<attr[^>]*name="android:[^"]*"[^>]*format=|<attr[^>]*format="[^"]*"[^>]*name="android:|<dimen name="[^"]*">[^<]*%<' "$d/res" || true; } \
      | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
                             /<attr[^>]*name="android:/ s# format="[^"]*"##g;
                             s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    { find "$d/res" -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r grep -lZ '"@id/' || true; } \
      | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    S_ARGS+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && A_ARGS+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    LIBS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1) $d/R.txt")
  fi
done

# 3. aapt
rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR" "$OUT_DIR"
EXTRA=()
if [ "$LIB_R" = aapt ] && [ ${#LIBS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${LIBS[@]}" | cut -d' ' -f1 | paste -sd:)")
fi
(
  set -x
  aapt package -f -m --auto-add-overlay --max-res-version 30 \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${S_ARGS[@]}" "${A_ARGS[@]}" \
    -J "$GEN_DIR" "${EXTRA[@]}" \
    --output-text-symbols "$OUT_DIR" \
    -F "$OUT_DIR/resources.ap_"
)

if [ "$LIB_R" = txt ]; then
  for lib in "${LIBS[@]}"; do
    pkg=${lib%% *}; rtxt=${lib#* }
    mkdir -p "$GEN_DIR/${pkg//.//}"
    # the library's own symbols (its R.txt), with the final ids aapt gave them ($OUT_DIR/R.txt)
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; t = $1; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[k] = $0; jt[k] = t; next }
      { k = $2 " " $3
        if (!(k in val) || (k in seen)) next
        seen[k] = 1
        if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";"; print "/** Generated by scripts/android-res.sh from R.txt */"
            print "public final class R {"
            for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
            print "}" }' "$OUT_DIR/R.txt" "$rtxt" > "$GEN_DIR/${pkg//.//}/R.java"
  done
fi
