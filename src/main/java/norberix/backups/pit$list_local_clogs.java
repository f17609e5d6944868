package norberix.backups;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static norberix.backups.CommitLogArchivingComponent.*;

/**
 * The archived commit logs among the files of file-seq (by default those of the staging and storage dirs), oldest
 * first: maps of :file, :name, :timestamp (millis of archiving) and :size.
 */
public final class pit$list_local_clogs extends AFunction {
    public Object invoke() {
        List<Object> files = new ArrayList<>();
        for (File dir : new File[]{settingsDir("staging-dir", "staging"), settingsDir("storage-dir", "storage")}) {
            File[] in = dir.listFiles();
            if (in != null) {
                files.addAll(List.of(in));
            }
        }
        return invoke(RT.seq(files));
    }

    public Object invoke(Object fileSeq) {
        List<Object> clogs = new ArrayList<>();
        for (ISeq s = RT.seq(fileSeq); s != null; s = s.next()) {
            File f = (File) s.first();
            if (f.isFile() && CLOG.matcher(f.getName()).matches()) {
                clogs.add(RT.map(k("file"), f, k("name"), f.getName(), k("timestamp"), timestamp(f.getName()),
                        k("size"), f.length()));
            }
        }
        clogs.sort(Comparator.comparing(c -> (Long) RT.get(c, k("timestamp"))));
        return RT.vector(clogs.toArray());
    }
}
