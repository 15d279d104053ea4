// Stand-in for the barteksc PDF viewer's ScrollHandle: a view the PDFView hosts to show the page.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {

    /** Adds the handle to the view. */
    void setupLayout(PDFView pdfView);

    /** Removes it again. */
    void destroyLayout();

    /** The page shown, counted from 1. */
    void setPageNum(int pageNum);
}
