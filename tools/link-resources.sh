#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars onto the class paths, and links the libraries' and the app's resources with Debian's
# aapt2 against framework-res.apk into target/resources.ap_, the table Robolectric loads.
# The committed R classes (com.galtaza.dhomejournal.R, androidx.recyclerview.R) stay the ones that
# compile: every resource they name is pinned to their id, and the link fails on any difference.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
app_r=src/main/java/com/galtaza/dhomejournal/R.java
recyclerview_r=src/main/java/androidx/recyclerview/R.java

rm -rf "$out/aar" "$out/flat" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/flat" "$out/generated-sources/r" "$out/classes" "$out/test-classes"

packages=()
libraries=()
for aar in "$out"/aars/main/*.aar "$out"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    classes="$out/classes"
    if [[ "$aar" == "$out"/aars/test/* ]]; then
        [ -e "$out/aars/main/$name.aar" ] && continue
        classes="$out/test-classes"
    fi
    dir="$out/aar/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$classes" = "$out/classes" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
        libraries+=(-R "$out/flat/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"

# "type name value" for each resource field of an R.java file (styleables are no resources)
r_fields() {
    awk '/static final class|static class/ { type = $(NF - 1) }
         type != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *0x[0-9a-f]+/) {
             split(substr($0, RSTART + 4, RLENGTH - 4), f, /[ =]+/); print type, f[1], f[2] }' "$@"
}
r_fields "$app_r" "$recyclerview_r" | awk '{ name = $2; if ($1 == "style") gsub(/_/, ".", name);
    print "com.galtaza.dhomejournal:" $1 "/" name " = " $3 }' > "$out/stable-ids.txt"

aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --stable-ids "$out/stable-ids.txt" --java "$out/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libraries[@]}" -R "$out/flat/app.zip"

generated="$out/generated-sources/r"
diffs=$(join <(r_fields "$app_r" "$recyclerview_r" | awk '{ print $1 "/" $2, $3 }' | sort -u) \
             <(r_fields "$generated/com/galtaza/dhomejournal/R.java" | awk '{ print $1 "/" $2, $3 }' | sort -u) \
        | awk '$2 != $3')
if [ -n "$diffs" ]; then
    echo "link-resources: resources linked with ids other than the committed R gives (name, R.java, linked):" >&2
    echo "$diffs" >&2
    exit 1
fi
rm -f "$generated/com/galtaza/dhomejournal/R.java" "$generated/androidx/recyclerview/R.java"
