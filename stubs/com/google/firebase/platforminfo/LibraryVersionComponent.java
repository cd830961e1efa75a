// Stand-in for Firebase's LibraryVersionComponent: only the extractor type; no versions are
// reported here.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
