#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test-only ones into target/test-classes),
# runs aapt once over the app's and the libraries' resources, writes each library's R class and
# Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2
out=$target/android; aars=$out/aars; gen=$target/generated-sources/r
mkdir -p "$out" "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

tr ':' '\n' < "$out/aar-main.txt" | grep . > "$out/main.lst" || true
tr ':' '\n' < "$out/aar-all.txt" | grep . | grep -vxFf "$out/main.lst" > "$out/test.lst" || true

stamp=$out/unpacked.stamp
if [ ! -f "$stamp" ] || [ "$out/aar-all.txt" -nt "$stamp" ]; then
  rm -rf "$aars"; mkdir -p "$aars"; : > "$out/res-dirs.lst"
  for list in main test; do
    dest=$target/classes; [ $list = test ] && dest=$target/test-classes
    while read -r aar; do
      name=$(basename "$aar" .aar); dir=$aars/$name
      mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]; fi
      done
      if [ $list = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 rejects some newer library resource XML: rewrite the unpacked copies only.
        find "$dir/res" -maxdepth 1 -type d -name '*-v[0-9]*' | while read -r d; do
          v=$(echo "$d" | grep -o "v[0-9]*$" | tr -d v); if [ "$v" -gt 29 ]; then rm -rf "$d"; fi; done
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's{(<declare-styleable.*?</declare-styleable>)}{my $s=$1; $s=~s{<attr\b([^>]*name="android:[^>]*)>}{my $a=$1; $a=~s/\s+format="[^"]*"//; "<attr$a>"}ge; $s}gse' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        echo "$dir $pkg" >> "$out/res-dirs.lst"
      fi
    done < "$out/$list.lst"
  done
  touch "$stamp"
fi

# One aapt run: the app first, then the libraries (dependents before dependencies).
args=()
while read -r dir pkg; do args+=(-S "$dir/res"); done < "$out/res-dirs.lst"
# Assets: the app's, then each library's (the app's win).
mkdir -p "$base/src/main/assets"; rm -rf "$out/assets"; cp -r "$base/src/main/assets" "$out/assets"
for dir in "$aars"/*; do
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets/." "$out/assets/"; fi
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${args[@]}" -A "$out/assets" \
  -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"

# Each library's R, from its own R.txt with the ids of the app's R.txt.
while read -r dir pkg; do
  [ -f "$dir/R.txt" ] || continue
  cat "$dir/R.txt" >> "$out/R-$pkg.txt"
done < "$out/res-dirs.lst"
for f in "$out"/R-*.txt; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f" .txt); pkg=${pkg#R-}
  [ "$pkg" = com.mena.customer ] && continue
  d=$gen/$(echo "$pkg" | tr . /); mkdir -p "$d"
  awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; $1=$2=$3=""; val[k]=substr($0,4); next }
    { k=$2" "$3; if (!(k in val) || (k in seen)) next; seen[k]=1; t[$2]=t[$2] "    public static " ($1=="int[]" ? "final int[] " : "final int ") $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (ty in t) printf "  public static final class %s {\n%s  }\n", ty, t[ty]
          print "}" }' "$out/R.txt" "$f" > "$d/R.java"
  rm -f "$f"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.mena.customer
PROPS
