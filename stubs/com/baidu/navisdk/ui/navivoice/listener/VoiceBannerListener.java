// Stand-in for the Baidu navigation SDK's VoiceBannerListener (not served by any registry): told when a banner's video is asked for.
package com.baidu.navisdk.ui.navivoice.listener;

public interface VoiceBannerListener {
    void clickVideoBtn(String videoUrl, String title);
}
