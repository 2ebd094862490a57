#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, test-scope
# ones into target/test-classes) and makes R and target/resources.ap_ with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for AAR in $T/aar/*.aar; do
    NAME=$(basename "$AAR" .aar)
    DIR=$T/aar-x/$NAME
    rm -rf "$DIR" && mkdir -p "$DIR" && unzip -qo "$AAR" -d "$DIR"
    DEST=$T/classes
    case $NAME in androidx.test*|org.robolectric*) DEST=$T/test-classes ;; esac
    [ -f "$DIR/classes.jar" ] && unzip -qo "$DIR/classes.jar" -d $DEST
    [ -d "$DIR/res" ] && RES="$RES -S $DIR/res"
    PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$DIR/AndroidManifest.xml" | head -n 1)
    [ -n "$PKG" ] && PKGS="$PKGS${PKGS:+:}$PKG"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
