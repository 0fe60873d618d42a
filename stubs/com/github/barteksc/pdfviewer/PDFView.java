// Stand-in for AndroidPdfViewer's PDFView (its pdfium renderer is native code, not here): iText's
// PdfReader gives the page count and page sizes, and each page shows as a plain white page of that
// shape in a vertical scroll list.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.InputStream;

/**
 * Shows a PDF document as a scrolling list of blank pages. Zoom, quality, antialiasing, annotation,
 * auto-spacing, fling and scroll-handle settings have nothing to act on and are accepted without effect.
 */
public class PDFView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The zoom limits are ignored in this stub, unlike AndroidPdfViewer, which uses them as the
     * bounds of pinch and double-tap zoom.
     */
    public void setMinZoom(float minZoom) {
    }

    public void setMidZoom(float midZoom) {
    }

    public void setMaxZoom(float maxZoom) {
    }

    /**
     * Ignored here, whereas the library renders its page bitmaps in higher quality when this is
     * on.
     */
    public void useBestQuality(boolean bestQuality) {
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** Collects the settings of one document load; load() applies them. */
    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean nightMode;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Returns without effect here, where the library would draw the PDF's annotations on the
         * rendered pages.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Reads the page sizes and lays out one blank page per PDF page. */
        public void load() {
            // Reads the document synchronously on the calling thread, unlike the library, which
            // decodes it on a background task and calls onLoad or onError later.
            pages.removeAllViews();
            int pageCount;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                PdfReader reader = new PdfReader(in);
                pageCount = reader.getNumberOfPages();
                int gap = (int) (spacing * getResources().getDisplayMetrics().density);
                for (int i = 0; i < pageCount; i++) {
                    Rectangle size = reader.getPageSizeWithRotation(i + 1);
                    View page = new PageView(getContext(), size.getWidth(), size.getHeight(), pageFitPolicy);
                    page.setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : gap;
                    pages.addView(page, params);
                }
                reader.close();
            } catch (Exception e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            if (defaultPage > 0 && defaultPage < pageCount) {
                scrollView.post(() -> scrollView.scrollTo(0, pages.getChildAt(defaultPage).getTop()));
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }

    /** A blank page that keeps the PDF page's shape, sized by the fit policy. */
    private final class PageView extends View {
        private final float pageWidth;
        private final float pageHeight;
        private final FitPolicy fitPolicy;

        PageView(Context context, float pageWidth, float pageHeight, FitPolicy fitPolicy) {
            super(context);
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
            this.fitPolicy = fitPolicy;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float scale = MeasureSpec.getSize(widthMeasureSpec) / pageWidth;
            if (fitPolicy != FitPolicy.WIDTH && PDFView.this.getHeight() > 0) {
                float heightScale = PDFView.this.getHeight() / pageHeight;
                scale = fitPolicy == FitPolicy.HEIGHT ? heightScale : Math.min(scale, heightScale);
            }
            setMeasuredDimension((int) (pageWidth * scale), (int) (pageHeight * scale));
        }
    }
}
