// Stand-in for the barteksc PDF viewer's OnPageErrorListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
