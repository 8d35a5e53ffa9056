#!/usr/bin/env python3
"""Lays out the sources that are in the build: a tree of links to src/main/java less the paths
in tools/excluded-sources.txt (one path or folder under src/main/java a line; '#' starts a note; a line
'!path' puts a path inside an excluded folder back in the build; the longest matching line decides).
usage: select_sources.py SRC_DIR EXCLUDE_LIST OUT_DIR"""
import os, shutil, sys
src, listing, out = sys.argv[1:4]
excluded = []
for line in open(listing, encoding='utf-8'):
    p = line.split('#')[0].strip().strip('/')
    if p: excluded.append((p.lstrip('!').strip(), not p.startswith('!')))
def out_of_build(rel):
    hits = [(len(p), out) for p, out in excluded if rel == p or rel.startswith(p + '/')]
    return bool(hits) and max(hits)[1]
shutil.rmtree(out, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if out_of_build(rel): continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, f)), dst)
        n += 1
print(f"select_sources: {n} files in the build, {len(excluded)} exclusions")
