// Stand-in for a page listener of the AndroidPdfViewer library (internal name as called). The
// PDF viewer stand-in shows no pages, so it is never called.
package com.github.barteksc.pdfviewer.listener;

public interface e {
    void a(int page);
}
