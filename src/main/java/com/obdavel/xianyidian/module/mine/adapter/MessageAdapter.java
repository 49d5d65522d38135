/*
 * Builds a message list whose first two rows are fixed entry points, a notifications summary and a
 * sales summary, followed by the message records. addMessages appends records and then inserts
 * placeholder models of type 1 and 2 at positions 0 and 1 when they are missing, so
 * getItemViewType can pick the layout from each model's type string. getView inflates the layout
 * for that type on a fresh row and hands the row to one of three bind methods. Taps on the summary
 * rows open the notification or transaction message screens, and taps on a message open an invoice
 * detail or a browser page.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.MessageModel;
import com.obdavel.xianyidian.module.mine.invoice.InvoiceDetailActivity;
import com.obdavel.xianyidian.module.mine.message.NotificationMessageActivity;
import com.obdavel.xianyidian.module.mine.message.TransactionMessageActivity;
import com.obdavel.xianyidian.module.view.NotifyItem;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    /**
     * These type values are stored as strings in MessageModel.type; any other value, such as 4, is
     * shown with the message layout.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_SALES = 2;
    public static final int TYPE_MESSAGE = 3;

    private Context context;

    private List<MessageModel> messages;

    public MessageAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * A null argument only runs the placeholder checks, so a call with null still makes sure the
     * two fixed rows exist.
     */
    public void addMessages(List<MessageModel> newMessages) {
        if (messages == null) {
            messages = new ArrayList<MessageModel>();
        }
        if (newMessages != null) {
            messages.addAll(newMessages);
        }
        // Example: a first call with records of types 3 and 4 gives [m3, m4]; position 0 is not
        // type 1, so a header goes in front: [H, m3, m4]; position 1 is not type 2, so a sales row
        // goes in at 1: [H, S, m3, m4]. Later calls append after these and skip both inserts. The
        // types at positions 0 and 1 must parse as integers, or parseInt throws.
        if (messages.size() == 0 || Integer.parseInt(messages.get(0).type) != TYPE_HEADER) {
            // Header
            MessageModel headerMessage = new MessageModel();
            headerMessage.type = TYPE_HEADER + "";
            messages.add(0, headerMessage);
        }
        // Sales
        if (messages.size() == 1 || Integer.parseInt(messages.get(1).type) != TYPE_SALES) {
            MessageModel headerMessage = new MessageModel();
            headerMessage.type = TYPE_SALES + "";
            messages.add(1, headerMessage);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four covers the type values 1 to 3 returned by getItemViewType, since each returned type
        // must be below this count.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        MessageModel messageModel = messages.get(position);
        // The reference comparison works because intern() returns the pooled copy and TYPE_HEADER
        // + "" is a compile-time constant, which is pooled too. A type of "1" maps to the header,
        // "2" maps to sales, and anything else maps to a message.
        return messageModel.type.intern() == TYPE_HEADER + "" ? TYPE_HEADER : messageModel.type.intern() == TYPE_SALES + "" ? TYPE_SALES : TYPE_MESSAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int mType = getItemViewType(position);

        // A recycled row is only handed back for the same view type, so a non-null convertView
        // already has the layout this type needs.
        if (convertView == null) {
            if (mType == TYPE_HEADER) {
                convertView = LayoutInflater.from(context).inflate(R.layout.notification_header, parent, false);
            } else if (mType == TYPE_SALES) {
                convertView = LayoutInflater.from(context).inflate(R.layout.notification_sales, parent, false);
            } else if (mType == TYPE_MESSAGE) {
                convertView = LayoutInflater.from(context).inflate(R.layout.notification_msg, parent, false);
            }
        }

        final MessageModel model = messages.get(position);
        if (mType == TYPE_HEADER) {
            bindNotification(convertView, model);
        }

        if (mType == TYPE_SALES) {
            bindSales(convertView, model);
        }

        if (mType == TYPE_MESSAGE) {
            bindMessage(convertView, model);
        }

        return convertView;
    }

    /**
     * The click listener is replaced on every bind; it ignores the model and always opens the
     * notification list, and the context must be an Activity for the cast.
     */
    private void bindNotification(View convertView, MessageModel model) {
        NotifyItem notifyMsg = (NotifyItem)ViewFinder.findView(convertView, R.id.notify_msg);
        notifyMsg.setTvTime(model.create_time);
        notifyMsg.setTvContent(model.title);
        notifyMsg.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivityWithSlide((Activity) context, new Intent(context, NotificationMessageActivity.class));
            }
        });
    }

    private void bindSales(View convertView, MessageModel model) {
        NotifyItem salesMsg = (NotifyItem)ViewFinder.findView(convertView, R.id.sales_msg);
        salesMsg.setTvTime(model.create_time);
        salesMsg.setTvContent(model.title);
        salesMsg.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivityWithSlide((Activity) context, new Intent(context, TransactionMessageActivity.class));
            }
        });
    }

    private void bindMessage(View convertView, final MessageModel model) {
        TextView tv_date = (TextView)ViewFinder.findView(convertView, R.id.tv_date);
        RelativeLayout rl = (RelativeLayout)ViewFinder.findView(convertView, R.id.relative_active);

        RelativeLayout rl_news = (RelativeLayout)ViewFinder.findView(convertView, R.id.rl_general);
        ImageView iv_pic = (ImageView)ViewFinder.findView(convertView, R.id.img_active);
        TextView tv_title = (TextView)ViewFinder.findView(convertView, R.id.tv_title);
        TextView tv_content = (TextView)ViewFinder.findView(convertView, R.id.tv_content);

        RelativeLayout rl_h5 = (RelativeLayout)ViewFinder.findView(convertView, R.id.rl_h5);
        TextView tv_h5_title = (TextView)ViewFinder.findView(convertView, R.id.tv_h5_title);
        TextView tv_h5_content = (TextView)ViewFinder.findView(convertView, R.id.tv_h5_content);
        // create_time holds seconds and must be numeric; multiplying by 1000 gives milliseconds,
        // so "60" becomes 60000.
        tv_date.setText(TimeUtils.formatDate(Long.parseLong(model.create_time) * 1000));
        // A message with an image gets the picture layout, and one without an image shows the
        // title and info text instead. Both branches set both visibilities, so a recycled row
        // shows only one of the two.
        if (!TextUtils.isEmpty(model.img_url)) {
            rl.setBackgroundResource(R.drawable.bg_notifymessage);
            //显示图文广播条
            rl_news.setVisibility(View.VISIBLE);
            rl_h5.setVisibility(View.GONE);
            tv_title.setText(model.title);
            ImageLoader.getInstance().displayImage(model.img_url, iv_pic, ImageOptions.DEFAULT_OPTIONS);
        } else {
            rl.setBackgroundResource(R.drawable.bg_news);
            rl_news.setVisibility(View.GONE);
            rl_h5.setVisibility(View.VISIBLE);
            tv_h5_title.setText(model.title);
            tv_h5_content.setText(model.info);
        }

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparing with the literal "4" by reference works after intern(), because
                // literals are pooled. Such messages open the receipt's detail screen; other
                // messages open their url in a browser, and a message with no url does nothing on
                // tap.
                if (model.type.intern() == "4") {
                    ActivityUtils.startActivityWithSlide((Activity)context, new Intent(context, InvoiceDetailActivity.class).putExtra("receipt_id",model.receipt_id));
                } else {
                    if (!TextUtils.isEmpty(model.url)) {
                        PageRouter.navigateToBrowser((Activity) context, model.title, model.url);
                    }
                }
            }
        });
    }
}
