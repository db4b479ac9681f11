#!/usr/bin/env python3
"""Prepares the app module's sources before Kotlin and javac run.

- <target>/src: the files of src/main/java that are in the build (all but build/excluded.txt), and
  the stand-ins for outside code in stubs/main, linked.
- aapt links src/main/res with the res of each AAR (android-deps' target/aars, in Maven's order) into
  <target>/resources.ap_, and writes the app's R and its R.txt; each AAR package gets its R from its own
  R.txt with the app's values.
- <target>/test-config/com/android/tools/test_config.properties tells Robolectric where they are.
"""
import os, re, shutil, subprocess, sys

root, target = (os.path.abspath(a) for a in sys.argv[1:3])
java = os.path.join(root, "src/main/java")
src = os.path.join(target, "src")
shutil.rmtree(src, ignore_errors=True)

excluded = set()
for line in open(os.path.join(root, "build/excluded.txt")):
    line = line.split("#")[0].strip()
    if line:
        excluded.add(line)
for base in (java, os.path.join(root, "stubs/main")):
    for folder, _, files in os.walk(base):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), base)
            if not name.endswith((".kt", ".java")) or (base == java and rel in excluded):
                continue
            link = os.path.join(src, rel)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(folder, name), link)

aars = os.path.join(root, "android-deps/target/aars")
libs = [line.split("\t") for line in open(os.path.join(aars, "index.txt")).read().splitlines()]
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
gen = os.path.join(target, "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-0", "arsc",
           "-M", manifest, "-S", os.path.join(root, "src/main/res")]
for name, _ in libs:
    if os.path.isdir(os.path.join(aars, name, "res")):
        command += ["-S", os.path.join(aars, name, "res")]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    command += ["-A", os.path.join(root, "src/main/assets")]
command += ["-I", os.path.join(target, "framework"), "-J", gen,
            "--output-text-symbols", gen, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)
for folder, _, files in os.walk(gen):
    for name in files:
        if name == "R.java":
            rel = os.path.relpath(os.path.join(folder, name), gen)
            os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
            shutil.copy(os.path.join(folder, name), os.path.join(src, rel))
            package = os.path.dirname(rel).replace("/", ".")

# The app's values of every symbol, then an R for each library package from its own R.txt.
values = {}
for line in open(os.path.join(gen, "R.txt")):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    values[(type_, name)] = (kind, value)
done = {package}
for name, lib_package in libs:
    symbols = os.path.join(aars, name, "R.txt")
    if lib_package in done or not os.path.exists(symbols):
        continue
    done.add(lib_package)
    classes = {}
    for line in open(symbols):
        parts = line.split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        classes.setdefault(parts[1], []).append("    public static %s %s = %s;\n" % (
            kind, parts[2], value if kind == "int" else "new int[]" + value))
    if not classes:
        continue
    body = "".join("  public static final class %s {\n%s  }\n" % (t, "".join(f)) for t, f in classes.items())
    folder = os.path.join(src, *lib_package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (lib_package, body))

config = os.path.join(target, "test-config/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
        manifest, os.path.join(target, "resources.ap_"), package))
