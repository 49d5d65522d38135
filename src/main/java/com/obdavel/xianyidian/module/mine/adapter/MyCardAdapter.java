/*
 * Shows a fixed list of five card rows, where the last position is an add button and the others
 * use the normal card layout. A tap on the add row posts a PayReturnOrderLoader request, and the
 * loading flag blocks further taps until a callback arrives. No card data is held: getItem returns
 * null and each view is chosen only from its position.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PayReturnOrderLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;

public class MyCardAdapter extends BaseAdapter {

    private Context context;
    private View addCardView;
    /**
     * Guards the add click so only one order request is sent at a time; it is set back to false
     * when the request ends or fails.
     */
    boolean loading = false;
    public MyCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at five, which puts the add row at position 4.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not used; addCardView keeps the
        // most recently inflated add row.
        View view = null;
        switch (getItemViewType(position)){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_card_normal,null);
                break;
            case 1:
                addCardView = LayoutInflater.from(context).inflate(R.layout.item_my_card_add, null);
                addCardView.setOnClickListener(addClickListener);
                view = addCardView;
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a count of 5, position 4 gives 5 == 4 + 1 and so type 1, the add row;
        // positions 0 to 3 give type 0, the normal card.
        return getCount() == (position+1) ? 1 : 0;
    }

    private View.OnClickListener addClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            if(!loading){
                loading = true;
                PayReturnOrderLoader loader = new PayReturnOrderLoader();
                // The request is sent with page flag 1; both the load and error callbacks clear
                // the loading flag.
                loader.post(1,new LoaderListener<OrderInfo>() {
                    @Override
                    public void onLoadEnd(int pageflag, OrderInfo model) {
                        MyCardAdapter.this.loading = false;
                        onOrderLoaded(pageflag,model);
                    }

                    public void onOrderLoaded(int pageflag,OrderInfo model){

                    }

                    @Override
                    public void onLoadError(int pageflag, int errCode, String errMsg) {
                        MyCardAdapter.this.loading = false;
                    }
                });
            }
        }
    };
}
