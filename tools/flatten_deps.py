#!/usr/bin/env python3
"""Flatten AAR/JAR dependency closure with Gradle-like 'highest version wins'.
Uses Maven itself (dependency:get) to download POMs into the local repo.
Usage: flatten_deps.py roots.txt > deps.xml   (roots.txt: g:a:v per line; 'force g:a:v' lines pin versions; 'exclude g:a' lines drop an artifact and what only it brings)"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None
def vkey(v):
    return [(0, int(x), "") if x.isdigit() else (-1, 0, x) for x in re.split(r"[.\-]", v)]
def parse(g, a, v):
    p = fetch(g, a, v)
    if not p: return None, []
    r = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    packaging = t(r, "packaging") or "jar"
    props = {"project.version": v, "project.groupId": g}
    pe = r.find(NS + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    deps = []
    de = r.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = t(d, "scope") or "compile"
        if scope in ("test", "provided", "system") or t(d, "optional") == "true": continue
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), t(d, "version") or "")
        exact = dv.startswith("[")
        dv = dv.strip("[]()").split(",")[0].strip()
        deps.append((t(d, "groupId"), t(d, "artifactId"), dv, exact))
    return packaging, deps
roots, force, exclude = [], {}, set()
for line in open(sys.argv[1]):
    line = line.split("#")[0].strip()
    if not line: continue
    if line.startswith("force "):
        g, a, v = line.split()[1].split(":"); force[(g, a)] = v
    elif line.startswith("exclude "):
        g, a = line.split()[1].split(":"); exclude.add((g, a))
    else: roots.append(tuple(line.split(":")))
chosen, info, exact_req = {}, {}, []
changed = True
while changed:
    changed = False
    want = {}
    for g, a, v in roots: want[(g, a)] = v
    seen = set(); queue = list(want.items())
    # BFS over currently chosen versions, highest wins
    while queue:
        (g, a), v = queue.pop(0)
        v = force.get((g, a), v)
        cur = want.get((g, a))
        if cur is None or vkey(v) > vkey(cur): want[(g, a)] = v
        v = force.get((g, a), want[(g, a)])
        if (g, a, v) in seen: continue
        seen.add((g, a, v))
        if (g, a, v) not in info: info[(g, a, v)] = parse(g, a, v)
        pk, deps = info[(g, a, v)]
        for dg, da, dv, ex in deps:
            if (dg, da) not in exclude: queue.append(((dg, da), dv))
    if want != chosen: chosen, changed = dict(want), True
# report
bad = []
for (g, a), v in sorted(chosen.items()):
    pk, deps = info.get((g, a, v), (None, []))
    for dg, da, dv, ex in deps:
        if ex and chosen.get((dg, da)) != dv:
            bad.append(f"{g}:{a}:{v} wants exactly {dg}:{da}:{dv}, chosen {chosen.get((dg, da))}")
for b in bad: print("<!-- WARN", b, "-->", file=sys.stderr)
for (g, a), v in sorted(chosen.items()):
    pk, _ = info.get((g, a, v), (None, None))
    if pk is None: print(f"<!-- MISSING POM {g}:{a}:{v} -->", file=sys.stderr); continue
    typ = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
    if typ == "pom": continue
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
          + (f'<type>aar</type>' if typ == "aar" else "")
          + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
