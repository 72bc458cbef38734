/*
 * Shows a web page's load progress in a ProgressBar and sends file-chooser requests to a single
 * callback. Requests come either from the older openFileChooser overloads or from
 * onShowFileChooser, and each passes on its upload callback and one accept type.
 */
package com.iot.glb.ui.loan.speed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 显示加载进度，并把文件选择请求交给回调处理
 */
public class ReWebChomeClient extends WebChromeClient {
    /**
     * Receives every file-chooser request this client gets.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;
    private ProgressBar progressBar; // 进度条


    public ReWebChomeClient(OpenFileChooserCallBack mOpenFileChooserCallBack, ProgressBar progressBar) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // 如果加载完成，则进度条消失
        if (newProgress == 100) {
            // At 100 the bar is hidden.
            progressBar.setVisibility(View.GONE);
        } else {
            // 否则设置进度条百分比
            if (View.GONE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }


    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadFile, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // With no accept type given, an empty string is passed on.
        openFileChooser(uploadFile, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                String capture) {
        // The capture hint is dropped; only the accept type goes on.
        this.openFileChooser(uploadFile, acceptType);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> uploadFile,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true takes over uploadFile. The callback must eventually get onReceiveValue,
        // null included, or the WebView opens no further chooser. The input's first accept type
        // goes on, as older platforms' openFileChooser gives it.
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadFile, acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : "");
        return true;
    }

    /**
     * The callback arrives as a raw ValueCallback. It is a ValueCallback<Uri> from openFileChooser
     * and a ValueCallback<Uri[]> from onShowFileChooser, so the implementer must tell which it
     * holds.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback uploadFile, String acceptType);
    }
}
