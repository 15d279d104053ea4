// Stand-in for the barteksc PDF viewer's PDFView, whose native renderer can't run here: it draws
// no page (a plain background, dark in night mode) but opens the document with Apache PDFBox,
// keeps the page count and current page, and reports to the listeners on the main looper.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";
    private static final int DAY_BACKGROUND = Color.WHITE;
    private static final int NIGHT_BACKGROUND = Color.BLACK;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Counts loads, so callbacks posted for a replaced document are dropped. */
    private int loadId;
    private Configurator shown;
    private PDDocument document;
    private ScrollHandle scrollHandle;
    private int pageCount;
    private int currentPage;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(DAY_BACKGROUND);
    }

    public Configurator fromFile(final File file) {
        return new Configurator(password -> Loader.loadPDF(file, password));
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator(password -> {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                return Loader.loadPDF(new RandomAccessReadBuffer(in), password);
            }
        });
    }

    /** Moves to the page (clamped into range) and reports it; ignored while nothing is loaded. */
    public void jumpTo(int page, boolean withAnimation) {
        if (document == null) return;
        currentPage = clamp(page);
        showPageNumber();
        final Configurator config = shown;
        final int page0 = currentPage, count = pageCount;
        deliver(() -> {
            if (config.onPageChange != null) config.onPageChange.onPageChanged(page0, count);
        });
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /** The document information (title, author, dates), or null while nothing is loaded. */
    public PDDocumentInformation getDocumentMeta() {
        return document == null ? null : document.getDocumentInformation();
    }

    /** Nothing to zoom: no page is drawn. */
    public void fitToWidth(int page) {
    }

    @Override
    protected void onDetachedFromWindow() {
        loadId++;
        closeDocument();
        super.onDetachedFromWindow();
    }

    private void load(final Configurator config) {
        loadId++;
        closeDocument();
        if (scrollHandle != null) scrollHandle.destroyLayout();
        scrollHandle = null;
        shown = config;
        pageCount = 0;
        currentPage = 0;
        nightMode = config.nightMode;
        setBackgroundColor(nightMode ? NIGHT_BACKGROUND : DAY_BACKGROUND);
        try {
            document = open(config);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Can't open the document", e);
            return;
        }
        pageCount = config.pages != null ? config.pages.length : document.getNumberOfPages();
        currentPage = clamp(config.defaultPage);
        scrollHandle = config.scrollHandle;
        if (scrollHandle != null) scrollHandle.setupLayout(this);
        showPageNumber();
        final int page = currentPage, count = pageCount;
        deliver(() -> {
            if (config.onLoad != null) config.onLoad.loadComplete(count);
            if (config.onPageChange != null) config.onPageChange.onPageChanged(page, count);
            if (config.onRender != null) config.onRender.onInitiallyRendered(count);
        });
    }

    /** Opens the document and checks the page selection against it; closes it if that fails. */
    private static PDDocument open(Configurator config) throws IOException {
        PDDocument opened = config.source.open(config.password);
        int total = opened.getNumberOfPages();
        if (config.pages != null) {
            for (int index : config.pages) {
                if (index < 0 || index >= total) {
                    opened.close();
                    throw new IOException("Page index " + index + " is outside the document's " + total + " pages");
                }
            }
        }
        return opened;
    }

    private void closeDocument() {
        if (document == null) return;
        try {
            document.close();
        } catch (IOException e) {
            Log.w(TAG, "Closing the document failed", e);
        }
        document = null;
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    private void showPageNumber() {
        if (scrollHandle != null) scrollHandle.setPageNum(currentPage + 1);
    }

    /** Runs the callback on the main looper unless another load has replaced this one by then. */
    private void deliver(final Runnable callback) {
        final int id = loadId;
        mainHandler.post(() -> {
            if (id == loadId) callback.run();
        });
    }

    private interface Source {
        PDDocument open(String password) throws IOException;
    }

    public class Configurator {

        private final Source source;
        private int[] pages;
        private int defaultPage;
        private String password;
        private boolean nightMode;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnRenderListener onRender;

        private Configurator(Source source) {
            this.source = source;
        }

        /** Shows only these pages of the document (0-based), in this order; empty means all. */
        public Configurator pages(int... pages) {
            this.pages = pages != null && pages.length > 0 ? pages : null;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onRender(OnRenderListener onRender) {
            this.onRender = onRender;
            return this;
        }

        // Layout and drawing options, and page errors (which come from drawing): accepted, with
        // nothing to act on as no page is drawn.

        public Configurator onPageError(OnPageErrorListener onPageError) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
