/*
 * A WebView for the payment page that turns on JavaScript and DOM storage and reports URLs to one
 * listener set by load. The WebViewClient forwards URLs from history updates and link loads. The
 * chrome client confirms every JavaScript alert, confirm and prompt itself, so page dialogs are
 * never shown to the user.
 */
package com.peldalio.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs) {
    /**
     * Null until load runs, so URLs seen earlier reach no one; each load replaces the previous
     * listener.
     */
    private var urlChangesListener: ((String?) -> Unit)? = null

    init {
        this.setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        this.isHorizontalScrollBarEnabled = false
        this.settings.apply {
            javaScriptEnabled = true
            setSupportMultipleWindows(false)
            useWideViewPort = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
        this.webViewClient = object : WebViewClient() {
            // History updates also cover redirects and in-page URL changes, so one navigation can
            // reach the listener twice, here and from shouldOverrideUrlLoading.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                urlChangesListener?.invoke(url)
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // The listener sees the URL before loading starts.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                urlChangesListener?.invoke(url)
                view.loadUrl(url)
                return false
            }
        }
        this.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Returning true marks the dialog as handled, so none is shown and the page's
                // alert returns at once.
                result?.confirm()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Always confirming means the page's confirm() gets the accepting answer without
                // the user seeing it.
                result?.confirm()
                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                // The prompt is confirmed without a value supplied by this code.
                result?.confirm()
                return true
            }
        }
    }

    /**
     * Navigation starts before the listener is stored, and the stored listener gets every later
     * URL change.
     */
    fun load(url: String, listener: (String?) -> Unit) {
        this.loadUrl(url)
        urlChangesListener = listener
    }
}
