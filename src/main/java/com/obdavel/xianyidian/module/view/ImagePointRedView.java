/*
 * An image with a red dot overlay whose visibility follows NoticeManager. updateVisibility shows
 * the dot when a new notice exists, and clearRedPoint clears the stored notice time and hides the
 * dot.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.NoticeManager;

public class ImagePointRedView extends FrameLayout {

    private Context context;
    private ImageView pointRed;

    public ImagePointRedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        findViews();
    }

    private void findViews() {
        // Inflates img_pointred_view into this frame and keeps only the point_red image. inflate
        // returns this frame, so the id lookup searches the attached layout.
        pointRed = (ImageView) ButterKnife.findById(LayoutInflater.from(context).inflate(R.layout.img_pointred_view, this),
                R.id.point_red);
    }

    public void updateVisibility(){
        boolean show = NoticeManager.getInstance().checkNewNotice();
        // The dot is hidden only when there is no new notice and the image was found. Every other
        // case takes the show branch.
        if (!show && pointRed != null){
            pointRed.setVisibility(GONE);
        }else{
            pointRed.setVisibility(VISIBLE);
        }
    }

    public void clearRedPoint(){
        NoticeManager.getInstance().clearNewNoticeTime();
        pointRed.setVisibility(GONE);
    }

}
