/*
 * Shows the preset deposit amounts as a selectable grid of MoneySetting items. The position field
 * remembers the tapped row, starting at -1 for none, and that row alone gets the selected
 * background. A tap passes the item's money to the listener, records the new position and redraws
 * every row, so the old highlight clears.
 */
package com.quadatia.app.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.MoneySetting;

public class DepositUsdAdapter extends BaseQuickAdapter<MoneySetting, BaseViewHolder>  {
    private int position = -1;
    private OnCheckListener onCheckListener;
    public DepositUsdAdapter(){
        // Starts with no data; the deposit screen fills the grid later through replaceData.
        super(R.layout.item_song_usd,null);
    }
    public void setOnCheckListener(OnCheckListener listener){
        this.onCheckListener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MoneySetting item) {
        LinearLayout ll = helper.getView(R.id.ll_con);
        // The cast drops any fraction before the money type is appended: a value of 100.5 with the
        // type "USD" shows "100USD".
        helper.setText(R.id.tv_money,(int) item.getMoney()+item.getMoneyType());
        helper.setText(R.id.tv_song,item.getDescription());
        if(position == helper.getLayoutPosition()){
            ll.setBackgroundResource(R.drawable.bg_song_selected);
        } else {
            ll.setBackgroundResource(R.drawable.bg_song);
        }
        helper.itemView.setOnClickListener(v->{
            if(onCheckListener !=null){
                // The listener receives the full float value, not the truncated text, and it runs
                // before the highlight moves.
                onCheckListener.onCheck(item.getMoney());
            }
            position = helper.getLayoutPosition();
            // Redrawing all rows is what removes the background from the previously selected item.
            notifyDataSetChanged();
        });

    }

    public interface  OnCheckListener {
        void onCheck(float usd);
    }
}
