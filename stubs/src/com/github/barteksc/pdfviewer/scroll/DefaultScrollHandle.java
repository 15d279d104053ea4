// Stand-in for the barteksc PDF viewer's DefaultScrollHandle: a page-number label at the view's
// top end; it does not scroll, as no pages are drawn.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Unlike the library's handle, which can be dragged to scroll and hides itself, this is a plain
 * TextView that stays put.
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle {

    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.GRAY);
        setTextSize(16);
        setPadding(16, 8, 16, 8);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        pdfView.addView(this, params);
        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        if (pdfView != null) pdfView.removeView(this);
        pdfView = null;
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
