#!/usr/bin/env bash
# build/aapt.sh PACKAGES FRAMEWORK_RES - run by Maven in generate-sources (pom.xml).
# Makes, with Debian's aapt, R for the app's own packages (target/generated-sources/r, compiled with
# the app), the resource apk that Robolectric loads (target/app.ap_, test_config.properties), and R
# classes for the AAR libraries with only the symbols of each library's R.txt
# (target/lib-r/classes: on the test class path only; recompiled when the ids change).
set -euo pipefail
cd "$(dirname "$0")/.."
app_pkgs=$1; fw=$2; T=target
[ -f .aar/packages ] || { echo "build/aapt.sh: run build/aar-prep.sh first" >&2; exit 1; }
rm -rf $T/r-all; mkdir -p $T/r-all $T/generated-sources/r $T/test-classes/com/android/tools $T/lib-r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/r-all -F $T/app.ap_ -M src/main/AndroidManifest.xml -S src/main/res $(cat .aar/aapt-res-args) \
  --extra-packages "${app_pkgs#*:}:$(cat .aar/packages)" -I "$fw"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" "${app_pkgs%%:*}" \
  > $T/test-classes/com/android/tools/test_config.properties
python3 - "$app_pkgs" "$T" <<'PY'
import os, re, sys, hashlib, glob, shutil
app_pkgs, T = sys.argv[1].split(':'), sys.argv[2]
def rpath(root, pkg): return os.path.join(root, *pkg.split('.'), 'R.java')
# the app's packages: copied whole (unchanged files keep their time stamp)
for pkg in app_pkgs:
    src, dst = rpath(T + '/r-all', pkg), rpath(T + '/generated-sources/r', pkg)
    data = open(src).read()
    if not os.path.exists(dst) or open(dst).read() != data:
        os.makedirs(os.path.dirname(dst), exist_ok=True); open(dst, 'w').write(data)
# the symbols of the full R: type -> {name: declaration line}
full = open(rpath(T + '/r-all', app_pkgs[0])).read()
decl = {}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', full, re.S):
    d = decl.setdefault(m.group(1), {})
    for line in re.findall(r'\n        (public static final int(?:\[\])? \w+ ?=.*?;)', m.group(2), re.S):
        d[re.match(r'public static final int(?:\[\])? (\w+)', line).group(1)] = line
src_root = T + '/lib-r/src'; shutil.rmtree(src_root, ignore_errors=True)
for txt in glob.glob('.aar/rtxt/*.txt'):
    pkg = os.path.basename(txt)[:-4]
    if pkg in app_pkgs: continue
    want = {}
    for l in open(txt):
        f = l.split()
        if len(f) >= 3: want.setdefault(f[1], set()).add(f[2])
    out = ['package %s;\npublic final class R {' % pkg]
    for typ in sorted(want):
        lines = [decl.get(typ, {}).get(n) for n in sorted(want[typ])]
        out.append('    public static final class %s {' % typ)
        out += ['        ' + l.replace('public static final int ', 'public static int ', 1) if False else '        ' + l for l in lines if l]
        out.append('    }')
    out.append('}\n')
    p = rpath(src_root, pkg); os.makedirs(os.path.dirname(p), exist_ok=True); open(p, 'w').write('\n'.join(out))
h = hashlib.sha1()
for p in sorted(glob.glob(src_root + '/**/R.java', recursive=True)): h.update(open(p, 'rb').read())
open(T + '/lib-r/src.sha1', 'w').write(h.hexdigest())
PY
if [ ! -f $T/lib-r/classes.sha1 ] || ! cmp -s $T/lib-r/src.sha1 $T/lib-r/classes.sha1; then
  rm -rf $T/lib-r/classes; mkdir -p $T/lib-r/classes
  find $T/lib-r/src -name R.java > $T/lib-r/sources.txt
  javac -nowarn -encoding UTF-8 -d $T/lib-r/classes @$T/lib-r/sources.txt
  cp $T/lib-r/src.sha1 $T/lib-r/classes.sha1
fi
rm -rf $T/r-all
