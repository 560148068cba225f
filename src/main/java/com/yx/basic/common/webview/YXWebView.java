/*
 * A WebView subclass that configures itself for a host screen, reports page events to a WebHost
 * and serves HTML file inputs from the camera, the album or a generic picker. initWebView must run
 * first with a non-null host, because the WebViewClient and WebChromeClient installed there call
 * hostCallback, several times without a null check. A file request stores the page's callback in
 * uploadMessage. Each result path, whether from a dialog choice, a permission answer or an
 * activity result, ends in onFileChosen or onFilesChosen. Those deliver a value and clear the
 * field. Fullscreen video is added to the activity's content view and removed again through
 * customView and customViewCallback.
 */
package com.yx.basic.common.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.yx.basic.R;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import net.rentarex.Credential;
import net.rentarex.RequestApi;
import net.rentarex.RequestClient;
import app.jsbridge.JsActionBridge;
import app.resource.ResourceLoader;
import app.setting.GlobalSettingManager;
import skin.SkinManager;
import app.jsbridge.titlebar.JsTitleBarButton;
import app.util2.AppUtils;
import app.util2.FileUtil;
import util.NetworkUtils;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;
import app.util2.ValueUtils;
import weltemex.web.WebInterceptor;

import java.io.File;

public class YXWebView extends WebView {
	/**
	 * At most one SSL warning is shown at a time; destroy dismisses it.
	 */
	private AlertDialog sslDialog;
	protected JsActionBridge jsActionBridge;
	/**
	 * The page's pending file-input callback. It is set by onShowFileChooser and cleared after a
	 * single delivery, so each activity-result handler checks it for null first.
	 */
	protected ValueCallback<Uri[]> uploadMessage;
	/**
	 * Set false by onPageStarted and true by onPageFinished, so it reflects the most recent
	 * navigation only.
	 */
	protected boolean pageFinished = false;
	/**
	 * The activity's android.R.id.content, which fullscreen custom views are added to and removed
	 * from.
	 */
	private ViewGroup contentView;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private WebHost hostCallback;
	/**
	 * Reset at each page start and set by onReceivedError, so hasLoadError describes the current
	 * load.
	 */
	protected boolean loadError = false;
	/**
	 * The WebView's own user agent captured before the custom tokens are appended.
	 */
	private String defaultUserAgent;
	/**
	 * Whether the last over-scroll hit a horizontal edge; onTouchEvent reads it during moves.
	 */
	private boolean overScrolled = false;
	protected RequestClient faceFactory;
	/**
	 * Set here only when the constructor context is a BaseActivity; initWebView always overwrites
	 * it.
	 */
	private BaseActivity activity;

	public YXWebView(Context context, @Nullable AttributeSet attrs) {
		// The wrapped context goes to the WebView, but the check below uses the original, because
		// below API 23 the wrapped context is a configuration context and not the activity.
		super(wrapContext(context), attrs);
		if (context instanceof BaseActivity) {
			activity = (BaseActivity) context;
		}
	}

	/**
	 * Opens this app's system details page so the user can grant a denied permission; it is
	 * reached from the camera-denied dialog.
	 */
	private void openAppSettings() {
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivity(intent);
	}

	/**
	 * Result of the generic chooser. Results that reach a different activity are ignored, and -1
	 * is RESULT_OK. Any other code or a null intent yields an empty selection.
	 */
	private void onFileChooserResult(BaseActivity activity, int requestCode, int resultCode, Intent intent) {
		AppLogger.logInfo("YXWebView", "filechooser file data = " + intent);
		if ((uploadMessage != null) && (activity == getActivity())) {
			onFileChosen(resultCode == -1 && intent != null ? intent.getData() : null);
		}
	}

	/**
	 * With permission granted, an image request with capture enabled goes to the host's camera,
	 * while any other request opens the media picker. On denial the empty result releases the
	 * page's callback before the message is shown.
	 */
	private void onPermissionResult(boolean capture, boolean video, WebHost hostCallback, Boolean granted) throws Throwable {
		if (granted) {
			if (capture && !video) {
				hostCallback.openCamera();
			} else {
				openMediaPicker(video);
			}
		} else {
			onFileChosen(null);
			SingleManager.getTipTools().showMessage(activity.getString(R.string.basic_denied_can_not_read_pic));
		}
	}

