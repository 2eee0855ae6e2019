#!/usr/bin/env bash
# aar-prep.sh - run once on a clean machine and again after changing dependencies.
# Makes AAR dependencies usable by plain Maven:
#  1. installs a 1-file Maven build extension (local.build:aar-handler:1) that maps <type>aar</type>
#     to the file extension .jar, so every AAR dependency (declared or transitive, typed aar or not)
#     resolves to <artifactId>-<version>.jar and is put on the compile and test class paths;
#  2. collects the project's dependency graph (POMs only) with dependency:tree;
#  3. for every node whose POM says <packaging>aar</packaging>, downloads the .aar and writes its
#     classes.jar into the local repository as <artifactId>-<version>.jar (KMP "root" modules, which
#     have no artifact of their own, get an empty jar);
#  4. extracts each AAR's res/ into .aar/res/ and writes .aar/aapt-res-args and .aar/packages
#     (read by the aapt step in pom.xml: library resources and R classes of library packages);
#  5. rewrites those res/ files so that Debian's aapt (aapt1, framework-res.apk of API 29) accepts them.
# Needs: mvn, a JDK (jar), unzip, perl, aapt + android-framework-res (Debian packages).
set -euo pipefail
cd "$(dirname "$0")/.."
MVN=(mvn -B -q)
OUT=.aar
mkdir -p "$OUT"
REPO=$(cd "$OUT" && "${MVN[@]}" help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")

empty_jar() { # $1 = target file
  local d; d=$(mktemp -d); jar --create --file "$1" -C "$d" . ; rmdir "$d"
}

# 1. the build extension (one XML file in a jar)
mkdir -p "$OUT/ext/META-INF/plexus"
cat > "$OUT/ext/META-INF/plexus/components.xml" <<'EOF'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role>
  <role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration>
    <type>aar</type><extension>jar</extension><packaging>aar</packaging>
    <language>java</language><addedToClasspath>true</addedToClasspath>
  </configuration>
</component></components></component-set>
EOF
if [ ! -f "$REPO/local/build/aar-handler/1/aar-handler-1.jar" ]; then
  jar --create --file "$OUT/aar-handler.jar" -C "$OUT/ext" .
  (cd "$OUT" && "${MVN[@]}" install:install-file -Dfile=aar-handler.jar \
    -DgroupId=local.build -DartifactId=aar-handler -Dversion=1 -Dpackaging=jar)
fi

# 2. the dependency graph (collection only: needs POMs, not artifact files)
"${MVN[@]}" dependency:tree -Dverbose -DoutputFile="$OUT/tree.txt"
# Maven picks the nearest version (or the one an exact range forces), Gradle the highest: warn when a lower one won
perl -ne 'sub k { join ".", map { sprintf "%08d", /^\d+$/ ? $_ : 0 } split /[.-]/, shift }
  print STDERR "aar-prep: WARNING $1:$2 resolved $4 but $3 requested: pin it in dependencyManagement\n"
    if /\(([\w.-]+):([\w.-]+):\w+:([\w.-]+):\w+ - omitted for conflict with ([\w.-]+)\)/ && $3 !~ /empty/ && k($3) gt k($4) && !$seen{"$1:$2:$3"}++' "$OUT/tree.txt"

# 3. find AAR-packaged nodes
: > "$OUT/aars.txt"; : > "$OUT/missing.txt"
sed 1d "$OUT/tree.txt" | sed 's/^[| +\\-]*//' | grep -v '^(' | while IFS=: read -r g a t f4 f5 f6; do
  if [ -n "${f6:-}" ]; then v=$f5; else v=$f4; fi     # g:a:type[:classifier]:version:scope
  dir="$REPO/${g//.//}/$a/$v"
  pom="$dir/$a-$v.pom"
  [ -f "$pom" ] || { echo "MISSING POM: $g:$a:$v" >&2; echo "$g:$a:$v" >> "$OUT/missing.txt"; continue; }
  grep -q '<packaging>aar</packaging>' "$pom" 2>/dev/null || continue
  if grep -q "<artifactId>$a-android</artifactId>" "$pom"; then   # KMP root module: no artifact
    [ -f "$dir/$a-$v.jar" ] || empty_jar "$dir/$a-$v.jar"
    continue
  fi
  echo "$g:$a:$v" >> "$OUT/aars.txt"
done

if [ -s "$OUT/missing.txt" ]; then echo "aar-prep: POMs missing in the repository (pick other versions):" >&2; cat "$OUT/missing.txt" >&2; exit 1; fi

# download the .aar files (separate throw-away pom without the extension, no transitive deps)
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < "$OUT/aars.txt"
  echo '</dependencies></project>'
} > "$OUT/fetch-pom.xml"
"${MVN[@]}" -f "$OUT/fetch-pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve

