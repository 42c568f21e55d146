/*
 * Lists messages with date, title, description, an optional image and a "new" marker that hides
 * once the message id is in the stored read list. Tapping a row first reports its msgId to an
 * optional listener. It then routes by message type to a web page, a video player, a quote detail,
 * a learning screen or the main screen. Last, it records the id as read and redraws the list.
 * msgTypeId, fixed at construction, chooses the image host and the page address.
 */
package com.quadatia.app.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.learning.activity.VideoPlayActivityForPush;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.Msg;
import com.quadatia.entity.event.ToAction;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    /**
     * Values 0 and 3 switch which image host is used, and 0 also forces the msgId page address for
     * content messages.
     */
    private int msgTypeId;
    private OnMsgHitListener onMsgHitListener;

    public void setOnMsgHitListener(OnMsgHitListener onMsgHitListener) {
        this.onMsgHitListener = onMsgHitListener;
    }

    public MsgAdapter(int msgTypeId) {
        super(R.layout.item_msg, null);
        this.msgTypeId = msgTypeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tv_read = helper.getView(R.id.tv_read);
        TextView tv_new = helper.getView(R.id.tv_new);
        helper.setText(R.id.tv_date, item.getCreated());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        if (TextUtils.isEmpty(item.getImage())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            // With msgTypeId 0 or 3 and a non-empty msgId, the image path goes after the image
            // host prefix; every other case uses the web host prefix.
            if ((msgTypeId == 3 || msgTypeId == 0) && !TextUtils.isEmpty(item.getMsgId())) {
                GlideUtil.load(mContext, iv, "https://images.portal.example" + item.getImage(), 0);
            } else {
                GlideUtil.load(mContext, iv, "https://h5.portal.example/" + item.getImage(), 0);
            }
        }
        // Read ids are kept as one comma-delimited string, and wrapping the id in commas matches
        // whole entries only. For example, id 12 is not found inside a stored ",112,".
        if (PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
            tv_new.setVisibility(View.GONE);
        } else {
            tv_new.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(view -> {
            // The hit is reported before the type is checked, so a message with no type still
            // reaches the listener.
            if (null != onMsgHitListener && !TextUtils.isEmpty(item.getMsgId())) {
                onMsgHitListener.onMsgHit(item.getMsgId());
            }

            // Returning here also skips the read-marking and redraw at the end, so an untyped
            // message keeps its "new" marker.
            if (TextUtils.isEmpty(item.getType())) {
                return;
            }
            if (item.getType().equals("Content")) {
                String url = "";
                // For msgTypeId 0, or any message with a msgId, the page is addressed by msgId;
                // otherwise it uses the message's own id.
                if (msgTypeId == 0) {
                    url = "https://h5.portal.example/app/messages.html" + "?msgId=" + item.getMsgId();
                } else if (!TextUtils.isEmpty(item.getMsgId())) {
                    url = "https://h5.portal.example/app/messages.html" + "?msgId=" + item.getMsgId();
                } else {
                    url = "https://h5.portal.example/app/message/" + item.getId();
                }
                H5Activity.startActivity(mContext, item.getTitle(), url);
            } else if (item.getType().equals("Exlink")) {
                // A link with text after "video_detail/" opens the video player with that text,
                // ".html" removed. For example, "video_detail/123.html" gives "123". Any other link
                // opens as a page.
                String url = item.getEx_link();
                if (url.contains("video_detail/") && !url.endsWith("video_detail/")) {
                    String videoId = url.split("video_detail/")[1];
                    videoId = videoId.replace(".html", "");
                    VideoPlayActivityForPush.startActivity(mContext, videoId);
                } else {
                    H5Activity.startActivityForPush(mContext, item.getTitle(), url);
                }
            } else if (item.getType().equals("Category")) {
                // The family code is tried against the quotation actions first, then the learning
                // video actions. A code in neither opens the main screen and is also posted on the
                // EventBus as a ToAction, so a subscriber can act on it.
                String code = item.getFamily();
                if (QuotationManager.getQuoActions().contains(code)) {
                    //报价行情
                    QuotationDetailActivity.startActivity(mContext, QuotationManager.getCode(code));
                } else if (InvestLearningActivity.getVideoActions().contains(code)) {
                    //投资学习
                    InvestLearningActivity.startActivityForPush(mContext, code);
                } else {
                    //首页
                    MainActivity.startActivityForPush(mContext);
                    EventBus.getDefault().post(new ToAction(code));
                }
            }
            // Reached for every typed message, including an unknown type that opens nothing.
            // notifyDataSetChanged rebinds all rows so this row's "new" marker hides.
            PreferenceUtil.addReadMsgIds("" + item.getId());
            notifyDataSetChanged();
        });
    }

    public interface OnMsgHitListener {
        void onMsgHit(String msgId);
    }
}
