package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * A WebView that draws charts. It loads the page {@link #PAGE_URL} from the app's assets; each
 * {@link AAOptions} handed to {@link #aa_drawChartWithChartOptions(AAOptions)} goes to that page's
 * JavaScript function of the same name as a JSON object. Options given before the page has
 * finished loading are kept and drawn once it has; only the latest ones count. The page is told
 * the latest options again whenever it (re)loads.
 */
public class AAChartView extends WebView {
    /** The chart page, src/main/assets/AAChartView.html. */
    public static final String PAGE_URL = "file:///android_asset/AAChartView.html";

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    private boolean pageLoaded;
    /** JSON of the options last handed in, or null before any. */
    private String optionsJson;

    public AAChartView(Context context) {
        super(context);
        setUpPage();
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPage();
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpPage() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoaded = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                if (optionsJson != null) {
                    drawOnPage(optionsJson);
                }
            }
        });
        loadUrl(PAGE_URL);
    }

    /**
     * Draws the chart these options describe, replacing the one shown.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        optionsJson = GSON.toJson(options);
        if (pageLoaded) {
            drawOnPage(optionsJson);
        }
    }

    private void drawOnPage(String json) {
        // JSON is a JavaScript object literal, and Gson escapes the characters that would end a
        // string or the script early, so it goes into the call as it is.
        evaluateJavascript("aa_drawChartWithChartOptions(" + json + ")", null);
    }
}
