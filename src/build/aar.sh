#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources): aar.sh <basedir> <build dir>
# In:  target/aar/main.path, test.path - the AARs Maven resolved, in Maven's order
#      (written by dependency:build-classpath in phase initialize).
# Does, when an input changed (else reuses target/aar):
#   - explodes every AAR under target/aar/exploded/<artifactId-version>/ and unzips its
#     classes.jar (+ libs/*.jar) into target/aar/classes (main) or target/aar/test-classes
#     (test-only AARs such as androidx.test:monitor);
#   - aapt (v1): target/generated-sources/r/** (R.java of the app with all final ids; for
#     each library package with resources an R.java with only that library's R.txt symbols,
#     valued from the app's R.txt), target/resources.ap_ (compiled res + binary manifest,
#     for Robolectric), target/aar/R.txt.
# Always: target/classes and target/test-classes start as fresh copies of the AAR classes
#   (these two dirs are on every class path; and kapt must not see the app's old classes:
#   Hilt would find its own processed-root marker there and skip the component).
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk
work=$target/aar gen=$target/generated-sources/r
manifest=$base/src/main/AndroidManifest.xml res=$base/src/main/res
stamp=$work/stamp

fresh_class_dirs() {
  rm -rf "$target/classes" "$target/test-classes"
  cp -r "$work/classes" "$target/classes"
  cp -r "$work/test-classes" "$target/test-classes"
}

if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -d "$gen" ] &&
   cmp -s "$stamp" <(cat "$work/main.path" "$work/test.path") &&
   [ -z "$(find "$res" "$manifest" "$0" "$base/src/build/Jetify.java" -newer "$stamp" | head -1)" ]; then
  fresh_class_dirs
  echo "aar.sh: AARs and resources up to date"; exit 0
fi

rm -rf "$work/exploded" "$work/classes" "$work/test-classes" "$gen"
mkdir -p "$work/exploded" "$work/classes" "$work/test-classes" "$gen"
res_args=()
declare -A rtxt=()   # library package -> its R.txt file(s)

explode() { # $1 aar file, $2 dir that gets its classes
  local aar=$1 out=$2 dir j pkg
  dir=$work/exploded/$(basename "$aar" .aar)
  case $(basename "$aar") in ucrop-*|jiecaovideoplayer-*|refresh-layout-kernel-*) # built on android.support: to androidx
    mkdir -p "$work/jetified"
    java -cp "$target/jetifier/*" "$base/src/build/Jetify.java" "$aar" "$work/jetified/$(basename "$aar")"
    aar=$work/jetified/$(basename "$aar") ;;
  esac
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
  for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  [ "$out" = "$work/classes" ] || return 0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows no <id name=".."/> (aapt2 form), rejects a format on an android: attr,
    # and wants an id created (@+id) before an @id use: rewrite the library's copy.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"
  fi
}

IFS=: read -r -a main_aars < <(cat "$work/main.path"; echo)
IFS=: read -r -a test_aars < <(cat "$work/test.path"; echo)
for a in "${main_aars[@]}"; do [ -n "$a" ] && explode "$a" "$work/classes"; done
for a in "${test_aars[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$work/main.path"):" in *":$a:"*) continue ;; esac
  explode "$a" "$work/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# app res first (-S: first wins), then the libraries in Maven's order
cmd=(aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${res_args[@]}" "${assets[@]}"
     -I "$fw" -J "$gen" --output-text-symbols "$work" -F "$target/resources.ap_")
printf '%q ' "${cmd[@]}" > "$work/aapt-command.txt"
"${cmd[@]}"

# DialogBottomSheetDetailsBinding reads HMS base's R.id.divider: that R holds the app's divider id
echo "int id divider 0x0" > "$work/hms-base-R.txt"
rtxt[com.huawei.android.hms.base]="$work/hms-base-R.txt"

# Library R classes: the library's symbols only, values from the app's R.txt
for pkg in "${!rtxt[@]}"; do
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    { c = $2; nm = $3 }
    FNR == NR { v[c " " nm] = $0; next }
    (c " " nm) in v && !((c " " nm) in seen) { seen[c " " nm] = 1; keys[++n] = c " " nm;
                                            if (!(c in cls)) { cls[c] = 1; order[++m] = c } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (j = 1; j <= m; j++) {
        print "  public static final class " order[j] " {"
        for (i = 1; i <= n; i++) {
          split(keys[i], kk, " "); if (kk[1] != order[j]) continue
          split(v[keys[i]], f, " ")
          if (f[1] == "int[]") { s = v[keys[i]]; sub(/^[^{]*/, "", s)
                                 print "    public static final int[] " f[3] " = " s ";" }
          else print "    public static final int " f[3] " = " f[4] ";"
        }
        print "  }"
      }
      print "}"
    }' "$work/R.txt" ${rtxt[$pkg]} > "$out"
done
fresh_class_dirs
cat "$work/main.path" "$work/test.path" > "$stamp"
echo "aar.sh: ${#main_aars[@]} main AARs, R for the app + ${#rtxt[@]} library packages"
