#!/usr/bin/env python3
"""Build step: links every file of src/main/java into target/joined/java, except the files named
on the command line (the pom's list of first-commit classes not in the build), so that javac and
kotlinc compile the same set. Run by Maven (generate-sources) from the project root."""
import os, shutil, sys

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'target', 'joined', 'java')

excluded = {a.strip() for a in sys.argv[1:] if a.strip()}
shutil.rmtree(OUT, ignore_errors=True)
for d, _, files in os.walk(SRC):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), SRC)
        if rel in excluded or any(rel.startswith(e.rstrip('/') + '/') for e in excluded):
            continue
        os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(d, f), os.path.join(OUT, rel))
