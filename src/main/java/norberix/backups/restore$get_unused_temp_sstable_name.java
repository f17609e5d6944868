package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

/** Makes sure no sstable is overwritten during a restore: the file (in tmp-path) an sstable component is to be written
 * to, under its own generation unless that is already taken there by another sstable set, else under a random unused
 * one; the choice per original generation is kept in the collision-map atom so the components of a set stay together.
 * The file is created empty at once so that a concurrent caller sees the generation taken. The name has no timestamp. */
public final class restore$get_unused_temp_sstable_name extends AFunction {
    static final Object LOCK = new Object();

    static boolean taken(File dir, String generation) {
        String[] names = dir.list();
        if (names != null) for (String n : names) {
            Object cm = restore$with_sstable_generation.componentMap(n);
            if (cm != null && generation.equals(RT.get(cm, restore$restore.k("generation")))) return true;
        }
        return false;
    }

    public Object invoke(Object tmpPath, Object cm, Object collisionMap) {
        File dir = new File(tmpPath.toString());
        String gen = String.valueOf(RT.get(cm, restore$restore.k("generation")));
        Atom collisions = (Atom) collisionMap;
        synchronized (LOCK) {
            dir.mkdirs();
            Object chosen = RT.get(collisions.deref(), gen);
            if (chosen == null) {
                chosen = gen;
                while (taken(dir, chosen.toString())) chosen = String.valueOf(ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE));
                if (!gen.equals(chosen)) restore$restore.LOG.info("sstable generation {} is taken in {}; using {}", gen, dir, chosen);
                collisions.swap((IFn) RT.var("clojure.core", "assoc").getRawRoot(), gen, chosen);
            }
            File f = new File(dir, restore$with_sstable_generation.sstableName(cm, chosen));
            try {
                f.createNewFile();
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
            return f;
        }
    }
}
