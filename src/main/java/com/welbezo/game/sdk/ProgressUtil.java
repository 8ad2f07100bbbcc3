/*
 * Static helpers that build, show, relabel and close a cancelable ProgressDialog. Each show
 * variant returns the dialog it displayed, or null when building or showing it threw. setText and
 * dismiss accept that null, so callers can pass the result on without checking it.
 */
package com.welbezo.game.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {
	
	public static ProgressDialog show(Context context,
			String title, String message) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);
			pd.setTitle(title);
			pd.setMessage(message);
			pd.setCancelable(true);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			// Nulling the reference means a dialog that failed partway is never handed back, and
			// callers receive null instead.
			pd = null;
		}
		return pd;
	}

	public static ProgressDialog show(Context context, int title,
			int message) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);
			pd.setTitle(title);
			// The title id goes straight to setTitle, while the message id is first resolved
			// through the context.
			pd.setMessage(context.getText(message));
			pd.setCancelable(true);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	public static void setText(ProgressDialog pd, String title, String message) {
		if(pd != null) {
			if(title != null) {
				pd.setTitle(title);
			}
			if(message != null) {
				pd.setMessage(message);
			}
		}
	}

	public static void dismiss(ProgressDialog pd) {
		// Only a dialog that is showing and has a window is dismissed, so closed or never-attached
		// dialogs are skipped, and any remaining exception is printed and swallowed.
		if(pd != null && pd.isShowing() && null != pd.getWindow()) {
			try {
				pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static ProgressDialog show(Context context, int title,
			int message, DialogInterface.OnCancelListener cancelListener) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);
			pd.setTitle(title);
			pd.setMessage(context.getText(message));
			pd.setCancelable(true);
			pd.setOnCancelListener(cancelListener);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	public static void setText(ProgressDialog pd, String title, String message,
			DialogInterface.OnCancelListener cancelListener) {
		if(pd != null) {
			// Each null argument leaves that part of the dialog unchanged, so a caller can update
			// only the message.
			if(cancelListener != null) {
				pd.setOnCancelListener(cancelListener);
			}
			if(title != null) {
				pd.setTitle(title);
			}
			if(message != null) {
				pd.setMessage(message);
			}
		}
		
	}
}
