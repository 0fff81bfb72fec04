/*
 * Looks up native-library handles by name through a lazily created, class-wide InstanceRegistry,
 * and supplies a hash-mixing helper for any object.
 */
package app.data;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import registry.InstanceRegistry;

public final class LibraryLoader {
    public static InstanceRegistry cache;

    /**
     * Builds an options key from the name with enabled true and mode 1, then returns the cache
     * entry for that key; a null name throws before the cache is touched.
     */
    public static synchronized NativeLibrary getInstance(String libraryName) {
        NativeLibrary nativeLibrary;
        LoaderOptionsBuilder builder = new LoaderOptionsBuilder();
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        builder.libraryName = libraryName;
        builder.enabled = Boolean.TRUE;
        builder.mode = 1;
        LoaderOptions recipe = builder.build();
        // Uses the same monitor as the synchronized method, so the cache is created at most once.
        synchronized (LibraryLoader.class) {
            if (cache == null) {
                cache = new InstanceRegistry(1);
            }
            nativeLibrary = (NativeLibrary) cache.get(recipe);
        }
        return nativeLibrary;
    }

    public static int smearHash(@NullableDecl Object obj) {
        int hashCode = obj == null ? 0 : obj.hashCode();
        // A null object hashes to 0, and 0 stays 0 through the multiply and rotate. The long mask
        // keeps the low 32 bits, so the cast returns the int product unchanged.
        return (int) ((Integer.rotateLeft((int) (hashCode * (-862048943)), 15) * 461845907) & 4294967295L);
    }
}
