#!/usr/bin/env python3
"""Prepares the app module's sources and resources (run by Maven in generate-sources).

usage: prepare.py <project root> <app target folder> <folder of .aar files>

1. Copies src/main/java to target/src, leaving out the files listed in leave-out.txt.
2. Links src/main/res with each AAR's res/ by Debian's aapt (Android 10's framework-res.apk):
   R.java for the app's package and each library's package, and the resource apk (with
   src/main/assets) that Robolectric loads. aapt v1 can't read some newer resource forms; a fresh copy of each AAR's
   res/ is adjusted first (see fix_values and fix_layout), and folders for API 30 and later,
   which need framework attributes that Android 10 lacks, are left out.
3. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 16844359  # android.R.attr.lStar in android-all 15


def leave_out(root):
    paths = set()
    with open(os.path.join(root, 'leave-out.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                paths.add(line)
    return paths


def copy_sources(root, target):
    src, dest = os.path.join(root, 'src/main/java'), os.path.join(target, 'src')
    skip = leave_out(root)
    wanted = set()
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel in skip:
                continue
            wanted.add(rel)
            out = os.path.join(dest, rel)
            if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(os.path.join(src, rel)):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), out)
    for folder, _, files in os.walk(dest):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), dest)
            if rel not in wanted:
                os.remove(os.path.join(folder, name))


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%p?)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'(<declare-styleable name="ColorStateListItem">.*?)<attr name="android:lStar"\s*/>',
                  r'\1', text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_layout(text, macros):
    return inline_macros(re.sub(r'="@id/', '="@+id/', text), macros)


def unpack_aar(aar, dest):
    """A fresh copy of the AAR's res/ with the adjustments; returns its package name."""
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode()
        entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        macros = {}
        for e in entries:
            if e.startswith('res/values/') and e.endswith('.xml'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(e).decode()):
                    macros[name] = value.strip()
        for e in entries:
            folder = e.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(e)
            if e.endswith('.xml'):
                text = data.decode()
                text = fix_values(text, macros) if folder.startswith('values') else fix_layout(text, macros)
                data = text.encode()
            out = os.path.join(dest, e)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
    return re.search(r'package="([^"]+)"', manifest).group(1)


def add_lstar(gen):
    """aapt can't see android:lStar (API 31); MaterialButton reads ColorStateListItem_android_lStar."""
    for folder, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
            if not m:
                continue
            ids = [int(x, 0) for x in m.group(1).replace(',', ' ').split()]
            field = r'public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);'
            entries = sorted([(ids[int(i)], n) for n, i in re.findall(field, text)] + [(LSTAR, 'android_lStar')])
            text = re.sub(field, '', text)
            lines = ['public static final int[] ColorStateListItem = {\n            '
                     + ', '.join('0x%08x' % v for v, _ in entries) + '\n        };']
            lines += ['public static final int ColorStateListItem_%s = %d;' % (n, i) for i, (_, n) in enumerate(entries)]
            text = text.replace(m.group(0), '\n        '.join(lines))
            open(path, 'w').write(text)


def navigation_as_xml(res, target):
    """aapt v1 has no navigation resource type: a copy of res/ holds each navigation graph as an
    xml resource (the same compiled XML that NavInflater reads), its ids declared where first
    named; R.navigation is added after."""
    nav = os.path.join(res, 'navigation')
    if not os.path.isdir(nav):
        return res, []
    copy = os.path.join(target, 'app-res')
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy, ignore=shutil.ignore_patterns('navigation'))
    # layouts name a graph as @navigation/x, which is the xml resource now
    for folder, _, files in os.walk(copy):
        for name in files:
            if name.endswith('.xml') and os.path.basename(folder).startswith('layout'):
                path = os.path.join(folder, name)
                text = open(path).read()
                if '@navigation/' in text:
                    open(path, 'w').write(text.replace('@navigation/', '@xml/'))
    os.makedirs(os.path.join(copy, 'xml'), exist_ok=True)
    graphs = []
    for name in sorted(os.listdir(nav)):
        text = open(os.path.join(nav, name)).read().replace('="@id/', '="@+id/')
        open(os.path.join(copy, 'xml', name), 'w').write(text)
        graphs.append(os.path.splitext(name)[0])
    return copy, graphs


def add_navigation(gen, graphs):
    """R.navigation.<graph> of the app package: the ids aapt gave the graphs as xml resources."""
    if not graphs:
        return
    path = os.path.join(gen, 'com/lahza/app/R.java')
    text = open(path).read()
    fields = []
    for g in graphs:
        m = re.search(r'public static final class xml \{.*?public static final int %s=(0x[0-9a-f]+);' % g, text, re.S)
        fields.append('        public static final int %s=%s;' % (g, m.group(1)))
    cls = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
    text = text.replace('    public static final class xml {', cls + '    public static final class xml {', 1)
    open(path, 'w').write(text)


def resources(root, target, aars):
    res_dir = os.path.join(target, 'aar-res')
    stamp = os.path.join(target, 'resources.ap_')
    own = [os.path.join(root, 'src/main/res'), os.path.join(root, 'src/main/AndroidManifest.xml')]
    assets = os.path.join(root, 'src/main/assets')
    newest = max(os.path.getmtime(os.path.join(d, f)) for p in own + [assets] for d, _, fs in (os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), None, [os.path.basename(p)])]) for f in fs)
    newest = max([newest, os.path.getmtime(__file__)] + [os.path.getmtime(os.path.join(aars, a)) for a in os.listdir(aars)])
    if os.path.exists(stamp) and os.path.getmtime(stamp) > newest:
        return
    packages, dirs = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(res_dir, name[:-4])
        package = unpack_aar(os.path.join(aars, name), dest)
        if os.path.isdir(os.path.join(dest, 'res')):
            packages.append(package)
            dirs.append(os.path.join(dest, 'res'))
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res, graphs = navigation_as_xml(own[0], target)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', own[1], '-I', FRAMEWORK, '-J', gen, '-F', stamp + '.tmp', '-S', app_res]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)) + ['com.garvatro', 'com.peldalio.sdk.android'])]
    subprocess.run(cmd, check=True)
    add_lstar(gen)
    add_navigation(gen, graphs)
    os.replace(stamp + '.tmp', stamp)


def test_config(root, target):
    out = os.path.join(target, 'generated-test-resources/com/android/tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=com.lahza.app\n')


if __name__ == '__main__':
    root, target, aars = (os.path.abspath(a) for a in sys.argv[1:4])
    copy_sources(root, target)
    resources(root, target, aars)
    test_config(root, target)
