package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityMsgBinding;
import com.quadatia.entity.Msg;
import com.quadatia.util.PreferenceUtil;

import java.util.List;

/**
 * 消息中心: one row per kind of message with its unread count; a row opens its list.
 */
public class MsgActivity extends BaseActivity {

    private ActivityMsgBinding binding;
    private MsgViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
    }

    /**
     * Counts again on every return, since reading a list marks its messages read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getMsgBundle().compose(bindToLifecycle()).subscribe(msgBundle -> {
            showUnread(binding.tvSysNum, msgBundle.getSysList());
            showUnread(binding.tvActivityNum, msgBundle.getActivityList());
            showUnread(binding.tvYouhuiNum, msgBundle.getSysYouhuiList());
            showUnread(binding.tvTradeNum, msgBundle.getTradeList());
            showUnread(binding.tvQuoNum, msgBundle.getQuoList());
            showUnread(binding.tvTodayNum, msgBundle.getTodayList());
        });
    }

    /**
     * Unread means the id is not among the stored read ids, as MineFragment and MsgAdapter count.
     */
    private void showUnread(TextView tv, List<Msg> list) {
        int count = 0;
        if (list != null) {
            for (Msg msg : list) {
                if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                    count++;
                }
            }
        }
        tv.setText(String.valueOf(count));
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_sys) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_SYS, getString(R.string.msg_sys));
        } else if (id == R.id.ll_activity) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_ACTIVITY, getString(R.string.msg_activity));
        } else if (id == R.id.ll_youhui) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_YOUHUI, getString(R.string.msg_youhui));
        } else if (id == R.id.ll_trade) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_TRADE, getString(R.string.msg_trade));
        } else if (id == R.id.ll_quo) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_QUO, getString(R.string.msg_quo));
        } else if (id == R.id.ll_today) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_TODAY, getString(R.string.msg_today));
        }
    }
}
