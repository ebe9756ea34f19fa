"""Runs before the app's compilers (phase generate-sources):
1. links every file of src/main/java into TARGET/src, less those named in build/excluded-sources.txt
   (a path relative to src/main/java, or a folder ending in /; # starts a comment);
2. runs Debian's aapt on src/main (manifest, res, assets) with each library's res as an overlay, writing
   the app's R, TARGET/R.txt and TARGET/resources.ap_;
3. writes each library's R class from its own R.txt with the app's ids;
4. points Robolectric at the packaged resources (com/android/tools/test_config.properties)."""
import glob, os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
java = os.path.join(root, 'src/main/java')
src = os.path.join(target, 'src')

excluded = set()
for line in open(os.path.join(root, 'build/excluded-sources.txt')):
    line = line.split('#')[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(src, ignore_errors=True)
for folder, _, names in os.walk(java):
    for name in names:
        path = os.path.relpath(os.path.join(folder, name), java)
        parts = path.split('/')
        if path in excluded or any('/'.join(parts[:i]) + '/' in excluded for i in range(1, len(parts))):
            continue
        os.makedirs(os.path.dirname(os.path.join(src, path)), exist_ok=True)
        os.symlink(os.path.join(java, path), os.path.join(src, path))

gen = os.path.join(target, 'generated-sources/r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
main = os.path.join(root, 'src/main')
libs = sorted(glob.glob(os.path.join(root, 'build/libs/target/aar-res/*')))
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', os.path.join(main, 'res')]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')):
        command += ['-S', os.path.join(lib, 'res')]
if os.path.isdir(os.path.join(main, 'assets')):
    command += ['-A', os.path.join(main, 'assets')]
command += ['-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(command, check=True)

ids = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    ids[type_, name] = (kind, value)
app = re.search(r'package="([^"]+)"', open(os.path.join(main, 'AndroidManifest.xml')).read()).group(1)
for lib in libs:
    if not os.path.exists(os.path.join(lib, 'R.txt')):
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    if package == app:
        continue
    types = {}
    for line in open(os.path.join(lib, 'R.txt')):
        _, type_, name, _ = line.rstrip('\n').split(' ', 3)
        if (type_, name) in ids:
            types.setdefault(type_, []).append((name,) + ids[type_, name])
    out = ['package %s;' % package, '', 'public final class R {']
    for type_, entries in sorted(types.items()):
        out.append('  public static final class %s {' % type_)
        for name, kind, value in entries:
            out.append('    public static final %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    os.makedirs(os.path.join(gen, package.replace('.', '/')), exist_ok=True)
    with open(os.path.join(gen, package.replace('.', '/'), 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')

config = os.path.join(target, 'generated-test-resources/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
    f.write('android_custom_package=%s\n' % app)
