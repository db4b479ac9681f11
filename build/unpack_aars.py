#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin listed in <target>/aars.txt.

Their classes.jar and libs/*.jar are merged into <target>/classes (the first class wins; service files
are concatenated). Each AAR's package, res/ (rewritten for Debian's aapt v1), assets/ and R.txt go to
<target>/aars/<n>-<name>, and <target>/aars/index.txt lists them in Maven's order.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
out = os.path.join(target, "aars")
listing = open(os.path.join(target, "aars.txt")).read().strip()
done = os.path.join(out, "aars.txt")
if os.path.exists(done) and open(done).read() == listing:
    sys.exit(0)  # unpacked already
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(out)
paths = [p for p in listing.split(":") if p]


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir():
                continue
            dest = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if entry.filename.startswith("META-INF/services/"):
                with open(dest, "ab") as f:
                    f.write(jar.read(entry).rstrip(b"\n") + b"\n")
            elif not os.path.exists(dest):
                with open(dest, "wb") as f:
                    f.write(jar.read(entry))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r"<overlayable.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)),
                      m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


index = []
for n, path in enumerate(paths):
    name = "%03d-%s" % (n, os.path.basename(path)[:-4])
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        for entry in names:
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                merge_jar(aar.read(entry))
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [e for e in names if e.startswith("res/") and not e.endswith("/")]
        if not res and "R.txt" not in names:
            continue
        dest = os.path.join(out, name)
        os.makedirs(dest)
        macros = {}
        for entry in res:
            for m in MACRO.finditer(aar.read(entry).decode("utf-8", "replace")):
                macros[m.group(1)] = m.group(2)
        for entry in names:
            if entry.endswith("/") or not (entry.startswith(("res/", "assets/")) or entry == "R.txt"):
                continue
            data = aar.read(entry)
            if entry.startswith("res/") and entry.endswith(".xml"):
                text = data.decode("utf-8")
                for m, v in macros.items():
                    text = text.replace("@macro/" + m, v)
                if entry.startswith("res/values"):
                    text = rewrite_values(text, macros)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode("utf-8")
            file = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(file), exist_ok=True)
            with open(file, "wb") as f:
                f.write(data)
        index.append("%s\t%s" % (name, package))
with open(os.path.join(out, "index.txt"), "w") as f:
    f.write("".join(line + "\n" for line in index))
with open(done, "w") as f:
    f.write(listing)
