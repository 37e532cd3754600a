#!/usr/bin/env python3
"""One-off helper: compute a flat, Gradle-like (highest version wins) closure of
AndroidX dependencies, since AndroidX POMs use [x] ranges, untyped AAR deps and
KMP root modules that plain Maven cannot resolve. Prints <dependency> XML.
Usage: aar-closure.py main g:a:v ... -- test g:a:v ..."""
import os, sys, subprocess, re, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
M2 = os.path.expanduser('~/.m2/repository')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
def path(g, a, v, ext): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def get(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{ext}'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=tempfile.gettempdir())
    return os.path.exists(p)
def vkey(v): return [int(x) if x.isdigit() else x for x in re.split(r'[.-]', v)]
def vmax(a, b):
    try: return a if vkey(a) >= vkey(b) else b
    except TypeError: return max(a, b)
def deps(g, a, v):
    if not get(g, a, v, 'pom'): return None
    r = ET.parse(path(g, a, v, 'pom')).getroot()
    out = []
    # Gradle publishes dependency *constraints* (e.g. "keep all androidx.lifecycle at 2.8.3")
    # as <dependencyManagement>; they take part in version selection.
    for d in r.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        t = lambda k: (d.find('m:' + k, NS).text.strip() if d.find('m:' + k, NS) is not None else '')
        if t('version'): CONSTRAINTS.append((t('groupId'), t('artifactId'), t('version').strip('[]').split(',')[0]))
    for d in r.findall('m:dependencies/m:dependency', NS):
        t = lambda k: (d.find('m:' + k, NS).text.strip() if d.find('m:' + k, NS) is not None else '')
        if t('scope') in ('test', 'provided', 'system') or t('optional') == 'true': continue
        ver = t('version').strip('[]').split(',')[0]
        out.append((t('groupId'), t('artifactId'), ver))
    return out
CONSTRAINTS = []
def closure(roots):
    want = {}
    for r in roots:
        g, a, v = r.split(':'); want[(g, a)] = v
    done = {}
    while True:
        for cg, ca, cv in CONSTRAINTS:
            if (cg, ca) in want: want[(cg, ca)] = vmax(want[(cg, ca)], cv)
        todo = [(g, a, v) for (g, a), v in want.items() if done.get((g, a)) != v and g.startswith(('androidx', 'io.coil-kt'))]
        if not todo: break
        with ThreadPoolExecutor(6) as ex:
            res = list(ex.map(lambda x: (x, deps(*x)), todo))
        for (g, a, v), ds in res:
            done[(g, a)] = v
            for dg, da, dv in ds or []:
                k = (dg, da); want[k] = vmax(want[k], dv) if k in want else dv
    return want
def typed(want):
    def kind(item):
        (g, a), v = item
        if not g.startswith(('androidx', 'io.coil-kt')): return (g, a, v, 'jar-transitive')
        if get(g, a, v, 'aar'):
            # KMP root modules (e.g. androidx.compose.ui:ui) ship a ~300-byte empty .aar stub
            return (g, a, v, 'aar' if os.path.getsize(path(g, a, v, 'aar')) > 1000 else 'none')
        if get(g, a, v, 'jar'): return (g, a, v, 'jar')
        return (g, a, v, 'missing')
    with ThreadPoolExecutor(6) as ex: return sorted(ex.map(kind, want.items()))
if __name__ == '__main__':
    args = sys.argv[1:]; i = args.index('--')
    main_roots, test_roots = args[:i], args[i + 1:]
    mainw = closure(main_roots)
    allw = closure(main_roots + test_roots)
    # one version for the kotlinx-coroutines family (Gradle would align it through its BOM)
    co = [v for (g, a), v in allw.items() if a.startswith('kotlinx-coroutines')]
    for k in allw:
        if k[1].startswith('kotlinx-coroutines'): allw[k] = max(co, key=vkey)
    for (g, a, v, k) in typed(allw):
        scope = 'compile' if (g, a) in mainw else 'test'
        if g == 'org.jetbrains.kotlin': continue  # the project pins kotlin-stdlib itself
        if k == 'missing':
            print(f'<!-- MISSING on the repository: {g}:{a}:{v} (pick another version) -->'); print(f'MISSING {g}:{a}:{v}', file=sys.stderr); continue
        if k == 'none': print(f'<!-- {g}:{a}:{v} has no artifact (KMP root / pom only) -->'); continue
        typ = '' if k.startswith('jar') else '\n      <type>aar</type>'
        excl = '' if k == 'jar-transitive' else '\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        sc = '' if scope == 'compile' else f'\n      <scope>{scope}</scope>'
        print(f'    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n      <version>{v}</version>{typ}{sc}{excl}\n    </dependency>')
