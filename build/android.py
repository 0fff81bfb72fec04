#!/usr/bin/env python3
"""Android build step run by Maven (maven-antrun-plugin) before compiling.

- Unpacks the classes of each AAR that Maven fetched (target/aar-main for the app, target/aar-all
  for the tests) onto the class path (target/classes, target/test-classes).
- Collects each AAR's res/, leaving out what Debian's aapt 1 cannot read (API 30+ folders and
  attributes that the API 29 framework does not know).
- Runs aapt: com.brisatro.myzio.android.R, target/R.txt and target/resources.ap_.
- Writes each library's own R class from its R.txt with the final ids.
- Writes Robolectric's test_config.properties.
Usage: python3 build/android.py FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
root = os.getcwd()
T = os.path.join(root, 'target')
APP_PACKAGE = 'com.brisatro.myzio.android'
unpacked = os.path.join(T, 'aar')


def aars(folder):
    d = os.path.join(T, folder)
    return sorted(f for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.startswith('META-INF/versions/'):
                continue
            if n.endswith('module-info.class'):
                continue
            z.extract(n, dest)


def unpack(aar, folder, dest):
    name = aar[:-4]
    d = os.path.join(unpacked, name)
    stamp = os.path.join(d, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(T, folder, aar)) as z:
            z.extractall(d)
    classes_stamp = os.path.join(dest, '.aar-' + name)
    if not os.path.exists(classes_stamp):
        jars = [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs')))] if os.path.isdir(os.path.join(d, 'libs')) else [os.path.join(d, 'classes.jar')]
        for j in jars:
            if os.path.exists(j):
                extract_jar(j, dest)
        open(classes_stamp, 'w').close()
    open(stamp, 'w').close()
    return d


MACROS = {}  # <macro name="x">value</macro> of all libraries: aapt 1 has no macros


def collect_macros(res):
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    MACROS[name] = value.strip()


NEW_QUALIFIER = re.compile(r'-v(\d+)(-|$)')


def clean_res(src, dst, drop_attrs):
    """Copies res/ less the folders of API 30 and newer, and less attributes aapt 1 cannot read."""
    for folder in sorted(os.listdir(src)):
        m = NEW_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, t = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = aapt1_values(text)
                if not folder.startswith('values'):  # aapt 1 wants ids declared before a reference
                    text = re.sub(r'"@id/', '"@+id/', text)
                text = re.sub(r'@macro/(\w+)', lambda m: MACROS.get(m.group(1), m.group(0)), text)
                for a in drop_attrs:
                    text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
                    text = re.sub(r'<item name="android:%s">[^<]*</item>' % a, '', text)
                    text = re.sub(r'<attr name="android:%s"\s*/>' % a, '', text)
                open(t, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, t)


def dedupe_attrs(block):
    seen, out = set(), []
    for line in block.group(0).split('\n'):
        m = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        out.append(line)
    return '\n'.join(out)


def aapt1_values(text):
    """Newer values syntax in aapt 1's form: <id> as <item type="id">, no <macro>, no repeated attrs."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return found.group(1) if found else None


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def write_r(package, names, final, out_dir):
    by_type = {}
    for kind, rtype, name in names:
        value = final.get((rtype, name))
        if value is None or value[0] != kind:
            continue
        by_type.setdefault(rtype, []).append((kind, name, value[1]))
    if not by_type:
        return
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for kind, name, value in by_type[rtype]:
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out_dir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def android_attr_ids(jar):
    """android.R.attr ids of the Android SDK the tests run on."""
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def main():
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = aars('aar-main')
    libraries = []  # (unpacked folder, is main)
    for a in main_aars:
        libraries.append((unpack(a, 'aar-main', classes), True))
    for a in aars('aar-all'):
        if a not in main_aars:
            libraries.append((unpack(a, 'aar-all', test_classes), False))

    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    for d, _ in libraries:
        if os.path.isdir(os.path.join(d, 'res')):
            collect_macros(os.path.join(d, 'res'))
    for _ in range(3):  # macros that name macros
        for k, v in MACROS.items():
            if v.startswith('@macro/'):
                MACROS[k] = MACROS.get(v[7:], v)
    drop_attrs = ['lStar']
    for attempt in range(20):
        res_root = os.path.join(T, 'aar-res')
        shutil.rmtree(res_root, ignore_errors=True)
        res_args = []
        for d, _ in libraries:
            src = os.path.join(d, 'res')
            if os.path.isdir(src) and os.listdir(src):
                dst = os.path.join(res_root, os.path.basename(d))
                clean_res(src, dst, drop_attrs)
                res_args += ['-S', dst]
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', framework,
               '-S', os.path.join(root, 'src/main/res')] + res_args + [
               '-J', r_dir, '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
        if os.path.isdir(os.path.join(root, 'src/main/assets')):
            cmd += ['-A', os.path.join(root, 'src/main/assets')]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode == 0:
            break
        unknown = set(re.findall(r"No resource identifier found for attribute '(\w+)' in package 'android'", run.stderr))
        unknown |= set(re.findall(r"Error: No resource found that matches the given name: attr 'android:(\w+)'", run.stderr))
        unknown |= set(re.findall(r"unable to find attribute android:(\w+)", run.stderr))
        if not unknown - set(drop_attrs):
            sys.stderr.write(run.stderr)
            sys.exit('aapt failed')
        drop_attrs += sorted(unknown - set(drop_attrs))

    final = {}
    for kind, rtype, name, value in read_symbols(os.path.join(T, 'R.txt')):
        final[(rtype, name)] = (kind, value)
    # Library code still reads the styleable entries of the attributes left out above (e.g.
    # ColorStateListItem_android_lStar): they join their arrays with the ids of the Android the
    # tests run on, so the field exists and the attribute is simply never set.
    ids = android_attr_ids(sys.argv[2]) if len(sys.argv) > 2 else {}
    for d, _ in libraries:
        if os.path.exists(os.path.join(d, 'R.txt')):
            for kind, rtype, name, _ in read_symbols(os.path.join(d, 'R.txt')):
                styleable, _, attr = name.partition('_android_')
                array = final.get(('styleable', styleable))
                if rtype == 'styleable' and attr in ids and attr in drop_attrs and array and (rtype, name) not in final:
                    count = len([v for v in array[1].strip('{} ').split(',') if v.strip()])
                    final[('styleable', styleable)] = ('int[]', array[1].rstrip(' }') + (', ' if count else ' ') + '0x%08x }' % ids[attr])
                    final[(rtype, name)] = ('int', str(count))
    done = {APP_PACKAGE}
    for d, _ in libraries:
        package = manifest_package(d)
        symbols = os.path.join(d, 'R.txt')
        if not package or package in done or not os.path.exists(symbols):
            continue
        done.add(package)
        write_r(package, [(k, t, n) for k, t, n, _ in read_symbols(symbols)], final, r_dir)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(root, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


main()
