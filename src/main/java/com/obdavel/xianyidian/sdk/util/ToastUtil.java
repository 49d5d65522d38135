package com.obdavel.xianyidian.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavel.xianyidian.sdk.R;
import com.obdavel.xianyidian.sdk.SdkContext;

public class ToastUtil {
	/**
	 * One shared toast is reused, so a new message replaces the one on screen instead of queuing
	 * behind it. It is built on class load, so SdkContext must already be set.
	 */
	private static Toast toast = Toast.makeText(SdkContext.get(), "", Toast.LENGTH_SHORT);

	/** Shows the message as it is, with no formatting. */
	public static void show(String msg) {
		showShort(msg, (Object[]) null);
	}

	public static void showShort(String msg, Object... args) {
		// Varargs are never null when the caller passes nothing, so an empty array also skips
		// formatting.
		if (args != null && args.length > 0) {
			msg = String.format(msg, args);
		}
		if (toast == null) {
			toast = Toast.makeText(SdkContext.get(), "", Toast.LENGTH_SHORT);
		}
		toast.setText(msg);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showLong(String msg, Object... args) {
		if (args != null && args.length > 0) {
			msg = String.format(msg, args);
		}
		if (toast == null) {
			// The toast is only rebuilt when null; the duration is reset on every call anyway.
			toast = Toast.makeText(SdkContext.get(), "", Toast.LENGTH_LONG);
		}
		toast.setText(msg);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * 显示两行提示条
	 * 
	 * @param context 上下文
	 * @param firstLine 第一行文字
	 * @param secondLine 第二行文字
	 * @param args 格式化参数
	 */
	public static void showCustomToast(final Context context, String firstLine, String secondLine, Object... args) {
		// The same args feed both lines, so each format string must tolerate the full argument
		// list.
		if (args != null && args.length > 0) {
			firstLine = String.format(firstLine, args);
			secondLine = String.format(secondLine, args);
		}

		// A new toast is made each time, so this does not cancel the shared short or long toast.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		View view = View.inflate(context, R.layout.toast_info, null);
		TextView tv_first_line = (TextView) view.findViewById(R.id.tv_first_line);
		TextView tv_second_line = (TextView) view.findViewById(R.id.tv_second_line);
		tv_first_line.setText(firstLine);
		tv_second_line.setText(secondLine);

		toast.setView(view);
		toast.show();
	}
}
