#!/usr/bin/env python3
"""Build step: unpacks the AAR dependencies and links the app's resources with Debian's aapt.

Run by Maven (generate-sources) from the project root: python3 tools/resources.py
- AAR classes (classes.jar, libs/*.jar) are unzipped into target/classes (test AARs into
  target/test-classes), their res/ into target/aar-res, rewritten where aapt v1 needs it.
- Every resource that res/ defines and that a hand-written R class names is pinned to that id
  (target/gen-res/values/public.xml). aapt v1 insists that type 0x01 is attr, while the given R has
  anim at 0x01 and attr at 0x04: the link runs with the two swapped, and the two type ids are
  swapped back in the linked table, in every compiled XML file and in the generated R classes.
- The AAR packages' R classes go to target/generated-sources/r; the app's own R.java stays as given.
- target/test-classes/com/android/tools/test_config.properties tells Robolectric where it all is.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.talvaro.saas.customer'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SWAP = {0x01: 0x04, 0x04: 0x01}
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu',
              'mipmap', 'raw', 'transition', 'xml'}


def unzip_classes(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') or n.endswith('module-info.class'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def rewrite_res(src, dest):
    """Copies an AAR's res/ and rewrites the aapt2-only syntax that aapt v1 rejects."""
    for d in os.listdir(src):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            continue
        for fn in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, fn), os.path.join(dest, d, fn)
            os.makedirs(os.path.dirname(dp), exist_ok=True)
            if not fn.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            s = open(sp, encoding='utf-8').read()
            if d.startswith('values'):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            else:
                s = s.replace('="@id/', '="@+id/')
            open(dp, 'w', encoding='utf-8').write(s)


def unpack_aars():
    stamp = os.path.join(T, 'aar-res', '.done')
    aars = sorted(glob.glob(os.path.join(T, 'aars', 'main', '*.aar')))
    test_aars = sorted(glob.glob(os.path.join(T, 'aars', 'test', '*.aar')))
    listing = '\n'.join(os.path.basename(a) for a in aars + test_aars)
    if os.path.exists(stamp) and open(stamp).read() != listing:
        os.remove(stamp)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            libs.append((name, pkg, has_res))
            if os.path.exists(stamp):
                continue
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unzip_classes(z.read(n), os.path.join(T, 'classes'))
                elif n.startswith(('res/', 'assets/')) and not n.endswith('/'):
                    out = os.path.join(T, 'aar', name, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(n))
            if has_res:
                rewrite_res(os.path.join(T, 'aar', name, 'res'), os.path.join(T, 'aar-res', name))
    if not os.path.exists(stamp):
        for aar in test_aars:
            with zipfile.ZipFile(aar) as z:
                if 'classes.jar' in z.namelist():
                    unzip_classes(z.read('classes.jar'), os.path.join(T, 'test-classes'))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').write(listing)
    return libs


def given_ids():
    """type -> {name: id} from every hand-written R class under src/main/java."""
    ids = {}
    files = [p for p in glob.glob(os.path.join(ROOT, 'src/main/java/**/R*.java'), recursive=True)
             if re.search(r'/R(\$\w+)?\.java$', p)]
    for p in files:
        s = open(p, encoding='utf-8').read()
        top = re.search(r'/R\$(\w+)\.java$', p)
        blocks = [(top.group(1), s)] if top else re.findall(
            r'static final class (\w+) \{(.*?)\n    \}', s, re.S)
        for typ, body in blocks:
            if typ == 'styleable':
                continue
            for name, val in re.findall(r'\b(\w+)\s*=\s*(-?0x[0-9a-fA-F]+|-?\d+)\s*;', body):
                v = int(val, 0) & 0xffffffff
                if v >> 24 == 0x7f:
                    ids.setdefault(typ, {})[name] = v
    return ids


def defined_names(res_dirs):
    """type -> set of names (styles with '.' as '_') that the resource folders define."""
    out = {}

    def add(t, n):
        out.setdefault(t, set()).add(n.replace('.', '_') if t == 'style' else n)
    for rd in res_dirs:
        if not os.path.isdir(rd):
            continue
        for d in os.listdir(rd):
            t = d.split('-')[0]
            for fn in os.listdir(os.path.join(rd, d)):
                p = os.path.join(rd, d, fn)
                if t in FILE_TYPES:
                    add(t, fn.split('.')[0])
                if not fn.endswith('.xml'):
                    continue
                s = open(p, encoding='utf-8', errors='replace').read()
                for n in re.findall(r'"@\+id/([\w.]+)"', s):
                    add('id', n)
                if t != 'values':
                    continue
                try:
                    root = ET.fromstring(s)
                except ET.ParseError:
                    continue
                for e in root.iter():
                    n = e.get('name')
                    if not n or e is root:
                        continue
                    tag = e.tag
                    if tag == 'item' and e.get('type'):
                        add(e.get('type'), n)
                    elif tag in ('string-array', 'integer-array', 'array'):
                        add('array', n)
                    elif tag == 'attr' and not n.startswith('android:'):
                        add('attr', n)
                    elif tag in ('string', 'color', 'dimen', 'style', 'bool', 'integer',
                                 'plurals', 'fraction'):
                        add(tag, n)
    return out


