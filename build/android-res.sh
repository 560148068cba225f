#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/{main,all}/ into
#  - classes: classes.jar (+ libs/*.jar) of each AAR unzipped into target/classes (test-only AARs: target/test-classes)
#  - resources: app res + every AAR's res (sanitized for aapt v1) and target/assets linked by Debian's aapt against API-29
#    framework-res (+ an optional supplement with the API 30-35 public ids) -> target/resources.ap_
#  - R.java: full (final) R for the app package, one R per extra app package and per library (its R.txt symbols)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA_PACKAGES="com.yx.basic com.gamma.sec.hk com.brirotix.support.app com.yx.model com.zaldavex.draw"
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf $T/aar/x $T/aar/r-app $T/generated-sources/r
mkdir -p $T/aar/x $T/aar/r-app $T/generated-sources/r $T/classes $T/test-classes
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -d build/fw-supplement ]; then   # public attrs/colors/... of API 30-35 with their real ids (generated from android-all)
  aapt package -f -x -M build/fw-supplement/AndroidManifest.xml -S build/fw-supplement/res -F $T/aar/fw-supplement.apk
  INCLUDES+=(-I $T/aar/fw-supplement.apk)
fi

# AARs built on the old support library: jetify them to androidx, then treat them as the others
for aar in $T/aar/support/*.aar; do
  [ -e "$aar" ] || continue
  [ -e $T/aar/main/$(basename "$aar") ] || java -cp "$T/jetifier/*" build/Jetify.java "$aar" $T/aar/main/$(basename "$aar")
  cp $T/aar/main/$(basename "$aar") $T/aar/all/
done

RES_ARGS=()
for aar in $T/aar/all/*.aar; do
  [ -e "$aar" ] || continue
  out=$T/test-classes; [ -e "$T/aar/main/$(basename "$aar")" ] && out=$T/classes   # test-only AARs (androidx.test:monitor ...)
  x=$T/aar/x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ -d "$x/res" ] || continue
  # --- make aapt2-era library resources acceptable to aapt v1 ---
  [ -d build/fw-supplement ] || rm -rf "$x"/res/*-v3[0-9]   # without the supplement: drop API 30+ resources
  find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  if grep -rqs '<macro ' "$x/res"; then   # aapt2 <macro>: inline @macro/NAME, drop the definitions
    grep -rhos '<macro name="[^"]*">[^<]*</macro>' "$x/res" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#' > "$x/macros.sed"
    grep -rlZ -e '@macro/' -e '<macro ' "$x/res" | xargs -0 sed -i -E -f "$x/macros.sed" -e '/<macro name=.*<\/macro>/d'
  fi
  RES_ARGS+=(-S "$x/res")
done

# the night skin (build/night-skin: the app's colour names with night values) into the assets, which the app links
mkdir -p $T/assets/skins
aapt package -f -M build/night-skin/AndroidManifest.xml -S build/night-skin/res -I "$FRAMEWORK_RES" -F $T/assets/skins/night.skin

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${INCLUDES[@]}" -A $T/assets \
  -J $T/aar/r-app --output-text-symbols $T/aar -F $T/resources.ap_ 2>&1 \
  | { grep -viE 'ResourceType W .*entry|Package not found for resource #0101' || true; }   # noise from the supplement
[ "${PIPESTATUS[0]}" = 0 ] && [ -s $T/resources.ap_ ]
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
cp -r $T/aar/r-app/. $T/generated-sources/r/

# R for the other packages, values from the app's R.txt: extra app packages get every symbol, a library its own
gen_r() { # package symbols-file
  local dir=$T/generated-sources/r/${1//.//}; mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR==NR { line[$2" "$3]=$0; next }
    { k=$2" "$3; if (!(k in line) || seen[k]++) next; l=line[k]; split(l,f," ")
      v=l; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v)
      if (f[1]=="int[]") { gsub(/[{}]/,"",v); body[f[2]]=body[f[2]] "    public static final int[] " f[3] " = {" v "};\n" }
      else body[f[2]]=body[f[2]] "    public static final int " f[3] " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }
  ' $T/aar/R.txt "$2" > "$dir/R.java"
}
for p in $APP_EXTRA_PACKAGES; do gen_r "$p" $T/aar/R.txt; done
declare -A LIB_SYMS=()   # package -> R.txt files (several AARs may share a package)
for x in $T/aar/x/*/; do
  [ -s "$x/R.txt" ] || continue
  LIB_SYMS[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)]+="$x/R.txt "
done
for p in "${!LIB_SYMS[@]}"; do gen_r "$p" <(cat ${LIB_SYMS[$p]}); done
