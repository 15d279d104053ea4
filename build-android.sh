#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar-files/{main,test}/. Does what the Android Gradle plugin would:
#  - unzips every AAR to target/aar/<name>/ and puts its classes.jar (+ libs/*.jar) into target/classes
#    (test-only AARs into target/test-classes), so javac and surefire see them;
#  - links the app's res with every AAR's res with aapt 1 against the API 29 framework-res.apk,
#    writing R.java for the app package and every library package, and a resources apk;
#  - writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.qualetia.physicsforsciandeng
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip is ~50x faster than starting `jar` ~100 times; jar (from the JDK) is the fallback
if command -v unzip >/dev/null; then xzip() { unzip -q -o "$1" -d "$2"; }; else xzip() { (cd "$2" && jar xf "$1"); }; fi
unpack() { # $1 = aar file, $2 = dir
  rm -rf "$2"; mkdir -p "$2"
  xzip "$1" "$2"
}

mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/aar-test"
res_args=()
for f in "$T"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  unpack "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && xzip "$j" "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects two things aapt 2 accepts in AAR values files:
    #  <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #  "@id/x" used before the "@+id/x" that defines it (aapt 1 has no forward references) -> "@+id/x"
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
done
for f in "$T"/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar-test/$(basename "$f" .aar)
  unpack "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && xzip "$j" "$T/test-classes"
  done
done
rm -f "$T/classes/module-info.class" "$T/test-classes/module-info.class"  # a stray module-info would turn the app into a module

R=$T/generated-sources/aapt
SYM=$T/aapt-symbols
rm -rf "$R" "$SYM"; mkdir -p "$R" "$SYM"
APK=$T/resources.ap_

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$B/src/main/res" "${res_args[@]}" \
  -A "$B/src/main/assets" \
  -J "$R" \
  --output-text-symbols "$SYM" \
  -F "$APK"

# R classes for the libraries, as the Android Gradle plugin makes them: each library's R.txt names the
# resources its code uses; their values are taken from the app's R.txt (all packages share the app's ids).
# (aapt's --extra-packages would do too, but writes the whole 1.9 MB R.java once per package: ~10 s more javac.)
mkdir -p "$SYM/lib"
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = "$APP_PKG" ] || cat "$d/R.txt" >> "$SYM/lib/$p"     # AARs sharing a package share one R
done
for f in "$SYM"/lib/*; do
  [ -f "$f" ] || continue
  p=$(basename "$f")
  out=$R/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk 'NR==FNR { want[$2 " " $3] = 1; next } ($2 " " $3) in want' "$f" "$SYM/R.txt" | sort -s -k2,2 |
  awk -v pkg="$p" '
    BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}" }
    $2 != cur { if (cur != "") print "  }"; cur = $2; print "  public static final class " cur " {\n    private " cur "() {}" }
    $1 == "int[]" { v = ""; for (i = 5; i < NF; i++) v = v $i " "; print "    public static final int[] " $3 " = { " v "};"; next }
    { print "    public static final int " $3 " = " $4 ";" }
    END { if (cur != "") print "  }"; print "}" }' > "$out"
done

# Robolectric reads this from the test class path. Only android_resource_apk is required (the apk carries the
# binary manifest and the assets); the other keys are what AGP writes and are harmless.
C=$T/test-classes/com/android/tools
mkdir -p "$C"
cat > "$C/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PKG
EOF
