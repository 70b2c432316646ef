#!/usr/bin/env bash
# Usage: build-res.sh <target-dir> <framework-res.apk>
# 1) unzip every AAR copied by maven-dependency-plugin; put its classes.jar (+ libs/*.jar) on the
#    class path by unzipping into target/classes (test-only AARs into target/test-classes);
# 2) link app res + every AAR's res with aapt v1 -> R.java (app + AAR packages + com.kc.openset.advertisers.bigo)
#    and a resources apk for Robolectric (binary resources).
set -euo pipefail
T=$1; FRAMEWORK=$2; BASE=$(cd "$(dirname "$0")" && pwd)
APP_RES=$BASE/src/main/res; MANIFEST=$BASE/src/main/AndroidManifest.xml; PUB=$APP_RES/values/public.xml
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # <dir-with-.aar-files> <dest-for-classes>
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    local d=${f%.aar}
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

AAR_RES=(); PKGS=(com.kc.openset.advertisers.bigo)
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then AAR_RES+=(-S "$d/res"); fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
LINK=(aapt package -f --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK")

# --- public ids. aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty, and it
# rejects a public entry index >= the number of entries of that type. So when public.xml pins attrs
# to 0x7f04xxxx: pass 1 links without public.xml to learn all types/names, then we pin one entry of
# every other type to the free type ids from 0x02 up (type 0x01 stays empty) and pad attrs up to the
# highest pinned index.
GEN=$T/generated-res; rm -rf "$GEN"; mkdir -p "$GEN/values"
if [ -f "$PUB" ]; then
  IGNORE='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
  "${LINK[@]}" --ignore-assets "$IGNORE:!public.xml" -S "$APP_RES" "${AAR_RES[@]}" -F "$T/pass1.apk"
  declare -A COUNT=() FIRST=() PINNED=() USED=() NEED=()
  while read -r t n; do
    COUNT[$t]=$(( ${COUNT[$t]:-0} + 1 )); [ -n "${FIRST[$t]:-}" ] || FIRST[$t]=$n
  done < <(aapt dump resources "$T/pass1.apk" | sed -n 's#.*spec resource 0x[0-9a-f]* [^:]*:\([^/]*\)/\(.*\): flags.*#\1 \2#p')
  while read -r el; do # each <public type=".." name=".." id=".."/> of the app (one per line)
    t=$(sed -E 's/.*type="([^"]*)".*/\1/' <<<"$el"); id=$(( $(sed -E 's/.*id="([^"]*)".*/\1/' <<<"$el") ))
    tid=$(( (id >> 16) & 0xff )); e=$(( id & 0xffff ))
    PINNED[$t]=$tid; USED[$tid]=1; (( e + 1 > ${NEED[$t]:-0} )) && NEED[$t]=$(( e + 1 ))
  done < <(grep -o '<public [^>]*>' "$PUB")
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for t in "${!NEED[@]}"; do
      pad=$(( NEED[$t] - ${COUNT[$t]:-0} ))
      if (( pad > 0 )); then
        [ "$t" = attr ] || { echo "cannot pad type $t" >&2; exit 1; }
        for ((i = 0; i < pad; i++)); do echo "  <attr name=\"zz_pad_$i\" format=\"boolean\"/>"; done
      fi
    done
    if [ -z "${PINNED[attr]:-}" ]; then PINNED[attr]=1; USED[1]=1; echo "  <public type=\"attr\" name=\"${FIRST[attr]}\" id=\"0x7f010000\"/>"; fi
    next=2
    for t in $(printf '%s\n' "${!COUNT[@]}" | sort); do
      [ -z "${PINNED[$t]:-}" ] || continue
      while [ -n "${USED[$next]:-}" ]; do next=$(( next + 1 )); done
      printf '  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$t" "${FIRST[$t]}" "$next"; USED[$next]=1
    done
    echo '</resources>'
  } > "$GEN/values/zz_public_pins.xml"
fi

"${LINK[@]}" -m -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -S "$APP_RES" -S "$GEN" "${AAR_RES[@]}" -F "$T/resources.apk"
