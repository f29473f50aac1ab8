#!/usr/bin/env python3
"""Android build steps Maven has no plugin for, run in generate-sources.

1. Unzips each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
   go into target/classes (so kotlinc, javac and Surefire see them), its res/ is copied aside.
2. Rewrites the few AAR resource forms Debian's aapt (v1) cannot read.
3. Runs aapt over the app's res and every AAR's res: the resource table for Robolectric, and the
   R classes of the libraries (the app's own R.java and androidx.recyclerview.R are kept by hand).
4. Writes com/android/tools/test_config.properties, which tells Robolectric where the app is.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
work = os.path.join(target, "android")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
kept_r = {"com.kc.download", "androidx.recyclerview"}


# Libraries built on the old support library (SmartRefreshLayout) get their references moved to
# AndroidX, as Android's build tools do for such libraries.
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the class names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    slot = 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        slot += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def old_verifier(data):
    """Some SDK classes (WeChat's) say Java 7 but carry no stack map frames, which the JVM's verifier
    requires from Java 7 on; marked as Java 6 they are checked the older way, as on Android."""
    if data[6:8] == b"\x00\x33" and b"StackMapTable" not in data:
        return data[:6] + b"\x00\x32" + data[8:]
    return data


def fix_values(text):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                  lambda m: m.group(0) if not m.group(2).endswith("%") and "%" not in m.group(2)
                  else f'<item type="dimen" format="fraction" name="{m.group(1)}">{m.group(2)}</item>', text)
    text = text.replace('name="android:lStar"', 'name="lStar"').replace("android:attr/lStar", "attr/lStar")
    text = re.sub(r"(<item name=\")android:lStar\"", r'\1lStar"', text)
    return text


def copy_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            with open(os.path.join(src, folder, name), "rb") as f:
                data = f.read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                for key, value in macros.items():
                    text = text.replace("@macro/" + key, value)
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                text = text.replace("?android:attr/lStar", "?attr/lStar").replace("android:lStar", "lStar")
                data = text.encode("utf-8")
            with open(os.path.join(dst, folder, name), "wb") as f:
                f.write(data)


def macros_of(res):
    found = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    found[m.group(1)] = m.group(2).strip()
    return found


def unpack():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aars)):
        name = aar[:-4]
        out = os.path.join(work, "aar", name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("/"):
                            continue
                        dest = entry
                        if entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                            dest = f"META-INF/{name}-{os.path.basename(entry)}"
                        elif entry.startswith("META-INF/"):
                            continue
                        path = os.path.join(classes, dest)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = z.read(entry)
                        if entry.endswith(".class"):
                            data = jetify(data)
                            if entry.startswith("com/tencent/"):
                                data = old_verifier(data)
                        with open(path, "wb") as d:
                            d.write(data)
            res = os.path.join(out, "res")
            if os.path.isdir(res) and os.listdir(res):
                copy_res(res, os.path.join(out, "res-fixed"), macros_of(res))
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        fixed = os.path.join(out, "res-fixed")
        if os.path.isdir(fixed):
            res_dirs.append(fixed)
            packages.append(package)
    return res_dirs, packages


def r_ids(path):
    """(type, name) -> id of a hand-kept R.java."""
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (0x[0-9a-f]+|\d+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined_names(res_dirs):
    """(type, name with '_' for '.') -> the name as the resources spell it."""
    names = {}
    tags = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
            "bool": "bool", "integer": "integer", "array": "array", "string-array": "array",
            "integer-array": "array", "plurals": "plurals", "drawable": "drawable"}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if kind != "values":
                    names[(kind, name.split(".")[0])] = name.split(".")[0]
                if not name.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                if kind == "values":
                    for m in re.finditer(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                        tag, real = m.group(1), m.group(2)
                        kind2 = tags.get(tag)
                        if tag == "item":
                            t = re.search(r'type="(\w+)"', m.group(0))
                            kind2 = t.group(1) if t else None
                        if kind2 and not real.startswith("android:"):
                            names[(kind2, real.replace(".", "_"))] = real
                for m in re.finditer(r'@\+id/([\w.]+)|<(?:enum|flag) name="(\w+)"', text):
                    names[("id", m.group(1) or m.group(2))] = m.group(1) or m.group(2)
    return names


def pin_ids(res_dirs):
    """Writes res/values/public.xml: every resource that the hand-kept R classes name and the
    resources define keeps the id that R.java gives it."""
    java = os.path.join(base, "src", "main", "java")
    ids = r_ids(os.path.join(java, "com", "kc", "download", "R.java"))
    ids.update(r_ids(os.path.join(java, "androidx", "recyclerview", "R.java")))
    app_res = os.path.join(base, "src", "main", "res")
    names = defined_names([app_res] + res_dirs)
    pinned = [(kind, name) for (kind, name) in sorted(ids) if (kind, name) in names]
    # aapt v1 takes an id that only a layout's @+id makes as undefined, so each one is declared here.
    lines = [f'    <item type="id" name="{name}"/>' for kind, name in pinned if kind == "id"]
    lines += [f'    <public type="{kind}" name="{names[(kind, name)]}" id="0x{ident:08x}"/>'
             for (kind, name), ident in sorted(ids.items()) if (kind, name) in names]
    text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(lines) + "\n</resources>\n"
    public = os.path.join(app_res, "values", "public.xml")
    if not os.path.exists(public) or open(public, encoding="utf-8").read() != text:
        with open(public, "w", encoding="utf-8") as f:
            f.write(text)


def run_aapt(res_dirs, packages):
    pin_ids(res_dirs)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(work, "resources.ap_")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages) - {"com.kc.download"})
    cmd += ["-I", framework, "--extra-packages", ":".join(extra), "-F", apk, "-J", gen]
    subprocess.run(cmd, check=True)
    # The library code reads android:lStar's index under its own name; the attr is local here.
    for folder, _, files in os.walk(gen):
        if "R.java" in files:
            path = os.path.join(folder, "R.java")
            text = open(path, encoding="utf-8").read()
            alias = re.sub(r"public static int (\w+)_lStar = (\d+);",
                           r"public static int \1_lStar = \2; public static int \1_android_lStar = \2;", text)
            if alias != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(alias)
    for package in kept_r:
        if os.path.exists(os.path.join(gen, *package.split("."), "R.java")):
            os.remove(os.path.join(gen, *package.split("."), "R.java"))
    tools = os.path.join(classes, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={apk}\n"
                "android_custom_package=com.kc.download\n")


run_aapt(*unpack())