def write_public(ids, defined, res_names, path):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for typ in sorted(ids):
        for name, v in sorted(ids[typ].items(), key=lambda kv: kv[1]):
            if name not in defined.get(typ, ()):
                continue
            t = (v >> 16) & 0xff
            v = (v & 0xff00ffff) | (SWAP.get(t, t) << 16)
            real = res_names.get((typ, name), name)
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, real, v))
            if typ == 'id':
                lines.append('  <item type="id" name="%s"/>' % name)
    lines.append('</resources>')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def style_real_names(res_dirs):
    names = {}
    for rd in res_dirs:
        for p in glob.glob(os.path.join(rd, 'values*', '*.xml')):
            for n in re.findall(r'<style\s+name="([^"]+)"', open(p, encoding='utf-8').read()):
                names.setdefault(('style', n.replace('.', '_')), n)
    return names


# ---- swapping the two type ids back in the linked binary resources ----

def swap_id(v):
    if v >> 24 == 0x7f and ((v >> 16) & 0xff) in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v


def swap_value(buf, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    dtype = buf[off + 3]
    if dtype in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_string_pool_entries(buf, pool, a, b):
    count = struct.unpack_from('<I', buf, pool + 8)[0]
    hsize = struct.unpack_from('<H', buf, pool + 2)[0]
    if max(a, b) < count:
        oa, ob = pool + hsize + 4 * a, pool + hsize + 4 * b
        va, vb = struct.unpack_from('<I', buf, oa)[0], struct.unpack_from('<I', buf, ob)[0]
        struct.pack_into('<I', buf, oa, vb)
        struct.pack_into('<I', buf, ob, va)


def fix_arsc(data):
    buf = bytearray(data)
    hsize = struct.unpack_from('<H', buf, 2)[0]
    pos = hsize
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            fix_package(buf, pos, chsize, csize)
        pos += csize
    return bytes(buf)


def fix_package(buf, pkg, hsize, size):
    type_strings = struct.unpack_from('<I', buf, pkg + 8 + 4 + 256)[0]
    swap_string_pool_entries(buf, pkg + type_strings, 0x01 - 1, 0x04 - 1)
    pos = pkg + hsize
    end = pkg + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in SWAP:
                buf[pos + 8] = SWAP[tid]
        if ctype == 0x0201:
            count, start = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, pos + chsize + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = pos + start + off
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 0x0001:
                    parent, n = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, swap_id(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', buf, m, swap_id(struct.unpack_from('<I', buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chsize, pos + csize, 4):
                struct.pack_into('<I', buf, o, swap_id(struct.unpack_from('<I', buf, o)[0]))
        elif ctype == 0x0102:
            ext = pos + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def fix_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def swap_java_ids(text):
    return re.sub(r'0x7f0([14])([0-9a-f]{4})',
                  lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)


def main():
    libs = unpack_aars()
    app_res = os.path.join(ROOT, 'src/main/res')
    aar_res = [os.path.join(T, 'aar-res', n) for n, _, has in libs if has]
    res_dirs = [app_res] + aar_res
    public = os.path.join(T, 'gen-res', 'values', 'public.xml')
    write_public(given_ids(), defined_names(res_dirs), style_real_names(res_dirs), public)

    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [os.path.join(ROOT, 'src/main/assets')] + glob.glob(os.path.join(T, 'aar', '*', 'assets')):
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    extra = sorted({p for _, p, has in libs if has} - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '--max-res-version', '29', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-F', apk, '-J', gen, '-A', assets,
           '-S', app_res, '-S', os.path.join(T, 'gen-res')]
    for d in aar_res:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    fix_apk(apk)
    shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split('.')), ignore_errors=True)
    for p in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        s = open(p).read()
        open(p, 'w').write(swap_java_ids(s))

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                         % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