	// Below API 23 the WebView is created with a fresh configuration context
	public static Context wrapContext(Context context) {
		return android.os.Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context;
	}


	/**
	 * Tries ACTION_PICK against the media store first. If no app handles it, it falls back to
	 * GET_CONTENT for openable files of the same MIME family, and both routes report to
	 * onAlbumResult.
	 */
	private void openMediaPicker(boolean video) {
		ActivityResultListener resultListener = (activity, requestCode, resultCode, data) ->
				onAlbumResult(activity, requestCode, resultCode, data);
		try {
			Intent intent = new Intent("android.intent.action.PICK", null);
			if (video) {
				intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
			} else {
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			}
			activity.startActivityForResult(intent, resultListener);
		} catch (ActivityNotFoundException e) {
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			if (video) {
				intent.setType("video/*");
			} else {
				intent.setType("image/*");
			}
			activity.startActivityForResult(Intent.createChooser(intent, null), resultListener);
		}
	}

	/**
	 * Dismissing the dialog by back or outside touch still answers the page with an empty
	 * selection, so uploadMessage is cleared.
	 */
	private void onChooserCancel(DialogInterface dialog) {
		onFileChosen(null);
	}

	private void showChooserDialog(boolean video, boolean capture, WebHost hostCallback) {
		// The option order here, camera, album, cancel, is the index order that
		// onChooserOptionSelected switches on as 0, 1 and 2.
		Dialog chooserDialog = SingleManager.getTipTools().createListDialog(activity, null,
				new String[]{activity.getString(R.string.basic_use_camera_shoot), activity.getString(R.string.basic_choose_from_album), activity.getString(R.string.basic_cancel)},
				new int[]{UIUtil.dpToPx(1.0F), UIUtil.dpToPx(10.0F)}, (dialog, view, which, name) -> onChooserOptionSelected(video, capture, hostCallback, dialog, view, which, name));
		chooserDialog.setCancelable(true);
		chooserDialog.setOnCancelListener(dialog -> onChooserCancel(dialog));
	}


	/**
	 * Used when the first accept type names neither images nor videos, so any MIME type may be
	 * picked.
	 */
	private void openFileChooser() {
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("*/*");
		getActivity().startActivityForResult(Intent.createChooser(intent, "File Chooser"), (activity, requestCode, resultCode, data) -> onFileChooserResult(activity, requestCode, resultCode, data));
	}

	/**
	 * The camera app writes into takePhotoPath, so success means RESULT_OK and the file existing;
	 * the returned intent is only logged.
	 */
	private void onCameraResult(File takePhotoPath, BaseActivity activity, int requestCode, int resultCode, Intent data) {
		AppLogger.logInfo("YXWebView", "filechooser camera resultCode = " + resultCode + "  data = " + data);
		if ((uploadMessage != null) && (activity == getActivity())) {
			onFileChosen(resultCode == -1 && takePhotoPath.exists() ? Uri.fromFile(takePhotoPath) : null);
		}
	}