# 4. classes.jar -> local repo; res/ and package names for aapt
rm -rf "$OUT/res" "$OUT/rtxt"; mkdir -p "$OUT/res"
: > "$OUT/aapt-res-args"; pkgs=()
while IFS=: read -r g a v; do
  dir="$REPO/${g//.//}/$a/$v"; aar="$dir/$a-$v.aar"; jar="$dir/$a-$v.jar"
  if [ ! -f "$jar" ] || [ "$aar" -nt "$jar" ]; then
    if unzip -l "$aar" 'libs/*.jar' >/dev/null 2>&1; then   # e.g. emoji2: merge libs/*.jar into the class jar
      t=$(mktemp -d); unzip -q "$aar" classes.jar 'libs/*.jar' -d "$t/aar"
      mkdir "$t/c"; for j in "$t"/aar/libs/*.jar "$t/aar/classes.jar"; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/c"; done
      rm -f "$t/c/META-INF/MANIFEST.MF"; jar --create --file "$jar" -C "$t/c" .; rm -rf "$t"
    elif unzip -l "$aar" classes.jar >/dev/null 2>&1; then unzip -p "$aar" classes.jar > "$jar"; else empty_jar "$jar"; fi
  fi
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -q -o "$aar" 'res/*' -d "$OUT/res/$g-$a"
    printf -- '-S %s ' "$PWD/$OUT/res/$g-$a/res" >> "$OUT/aapt-res-args"
    pkg=$(unzip -p "$aar" AndroidManifest.xml | tr '\n' ' ' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
    # the library's own symbols: build/aapt.sh writes its R class with only these
    [ -n "$pkg" ] && { mkdir -p "$OUT/rtxt"; unzip -p "$aar" R.txt >> "$OUT/rtxt/$pkg.txt" 2>/dev/null || true; }
  fi
done < "$OUT/aars.txt"
(IFS=:; echo "${pkgs[*]}") > "$OUT/packages"

# 5. make the AARs' res/ (written for aapt2) acceptable to Debian's aapt (aapt1) and its API 29 framework-res.apk
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
perl - "$FW" "$OUT/res" <<'PERL'
# Rewrites AAR res/ (compiled for aapt2 and a recent framework) so that aapt1 + framework-res.apk (API 29) accept it.
use strict; use File::Find;
my ($fw, @dirs) = @ARGV;
my %fw; for (`aapt dump resources $fw`) { $fw{"$1/$2"} = 1 if m{ android:(\w+)/(\w+):} }
my $ok = sub { my ($t, $n) = @_; $fw{"$t/$n"} };
my (@files, %macro, %local);
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, @dirs);
for my $f (grep { m{/values[^/]*/} } @files) {
  open my $h, '<', $f or next; local $/; my $s = <$h>;
  $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>\s*([^<]*?)\s*</macro>}g;
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; local $_ = <$h>; close $h; my $o = $_;
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                       # <id/> is aapt2-only
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<macro\b.*?</macro>}{}gs;                                                        # <macro> is aapt2-only
  for my $i (1..3) { s{\@macro/([\w.]+)}{ $macro{$1} // "\@macro/$1" }ge }
  s{<dimen\s+name="([^"]+)"\s*>\s*([^<]*%)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;  # fraction dimens
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;               # no format on framework attrs
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  # framework attrs newer than API 29: styleable entries become local attrs (same R field name), uses are dropped
  s{<attr\s+name="android:(\w+)"\s*/>}{ $ok->('attr',$1) ? $& : do { $local{$1}=1; qq{<attr name="android_$1"/>} } }ge;
  s{\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>}{ $ok->('attr',$1) ? $& : '' }ge;
  s{\s+android:(\w+)="[^"]*"}{ $ok->('attr',$1) ? $& : '' }ge if !m{<resources};
  s{\@android:color/(\w+)}{ $ok->('color',$1) ? $& : '#ff808080' }ge;
  s{\?android:attr/(\w+)}{ $ok->('attr',$1) ? $& : '@null' }ge;
  s{(<declare-styleable\b.*?</declare-styleable>)}{ my $b=$1; my %s; $b =~ s{(\s*<attr\s+name="([^"]+)"[^>]*/>)}{ $s{$2}++ ? "" : $1 }ge; $b }gse;
  s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};                                     # forward id references
  if ($_ ne $o) { open my $w, '>', $f or die; print $w $_; close $w }
}
mkdir "$dirs[0]/aapt1-compat"; mkdir "$dirs[0]/aapt1-compat/res"; mkdir "$dirs[0]/aapt1-compat/res/values";
open my $w, '>', "$dirs[0]/aapt1-compat/res/values/attrs.xml" or die;
print $w "<resources>\n", (map { qq{  <attr name="android_$_" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n} } sort keys %local), "</resources>\n";
PERL
printf -- '-S %s ' "$PWD/$OUT/res/aapt1-compat/res" >> "$OUT/aapt-res-args"
echo "aar-prep: $(wc -l < "$OUT/aars.txt") AARs, $(wc -w < "$OUT/aapt-res-args" | awk '{print $1/2}') res/ dirs"
