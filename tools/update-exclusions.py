#!/usr/bin/env python3
"""Keeps build/excluded-sources.txt honest (a developer tool; the build does not run it).

Compiles (mvn -o -q compile), adds every file of src/main/java that has a compile error to the
list, and repeats until the build compiles. With --from-scratch it starts from an empty list, so
that every file that compiles comes in; with paths it first takes those files off the list.
Why each file went onto the list (its first errors) is written to target/excluded-why.txt.

Usage: tools/update-exclusions.py [--from-scratch] [path ...]
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EX = os.path.join(ROOT, "build", "excluded-sources.txt")
APP = os.path.join(ROOT, "target", "generated-sources", "app") + "/"
ERR = re.compile(r"\[ERROR\] (?:file://)?" + re.escape(APP) + r"(\S+?\.(?:kt|java))[:\[](.*)")

def main():
    args = sys.argv[1:]
    lines = open(EX).read().splitlines()
    header = [l for l in lines if l.startswith("#")]
    current = set() if "--from-scratch" in args else {l.strip() for l in lines if l.strip() and not l.startswith("#")}
    current -= {a.replace("src/main/java/", "") for a in args if not a.startswith("--")}
    why = {}
    for it in range(1, 50):
        open(EX, "w").write("\n".join(header + sorted(current)) + "\n")
        # No class of an earlier round may stand in for a file now left out: compile from clean.
        shutil.rmtree(os.path.join(ROOT, "target", "classes"), ignore_errors=True)
        if os.path.exists(os.path.join(ROOT, "target", "android", "stamp.txt")):
            os.remove(os.path.join(ROOT, "target", "android", "stamp.txt"))
        r = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=ROOT, capture_output=True, text=True)
        log = r.stdout + r.stderr
        bad = {}
        for m in ERR.finditer(log):
            bad.setdefault(m.group(1), []).append(m.group(2).strip())
        print(f"round {it}: {len(bad)} files with errors", flush=True)
        if r.returncode == 0:
            break
        if not bad:
            sys.stdout.write(log[-4000:])
            sys.exit(1)
        for f, errs in bad.items():
            why.setdefault(f, errs[:8])
        current |= set(bad)
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    with open(os.path.join(ROOT, "target", "excluded-why.txt"), "w") as w:
        for f in sorted(why):
            w.write(f + "\n" + "".join("    " + e[:300] + "\n" for e in why[f]))
    print(f"{len(current)} files excluded")

if __name__ == "__main__":
    main()
