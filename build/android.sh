#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs (jetifying the ones that still use
# the old support library) into the class folders, then links all resources with Debian's aapt2,
# pinning the app's resources to the numbers of the committed R.java.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/aapt2/flat" "$t/generated-sources/aapt2-r"

unpack() { # aar, class folder
    local aar=$1 out=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$t/aars/$name
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -p "$aar" classes.jar > "$t/aars/classes.tmp" 2>/dev/null || true
    if [[ $name != androidx.* ]] && [ "$(unzip -p "$t/aars/classes.tmp" 2>/dev/null | grep -ac 'android/support/')" != 0 ]; then
        java -cp "$t/jetifier/*" "$base/build/Jetify.java" "$aar" "$t/aars/$name.jetified.aar"
        aar=$t/aars/$name.jetified.aar
    fi
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    touch "$dir/.done"
}
for aar in "$t"/aar-files/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar-files/test/*.aar; do unpack "$aar" "$t/test-classes"; done

# Resources: compile each library's and the app's, link once to learn the names, then link with
# the R.java numbers pinned.
libs=() pkgs=()
for dir in "$t"/aars/*/; do
    name=$(basename "$dir")
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$t/aapt2/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/aapt2/flat/$name.zip"
        libs+=(-R "$t/aapt2/flat/$name.zip")
    fi
done
app=()
if [ -d "$base/src/main/res" ]; then
    rm -f "$t/aapt2/flat/app.zip"
    aapt2 compile --dir "$base/src/main/res" -o "$t/aapt2/flat/app.zip"
    app=(-R "$t/aapt2/flat/app.zip")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
common=(-I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay "${libs[@]}" "${app[@]}" "${assets[@]}")
aapt2 link "${common[@]}" --emit-ids "$t/aapt2/names.txt" -o "$t/aapt2/pass1.apk"

rjava=$base/src/main/java/com/velrenia/sixmiaotutor/R.java
# R.java fields as "type name value", then pin each resource whose mangled name is one of them.
awk '/static final class/ {type=$5} /public static final int [A-Za-z0-9_]+=[0-9]+;/ {
        split($5, a, "="); sub(";", "", a[2]); print type, a[1], a[2] }' "$rjava" > "$t/aapt2/rjava.txt"
awk 'NR==FNR { want[$1" "$2]=$3; next }
     { split($1, p, ":"); split(p[2], q, "/"); key=q[1]" "q[2]; gsub(/[.:-]/, "_", key)
       if (key in want) printf "%s = 0x%08x\n", $1, want[key] }' "$t/aapt2/rjava.txt" "$t/aapt2/names.txt" > "$t/aapt2/stable-ids.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.velrenia.sixmiaotutor$' | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/aapt2-r"; mkdir -p "$t/generated-sources/aapt2-r"
aapt2 link "${common[@]}" --stable-ids "$t/aapt2/stable-ids.txt" --emit-ids "$t/aapt2/final-ids.txt" \
    --java "$t/generated-sources/aapt2-r" --extra-packages "$extra" -o "$t/resources.ap_"
rm -f "$t/generated-sources/aapt2-r/com/velrenia/sixmiaotutor/R.java"

# Every pinned resource must have kept its R.java number.
bad=$(awk 'NR==FNR { pin[$1]=$3; next } ($1 in pin) && pin[$1] != $3 { print $1, pin[$1], $3 }' \
    "$t/aapt2/stable-ids.txt" "$t/aapt2/final-ids.txt")
if [ -n "$bad" ]; then echo "Resource ids differ from R.java:"; echo "$bad"; exit 1; fi
