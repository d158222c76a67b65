#!/usr/bin/env python3
"""Puts the classes of each AAR (classes.jar and libs/*.jar) into one class folder.

usage: aars.py <folder of .aar files> <class output folder>

Two AARs (the sliding panel and the calendar view) are built on the old support library, which
no registry serves beside androidx; their references to support classes are renamed to the
androidx classes that replaced them, as Android's build does for such libraries.
"""
import io, os, struct, sys, zipfile

SUPPORT = [  # old name prefix -> androidx name prefix (classes these AARs name)
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/MotionEventCompat', 'androidx/core/view/MotionEventCompat'),
    ('android/support/v4/view/VelocityTrackerCompat', 'androidx/core/view/VelocityTrackerCompat'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/widget/ScrollerCompat', 'androidx/core/widget/ScrollerCompat'),
    ('android/support/v4/util/SparseArrayCompat', 'androidx/collection/SparseArrayCompat'),
    ('android/support/v4/view/PagerAdapter', 'androidx/viewpager/widget/PagerAdapter'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def rename(text):
    for old, new in SUPPORT:
        text = text.replace(old, new)
    return text


def jetify(data):
    """Rewrites the UTF-8 constants of a class file; nothing else in it points into the pool."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = rename(data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass'))
            raw = text.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            if tag in (5, 6):  # long and double take two slots
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)


def extract(jar_bytes, dest):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith('META-INF/versions/'):
                continue
            data = jar.read(entry)
            if entry.filename.endswith('.class'):
                data = jetify(data)
            path = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def main(aars, dest):
    stamps = os.path.join(dest, '.aars')
    os.makedirs(stamps, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar') or os.path.exists(os.path.join(stamps, name)):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract(aar.read(entry), dest)
        open(os.path.join(stamps, name), 'w').close()


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
