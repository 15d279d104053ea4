// Stand-in for the barteksc PDF viewer's OnErrorListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
