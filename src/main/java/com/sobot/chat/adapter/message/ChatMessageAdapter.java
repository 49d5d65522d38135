/*
 * Drives a chat list view. It keeps the ordered message list inherited from BaseMessageAdapter and
 * picks a row type for each message in getItemViewType. getView then fills recycled view holders
 * through the bind methods and finally draws a time header with bindTimeHeader. Messages come in
 * through addMessage, addHistory, prependMessage and insertMessage, which stamp each one with the
 * conversation id stored under lastCid; those ids later decide where time headers appear.
 * Send-status updates change messages found by id, and the caller must redraw the list for them to
 * show. The adapter-wide fields playingPosition, playingType and playingImage let one voice clip
 * play at a time across rows.
 */
package com.sobot.chat.adapter.message;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.activity.SobotPhotoActivity;
import com.sobot.chat.activity.WebViewActivity;
import com.sobot.chat.api.parser.ZhiChiReplyParser;
import com.sobot.chat.api.model.Suggestions;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.api.model.ZhiChiReplyAnswer;
import com.sobot.chat.utils.AudioPlayer;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.DateUtils;
import com.sobot.chat.utils.ImageLoader2;
import com.sobot.chat.utils.LogUtils;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SpUtils;
import com.sobot.chat.utils.ViewStyleUtils;
import com.sobot.chat.widget.ReSendDialog;
import com.sobot.chat.widget.RoundProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The values returned by getItemViewType are also the case labels in getView. Adding a row type
 * means updating both places and keeping viewTypeCount above the largest value returned.
 */
public class ChatMessageAdapter extends BaseMessageAdapter<ZhiChiMessageBase> {

    /**
     * Root folder under which bindVoiceHolder creates the parent directory for a voice file whose
     * name it takes from the message URL.
     */
    protected static final String RECORD_PATH = "/sdcard/Record/";

    /**
     * Used for image loading and for the display size in showResendDialog; the base class's
     * context is used for resources and for starting activities.
     */
    private Activity activity;
    /**
     * Must be larger than the biggest type getItemViewType returns, because a list view only
     * accepts types from 0 to count minus one. The biggest type is 210, so 211 is exactly 210 + 1.
     */
    public int viewTypeCount = 211;

    /**
     * Scratch reference that every bind method sets to the message it is drawing. It is only
     * meaningful during that call, because the next row's bind overwrites it.
     */
    private ZhiChiMessageBase currentMessage;

    /**
     * Icon of the voice row that most recently started playing; playVoice resets it to a still
     * frame when another row starts.
     */
    private ImageView playingImage;

    /**
     * The single pending send-timeout timer. bindMessageHolder schedules a task only while this is
     * null, and resendTextMessage can clear it so a new one can be scheduled.
     */
    private Timer timer = null;

    // 当前正在播放的语音位置
    private int playingPosition = -1;
    // 当前正在播放的语音类型，0发送 1接收
    private int playingType = -1;

    /**
     * Name and face of the device user, read from shared preferences once when the adapter is
     * built. bindSenderName and bindSenderAvatar use them, so a later preference change only shows
     * up in a new adapter.
     */
    private String senderName;
    private String senderFace;
    /**
     * The last toast shown by showToast, kept so the next call can dismiss it before showing
     * another.
     */
    public CustomToast toast;

    public ChatMessageAdapter(Context context, Activity activity, List<ZhiChiMessageBase> datas) {
        super(context, datas);
        // Both preferences default to an empty string, which makes bindSenderName hide the name
        // and bindSenderAvatar fall back to the default head drawable.
        senderFace = SpUtils.getStringData(context, "sobot_current_sender_face", "");
        senderName = SpUtils.getStringData(context, "sobot_current_sender_name", "");
        this.activity = activity;
    }


    /**
     * 把历史记录添加进列表
     */
    public void addHistory(List<ZhiChiMessageBase> list) {
        // 给历史记录添加cid
        assignCidToAll(list);
        // The whole batch goes in front of the current items, keeping its own order: adding [a, b]
        // to [c] gives [a, b, c].
        items.addAll(0, list);
    }

