// Stand-in for the Sobot chat SDK's ZhiChiMessageBase (not served by any registry): one message of a customer-service chat.
package com.sobot.chat.api.model;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * A chat message bean; unlike the Sobot SDK's class, which has setters for its fields, this stub
 * gives id, answer, senderType, url and most others only a getter, so only deserialising can fill
 * them, and voideIsPlaying can be set but not read.
 */
public class ZhiChiMessageBase implements Serializable {
    private String action;
    private String aname;
    private ZhiChiReplyAnswer answer;
    private String cid;
    private String duration;
    private String id;
    private int isEvaluate;
    private ArrayList<Suggestions> listSuggestions;
    private int mysendMessageState;
    private String picurl;
    private int progressBar;
    private String receiverFace;
    private boolean reconnectCustom;
    private String rictype;
    private int sendSuccessState;
    private String senderFace;
    private String senderName;
    private String senderType;
    private String stripe;
    private String[] sugguestions;
    private int sugguestionsFontColor;
    private String t;
    private int textFailTimes;
    private String ts;
    private String url;
    private boolean shake;
    private long sendMessageTime;
    private boolean voideIsPlaying;

    public String getAction() {
        return action;
    }

    public String getAname() {
        return aname;
    }

    public ZhiChiReplyAnswer getAnswer() {
        return answer;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public ArrayList<Suggestions> getListSuggestions() {
        return listSuggestions;
    }

    public int getMysendMessageState() {
        return mysendMessageState;
    }

    public void setMysendMessageState(int mysendMessageState) {
        this.mysendMessageState = mysendMessageState;
    }

    public String getPicurl() {
        return picurl;
    }

    public int getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public String getReceiverFace() {
        return receiverFace;
    }

    public boolean getReconnectCustom() {
        return reconnectCustom;
    }

    public String getRictype() {
        return rictype;
    }

    public int getSendSuccessState() {
        return sendSuccessState;
    }

    public void setSendSuccessState(int sendSuccessState) {
        this.sendSuccessState = sendSuccessState;
    }

    public String getSenderFace() {
        return senderFace;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStripe() {
        return stripe;
    }

    public String[] getSugguestions() {
        return sugguestions;
    }

    public int getSugguestionsFontColor() {
        return sugguestionsFontColor;
    }

    public void setSugguestionsFontColor(int sugguestionsFontColor) {
        this.sugguestionsFontColor = sugguestionsFontColor;
    }

    public String getT() {
        return t;
    }

    public int getTextFailTimes() {
        return textFailTimes;
    }

    public void setTextFailTimes(int textFailTimes) {
        this.textFailTimes = textFailTimes;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getUrl() {
        return url;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setSendMessageTime(long sendMessageTime) {
        this.sendMessageTime = sendMessageTime;
    }

    public void setVoideIsPlaying(boolean voideIsPlaying) {
        this.voideIsPlaying = voideIsPlaying;
    }

    public boolean isShake() {
        return shake;
    }
}
