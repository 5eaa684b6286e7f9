/*
 * Filters files whose names are "cpu" plus a numeric suffix, with one shared filter in INSTANCE.
 */
package app.util;

import java.io.File;
import java.io.FileFilter;

public final class CpuDirFilter implements FileFilter {
    public static final CpuDirFilter INSTANCE = new CpuDirFilter();

    // Accepts names of the form "cpu" followed only by digits.
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        if (name.startsWith("cpu")) {
            // Scanning starts after the three-letter prefix, so "cpu" alone passes, "cpu12" passes
            // and "cpufreq" fails at 'f'.
            for (int i = 3; i < name.length(); i++) {
                if (!Character.isDigit(name.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
