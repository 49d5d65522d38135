/*
 * Opens a Sobot customer-service chat filled with the logged-in user's name, phone and avatar. One
 * instance holds the Context and an Information object built once. startChat rewrites the user
 * fields of that object from UserCache each time before launching the chat.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.User;

public class SobotChatHelper {
	
	private static SobotChatHelper instance;
	
	private Context context;
	private Information information;
	
	private SobotChatHelper(Context context) {
		// Only the Context of the first getInstance call is kept and used to init the channel;
		// later contexts are ignored.
		this.context = context;
		SobotApi.initSobotChannel(context);
		
		information = new Information();
		information.setSysNum("YOUR_SOBOT_SYS_NUM");
		information.setColor(context.getString(R.string.main_color));
		information.setInitModeType(2);
	}
	
	public static SobotChatHelper getInstance(Context context) {
		if (instance == null)
			instance = new SobotChatHelper(context);
		
		return instance;
	}
	
	public void startChat() {
		User user = UserCache.getInstance().getUser();
		if (user != null) {
			// An empty nick falls back to the phone number as the display name, and an empty head
			// sets the face to null.
			if (!TextUtils.isEmpty(user.nick)) 
				information.setUname(user.nick);
			else 
				information.setUname(user.phone);
			
			information.setPhone(user.phone);
			
			if (!TextUtils.isEmpty(user.head)) 
				information.setFace(user.head);
			else 
				information.setFace(null);
		} else {
			information.setUname(null);
			information.setPhone(null);
			information.setFace(null);
		}
		
		// With no logged-in user, the user fields of the shared Information are cleared before
		// the chat opens.
		SobotApi.startSobotChat(context, information);
	}
	
}
