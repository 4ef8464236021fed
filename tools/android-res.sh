#!/bin/bash
# Does for `mvn` what the Android Gradle plugin would, from the AARs listed in
# target/aars.txt (maven-dependency-plugin build-classpath) and Debian's framework
# resource table (android-framework-res):
#  1. AAR classes (classes.jar, libs/*.jar) -> target/classes, so javac and surefire see them
#  2. app res + every AAR's res -> aapt2 -> target/resources.ap_ and the app's R
#  3. an R class for each AAR (its R.txt symbols, the app's ids), as AGP makes them
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt (or run .ci/run)" >&2; exit 1; }
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res (or run .ci/run)" >&2; exit 1; }
T=$PWD/target
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
CFG=$T/test-classes/com/android/tools/test_config.properties

# up to date? (nothing that feeds it is newer than the last run's output)
if [ -f "$CFG" ] && [ -z "$(find pom.xml "$0" "$T/aars.txt" src/main/AndroidManifest.xml src/main/res \
      -newer "$CFG" -print -quit)" ]; then
  exit 0
fi
# ids may move: make maven-compiler-plugin recompile the app (javac inlines R constants)
rm -rf "$T/aar-x" "$T/res-flat" "$T/r-txt" "$T/generated-sources/r" "$T/maven-status"
mkdir -p "$T/aar-x" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$(dirname "$CFG")"

# 1. unpack each AAR (dependencies before dependents: reversed class path order),
#    its classes into target/classes
i=100
tr ':' '\n' < "$T/aars.txt" | grep . | tac > "$T/aars-rev.txt"
while read -r aar; do
  i=$((i + 1))
  d=$T/aar-x/$i-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
done < "$T/aars-rev.txt"

# 2a. Debian's aapt2 predates <macro> (material >= 1.6): inline the macros
cat "$T"/aar-x/*/res/values/values.xml 2>/dev/null |
  sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' |
  sed 's|&|\\\&|g' > "$T/macros.sed"
if [ -s "$T/macros.sed" ]; then
  grep -rlZ -e '@macro/' -e '<macro ' "$T"/aar-x/*/res | xargs -0 sed -i -f "$T/macros.sed" -e '/<macro /d'
fi

# 2b. compile each res dir, then link: AARs as overlays (later wins, styleables merge), the app last
overlays=()
for d in "$T"/aar-x/*/; do
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$(basename "$d").zip"
    overlays+=(-R "$T/res-flat/$(basename "$d").zip")
  fi
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R "$T/res-flat/app.zip" --auto-add-overlay \
  --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_"

# 3. an R class for each AAR package whose code reads one (non-empty R.txt)
mkdir -p "$T/r-txt"
for d in "$T"/aar-x/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ "$p" != "$PKG" ]; then cat "$d/R.txt" >> "$T/r-txt/$p"; fi
done
for f in "$T"/r-txt/*; do
  [ -f "$f" ] || continue
  p=$(basename "$f")
  mkdir -p "$T/generated-sources/r/${p//.//}"
  sort -u -k2,2 -k3,3 "$f" | awk -v pkg="$p" '
    BEGIN { print "package " pkg ";\npublic final class R {" }
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; id[$2 " " $3] = v; next }
    !(($2 " " $3) in id) { next }
    $2 != cls { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
    { print "    public static final " $1 " " $3 " = " id[$2 " " $3] ";" }
    END { if (cls != "") print "  }"; print "}" }
  ' "$T/R.txt" - > "$T/generated-sources/r/${p//.//}/R.java"
done
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

# 4. where Robolectric finds the app (the keys 4.18.1's DefaultManifestFactory reads)
cat > "$CFG" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