	private void onAlbumResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
		AppLogger.logInfo("YXWebView", "filechooser ablum data = " + data);
		if ((uploadMessage != null) && (activity == getActivity())) {
			onFileChosen(resultCode == -1 && data != null ? data.getData() : null);
		}
	}

	/**
	 * Index 0 captures a new file, 1 picks from the album after a storage permission check, and 2
	 * cancels. Each failure path answers the page with an empty selection before telling the user.
	 */
	private void onChooserOptionSelected(boolean video, boolean capture, WebHost hostCallback, Dialog dialog, View view, int which, CharSequence name) {
		if (which == 0) {
			try {
				File takePhotoPath;
				if (video) {
					// A stale file at the timestamped path is deleted so that exists() in the
					// result handler only reports a fresh capture.
					takePhotoPath = new File(FileUtil.createTimestampedFilePath(GlobalConfig.cameraDir, ".mp4"));
					if (takePhotoPath.exists()) {
						takePhotoPath.delete();
					}
					AppLogger.logInfo("YXWebView", "takeVideoPath = " + takePhotoPath.getAbsolutePath());

					Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
					intent.addCategory("android.intent.category.DEFAULT");
					intent.putExtra("android.intent.extra.videoQuality", 1);
					intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
					if (android.os.Build.VERSION.SDK_INT >= 24) {
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								FileProvider.getUriForFile(activity,
										activity.getApplicationInfo().packageName + ".provider", takePhotoPath));
					} else {
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoPath));
					}
					activity.startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onCameraResult(takePhotoPath, activity, requestCode, resultCode, data));
				} else {
					takePhotoPath = new File(FileUtil.createTimestampedFilePath(GlobalConfig.cameraDir, ".jpg"));
					if (takePhotoPath.exists()) {
						takePhotoPath.delete();
					}
					AppLogger.logInfo("YXWebView", "takePhotoPath = " + takePhotoPath.getAbsolutePath());
					// AppUtils.buildCameraIntent builds the photo intent, and the result is judged
					// by the file alone in onTakePhotoResult.
					activity.startActivityForResult(AppUtils.buildCameraIntent(activity, takePhotoPath), (activity, requestCode, resultCode, data) -> onTakePhotoResult(takePhotoPath, activity, requestCode, resultCode, data));
				}
			} catch (SecurityException e) {
				AppLogger.logError("YXWebView", "相机打开失败, 没有权限" + e.toString());
				onFileChosen(null);
				showCameraPermissionDenied();
			} catch (Exception e) {
				onFileChosen(null);
				SingleManager.getTipTools().showMessage(activity.getString(R.string.basic_camera_open_fail));
				AppLogger.logError("YXWebView", "相机打开失败：" + e.toString());
			}
		} else if (which == 1) {
			// From API 33 the legacy storage permission is not granted, as in PermissionRequester.requestStorage
			String permission = android.os.Build.VERSION.SDK_INT >= 33 ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE;
			// capture is passed on, so an image request with capture enabled still opens the
			// host's camera after permission even though the album was chosen.
			new com.tbruyelle.rxpermissions3.RxPermissions(activity).request(permission).subscribe(granted -> onPermissionResult(capture, video, hostCallback, granted));
		} else if (which == 2) {
			onFileChosen(null);
		}
	}

	/**
	 * Hands the download URL to whichever app handles ACTION_VIEW; only the URL is used. If no app
	 * can take it, a short message is shown instead.
	 */
	private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			SingleManager.getTipTools().showMessage("Not support!");
		}
	}

	/**
	 * Same rule as onCameraResult: RESULT_OK plus an existing file gives that file's Uri,
	 * otherwise an empty selection.
	 */
	private void onTakePhotoResult(File fileUri, BaseActivity activity, int requestCode, int resultCode, Intent data) {
		AppLogger.logInfo("YXWebView", "filechooser camera resultCode = " + resultCode + "  data = " + data);
		if ((uploadMessage != null) && (activity == getActivity())) {
			onFileChosen(resultCode == -1 && fileUri.exists() ? Uri.fromFile(fileUri) : null);
		}
	}


	protected void showCameraPermissionDenied() {
		SingleManager.getTipTools().createConfirmDialog(activity, activity.getString(R.string.basic_app_miss_permissions), activity.getString(R.string.basic_miss_camera_permissions_please_agree_permissions),
				activity.getString(R.string.basic_go_set), () -> openAppSettings(), activity.getString(R.string.basic_cancel), null, true);
	}

	/**
	 * Returns true when nothing is fullscreen, so the caller may handle back itself. Otherwise it
	 * removes the view, clears the field and notifies the WebView, then returns false.
	 */
	public boolean hideCustomView() {
		if (customView == null) {
			return true;
		}
		contentView.removeView(customView);
		customView = null;
		customViewCallback.onCustomViewHidden();
		return false;
	}

	/**
	 * Builds space-separated name/value tokens that initWebView appends to the stock agent. Each
	 * value is the getter written after its token name, so appVersion carries
	 * AppUtils.getAppChannel and appType carries GlobalConfig.getVersionCode.
	 */
	public String buildUserAgent(Activity activity) {
		StringBuilder sb = new StringBuilder(200);
		sb.append("appVersion/").append(AppUtils.getAppChannel(activity));
		sb.append(" softwareVersion/").append(AppUtils.getSdkInt());
		sb.append(" platform/appco-android");
		sb.append(" model/").append(AppUtils.getModel());
		sb.append(" appId/").append(activity.getPackageName());
		sb.append(" nt/").append(NetworkUtils.getNetworkType(activity));
		sb.append(" systemVersion/").append(AppUtils.getOsVersion());
		sb.append(" sp/").append(NetworkUtils.getCarrierName(activity));
		sb.append(" channelId/").append(GlobalConfig.getChannel());
		sb.append(" inviteChannelId/").append(SingleManager.getSchemeRecord().getInviteChannelId());
		sb.append(" tn/").append(SingleManager.getUserInfo().getPhoneNumber());
		sb.append(" environment/").append(EnvManager.getEnvName());
		sb.append(" appType/").append(GlobalConfig.getVersionCode());
		sb.append(" langType/").append(GlobalConfig.getEnvironmentType());
		sb.append(" fundAccount/").append(SingleManager.getUserInfo().getFundAccount());
		sb.append(" cryptoFundAccount/").append(SingleManager.getUserInfo().getCryptosFundAccount());
		// The device id is added only after the stored privacy-agreement flag is true.
		if (SharedPrefsHolder.getPrefs().getBoolean("key_user_privacy_agreement_agree")) {
			sb.append(" uuid/").append(AppUtils.getDeviceId(activity));
		}
		// The skin is refreshed before the check below, so skinType reads "white" while default
		// resources are in use and "black" otherwise.
		SkinManager.getInstance().refresh();
		String s = ResourceLoader.getInstance().isUsingDefault() ? "white" : "black";
		sb.append(" skinType/").append(s);
		sb.append(" stockColorType/").append(SingleManager.getUserInfo().getLineColorHk());
		return sb.toString();
	}

	@Override
	public void destroy() {
		getSettings().setBuiltInZoomControls(true);
		removeAllViews();
		destroyDrawingCache();
		if (jsActionBridge != null) {
			jsActionBridge.destroy();
		}
		if (sslDialog != null) {
			if (sslDialog.isShowing()) {
				sslDialog.dismiss();
			}
			sslDialog = null;
		}
		super.destroy();
	}

	/**
	 * False when there is no host, letting the caller treat back as unhandled.
	 */
	public boolean handleBackPressed() {
		return hostCallback != null && hostCallback.canGoBack();
	}

	public boolean hasLoadError() {
		return loadError;
	}

	/**
	 * Must be called before any page loads with the activity that hosts this view. It stores the
	 * host and content view, applies settings, installs both clients, extends the user agent and
	 * exposes the JS bridge.
	 */
	public void initWebView(BaseActivity context, WebHost hostCallback) {
		activity = context;
		contentView = (ViewGroup) activity.findViewById(android.R.id.content);
		this.hostCallback = hostCallback;
		WebSettings settings = getSettings();
		settings.setSavePassword(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setAllowFileAccess(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDatabasePath(getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		settings.setBlockNetworkImage(false);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// A global switch picks between normal HTTP caching and never reading the cache.
		if (GlobalSettingManager.getInstance().isWebviewCacheEnable()) {
			AppLogger.logVerbose("YXWebView", "WebView Cache Enalbe!");
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			AppLogger.logVerbose("YXWebView", "WebView Cache Disable!");
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		// Remote debugging of page contents is on for non-release builds, or whenever logging is
		// enabled.
		if ((!GlobalConfig.isReleaseBuild()) || (GlobalConfig.isLogOpen())) {
			setWebContentsDebuggingEnabled(true);
		}
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setMediaPlaybackRequiresUserGesture(false);
		setWebViewClient(new WebViewClient() {

			// The handler is cancelled before the dialog closes, so the failed load is aborted.
			private void onSslCancel(SslErrorHandler handler, View v) {
				handler.cancel();
				sslDialog.dismiss();
			}

			// Only the release of the back key cancels and consumes the event; other keys return
			// false and keep their default handling.
			private static boolean onSslKeyCancel(SslErrorHandler handler, DialogInterface dialog, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
					handler.cancel();
					dialog.dismiss();
					return true;
				}
				return false;
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				AppLogger.logDebug("YXWebView", "onPageFinished: " + url);
				pageFinished = true;
				hostCallback.onPageFinished2(YXWebView.this, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				AppLogger.logDebug("YXWebView", "onPageStarted: " + url);
				pageFinished = false;
				loadError = false;
				hostCallback.onPageStarted2(YXWebView.this, url, favicon);
			}


			@TargetApi(21)
			@Override
			public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
				super.onReceivedClientCertRequest(view, request);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				loadError = true;
				AppLogger.logError("YXWebView", "error " + errorCode + " msg:" + description + " url:" + failingUrl);
			}

			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError e) {
				if (activity == null || activity.isFinishing()) {
					return;
				}
				// Tells the user of the SSL error and offers only cancel: the page is not loaded
				// over a connection whose certificate failed.
				if (sslDialog == null || !sslDialog.isShowing()) {
					// The dialog is shown before findViewById, because an AlertDialog inflates its
					// custom view only when first shown.
					sslDialog = new AlertDialog.Builder(activity).setView(R.layout.dialog_alert).setOnKeyListener((dialog, keyCode, event) -> onSslKeyCancel(handler, dialog, keyCode, event)).create();
					sslDialog.show();
					((TextView) sslDialog.findViewById(R.id.tv_content)).setText(R.string.basic_web_ssl_error);
					TextView tv_three = (TextView) sslDialog.findViewById(R.id.tv_three);
					// The layout's third button is hidden and the second becomes the only button,
					// labelled cancel.
					tv_three.setVisibility(View.GONE);
					TextView tv_two = (TextView) sslDialog.findViewById(R.id.tv_two);
					tv_two.setText(R.string.basic_cancel);
					tv_two.setOnClickListener(v -> onSslCancel(handler, v));
				}
			}



			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				AppLogger.logVerbose("YXWebView", "url " + url);
				if (hostCallback != null) {
					return hostCallback.interceptRequest(view, url);
				}
				return super.shouldInterceptRequest(view, url);
			}



			@Override
			public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
			}



			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
					activity.startActivity(intent);
					return true;
				}
				if ((SingleManager.getMisaVexTools() != null) && (SingleManager.getMisaVexTools().canHandle(getContext(), url))) {
					SingleManager.getMisaVexTools().open(getContext(), url);
					return true;
				}
				if (url.startsWith("weixin://")) {
					try {
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
						activity.startActivity(intent);
					} catch (Exception e) {
						AppLogger.logErrorWithTrace("YXWebView", "call weixin failed!", e);
					}
					return true;
				}
				// Both branches return true, so an app-scheme URL is never loaded by the WebView
				// even when no app can open it.
				if ((url.startsWith("alipays://")) || (url.startsWith("alipay"))) {
					try {
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
						activity.startActivity(intent);
						return true;
					} catch (Exception e) {
						AppLogger.logErrorWithTrace("YXWebView", "call alipay failed!", e);
						return true;
					}
				}
				// hostCallback is used without a null check here as well.
				if (hostCallback.shouldOverrideUrl(YXWebView.this, url)) {
					return true;
				}
				if (super.shouldOverrideUrlLoading(view, url)) {
					return true;
				}
				return false;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				// The Referer entry is put into the request's header map before WebInterceptor
				// sees the request. A null answer falls through to the string overload above.
				request.getRequestHeaders().put("Referer", "*.brokerage.example");
				WebResourceResponse interceptor = WebInterceptor.interceptWebRequest(request);
				if (interceptor != null) {
					return interceptor;
				}
				return super.shouldInterceptRequest(view, request);
			}
		});
		setWebChromeClient(new WebChromeClient() {
			// Confirming the result resumes the page's script that is blocked on alert().
			private static void confirmJsResult(JsResult result, DialogInterface dialog, int which) {
				result.confirm();
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				AppLogger.logDebug("JSLog", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				if (customView == null) {
					return;
				}
				contentView.removeView(customView);
				customView = null;
				customViewCallback.onCustomViewHidden();
			}

			@Override
			public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
				// The dialog can't be cancelled, so OK, which confirms the result, is the only way
				// out. Returning true tells the WebView the alert was handled.
				new AlertDialog.Builder(activity).setTitle(" ").setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> confirmJsResult(jsResult, dialog, which)).setCancelable(false).create().show();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				hostCallback.onProgress(YXWebView.this, newProgress);
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				String url = view.getUrl();
				if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
					Uri uri = Uri.parse(url);
					if (url.endsWith(title) || (ValueUtils.isNotEmpty(uri.getHost()) && title.contains(uri.getHost()))) {
						hostCallback.onTitleReceived(YXWebView.this, "");
					} else {
						hostCallback.onTitleReceived(YXWebView.this, title);
					}
				} else {
					hostCallback.onTitleReceived(YXWebView.this, "");
				}
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				view.setBackgroundColor(Color.BLACK);
				contentView.addView(view);
				customView = view;
				customViewCallback = callback;
			}

			@TargetApi(21)
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				AppLogger.logInfo("YXWebView", "onShowFileChooser 5.0++版本 fileChooserParams = " + fileChooserParams);
				AppLogger.logInfo("YXWebView", "isCapture: " + fileChooserParams.isCaptureEnabled());
				uploadMessage = filePathCallback;
				String[] acceptTypes = fileChooserParams.getAcceptTypes();
				if ((acceptTypes != null) && acceptTypes.length > 0) {
					for (int i = 0; i < acceptTypes.length; i++) {
						AppLogger.logVerbose("YXWebView", "acceptTypes: " + acceptTypes[i]);
					}
					String types = acceptTypes[0];
					if (types != null) {
						if (types.contains("image/*")) {
							showChooserDialog(false, fileChooserParams.isCaptureEnabled(), hostCallback);
							return true;
						}
						if (acceptTypes[0].contains("video/*")) {
							showChooserDialog(true, fileChooserParams.isCaptureEnabled(), hostCallback);
							return true;
						}
					}
				}
				YXWebView.this.openFileChooser();
				return true;
			}
		});
		setDownloadListener((url, userAgent, contentDisposition, mimetype, length) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, length));
		// Captured before the change below, so getDefaultUserAgent returns the stock agent and not
		// the extended one.
		defaultUserAgent = settings.getUserAgentString();
		settings.setUserAgentString(defaultUserAgent + " " + buildUserAgent(activity));
		jsActionBridge = new JsActionBridge(this);
		// Page scripts reach the bridge as the global object JSActionBridge.
		addJavascriptInterface(jsActionBridge, "JSActionBridge");
	}


	public BaseActivity getActivity() {
		return activity;
	}

	public String getDefaultUserAgent() {
		return defaultUserAgent;
	}

	/**
	 * Null when no factory has been set.
	 */
	public Credential getFaceIDCard() {
		if (faceFactory != null) {
			return faceFactory.getCredential();
		}
		return null;
	}

	public RequestApi getFaceMegLive() {
		if (faceFactory != null) {
			return faceFactory.getRequestApi();
		}
		return null;
	}

	public JsActionBridge getJSActionBridge() {
		return jsActionBridge;
	}


	public ValueCallback<Uri[]> getUploadMessage() {
		return uploadMessage;
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		overScrolled = clampedX;
	}

	// Keep the parent from intercepting touches until the page is scrolled to a horizontal edge
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// DOWN resets the edge flag and claims the gesture. MOVE keeps claiming it until a
		// horizontal clamp, and UP, CANCEL or any other action releases it.
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				requestDisallowInterceptTouchEvent(!overScrolled);
				break;
			}
			case MotionEvent.ACTION_DOWN: {
				overScrolled = false;
				requestDisallowInterceptTouchEvent(true);
				break;
			}
			default: {
				requestDisallowInterceptTouchEvent(false);
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Requires a pending uploadMessage. A null Uri becomes an empty array, which the page reads as
	 * a cancelled choice, and clearing the field makes later results for the same request no-ops.
	 */
	public void onFileChosen(Uri uri) {
		AppLogger.logInfo("YXWebView", "filechooser receive chooser value = " + uri);
		if (uri != null) {
			uploadMessage.onReceiveValue(new Uri[]{uri});
		} else {
			uploadMessage.onReceiveValue(new Uri[0]);
		}
		uploadMessage = null;
	}

	public void reloadPage() {
		if (hostCallback != null) {
			hostCallback.reload();
		}
	}

	public void setCloseBtnVisible(boolean visible) {
		if (hostCallback != null) {
			hostCallback.setCloseBtnVisible2(visible);
		}
	}

	public void setDefaultUserAgent(String agent) {
		defaultUserAgent = agent;
	}

	/**
	 * Any previous factory is released before it is replaced.
	 */
	public void setFaceIDFactory(RequestClient factory) {
		if (faceFactory != null) {
			faceFactory.release();
		}
		faceFactory = factory;
	}

	public void setScreenOrientation(int orientation) {
		if (hostCallback != null) {
			hostCallback.setScreenOrientation2(orientation);
		}
	}

	public void setTitle(String title) {
		if (hostCallback != null) {
			hostCallback.setTitle2(title);
		}
	}

	public void setTitleBarButton(JsTitleBarButton button) {
		if (hostCallback != null) {
			hostCallback.setTitleBarButton2(button);
		}
	}

	public void setTitleBarVisible(boolean visible) {
		if (hostCallback != null) {
			hostCallback.setTitleBarVisible2(visible);
		}
	}

	/**
	 * Forwards to the host's JS action handler; without a host it does nothing.
	 */
	public void callJs(String method, String data, String callback, JsCallback callback2) {
		if (hostCallback != null) {
			hostCallback.handleJsAction(method, data, callback, callback2);
		}
	}

	@Override
	public void stopLoading() {
		// Any Throwable from the platform call is logged at verbose level and otherwise ignored.
		try {
			super.stopLoading();
		} catch (Throwable e) {
			AppLogger.logVerbose("YXWebView", e.getMessage());
		}
	}

	public boolean isPageFinished() {
		return pageFinished;
	}

	/**
	 * Multi-file counterpart of onFileChosen, with the same null-to-empty rule and single
	 * delivery.
	 */
	public void onFilesChosen(Uri[] uris) {
		if (uris != null) {
			uploadMessage.onReceiveValue(uris);
		} else {
			uploadMessage.onReceiveValue(new Uri[0]);
		}
		uploadMessage = null;
	}


	public void setBackButtonVisible(boolean visiable) {
		if (hostCallback != null) {
			hostCallback.setBackButtonVisible(visiable);
		}
	}


	public void closePage() {
		if (hostCallback != null) {
			hostCallback.finishPage();
		}
	}

	/**
	 * Steps back in the WebView's own history first and asks the host to close the page only when
	 * there is none.
	 */
	public void goBackPage() {
		if (canGoBack()) {
			goBack();
		} else {
			closePage();
		}
	}

	/**
	 * The identity-document SDK is not part of this build, so the request is only logged and
	 * reported as unsupported.
	 */
	public void startJumioRecognize(String apiSecret, String apiToken, String callBackUrl, JsCallback callback) {
		AppLogger.logWarn("YXWebView", "jumio recognize not supported, callback " + callBackUrl);
		SingleManager.getTipTools().showMessage("Not support!");
	}


	/**
	 * A marker type with no methods, passed through to the host's JS handlers.
	 */
	public interface JsCallback {

	}

	/**
	 * The contract a hosting screen implements. The two default methods delegate to
	 * WebViewCallbackHelper; all other members must be supplied.
	 */
	public interface WebHost {
		default void handleJsAction(String method, String data, String callback, JsCallback callback2) {
			app.jsbridge.WebViewCallbackHelper.handleJsAction(this, method, data, callback, callback2);
		}

		default void onDownloadStart(String url, String userAgent, String contentDisposition, JsCallback callback) {
			app.jsbridge.WebViewCallbackHelper.onDownloadStart(this, url, userAgent, contentDisposition, callback);
		}

		boolean canGoBack();

		void finishPage();

		/**
		 * Returning null lets the WebView fetch the URL itself.
		 */
		WebResourceResponse interceptRequest(WebView webView, String url);

		void onPageFinished2(WebView webView, String url);

		void onPageStarted2(WebView webView, String url, Bitmap favicon);

		void onProgress(WebView webView, int progress);

		void onTitleReceived(WebView webView, String title);

		void openCamera();

		void reload();

		/**
		 * Returning true tells shouldOverrideUrlLoading that the host took the URL, so the WebView
		 * doesn't load it.
		 */
		boolean shouldOverrideUrl(YXWebView webView, String url);

		void setBackButtonVisible(boolean visible);

		void setCloseBtnVisible2(boolean closeBtnVisible);

		void setScreenOrientation2(int orientation);

		void setTitle2(String title);

		void setTitleBarButton2(JsTitleBarButton button);

		void setTitleBarVisible2(boolean visible);
	}
}