    /**
     * Appends a message after removing the reminder rows it replaces. Each removeMessagesByAction
     * call reads as: if the new message has the first action, delete old rows with the second. For
     * example, a new action_remind_info_paidui message removes earlier paidui and post_msg
     * reminders, and action_remind_connt_success removes both of those kinds.
     */
    public void addMessage(ZhiChiMessageBase message) {
        //接通人工后，把已有消息的建议字体颜色设为1
        if (message.getAction() != null && "action_remind_connt_success".equals(message.getAction())) {
            // When the action is action_remind_connt_success, every message already in the list
            // has its suggestion font color set to 1.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSugguestionsFontColor() != 1) {
                    items.get(i).setSugguestionsFontColor(1);
                }
            }
        }
        //需要去掉不在人工服务时间的提示
        removeMessagesByAction(message, "action_remind_no_service", "action_remind_no_service");
        removeMessagesByAction(message, "action_remind_info_paidui", "action_remind_info_paidui");
        removeMessagesByAction(message, "action_remind_info_paidui", "action_remind_info_post_msg");
        // A connect-success message clears the paidui reminder here and, two lines down, the
        // post_msg reminder as well.
        removeMessagesByAction(message, "action_remind_connt_success", "action_remind_info_paidui");
        removeMessagesByAction(message, "action_remind_info_post_msg", "action_remind_info_post_msg");
        removeMessagesByAction(message, "action_remind_connt_success", "action_remind_info_post_msg");
        //去掉之前的咨询内容消息
        removeMessagesByAction(message, "action_consultingContent_info", "action_consultingContent_info");
        //给message添加cid
        assignCid(SpUtils.getStringData(context, "lastCid", ""), message);
        // 在列表添加一个message
        items.add(message);
    }

    /**
     * Only acts when the incoming message's action equals conAction; it then drops items whose
     * action equals removeAction. Both checks use equals with a null guard, so a null action never
     * matches.
     */
    private void removeMessagesByAction(ZhiChiMessageBase message, String conAction, String removeAction) {

        if (message.getAction() != null && message.getAction().equals(conAction)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAction() != null && items.get(i).getAction().equals(removeAction)) {
                    items.remove(i);
                }
            }
        }
    }

    /**
     * Puts one message at the top of the list, stamping it with the stored cid first, as
     * addMessage does.
     */
    public void prependMessage(ZhiChiMessageBase message) {
        assignCid(SpUtils.getStringData(context, "lastCid", ""), message);
        items.add(0, message);
    }

    /**
     * location follows the List.add rules: 0 up to items.size() is valid, and any other value
     * throws IndexOutOfBoundsException.
     */
    public void insertMessage(int location, ZhiChiMessageBase message) {
        assignCid(SpUtils.getStringData(context, "lastCid", ""), message);
        items.add(location, message);
    }

    /**
     * 给消息绑定cid
     */
    private void assignCid(String cid, ZhiChiMessageBase message) {
        // remindType为6的消息不绑定，其余没有cid的消息使用给定的cid
        ZhiChiReplyAnswer answer = message.getAnswer();
        // A cid the message already has is never replaced; only a null cid gets the given value,
        // so messages that arrive with their own cid keep it.
        if (answer == null || answer.getRemindType() != 6) {
            if (message.getCid() == null) {
                message.setCid(cid);
            }
        }
    }

    /**
     * 给列表中的消息绑定cid
     */
    private void assignCidToAll(List<ZhiChiMessageBase> list) {
        // 使用最新的cid
        String cid = SpUtils.getStringData(context, "lastCid", "");
        // The stored cid is read once before the loop, so every message in the batch that lacks a
        // cid gets the same value.
        for (int i = 0; i < list.size(); i++) {
            assignCid(cid, list.get(i));
        }
    }

    @Override
    public Object getItem(int position) {
        // Reading an item has side effects. It marks the message as evaluated, which makes
        // bindEvaluateHolder draw the disabled look, and it asks the list to redraw.
        items.get(position).setIsEvaluate(1);
        notifyDataSetChanged();
        return super.getItem(position);
    }

    //设置该消息发送的状态
    public void updateSendState(String time, int status, int progress) {
        // Finds the message by id; the parameter is named time but is compared with getId(). An
        // unknown id changes nothing. A message whose state is already 1 is skipped, so a later
        // update cannot overwrite it. Each accepted call adds one to the fail counter that
        // bindMessageHolder reads for text rows.
        ZhiChiMessageBase message = findMessageById(time);
        if (message != null && message.getMysendMessageState() != 1) {
            message.setMysendMessageState(status);
            message.setSendMessageTime(System.currentTimeMillis());
            message.setTextFailTimes(message.getTextFailTimes() + 1);
            message.setProgressBar(progress);
        }
    }

    //设置该条消息发送是否成功
    public void updateSendSuccess(String time, int flag, String msg) {
        // Unlike updateSendState, there is no guard on the current state. Every matching call sets
        // the success flag, adds one to the fail counter and refreshes the send time.
        ZhiChiMessageBase message = findMessageById(time);
        if (message != null) {
            message.setSendSuccessState(flag);
            message.setTextFailTimes(message.getTextFailTimes() + 1);
            message.setSendMessageTime(System.currentTimeMillis());
            // A non-empty msg is stored as the message duration, which bindVoiceHolder shows as
            // the length of a sent voice row in state 1.
            if (!TextUtils.isEmpty(msg))
                message.setDuration(msg);
        }
    }

    /**
     * Linear scan that returns the first item whose id equals the argument, or null when none does
     * or the argument is null.
     */
    private ZhiChiMessageBase findMessageById(String time) {
        ZhiChiMessageBase message;
        for (Object item : items) {
            if (item instanceof ZhiChiMessageBase) {
                message = (ZhiChiMessageBase) item;
                if (message.getId() != null && message.getId().equals(time)) {
                    return message;    //找到时间相同的message
                }
            }
        }
        return null;
    }


    /**
     * 返回给定messageId的消息在ListView中的位置
     *
     * @return ListView的index
     */
    public int indexOfMessageId(String messageId) {
        // index is incremented before the comparison, so a match in list slot 0 returns 1 and a
        // match in slot k returns k + 1.
        int index = 0;
        for (Object item : items) {
            index++;
            if (item instanceof ZhiChiMessageBase) {
                ZhiChiMessageBase message = (ZhiChiMessageBase) item;
                if (message.getId() != null && message.getId().equals(messageId)) {
                    return index;
                }
            }
        }
        // Without a match the result is the last slot, items.size() - 1, which is -1 for an empty
        // list.
        return items.size() - 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Each case inflates its layout only when no view is being recycled, stores a new holder
        // in the tag, then binds. The list only hands back views of the same type, so casting the
        // tag gives the holder created for that type.
        int type = getItemViewType(position);

        switch (type) {
            /*------------机器人---start----------------*/
            //文本
            case 1:
                // View type 1 uses the robot text layout, and bindMessageHolder runs with variant
                // 0: robot avatar and text first, then the reply block.
                if (null == convertView) {
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_robot_text"), null);
                    MessageViewHolder holder = new MessageViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindMessageHolder((MessageViewHolder) convertView.getTag(), position,  convertView,0);
                break;

            //图片，只复用已有的视图
            case 4:
                if (null != convertView) {
                    bindPictureHolder((PictureViewHolder) convertView.getTag(), position, convertView,0);
                }
                break;
            //语音
            case 9:
                if (null == convertView) {
                    // The robot voice layout uses variant 0: tapping plays the clip, and the row
                    // shows the sender's name and face.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_robot_voice"), null);
                    VoiceViewHolder holder = new VoiceViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindVoiceHolder((VoiceViewHolder) convertView.getTag(), position, convertView,0);
                break;

               /*------------机器人---end----------------*/


            //文本
            case 0:
                if (null == convertView) {
                    // Type 0 is the device user's own text, bound with variant 1, which shows send
                    // status and a resend icon.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_text"), null);
                    MessageViewHolder holder = new MessageViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindMessageHolder((MessageViewHolder) convertView.getTag(), position,  convertView,1);
                break;
            //图片
            case 5:
                if (null == convertView) {
                    // Type 5 pictures use variant 1: the URL is loaded as stored, and the viewer
                    // opens with the isRight extra.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_image"), null);
                    PictureViewHolder holder = new PictureViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindPictureHolder((PictureViewHolder) convertView.getTag(), position, convertView,1);
                break;

            //语音
            case 10:
                if (null == convertView) {
                    // Type 10 uses variant 2, where tapping plays through VoiceFileClickListener
                    // with a file name under RECORD_PATH.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_voice"), null);
                    VoiceViewHolder holder = new VoiceViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindVoiceHolder((VoiceViewHolder) convertView.getTag(), position, convertView,2);
                break;

            //提醒类型
            case 7:
                if (null == convertView) {
                    // Reminder rows reuse the plain text layout; bindRemindHolder hides its
                    // message parts and shows one of the remind notes instead.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_text"), null);
                    MessageViewHolder holder = new MessageViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindRemindHolder((MessageViewHolder) convertView.getTag(), position, convertView);
                break;

            //图片
            case 6:
                if (null == convertView) {
                    // Type 6 pictures use variant 2, which also sets the isRight extra but leaves
                    // the picture's alpha as it was.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_image"), null);
                    PictureViewHolder holder = new PictureViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindPictureHolder((PictureViewHolder) convertView.getTag(), position, convertView,2);
                break;

            //评价
            case 210:
                if (null == convertView) {
                    // Evaluate row, chosen by getItemViewType when a message from sender type 0, 1
                    // or 2 has no answer.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_custom_push_evaluate"), null);
                    EvaluateViewHolder holder = new EvaluateViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindEvaluateHolder((EvaluateViewHolder) convertView.getTag(), position, convertView,0);
                break;

            //语音
            case 8:

                if (null == convertView) {
                    // Type 8 uses variant 1, the sent-voice form whose widgets follow the
                    // send-success state.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_wo_voice"), null);
                    VoiceViewHolder holder = new VoiceViewHolder(context, convertView);
                    convertView.setTag(holder);
                }

                bindVoiceHolder((VoiceViewHolder) convertView.getTag(), position, convertView,1);
                break;

            //商品信息
            case 13:
                if (null == convertView) {
                    // Consulting-content card built from the message's title, picture, label and
                    // description fields.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_consulting_content_info"), null);
                    GoodsViewHolder holder = new GoodsViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindGoodsHolder((GoodsViewHolder) convertView.getTag(), position, convertView);


                break;

            case 12:

                if (null == convertView) {
                    // Type 12 shares the robot text layout but uses variant 2, which skips the
                    // robot-only block and runs only the reply block.
                    convertView = View.inflate(context, ResourceUtils.getIdByName(context, "layout", "sobot_list_item_robot_text"), null);
                    MessageViewHolder holder = new MessageViewHolder(context, convertView);
                    convertView.setTag(holder);
                }
                bindMessageHolder((MessageViewHolder) convertView.getTag(), position,  convertView,2);

                break;


        }


        // Every holder extends BaseViewHolder, so the time header can be bound for any type. A
        // null view, which only type 4 can leave when nothing is recycled, is returned as it is.
        if (convertView != null) {
            bindTimeHeader((BaseViewHolder) convertView.getTag(), position, convertView);
        }

        return convertView;
    }


    private void bindEvaluateHolder(EvaluateViewHolder holder, int position, View view,int i) {
        currentMessage = items.get(position);
        // An isEvaluate of 0 makes the row clickable through EvaluateClickListener with this
        // position. Any other value draws the disabled icon and grey text.
        if (currentMessage.getIsEvaluate() == 0) {
            holder.evaluateText.setText(getStringByName("sobot_str_bottom_satisfaction"));
            holder.evaluateLayout.setOnClickListener(new EvaluateClickListener(this, position));
        } else {
            holder.hintImage.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_satisfaction_disabled2x"));
            holder.evaluateText.setTextColor(Color.parseColor("#e1e5e5"));
            holder.evaluateText.setText(getStringByName("sobot_str_bottom_satisfaction"));
        }

    }

    private void bindVoiceHolder(final VoiceViewHolder holder, final int position, View view,int i) {
        currentMessage = items.get(position);
        // The duration text comes from the answer: a null duration shows 00:00; otherwise
        // DateUtils.formatDuration is followed by a double-prime sign.
        String duration = currentMessage.getAnswer().getDuration() == null ? "00:00" : DateUtils.formatDuration(currentMessage.getAnswer().getDuration()) + "″";
        holder.voiceTimeLong.setText(duration);

        // The answer's msg is the audio location handed to each click listener below.
        final String voiceUrl = currentMessage.getAnswer().getMsg();
        // While another row is playing, this row's icon is set to the still third frame of the
        // send or receive animation, so a recycled view does not keep an old frame.
        if (playingPosition > 0 && playingPosition != position) {
            if (i == 1 || i == 2) {
                holder.voiceIcon.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_send_anime_3"));
            } else if (i == 0) {
                holder.voiceIcon.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_receive_anime_3"));
            }
        }
        // Variant 0: tapping plays through VoicePlayClickListener. The name is hidden when empty,
        // and the face URL is encoded before loading, with the customer service avatar as the
        // fallback.
        if(i == 0){
            holder.voiceLayout.setOnClickListener(new VoicePlayClickListener(this, holder, position, voiceUrl));
            holder.nameText.setVisibility(TextUtils.isEmpty(currentMessage.getSenderName())? View.GONE:View.VISIBLE);
            holder.nameText.setText(currentMessage.getSenderName());
            holder.headImage.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(activity,encodeChineseUrl(currentMessage.getSenderFace()), holder.headImage, ResourceUtils.getIdByName(context, "drawable", "sobot_avatar_customerservice"));

        } else if(1 == i){
            // Variant 1: the send state decides what is shown. State 1 shows the icon and the
            // message-level duration; 0 shows a tappable status icon that opens the resend dialog;
            // 2 shows only the progress bar; 4 hides everything while the bubble plays anim_alpha.
            Animation animation = AnimationUtils.loadAnimation(context, ResourceUtils.getIdByName(context, "anim", "anim_alpha"));
            // voiceStatus is not set by VoiceViewHolder's constructor, so it is looked up from the
            // row view on every bind.
            holder.voiceStatus = (ImageView) view.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceStatus"));
            holder.voiceStatus.setClickable(true);
            LogUtils.i("走到了这里....11....." + currentMessage.getDuration() + "......message.getSendSuccessState()....." + currentMessage.getSendSuccessState());
            if (currentMessage.getSendSuccessState() == 1) {
                holder.voiceLayout.clearAnimation();
                holder.voiceStatus.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.voiceTimeLong.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.voiceTimeLong.setText(DateUtils.formatDuration(currentMessage.getDuration()) + "″");
            } else if (currentMessage.getSendSuccessState() == 0) {
                holder.voiceStatus.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.voiceStatus.setClickable(true);
                // The resend listener captures id, msg, duration and position at bind time, not
                // the message object.
                holder.voiceStatus.setOnClickListener(new VoiceResendClickListener(currentMessage.getId(), currentMessage.getAnswer().getMsg(), currentMessage.getDuration(), holder.voiceStatus, position));
            } else if (currentMessage.getSendSuccessState() == 2) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.voiceStatus.setVisibility(View.GONE);
                holder.voiceTimeLong.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.GONE);
            } else if (currentMessage.getSendSuccessState() == 4) {
                holder.progressBar.setVisibility(View.GONE);
                holder.voiceStatus.setVisibility(View.GONE);
                holder.voiceTimeLong.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.GONE);
                holder.voiceLayout.startAnimation(animation);
            }
            // The tap listener is attached in every send state, including while the message is
            // still sending.
            holder.voiceLayout.setOnClickListener(new VoiceSendClickListener(this, holder, position, voiceUrl));
            bindSenderAvatar(holder);
            bindSenderName(holder);

        } else if(2 == i){
            holder.voiceStatus = (ImageView) view.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceStatus"));
            holder.voiceStatus.setVisibility(View.GONE);


            // The file name is the part of the URL that starts four characters after the first
            // "msg"; for a path ending in msg/abc.amr it is abc.amr. When "msg" is absent, indexOf
            // gives -1 and the name starts at index 3. Math.min keeps the start within the string
            // length.
            String msgFlie = currentMessage.getAnswer().getMsg();
            if (!TextUtils.isEmpty(msgFlie)) {
                final String fileName = msgFlie.substring(Math.min(msgFlie.indexOf("msg") + 4, msgFlie.length()), msgFlie.length());
                // Only the parent directory of RECORD_PATH + fileName is ensured here; for abc.amr
                // that is the Record folder itself.
                File file = new File(RECORD_PATH + fileName).getParentFile();
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The click listener is only attached when the message URL is not empty.
                holder.voiceLayout.setOnClickListener(new VoiceFileClickListener(this, holder, msgFlie, fileName, voiceUrl, position));
            }
            bindSenderAvatar(holder);
            bindSenderName(holder);


        }

    }


    /**
     * Toggles playback for the row at position. Tapping a different row stops any clip still
     * playing, resets the previous icon by playingType (0 send, 1 receive), starts the new clip
     * and records its position and icon. Tapping the recorded row stops it if it is playing,
     * otherwise starts it again. i is the icon style, 0 for send and 1 for receive.
     */
    public void playVoice(final int position, String voiceUri, final AnimationDrawable animation, final ImageView voiceIconView, final int i,int extraPosition, int extraType) {
        if (playingPosition != position) {
            if (playingPosition != -1) {
                if (AudioPlayer.getPlayer().isPlaying()) {
                    AudioPlayer.stopPlayer();
                    if (playingType == 0) {
                        playingImage.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_send_anime_3"));
                    } else if (playingType == 1) {
                        playingImage.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_receive_anime_3"));
                    }
                }
                startVoicePlayback(position, i, voiceUri, animation, voiceIconView);
            } else if (playingPosition == -1) {
                startVoicePlayback(position, i, voiceUri, animation, voiceIconView);
            }
            // The new row becomes the current one even if starting playback failed inside
            // startVoicePlayback.
            playingPosition = position;
            playingImage = voiceIconView;
        } else if (playingPosition == position) {
            // On the same row, a clip that is playing is stopped and the icon returns to the still
            // frame for i; a finished or stopped clip is started again.
            if (playingPosition == position && AudioPlayer.getPlayer().isPlaying()) {
                AudioPlayer.stopPlayer();
                if (i == 0) {
                    voiceIconView.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_send_anime_3"));
                } else if (i == 1) {
                    voiceIconView.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_receive_anime_3"));
                }
            } else {
                startVoicePlayback(position, i, voiceUri, animation, voiceIconView);
            }
            playingPosition = position;
        }
    }

    /**
     * Prepares the shared AudioPlayer: stop anything playing, reset, set the URI, then
     * prepareAsync. PlayPreparedListener and PlayCompletionListener receive the player's callbacks
     * for this adapter, row and icon.
     */
    public void startVoicePlayback(final int position, final int i, String voiceUri, final AnimationDrawable animation, final ImageView voiceIconView) {
        LogUtils.i("sobot---111"+voiceUri);
        items.get(position).setVoideIsPlaying(true);
        // Remembered so that a later playVoice on another row knows which still frame to put back
        // on playingImage.
        playingType = i;
        try {
            AudioPlayer.getPlayer();
            if (AudioPlayer.isPlayerPlaying()) {
                AudioPlayer.stopPlayer();
            }
            AudioPlayer.getPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioPlayer.getPlayer().reset();
            AudioPlayer.getPlayer().setDataSource(voiceUri);
            AudioPlayer.getPlayer().prepareAsync();
            AudioPlayer.getPlayer().setOnPreparedListener(new PlayPreparedListener(this));

            //播放结束监听
            AudioPlayer.getPlayer().setOnCompletionListener(new PlayCompletionListener(this, position, animation, i, voiceIconView));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("音频播放失败");
            // Any exception, such as an unreadable URI, is logged and the icon goes back to the
            // still frame for i.
            if (i == 0) {
                voiceIconView.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_send_anime_3"));
            } else if (i == 1) {
                voiceIconView.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_receive_anime_3"));
            }
        } finally {
            if (AudioPlayer.getPlayer() != null && AudioPlayer.getPlayer().isPlaying()) {
                AudioPlayer.getPlayer().stop();
            }
            items.get(position).setVoideIsPlaying(false);
        }
    }

    @SuppressLint("NewApi")
    private void bindPictureHolder(final PictureViewHolder holder, final int position, View convertView, int i) {
        holder.gifText.setVisibility(View.GONE);
        holder.picture.setVisibility(View.VISIBLE);
        //把上传进度的控件全部显示出来
        holder.roundProgress.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.VISIBLE);
        currentMessage = items.get(position);

        if (currentMessage.getMysendMessageState() == 0) {
            holder.sendStatus.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            //设置上传进度的控件全部隐藏
            holder.roundProgress.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
            // The tap opens the resend dialog with the answer's msg and the message id captured
            // now.
            holder.sendStatus.setOnClickListener(new PicResendClickListener(currentMessage.getId(), currentMessage.getAnswer().getMsg(), holder.sendStatus, position));
        } else if (1 == currentMessage.getMysendMessageState()) {
            holder.sendStatus.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            //设置上传进度的控件全部隐藏
            holder.roundProgress.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
        } else if (403 == currentMessage.getMysendMessageState()) {
            holder.progress.setVisibility(View.GONE);
            holder.sendStatus.setVisibility(View.GONE);
            LogUtils.i("进度的百分比的：" + currentMessage.getProgressBar());
        } else {
            holder.sendStatus.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.roundProgress.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
        }

        //机器人
        if(i == 0){
            // Robot images: the URL is encoded for Chinese characters before loading, and the
            // whole branch sits in a try, so a missing answer is only logged.
            LogUtils.i("---745" + currentMessage.getSenderFace());
            try {
                final String pic = encodeChineseUrl(currentMessage.getAnswer().getMsg());
                // The gif label appears only for the suffixes gif and GIF; other spellings such as
                // Gif do not count.
                if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                    holder.gifText.setVisibility(View.VISIBLE);
                } else {
                    holder.gifText.setVisibility(View.GONE);
                }
                ImageLoader2.loadImage(activity, encodeChineseUrl(currentMessage.getAnswer().getMsg()), holder.picture);
                holder.nameText.setVisibility(TextUtils.isEmpty(currentMessage.getSenderName())? View.GONE:View.VISIBLE);
                holder.nameText.setText(currentMessage.getSenderName());

                ImageLoader2.displayImage(activity, encodeChineseUrl(currentMessage.getSenderFace()), holder.headImage, ResourceUtils.getIdByName(context, "drawable", "sobot_avatar_robot"));
                holder.picture.setOnClickListener(new ImageClickListener(currentMessage.getAnswer().getMsg()));

                holder.progress.setVisibility(View.GONE);
                // View.setAlpha needs API 11 (HONEYCOMB), hence the version check and the NewApi
                // suppression on this method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    holder.picture.setAlpha(1.0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(1 == i){

            // Here the URL is loaded as stored, without encodeChineseUrl, and the viewer opens
            // with isRight set.
            final String pic = currentMessage.getAnswer().getMsg();
            if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                holder.gifText.setVisibility(View.VISIBLE);
            } else {
                holder.gifText.setVisibility(View.GONE);
            }
            ImageLoader2.loadImage(activity, currentMessage.getAnswer().getMsg(), holder.picture);

            holder.picture.setOnClickListener(new ImageClickListener(currentMessage.getAnswer().getMsg(), "isRight"));

            holder.progress.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                holder.picture.setAlpha(1.0f);
            }
            bindSenderName(holder);
            bindSenderAvatar(holder);

        } else if(2 == i){

            final String pic = currentMessage.getAnswer().getMsg();
            if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                holder.gifText.setVisibility(View.VISIBLE);
            } else {
                holder.gifText.setVisibility(View.GONE);
            }
            ImageLoader2.loadImage(activity, currentMessage.getAnswer().getMsg(), holder.picture);

            holder.picture.setOnClickListener(new ImageClickListener(currentMessage.getAnswer().getMsg(), "isRight"));
            bindSenderName(holder);
            bindSenderAvatar(holder);

        }

    }

    @SuppressLint("NewApi")
    private void bindRemindHolder(final MessageViewHolder holder, int position, View convertView) {
        currentMessage = items.get(position);
        holder.contentLayout.setVisibility(View.GONE);
        holder.msgText.setVisibility(View.GONE);
        if (holder.nameText != null)
            holder.nameText.setVisibility(View.GONE);

        if (holder.headImage != null)
            holder.headImage.setVisibility(View.GONE);

        holder.myMsgLayout.setVisibility(View.GONE);

        // Without a grey background, both notes lose their background and use the remind text
        // color; with one, they get the toast selector and the list reminder text color.
        if (!currentMessage.getAnswer().isHasGreyBackColor()) {
            ViewStyleUtils.setViewBackground(null, holder.remindNote);
            ViewStyleUtils.setViewBackground(null, holder.remindNote6);
            holder.remindNote.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_color_remind_bg")));
            holder.remindNote6.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_color_remind_bg")));
        } else {
            holder.remindNote.setBackgroundResource(ResourceUtils.getIdByName(context, "drawable", "sobot_toast_selector"));
            holder.remindNote.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_listview_remind_text_color")));
            holder.remindNote6.setBackgroundResource(ResourceUtils.getIdByName(context, "drawable", "sobot_toast_selector"));
            holder.remindNote6.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_listview_remind_text_color")));
        }
        // A reconnect reminder is enabled only while it is the last row; once newer messages
        // follow it, it is drawn disabled.
        if (currentMessage.getReconnectCustom() && position == items.size() - 1) {
            holder.remindNote.setText(Html.fromHtml(currentMessage.getAnswer().getMsg()));

            //重连自定义服务
            holder.remindNote.setEnabled(true);
        } else if (currentMessage.getReconnectCustom() && position < items.size() - 1) {
            holder.remindNote.setText(Html.fromHtml(currentMessage.getAnswer().getMsg()));
            //重连自定义服务
            holder.remindNote.setEnabled(false);
        } else {
            if (currentMessage != null && currentMessage.getAnswer() != null) {
                if (!TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {

                    // The literal sobot_succeed hides every note. remindType 6 goes to
                    // remindNote6, and any other text goes to remindNote, both rendered as HTML
                    // with the unread bar hidden.
                    if (currentMessage.getAnswer().getMsg().equals("sobot_succeed")) {
                        showRemindView(null, holder, currentMessage);
                    } else if (currentMessage.getAnswer().getRemindType() == 6) {
                        showRemindView(holder.remindNote6, holder, currentMessage);

                        holder.remindNote6.setText(Html.fromHtml(currentMessage.getAnswer().getMsg()));
                        holder.rlNotRead.setVisibility(View.GONE);
                    } else {
                        showRemindView(holder.remindNote, holder, currentMessage);
                        holder.remindNote.setText(Html.fromHtml(currentMessage.getAnswer().getMsg()));
                        holder.rlNotRead.setVisibility(View.GONE);
                    }


                }
            }

        }
        //判断是否是未读消息
        if(currentMessage.getAnswer() != null &&
                context.getResources().getString(ResourceUtils.getIdByName(context, "string", "sobot_no_read")).equals(currentMessage.getAnswer().getMsg()) &&
                "sobot_msg_unread_id".equals(currentMessage.getAnswer().getId())) {
            // The unread bar replaces the plain note only when the text equals the localized
            // sobot_no_read string and the answer id is sobot_msg_unread_id.
            holder.rlNotRead.setVisibility(View.VISIBLE);
            holder.remindNote.setVisibility(View.GONE);
        }

        if (currentMessage != null && currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAction()) && currentMessage.getAction().equals("action_remind_info_post_msg")) {
            // For action_remind_info_post_msg only remindType 1 or 2 is shown, in note 1; for
            // action_remind_info_paidui only remindType 3, in note 2. Both go through
            // showPostMsgHint.
            if (currentMessage.getAnswer().getRemindType() == 1 || currentMessage.getAnswer().getRemindType() == 2) {
                showRemindView(holder.remindNote1, holder, currentMessage);
                showPostMsgHint(holder.remindNote1, currentMessage);
            }

        } else if (currentMessage != null && currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAction()) && currentMessage.getAction().equals("action_remind_info_paidui")) {
            if (currentMessage.getAnswer().getRemindType() == 3) {
                showRemindView(holder.remindNote2, holder, currentMessage);
                showPostMsgHint(holder.remindNote2, currentMessage);
            }

        } else if (currentMessage != null && !TextUtils.isEmpty(currentMessage.getAction()) && currentMessage.getAction().equals("action_remind_connt_success") && currentMessage.getAnswer().getRemindType() == 4) {
            // action_remind_connt_success also needs remindType 4 before note 3 shows its HTML
            // text.
            showRemindView(holder.remindNote3, holder, currentMessage);
            holder.remindNote3.setText(Html.fromHtml(currentMessage.getAnswer().getMsg()));

        } else if (currentMessage != null && !TextUtils.isEmpty(currentMessage.getAction()) && currentMessage.getAction().equals("sobot_outline_leverByManager")) {
            showRemindView(holder.remindNote4, holder, currentMessage);
            // sobot_outline_leverByManager and action_remind_past_time share note 4, rendered
            // through HtmlTextUtils with the remind link color.
            HtmlTextUtils.setHtmlText(holder.remindNote4, currentMessage.getAnswer().getMsg(),
                    ResourceUtils.getIdByName(context, "color", "sobot_color_link_remind"));

        } else if (currentMessage != null && !TextUtils.isEmpty(currentMessage.getAction()) && currentMessage.getAction().equals("action_remind_past_time")) {
            showRemindView(holder.remindNote4, holder, currentMessage);
            HtmlTextUtils.setHtmlText(holder.remindNote4, currentMessage.getAnswer().getMsg(),
                    ResourceUtils.getIdByName(context, "color", "sobot_color_link_remind"));
        }
    }


    /**
     * sobot_msg_flag为0时在提示后追加留言链接，否则只显示提示内容
     */
    private void showPostMsgHint(final TextView textView, ZhiChiMessageBase message) {

        // A missing sobot_msg_flag reads as 0, so the leave-message link is appended by default;
        // any other value shows the plain text only.
        int status = SpUtils.getIntData(context, "sobot_msg_flag", 0);
        String urlHead = context.getResources().getString(ResourceUtils.getIdByName(context,"string","sobot_you_can"));
        // The link's href uses the sobot: scheme followed by the activity name, with the localized
        // sobot_leavemsg string as its text.
        String urlPostMsg = "<a href='sobot:" + "SobotPostMsgActivity" + "'>"
                + context.getResources().getString(ResourceUtils.getIdByName(context,"string","sobot_leavemsg")) + "</a>";

        String sourceMsg = message.getAnswer().getMsg();
        String showMsg;
        if (status == 0)
            showMsg = sourceMsg + urlHead + urlPostMsg;
        else showMsg = sourceMsg;
        HtmlTextUtils.setHtmlText(textView, showMsg,
                ResourceUtils.getIdByName(context, "color", "sobot_color_link_remind"));
        // The note is enabled every time it is filled here, whatever state the recycled view had
        // before.
        textView.setEnabled(true);
        //显示完以后把message的isShake改为false
        message.setShake(false);
    }

    /**
     * Moves the view from 0 to 10 pixels along x and back. CycleInterpolator repeats that counts
     * times within the 1000 ms duration, so counts 5 gives five swings of 200 ms each.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void bindGoodsHolder(GoodsViewHolder holder, final int position, View convertView) {
        currentMessage = items.get(position);

        // Fields of the message are reused for the card: getT is the title, getPicurl the image,
        // getUrl the link, getAname the label and getReceiverFace the description.
        String title = currentMessage.getT(); //商品标题
        String picUrl = currentMessage.getPicurl();//图片链接
        String url = currentMessage.getUrl(); //链接
        String fromlable = currentMessage.getAname(); //标签
        String content = currentMessage.getReceiverFace(); //描述

        //图片
        if (!TextUtils.isEmpty(picUrl)) {
            holder.pic.setVisibility(View.VISIBLE);
            Drawable placeholder = context.getResources().getDrawable(ResourceUtils.getIdByName(context, "drawable", "sobot_icon_consulting_default_pic"));
            // The same placeholder drawable is passed for both drawable arguments of the loader.
            ImageLoader2.displayImageWithDrawables(activity, encodeChineseUrl(picUrl), holder.pic, placeholder, placeholder);
        } else {
            holder.pic.setVisibility(View.GONE);
            holder.pic.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_icon_consulting_default_pic"));
        }
        //名称
        holder.title.setText(title);
        //标签
        if (!TextUtils.isEmpty(fromlable)) {
            // A label shows its text when present. Without a label but with a picture it becomes
            // INVISIBLE and keeps its space; with neither it is GONE.
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(fromlable);
        } else if (!TextUtils.isEmpty(picUrl)) {
            holder.label.setVisibility(View.INVISIBLE);
        } else holder.label.setVisibility(View.GONE);

        //作为商品描述
        if (!TextUtils.isEmpty(content)) {
            holder.describe.setVisibility(View.VISIBLE);
            holder.describe.setText(content);
        } else holder.describe.setVisibility(View.GONE);


        // The send button hands the card's url to ConsultingUrlClickListener.
        holder.sendButton.setOnClickListener(new ConsultingUrlClickListener(this, url));

    }


    /**
     * Fills a text row in one of three variants. Variant 0 draws robot text and then also runs the
     * reply block; variant 2 runs only the reply block; variant 1 draws the user's own text with
     * send status. The reply block switches on the answer's msgType, then applies rich type,
     * stripe and suggestions. Every path except msgType 7 ends by attaching the long-press
     * listener.
     */
    public void bindMessageHolder(final MessageViewHolder holder, final int position, View view, int i) {
        // The picture frame and gif label are hidden first because a recycled view may still show
        // them from an image message.
        if (holder != null && holder.picGifText != null && holder.realPicLayout != null) {
            holder.picGifText.setVisibility(View.GONE);
            holder.realPicLayout.setVisibility(View.GONE);
        }

        currentMessage = new ZhiChiMessageBase();
        currentMessage = items.get(position);

        if(1 != i && 2 != i){

            // The robot avatar drawable is set before the load starts, so a recycled view shows
            // the default rather than an old face while the image loads.
            holder.headImage.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_avatar_robot"));
            ImageLoader2.displayImage(activity, encodeChineseUrl(currentMessage.getSenderFace()), holder.headImage, ResourceUtils.getIdByName(context, "drawable", "sobot_avatar_robot"));
            LogUtils.i("---1050" + currentMessage.getSenderFace());


            holder.msgText.setText(null);
            if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                try {
                    holder.msgText.setVisibility(View.VISIBLE);
                    LogUtils.i(" msg ： " + currentMessage.getAnswer().getMsg());
                    HtmlTextUtils.setHtmlText(holder.msgText, currentMessage.getAnswer().getMsg(),
                            ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.msgText.setText(null);
                holder.msgText.setVisibility(View.GONE);
            }
        }


        // The reply block shared by variants 0 and 2; variant 1 skips it entirely.
        if (i == 0 || i == 2) {

            holder.stripeText.setText(null);
            holder.nameText.setVisibility(TextUtils.isEmpty(currentMessage.getSenderName()) ? View.GONE : View.VISIBLE);//name为空，则隐藏
            holder.nameText.setText(currentMessage.getSenderName());
            holder.headImage.setVisibility(View.VISIBLE);
            // Here the customer service avatar is the fallback, replacing the robot avatar that
            // variant 0 set above.
            ImageLoader2.displayImage(activity, encodeChineseUrl(currentMessage.getSenderFace()), holder.headImage, ResourceUtils.getIdByName(context, "drawable", "sobot_avatar_customerservice"));

            if (currentMessage.getAnswer() != null) {

                // msgType must be a numeric string: Integer.parseInt throws NumberFormatException
                // otherwise, and this block does not catch it.
                if (Integer.parseInt(currentMessage.getAnswer().getMsgType()) == 0) { // 文本消息
                    if (!TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                        holder.msgText.setVisibility(View.VISIBLE);
                        HtmlTextUtils.setHtmlText(holder.msgText, currentMessage.getAnswer().getMsg(),
                                ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
                    } else {
                        holder.msgText.setVisibility(View.GONE);
                        // An empty text is stored back as null on the answer itself; the picture,
                        // voice, message-reply and simple-text branches do the same.
                        currentMessage.getAnswer().setMsg(null);

                    }
                } else if (1 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) { // 图片
                    if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                        holder.simplePicture.setVisibility(View.VISIBLE);
                        LogUtils.i("输入的action:" + "filePath:" + currentMessage.getAnswer().getMsg());
                        String pic = encodeChineseUrl(currentMessage.getAnswer().getMsg());
                        // The picture frame made visible here is the one hidden at the top of the
                        // method for recycled views.
                        holder.realPicLayout.setVisibility(View.VISIBLE);
                        if (pic.endsWith("gif") || pic.endsWith("GIF"))
                            holder.picGifText.setVisibility(View.VISIBLE);
                        else holder.picGifText.setVisibility(View.GONE);
                        ImageLoader2.loadImage(activity, encodeChineseUrl(currentMessage.getAnswer().getMsg()), holder.simplePicture);
                        holder.simplePicture.setOnClickListener(new ImageClickListener(currentMessage.getAnswer().getMsg()));
                    } else {
                        holder.simplePicture.setVisibility(View.GONE);
                        currentMessage.getAnswer().setMsg(null);
                    }

                } else if (2 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) { // 语音
                    if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                        final String voiceUrl = currentMessage.getAnswer().getMsg();
                        holder.voiceLayout.setVisibility(View.VISIBLE);
                        holder.audioPicture.setVisibility(View.VISIBLE);
                        holder.voiceTimeLong.setVisibility(View.VISIBLE);
                        holder.voiceTimeLong.setText(currentMessage.getAnswer().getDuration());
                        // The same still-frame reset as in bindVoiceHolder, always using the
                        // receive icon.
                        if (playingPosition > 0 && playingPosition != position) {
                            holder.audioPicture.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_pop_voice_receive_anime_3"));
                        }
                        // Tapping goes through MessageVoiceClickListener with this holder, URL and
                        // position.
                        holder.voiceLayout.setOnClickListener(new MessageVoiceClickListener(this, holder, voiceUrl, position));

                    } else {
                        currentMessage.getAnswer().setMsg(null);
                        holder.voiceLayout.setVisibility(View.GONE);
                    }

                } else if (3 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) {//留言回复
                    if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                        holder.msgText.setVisibility(View.VISIBLE);
                        HtmlTextUtils.setHtmlText(holder.msgText, currentMessage.getAnswer().getMsg(),
                                ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
                    } else {
                        currentMessage.getAnswer().setMsg(null);
                        holder.msgText.setVisibility(View.GONE);

                    }
                } else if (4 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) {
                    // Type 4 shows its text only when it is non-blank, and shows the big picture
                    // whenever richpricurl is not null.
                    if (currentMessage.getAnswer().getMsg() != null && currentMessage.getAnswer().getMsg().trim().length() > 0) {
                        holder.msgText.setVisibility(View.VISIBLE);
                        HtmlTextUtils.setHtmlText(holder.msgText, currentMessage.getAnswer().getMsg(),
                                ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
                    } else {
                        holder.msgText.setVisibility(View.GONE);
                    }
                    if (currentMessage.getAnswer().getRichpricurl() != null) {
                        holder.bigPicImage.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImage(activity, encodeChineseUrl(currentMessage.getAnswer().getRichpricurl()), holder.bigPicImage);
                        holder.bigPicImage.setOnClickListener(new ImageClickListener(currentMessage.getAnswer().getRichpricurl()));
                    } else {
                        holder.bigPicImage.setVisibility(View.GONE);
                    }

                } else if (5 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) {//简单文本类型
                    if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg())) {
                        holder.msgText.setVisibility(View.VISIBLE);
                        // Newlines become <br/>, then one leading and one trailing break are
                        // dropped: a newline, hi, newline becomes just hi. The number 5 is the
                        // length of <br/>.
                        String msg = currentMessage.getAnswer().getMsg().replaceAll("\n", "<br/>");
                        if (msg.startsWith("<br/>")) {
                            msg = msg.substring(5, msg.length());
                        }
                        if (msg.endsWith("<br/>")) {
                            msg = msg.substring(0, msg.length() - 5);
                        }
                        HtmlTextUtils.setHtmlText(holder.msgText, msg,
                                ResourceUtils.getIdByName(context, "color", "sobot_color_link"));

                    } else {
                        holder.msgText.setVisibility(View.GONE);
                        currentMessage.getAnswer().setMsg(null);

                    }

                } else if (6 != Integer.parseInt(currentMessage.getAnswer().getMsgType())
                        && 7 == Integer.parseInt(currentMessage.getAnswer().getMsgType())) {

                    // This branch runs exactly when msgType is 7. The answer's msg is itself a
                    // serialized reply, parsed by ZhiChiReplyParser, and its text, picture and
                    // read-more link fill the row. The method then returns, skipping the outer
                    // read-more handling, rich type, stripe, suggestions and the long-press
                    // listener.
                    if (currentMessage.getAnswer() != null && !TextUtils.isEmpty(currentMessage.getAnswer().getMsg().trim())) {
                        ZhiChiReplyAnswer zhichiReply = ZhiChiReplyParser.parseReplyAnswer(currentMessage.getAnswer().getMsg());
                        if (zhichiReply != null && !TextUtils.isEmpty(zhichiReply.getMsg())) {
                            holder.msgText.setVisibility(View.VISIBLE);
                            HtmlTextUtils.setHtmlText(holder.msgText, zhichiReply.getMsg(),
                                    ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
                        } else {
                            holder.msgText.setVisibility(View.GONE);
                            holder.msgText.setText(null);

                        }

                        // The big picture opens the inner reply's richpricurl in the image viewer
                        // when tapped.
                        if (zhichiReply != null && !TextUtils.isEmpty(zhichiReply.getRichpricurl())) {
                            holder.bigPicImage.setVisibility(View.VISIBLE);
                            ImageLoader2.loadImage(activity, encodeChineseUrl(zhichiReply.getRichpricurl()), holder.bigPicImage);
                            holder.bigPicImage.setOnClickListener(new ImageClickListener(zhichiReply.getRichpricurl()));
                        } else {
                            holder.bigPicImage.setVisibility(View.GONE);
                        }

                        //点击全文和分割线
                        if (zhichiReply != null && !TextUtils.isEmpty(zhichiReply.getRichmoreurl())) {
                            holder.readAllTextLine.setVisibility(View.VISIBLE);
                            holder.readAllText.setVisibility(View.VISIBLE);
                            holder.readAllText.setOnClickListener(new UrlClickListener(zhichiReply.getRichmoreurl()));
                        } else {
                            holder.readAllTextLine.setVisibility(View.GONE);
                            holder.readAllText.setVisibility(View.GONE);
                        }

                        //隐藏其它选项
                        if (zhichiReply != null && !TextUtils.isEmpty(zhichiReply.getMsgType())) {
                            // The inner reply's msgType, or 0 when it has none, decides which
                            // views are hidden.
                            hideUnusedViews(holder, Integer.parseInt(zhichiReply.getMsgType()));
                        } else {
                            hideUnusedViews(holder, 0);
                        }
                    }

                    return;
                }

                // With a read-more link the text is clipped to 3 lines. Without one the limit is
                // lifted, which recycled views need because setMaxLines stays on the view.
                if (currentMessage.getAnswer().getRichmoreurl() != null && currentMessage.getAnswer().getRichmoreurl().length() > 0) {
                    holder.readAllTextLine.setVisibility(View.VISIBLE);
                    holder.readAllText.setVisibility(View.VISIBLE);
                    holder.readAllText.setOnClickListener(new UrlClickListener(items.get(position).getAnswer().getRichmoreurl()));
                    holder.msgText.setMaxLines(3);//设置最大行数
                } else {
                    holder.readAllTextLine.setVisibility(View.GONE);
                    holder.readAllText.setVisibility(View.GONE);
                    holder.msgText.setMaxLines(Integer.MAX_VALUE);

                }

                //隐藏其它选项
                hideUnusedViews(holder, Integer.parseInt(currentMessage.getAnswer().getMsgType()));
            }
            // Rich type 0 hides the picture and read-more; 1 shows both and loads picurl from the
            // message, not the answer. Other values leave both as set above; a non-numeric rictype
            // throws NumberFormatException.
            if (currentMessage.getRictype() != null && currentMessage.getRictype().length() > 0) {
                if (Integer.parseInt(currentMessage.getRictype()) == 0) {// 文本
                    holder.bigPicImage.setVisibility(View.GONE);
                    holder.readAllText.setVisibility(View.GONE);
                } else if (1 == Integer.parseInt(currentMessage.getRictype())) { //图文
                    holder.bigPicImage.setVisibility(View.VISIBLE);
                    holder.readAllText.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(activity, encodeChineseUrl(currentMessage.getPicurl()), holder.bigPicImage);

                    holder.readAllText.setVisibility(View.VISIBLE);
                    holder.readAllText.setOnClickListener(new UrlClickListener(items.get(position).getAnswer().getRichmoreurl()));
                }
            }
            // The stripe text is shown only when it is non-blank after trimming; otherwise it is
            // cleared and hidden.
            String msg = currentMessage.getStripe() != null ? currentMessage.getStripe().trim() : null;
            if (msg != null && msg.length() > 0) {
                holder.stripeText.setVisibility(View.VISIBLE);
                HtmlTextUtils.setHtmlText(holder.stripeText, msg,
                        ResourceUtils.getIdByName(context, "color", "sobot_color_link"));
            } else {
                holder.stripeText.setText(null);
                holder.stripeText.setVisibility(View.GONE);
            }

            holder.answersList.setVisibility(View.GONE);
            // Suggestions are drawn only when the string array is non-empty. Structured
            // suggestions take precedence and become numbered links; otherwise the plain strings
            // are listed in the history color without click handling.
            if (currentMessage.getSugguestions() != null && currentMessage.getSugguestions().length > 0) {
                if (currentMessage.getListSuggestions() != null && currentMessage.getListSuggestions().size() > 0) {
                    ArrayList<Suggestions> list = currentMessage.getListSuggestions();
                    holder.answersList.setVisibility(View.VISIBLE);
                    holder.answersList.removeAllViews();
                    // The counter advances at the end of the loop body, so item j is labelled j +
                    // 1: the first entry reads 1、 followed by its question.
                    for (int j = 0; j < list.size(); ) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(16);
                        textView.setLineSpacing(2, 1);
                        int num = j + 1;
                        textView.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_color_link")));
                        // A tap sends the 1-based number and the suggestion's docId through
                        // SuggestionClickListener, with no id.
                        textView.setOnClickListener(new SuggestionClickListener(null, num + "", null, list.get(j).getDocId()));
                        textView.setText(num + "、" + list.get(j).getQuestion());
                        holder.answersList.addView(textView);
                        j++;
                    }
                } else {
                    String[] sugguestions = currentMessage.getSugguestions();
                    holder.answersList.setVisibility(View.VISIBLE);
                    holder.answersList.removeAllViews();
                    for (int j = 0; j < sugguestions.length; j++) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(16);
                        textView.setLineSpacing(2, 1);

                        textView.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_color_suggestion_history")));
                        textView.setText((j + 1) + "、" + sugguestions[j]);
                        holder.answersList.addView(textView);
                    }
                }
            }


        }

        if(1 == i){
            try {
                // Variant 1: the user's own text. The state 1 check hides the status widgets, then
                // the chain below picks the failure view from the fail counter.
                holder.msgStatus.setClickable(true);
                bindSenderAvatar(holder);
                bindSenderName(holder);


                if (currentMessage.getSendSuccessState() == 1) {//隐藏提示条
                    holder.msgStatus.setVisibility(View.GONE);
                    holder.frameLayout.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                }


                // With state 0, a counter of exactly 1 shows the resend icon; an even counter
                // shows the spinner and starts a timeout; other odd counters show the resend icon
                // again. Counts 1, 2 and 3 give icon, spinner, icon.
                if (currentMessage.getSendSuccessState() == 0 && currentMessage.getTextFailTimes() == 1) {//发送失败显示失败提示
                    LogUtils.i("消息失败了******************");
                    holder.frameLayout.setVisibility(View.VISIBLE);
                    holder.msgStatus.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.msgStatus.setOnClickListener(new ResendClickListener(currentMessage.getId(), currentMessage.getAnswer().getMsg(), position, false, holder.msgStatus));


                } else if (currentMessage.getSendSuccessState() == 0 && currentMessage.getTextFailTimes() % 2 == 0) {//请求服务超时显示progressbar
                    holder.frameLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.msgStatus.setVisibility(View.GONE);
                    // Only one timeout runs at a time: a new SendTimeoutTask for this position is
                    // scheduled 7000 ms later only while no timer exists.
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new SendTimeoutTask(this, position), 7000);
                    }

                } else if (currentMessage.getSendSuccessState() == 0 && currentMessage.getTextFailTimes() % 2 == 1) {//显示sendstatus并给与响应的提示

                    holder.frameLayout.setVisibility(View.VISIBLE);
                    holder.msgStatus.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.msgStatus.setOnClickListener(new ResendClickListener(currentMessage.getId(), currentMessage.getAnswer().getMsg(), position, false, holder.msgStatus));

                } else if (currentMessage.getSendSuccessState() == 2) {//显示progressbar
                    // State 2 means sending: the spinner shows and the status icon is hidden.
                    holder.frameLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.msgStatus.setVisibility(View.GONE);

                }

                // An own message without text shows the sobot_data_wrong_hint string instead of an
                // empty bubble; the text uses the sobot_color_rlink color.
                if (currentMessage.getAnswer() != null && currentMessage.getAnswer().getMsg() != null && currentMessage.getAnswer().getMsg().length() > 0) {

                    holder.msgText.setVisibility(View.VISIBLE);
                    HtmlTextUtils.setHtmlText(holder.msgText, currentMessage.getAnswer().getMsg(),
                            ResourceUtils.getIdByName(context, "color", "sobot_color_rlink"));
                } else {
                    holder.msgText.setVisibility(View.VISIBLE);
                    holder.msgText.setText(getStringByName("sobot_data_wrong_hint"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener keeps the position, not the message, so it acts on whatever item sits at
        // that index when the press happens.
        holder.msgText.setOnLongClickListener(new MessageLongPressListener(this, position));

    }


    public void bindSenderAvatar(BaseViewHolder holder) {

        // Default head drawable, used both as the image when no face is stored and as the fallback
        // while a face URL loads.
        int id = ResourceUtils.getIdByName(context, "drawable", "sobot_chatting_default_head");

        holder.headImage.setVisibility(View.VISIBLE); // 显示自己头像

        if (TextUtils.isEmpty(senderFace)) {
            ImageLoader2.displayResource(activity, id, holder.headImage, id);
        } else {
            ImageLoader2.displayImage(activity, encodeChineseUrl(senderFace), holder.headImage, id);
        }
    }

    public void bindSenderName(BaseViewHolder holder) {
        // An empty stored name hides the name view; the text is set either way.
        holder.nameText.setVisibility(TextUtils.isEmpty(senderName) ? View.GONE : View.VISIBLE);//name为空，则隐藏
        holder.nameText.setText(senderName);
    }

    /**
     * Hides the views that an answer msgType does not use: type 2, for example, keeps the voice
     * views and hides the text and pictures. Types outside 0 to 5 hide nothing. It only hides
     * views, so callers must make the needed views visible first.
     */
    public void hideUnusedViews(MessageViewHolder holder, int type) {

        if (type == 0) {//文本
            holder.voiceLayout.setVisibility(View.GONE);
            holder.bigPicImage.setVisibility(View.GONE);
            holder.simplePicture.setVisibility(View.GONE);
            holder.audioPicture.setVisibility(View.GONE);
            holder.readAllText.setVisibility(View.GONE);
            holder.voiceTimeLong.setVisibility(View.GONE);
        } else if (1 == type) {//图片
            holder.msgText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.bigPicImage.setVisibility(View.GONE);
            holder.audioPicture.setVisibility(View.GONE);
            holder.readAllText.setVisibility(View.GONE);
            holder.voiceTimeLong.setVisibility(View.GONE);
        } else if (2 == type) {//语音
            holder.msgText.setVisibility(View.GONE);
            holder.bigPicImage.setVisibility(View.GONE);
            holder.simplePicture.setVisibility(View.GONE);
        } else if (3 == type) {//留言回复
            holder.voiceLayout.setVisibility(View.GONE);
            holder.bigPicImage.setVisibility(View.GONE);
            holder.simplePicture.setVisibility(View.GONE);
            holder.audioPicture.setVisibility(View.GONE);
            holder.readAllText.setVisibility(View.GONE);
            holder.voiceTimeLong.setVisibility(View.GONE);
        } else if (4 == type) {//图文
            holder.simplePicture.setVisibility(View.GONE);
            holder.audioPicture.setVisibility(View.GONE);
            holder.voiceTimeLong.setVisibility(View.GONE);
        } else if(5 == type){
            holder.bigPicImage.setVisibility(View.GONE);
            holder.audioPicture.setVisibility(View.GONE);
            holder.simplePicture.setVisibility(View.GONE);
            holder.voiceTimeLong.setVisibility(View.GONE);
        }
    }


    @Override
    public int getViewTypeCount() {
        // See viewTypeCount: this must stay above every value getItemViewType can return.
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each message to a view type. For sender types 0, 1 and 2: no answer gives 210;
        // msgType 7 gives 12; sender types 1 and 2 give 12 for msgTypes 0 to 5; sender type 0
        // gives 5 for pictures, 10 for voice and 0 otherwise. Sender types 6, 7, 8, 12 and 13 map
        // to the same number, and anything else gives 0.
        ZhiChiMessageBase message = items.get(position);

        // Sender type and msgType are compared as strings here but parsed with Integer.parseInt
        // below, so a non-numeric or null value throws NumberFormatException.
        if ("0".equalsIgnoreCase(message.getSenderType()) || "1".equalsIgnoreCase(message.getSenderType()) || "2".equalsIgnoreCase(message.getSenderType())
                ) {
            if (message.getAnswer() == null){
                return 210;
            }
            String msgType = message.getAnswer().getMsgType();


            // Worked cases: sender 0 with msgType 1 gives 5, sender 2 with msgType 1 gives 12, and
            // sender 0 with msgType 2 gives 10.
            if (1 == Integer.parseInt(msgType)) {//图片

                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;

                } else if (Integer.parseInt(message.getSenderType()) == 0) {

                    return 5;
                }

            } else if (2 == Integer.parseInt(msgType)) {//语音

                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;
                } else {
                    return 10;
                }


            } else if (3 == Integer.parseInt(msgType)) {//留言回复


                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;
                }


            } else if (4 == Integer.parseInt(msgType)) {


                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;
                }
            } else if (5 == Integer.parseInt(msgType)) {

                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;
                }


            } else if (0 == Integer.parseInt(msgType) || 4 == Integer.parseInt(msgType)) {//当做文本类型处理

                if (1 == Integer.parseInt(message.getSenderType()) || 2 == Integer.parseInt(message.getSenderType())) {

                    return 12;
                } else if (Integer.parseInt(message.getSenderType()) == 0) {

                    return 0;


                }
            } else if (7 == Integer.parseInt(message.getAnswer().getMsgType())) {

                return 12;
            }

            // Sender types 0 to 2 that no branch matched fall back to plain text type 0, for
            // example msgType 6, or sender 0 with msgType 3 or 5.
            return 0;

        } else if (7 == Integer.parseInt(message.getSenderType())) {
            // Outside sender types 0 to 2, the sender type itself is the view type for 6, 7, 8, 12
            // and 13.
            return 7;
        } else if (6 == Integer.parseInt(message.getSenderType())) {
            return 6;
        } else if (8 == Integer.parseInt(message.getSenderType())) {
            return 8;
        } else if (12 == Integer.parseInt(message.getSenderType())) {
            return 12;
        } else if(13 == Integer.parseInt(message.getSenderType())) {//商品信息

            return 13;

        }
        return 0;
    }


    /**
     * 根据传过来的Html代码提取链接地址
     *
     * @param htmlCode 传过来的Html代码
     * @return 链接URL
     */
    public String extractHref(String htmlCode) {
        // Returns the first double-quoted href value, matched lazily up to the next quote: for <a
        // href="x" class="y"> the result is x. A missing or single-quoted href gives null.
        Pattern pattern = Pattern.compile("href=\"(.+?)\"");
        Matcher matcher = pattern.matcher(htmlCode);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    /**
     * 根据传过来的Html代码提取链接地址class名
     *
     * @param htmlCode 传过来的Html代码
     * @return class_name
     */
    public String extractClassName(String htmlCode) {
        // Same lazy match as extractHref, for the first double-quoted class value; none gives
        // null.
        Pattern pattern = Pattern.compile("class=\"(.+?)\"");
        Matcher matcher = pattern.matcher(htmlCode);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }


    /**
     * Pattern for an img tag, from <img to a closing >.
     */
    private static final String imgRegex = "<img.*src=(.*?)[^>]*?>";

    /**
     * 根据传过来的Html代码提取图片标签
     *
     * @param htmlCode 传递过来的Html代码
     * @return 包含图片标签的List集合
     */
    public List<String> extractImgTags(String htmlCode) {
        Pattern pattern = Pattern.compile(imgRegex);
        Matcher matcher = pattern.matcher(htmlCode);
        List<String> list = new ArrayList<String>();
        // Whole matched tags are collected in document order; no match gives an empty list.
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }


    /**
     * Matches from http:, optionally followed by a quote, up to the first quote, > or run of
     * whitespace; only text starting with http: is found.
     */
    private static final String linkRegex = "http:\"?(.*?)(\"|>|\\s+)";

    /**
     * 根据List集合提取图片的资源路径
     *
     * @param imgTagsList 包含图片标签的List集合
     * @return 图片资源路径的List集合
     */
    public List<String> extractImageUrls(List<String> imgTagsList) {
        List<String> list = new ArrayList<String>();
        for (String imgTag : imgTagsList) {
            Pattern pattern = Pattern.compile(linkRegex);
            Matcher matcher = pattern.matcher(imgTag);
            while (matcher.find()) {
                list.add(matcher.group().substring(0, matcher.group().length() - 1));
            }
        }
        return list;
    }

    /**
     * Sends a chosen suggestion back through the chat activity as a small JSON string.
     */
    public class SuggestionClickListener implements View.OnClickListener {
        private String id;
        private String number;
        private ImageView imageView;
        private String docId;

        public SuggestionClickListener(String id, String number, ImageView imageView, String docId) {
            this.number = number;
            this.id = id;
            this.imageView = imageView;
            this.docId = docId;
        }

        @Override
        public void onClick(View v) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            // The adapter's context must be a SobotChatActivity, because it is cast directly.
            if (context != null) {
                SobotChatActivity activity = (SobotChatActivity) context;
                if (activity != null) {
                    activity.resetInput(activity.inputView);
                    // The input view is reset first. With id null and number 2 the payload is
                    // {"context":"2"}; with an id it also carries "id". docId is passed
                    // separately.
                    activity.sendMessage(id == null ? "{\"context\":\"" + number + "\"}" : "{\"context\":\"" + number + "\",\"id\":\"" + id + "\"}", 0, 1, docId);
                }
            }
        }
    }


    /**
     * 对发送失败的图片显示重发对话框
     */
    private void showResendVoiceDialog(final int position, final String id, final String fileUri, final ImageView imageView) {
        // Wraps a VoiceResendCallback for this position in the shared resend dialog.
        showResendDialog(imageView, new VoiceResendCallback(this, position, id, fileUri));
    }

    /**
     * 对发送失败文字消息做重新发送处理
     */
    private void showResendTextDialog(final String id, final String msg, final boolean isReceivedMsg, final ImageView imag) {
        showResendDialog(imag, new TextResendCallback(this, id, msg, isReceivedMsg));
    }

    private void showResendDialog(final ImageView imageView, final ResendCallback callback) {
        // The margin is 80 px when the display reports exactly 480 px wide and 120 px otherwise,
        // so a 1080 px screen gets a 960 px dialog.
        int width = context.getResources().getDisplayMetrics().widthPixels == 480 ? 80 : 120;
        ReSendDialog dialog = new ReSendDialog(context);
        // The dialog's resend listener wraps the given callback together with the dialog.
        dialog.setResendListener(new DialogResendCallback(this, callback, dialog));
        dialog.show();
        // Re-enables the status icon that the click listeners disabled before opening the dialog.
        imageView.setClickable(true);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth() - width; // dialog的宽为屏幕宽度减去边距
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Action run when a resend is confirmed; TextResendCallback, VoiceResendCallback and
     * PicResendCallback are passed in as implementations.
     */
    interface ResendCallback {
        public void onResend();
    }


    /**
     * 对发送失败文字消息做重新发送处理监听
     */
    public class ResendClickListener implements View.OnClickListener {

        private String id;
        private String msg;
        private ImageView imag;

        public ResendClickListener(String id, String msg, int position, boolean isReceivedMsg, ImageView imag) {

            this.id = id;
            this.msg = msg;
            this.imag = imag;
        }

        @Override
        public void onClick(View v) {
            // The icon is disabled here and re-enabled by showResendDialog once the dialog is
            // shown.
            if (imag != null) {
                imag.setClickable(false);
            }
            // Text resends always open the dialog with isReceivedMsg false.
            showResendTextDialog(id, this.msg, false, imag);
        }
    }

    /**
     * 对发送失败的语音显示重发对话框
     */
    private void showResendPicDialog(final String filePath, final String fileType,
                                     final String t, final int position, final ImageView imageView) {
        // Wraps a PicResendCallback built from the path, type, third value and position.
        showResendDialog(imageView, new PicResendCallback(this, position, filePath, fileType, t));

    }

    /**
     * 对发送失败的图片重新发送监听
     */
    public class PicResendClickListener implements View.OnClickListener {
        private String id;
        private String msg;
        private ImageView imageView;
        private int position;

        public PicResendClickListener(String id, String msg, ImageView imageView, int position) {
            this.id = id;
            this.msg = msg;
            this.imageView = imageView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Disabled until showResendDialog makes it clickable again.
            if (imageView != null) {
                imageView.setClickable(false);
            }
            showResendVoiceDialog(position, msg, id, imageView);

        }
    }


    /**
     * 对发送的语音重新发送监听
     */
    public class VoiceResendClickListener implements View.OnClickListener {
        private String msg;
        private String id;
        private String duration;
        private ImageView imageView;
        private int position;

        public VoiceResendClickListener(String id, String msg, String duration, ImageView imageView, int position) {
            this.msg = msg;
            this.id = id;
            this.duration = duration;
            this.imageView = imageView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (imageView != null) {
                imageView.setClickable(false);
            }
            // Passes the failed voice's msg, id and duration, with the row position, to
            // showResendPicDialog.
            showResendPicDialog(this.msg, this.id, this.duration, position, imageView);
        }
    }

    /**
     * 重新发送文字消息
     */
    public void resendTextMessage(Context context, String id, String msg, boolean resetTimer) {
        // Clearing the timer lets bindMessageHolder schedule a fresh send timeout the next time
        // the spinner state is drawn.
        if (resetTimer) {
            timer = null;
        }
        // The message is sent to the chat activity as {"context":msg,"id":id}. The context must be
        // a SobotChatActivity.
        if (context != null) {
            ((SobotChatActivity) context).sendMessage("{\"context\":\"" + msg + "\",\"id\":\"" + id + "\"}", 1, 3, "");
        }
    }

    /**
     * 把链接中的中文字符做URL编码
     */
    static String encodeChineseUrl(String url) {
        if (url != null) {
            Matcher matcher = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(url);
            while (matcher.find()) {
                String chinese = matcher.group();
                try {
                    // UnsupportedEncodingException cannot occur for UTF-8, which every Java
                    // platform supports; the catch is there only because the method declares the
                    // exception.
                    url = url.replaceAll(chinese, URLEncoder.encode(chinese, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }


    public class ImageClickListener implements View.OnClickListener {

        private String imageUrL;
        private String isRight;

        public ImageClickListener(String imageUrL) {
            this.imageUrL = imageUrL;
        }

        public ImageClickListener(String imageUrL, String isRight) {
            this.imageUrL = imageUrL;
            this.isRight = isRight;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SobotPhotoActivity.class);
            intent.putExtra("imageUrL", imageUrL);
            // The isRight extra is added only when it is non-empty, which happens for picture
            // variants 1 and 2.
            if (!TextUtils.isEmpty(this.isRight)) {
                intent.putExtra("isRight", isRight);
            }
            // The activity is started from the adapter's context.
            context.startActivity(intent);
        }

    }

    /*
     * 由于文本分对应不同的AdapterItem，
     * 这些类放在这里统一管理，提供视图复用效率
     */

    private static class EvaluateViewHolder extends BaseViewHolder {
        /**
         * Views of the evaluate row; of these fields, bindEvaluateHolder uses only hintImage,
         * evaluateLayout and evaluateText.
         */
        TextView hintText1;
        TextView hintText2;
        ImageView hintImage;
        RelativeLayout hintLayout;
        RelativeLayout evaluateLayout;
        TextView evaluateText;


        public EvaluateViewHolder(Context context, View parentView) {
            super(context, parentView);
            headImage = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            hintText1 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv1"));
            hintText2 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv2"));
            hintImage = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_img"));
            hintLayout = (RelativeLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_hint"));
            evaluateLayout = (RelativeLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_evaluate"));
            evaluateText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_evaluate"));
        }


    }

    private static class GoodsViewHolder extends BaseViewHolder {
        /**
         * Views of the consulting-content card filled by bindGoodsHolder; headImage and nameText
         * are not looked up and stay null.
         */
        TextView title;
        TextView label;
        Button sendButton;
        ImageView pic;
        TextView describe;

        public GoodsViewHolder(Context context, View parentView) {
            super(context, parentView);
            sendButton = (Button) parentView.findViewById(
                    ResourceUtils.getIdByName(context, "id", "sobot_goods_sendBtn"));
            pic = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_pic"));
            title = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_title"));
            describe = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_describe"));
            label = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_label"));

        }
    }


    /**
     * 文本分对应不同的AdapterItem，提取ViewHolder，可提供父类代码的复用效率
     */
    private static class BaseViewHolder {
        /**
         * The remind notes and the unread bar are only looked up by MessageViewHolder. In other
         * holders they stay null, so only reminder rows may touch them.
         */
        TextView remindNote, remindNote6, remindNote1, remindNote2, remindNote3, remindNote4;
        RelativeLayout rlNotRead;
        TextView nameText;
        ImageView headImage;
        TextView timeText;

        public BaseViewHolder(Context context, View parentView) {
            // Every row layout needs this time view, because bindTimeHeader uses timeText for
            // every row.
            timeText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_reminde_time_Text"));
        }
    }

    static class MessageViewHolder extends BaseViewHolder {
        LinearLayout myMsgLayout;
        TextView msgText;
        View readAllTextLine;
        TextView readAllText;
        ImageView simplePicture;
        ImageView bigPicImage;
        ImageView audioPicture;
        LinearLayout voiceLayout;
        TextView voiceTimeLong;
        TextView stripeText;
        LinearLayout answersList;
        LinearLayout realContentLayout;
        ImageView msgStatus;
        ProgressBar progressBar;
        LinearLayout contentLayout;
        FrameLayout frameLayout;
        RelativeLayout realPicLayout;
        TextView picGifText;

        public MessageViewHolder(Context context, View parentView) {
            super(context, parentView);
            // Views missing from a layout leave their field null, which is why bindMessageHolder
            // checks picGifText and realPicLayout for null.
            realPicLayout = (RelativeLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_real_pic"));
            picGifText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            realContentLayout = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_real_ll_content"));
            headImage = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            msgText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msg"));
            readAllTextLine = parentView.findViewById(ResourceUtils.getIdByName(context, "id", "read_alltext_line"));
            simplePicture = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_simple_picture"));
            bigPicImage = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_bigPicImage"));
            readAllText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rendAllText"));
            voiceLayout = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            audioPicture = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_audio_picture"));
            voiceTimeLong = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            stripeText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_stripe"));
            answersList = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_answersList"));
            progressBar = (ProgressBar) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
            remindNote = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note"));
            remindNote1 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note1"));
            remindNote2 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note2"));
            remindNote3 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note3"));
            remindNote4 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note4"));
            remindNote6 = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note6"));
            contentLayout = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_content"));
            myMsgLayout = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_my_msg"));
            rlNotRead = (RelativeLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "rl_not_read"));
            frameLayout = (FrameLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_frame_layout"));
            msgStatus = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgStatus"));
        }
    }

    static class VoiceViewHolder extends BaseViewHolder {
        ImageView voiceIcon;
        TextView voiceTimeLong;
        LinearLayout voiceLayout;
        ProgressBar progressBar;
        /**
         * Not looked up in this constructor; bindVoiceHolder finds it from the row view for
         * variants 1 and 2 before use.
         */
        ImageView voiceStatus;

        public VoiceViewHolder(Context context, View parentView) {
            super(context, parentView);
            headImage = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            voiceIcon = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_voice"));
            voiceTimeLong = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            voiceLayout = (LinearLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            progressBar = (ProgressBar) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
        }
    }

    public static class PictureViewHolder extends MessageViewHolder {
        ImageView sendStatus;
        public ProgressBar progress;
        ImageView picture;
        public RoundProgressBar roundProgress;
        TextView gifText;
        RelativeLayout progressLayout;

        public PictureViewHolder(Context context, View parentView) {
            super(context, parentView);
            // Because this class extends MessageViewHolder, gifText and picGifText both resolve
            // the same sobot_pic_isgif id.
            gifText = (TextView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            picture = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_picture"));
            sendStatus = (ImageView) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_send_status"));
            progress = (ProgressBar) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress"));
            roundProgress = (RoundProgressBar) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_round"));
            progressLayout = (RelativeLayout) parentView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_rl"));
        }
    }


    public class UrlClickListener implements View.OnClickListener {

        private String url;

        public UrlClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {

            String url = this.url;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    public interface AdapterCallback {
        void onCallback();
    }

    /*提醒view*/
    private void showRemindView(TextView remindNote, MessageViewHolder holder, ZhiChiMessageBase message) {
        // Hides all six notes and the unread bar, then shows only the note passed in; null leaves
        // them all hidden.
        holder.remindNote.setVisibility(View.GONE);
        holder.remindNote1.setVisibility(View.GONE);
        holder.remindNote2.setVisibility(View.GONE);
        holder.remindNote3.setVisibility(View.GONE);
        holder.remindNote4.setVisibility(View.GONE);
        holder.remindNote6.setVisibility(View.GONE);
        holder.rlNotRead.setVisibility(View.GONE); //未读消息布局
        if (remindNote != null) {
            if (remindNote == holder.remindNote) {
                holder.remindNote.setVisibility(View.VISIBLE);
            } else if (remindNote == holder.remindNote1) {
                holder.remindNote1.setVisibility(View.VISIBLE);
                // Notes 1 and 2 shake five times while the message's shake flag is set;
                // showPostMsgHint clears that flag, so the shake only plays on the first display.
                if (message.isShake()) {
                    holder.remindNote1.setAnimation(createShakeAnimation(5));
                }
            } else if (remindNote == holder.remindNote2) {
                holder.remindNote2.setVisibility(View.VISIBLE);
                holder.remindNote1.setText(!TextUtils.isEmpty(message.getAnswer().getMsg()) ? message.getAnswer().getMsg() : "");
                if (message.isShake()) {
                    holder.remindNote2.setAnimation(createShakeAnimation(5));
                }
            } else if (remindNote == holder.remindNote3) {
                holder.remindNote3.setVisibility(View.VISIBLE);
            } else if (remindNote == holder.remindNote4) {
                holder.remindNote4.setVisibility(View.VISIBLE);
            } else if (remindNote == holder.remindNote6) {
                holder.remindNote6.setVisibility(View.VISIBLE);

            }

        }
    }



    /**
     * 显示长按事件
     *
     * @param view       长按事件作用的view
     * @param content    显示的内容
     * @param offsetX    x方向的偏移量
     * @param offsetY    y方向的偏移量
     */
    private void showLongPressMenu(View view, String content, int offsetX, int offsetY) {

        // Inflates the copy menu into a focusable popup with wrap-content size; tapping copy runs
        // CopyTextClickListener with the content and the popup.
        View layout = LayoutInflater.from(context).inflate(ResourceUtils.getIdByName(context, "layout", "sobot_pop_chat_room_long_press"), null);
        final PopupWindow pop = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets PopupWindow close on an outside touch on older
        // Android versions.
        pop.setBackgroundDrawable(new ColorDrawable(0));

        //测量布局以计算popupWindow显示的位置
        layout.measure(150, 150);
        // 获取view的实际长度
        int w = layout.getMeasuredWidth();
        // 获取view的实际高度
        int h = layout.getMeasuredHeight() + 20;

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Centers the popup above the view. For a 200 px view at screen x 100 with a 60 px popup,
        // x = 100 + 100 - 30 = 170 plus offsetX. y is the view's top minus the popup height and 20
        // px.
        pop.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - w / 2 + offsetX, location[1] - h + offsetY);
        pop.update();

        View copyView = layout.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_tv_copy_txt"));
        copyView.setOnClickListener(new CopyTextClickListener(this, content, pop));

    }

    public void showToast(String msg, int length) {
        // The previous toast is dismissed first so toasts do not stack.
        if (toast != null) {
            toast.dismiss();
        }
        // Empty text falls back to the sobot_server_request_wrong string; length is passed to
        // CustomToast after a fixed 1000.
        if (TextUtils.isEmpty(msg)) {
            msg = getStringByName("sobot_server_request_wrong");
        }
        toast = CustomToast.makeText(context, msg, 1000, length);
        toast.display();

    }


    /**
     * 绑定上方的时间消息
     */
    public void bindTimeHeader(BaseViewHolder holder, final int position, View convertView) {
        // A header shows on the first row, unless its answer has remindType 6, and on any later
        // row whose cid is non-null and differs from the previous row's. Rows without a cid never
        // get one, and assignCid leaves remindType 6 messages unstamped unless they arrived with a
        // cid.
        ZhiChiMessageBase message = items.get(position);

        // Background and color are reset on every bind because the header view is recycled.
        ViewStyleUtils.setViewBackground(null, holder.timeText);
        holder.timeText.setTextColor(context.getResources().getColor(ResourceUtils.getIdByName(context, "color", "sobot_color_remind_bg")));

        if (position == 0) {
            ZhiChiReplyAnswer answer = message.getAnswer();
            //第一条消息的remindType为6时隐藏时间
            if (answer != null && answer.getRemindType() == 6) {
                holder.timeText.setVisibility(View.GONE);
                return;
            } else {
                String time = formatTime(message, position);
                holder.timeText.setText(time);
                holder.timeText.setVisibility(View.VISIBLE);

            }

        } else {
            if (message.getCid() != null && !message.getCid().equals(items.get(position - 1).getCid())) {
                String time = formatTime(message, position);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);

            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        }
    }

    private String formatTime(ZhiChiMessageBase message, int position) {
        String lastCid = SpUtils.getStringData(context, "lastCid", "");
        // A message without ts gets the current time written into it, so its header stays the same
        // on later redraws.
        message.setTs(TextUtils.isEmpty(message.getTs()) ? DateUtils.formatSeconds(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss") : message.getTs());
        String messageTime = DateUtils.formatSeconds(DateUtils.parseToSeconds(message.getTs()) + "", "yyyy-MM-dd");
        String now = DateUtils.formatSeconds(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");

        String time;
        // Messages from the current conversation (cid equal to the stored lastCid) dated today use
        // DateUtils.formatChatTime; all others show month, day, hour and minute in MM-dd HH:mm
        // form.
        if (message.getCid() != null && message.getCid().equals(lastCid) && now.equals(messageTime)) {
            time = DateUtils.formatChatTime(message.getTs(), true, "");
        } else {
            time = DateUtils.formatSeconds(DateUtils.parseToSeconds(items.get(position).getTs()) + "", "MM-dd HH:mm");
        }

        return time;
    }

    private void startAlphaAnimation(final LinearLayout layout) {
        // Fades the layout from full to half opacity and back twice per 5000 ms cycle, repeating
        // forever; LoopAnimatorListener receives its events.
        ObjectAnimator anim = ObjectAnimator.ofFloat(layout, "alpha", 1.0f, 0.5f, 1.0f, 0.5f, 1.0f);
        anim.setDuration(5000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addListener(new LoopAnimatorListener(this));
        anim.start();
    }

}
