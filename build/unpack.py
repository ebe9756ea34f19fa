"""Unpacks the AARs that maven-dependency-plugin copied into TARGET/aars: classes.jar and libs/*.jar
into TARGET/classes (so the module's classes reach the app's classpath), res/, R.txt and the
manifest into TARGET/aar-res/<aar name>/ for aapt."""
import io, os, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
for name in sorted(os.listdir(os.path.join(target, 'aars'))):
    aar = zipfile.ZipFile(os.path.join(target, 'aars', name))
    res = os.path.join(target, 'aar-res', name[:-4])
    for entry in aar.namelist():
        if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
            jar = zipfile.ZipFile(io.BytesIO(aar.read(entry)))
            jar.extractall(classes, [e for e in jar.namelist() if not e.startswith('META-INF/')])
        elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
            aar.extract(entry, res)
