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

def fqn_and_imports(rel):
    text = open(os.path.join(ROOT, "src", "main", "java", rel), errors="replace").read()
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    name = os.path.splitext(os.path.basename(rel))[0]
    fqn = (m.group(1) + "." if m else "") + name
    return fqn, re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M)

def importers_of(excluded, why):
    files = {}
    for d, _, names in os.walk(os.path.join(ROOT, "src", "main", "java")):
        for n in names:
            if n.endswith((".kt", ".java")):
                rel = os.path.relpath(os.path.join(d, n), os.path.join(ROOT, "src", "main", "java"))
                files[rel] = fqn_and_imports(rel)
    # Copies of library classes (same name as the library's) leave their importers to the real one.
    library = ("android.", "androidx.", "java.", "javax.", "kotlin.", "kotlinx.", "dagger.", "okhttp3.",
               "retrofit2.", "org.", "io.", "com.google.", "com.bumptech.", "com.facebook.", "com.appsflyer.")
    out = {files[f][0]: f for f in excluded if f in files and not files[f][0].startswith(library)}
    added = set()
    changed = True
    while changed:
        changed = False
        for f, (_, imports) in files.items():
            if f in excluded or f in added:
                continue
            for imp in imports:
                parts = imp.split(".")
                hit = next((out[".".join(parts[:k])] for k in range(len(parts), 0, -1)
                            if ".".join(parts[:k]) in out), None)
                if hit:
                    added.add(f)
                    if not files[f][0].startswith(library):
                        out[files[f][0]] = f
                    why.setdefault(f, ["imports a class of " + hit + " (left out)"])
                    changed = True
                    break
    return added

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
        # A file that imports a class of a left-out file fails in the next round anyway: leave it
        # out now, which saves the rounds of that cascade.
        current |= importers_of(current, why)
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    with open(os.path.join(ROOT, "target", "excluded-why.txt"), "w") as w:
        for f in sorted(why):
            w.write(f + "\n" + "".join("    " + e[:300] + "\n" for e in why[f]))
    print(f"{len(current)} files excluded")

if __name__ == "__main__":
    main()
