#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that the dependency plugin copied to target/aar, puts
# their classes on the class path (the test-only ones on the test class path) and makes R and the
# resource apk with Debian's aapt (apt-get install aapt android-framework-res).
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=()
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    case $aar in *monitor*|*espresso*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ]; then
        # aapt v1 does not know AAPT2's <id name="x"/>.
        grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id /<item type="id" /g; s#</id>#</item>#g'
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
