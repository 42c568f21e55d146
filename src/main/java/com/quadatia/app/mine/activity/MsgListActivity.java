package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityMsgListBinding;
import com.quadatia.app.mine.adapter.MsgAdapter;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * One kind of message, paged as AnnouncementActivity pages. A tap reports the hit and routes
 * through MsgAdapter.
 */
public class MsgListActivity extends BaseActivity {

    private ActivityMsgListBinding binding;
    private MsgViewModel viewModel;
    private MsgAdapter adapter;
    private int type;
    private String title;
    /**
     * One-based page number. Page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;

    @Override
    public void before(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", MsgViewModel.TYPE_SYS);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
    }

    @Override
    public void initView() {
        binding.topbar.setTitle(title);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getMsgList();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            page = 1;
            getMsgList();
        });
    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
        adapter = new MsgAdapter(type);
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnMsgHitListener(msgId -> viewModel.msgHit(msgId).compose(bindToLifecycle()).subscribe());
        // Trade notices come whole, so only the portal lists load more.
        if (type != MsgViewModel.TYPE_TRADE) {
            adapter.setOnLoadMoreListener(() -> {
                page = page + 1;
                getMsgList();
            });
        }
        getMsgList();
    }

    private void getMsgList() {
        viewModel.getMsgList(type, page).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (page == 1 && (result.getValue() == null || result.getValue().size() == 0)) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();
                    if (page == 1) {
                        adapter.replaceData(result.getValue());
                    } else {
                        adapter.addData(result.getValue());
                    }
                    if (result.getValue().size() < MsgViewModel.PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            } else {
                // A later page that fails ends loading more; a refresh asks for it again.
                if (page == 1) {
                    binding.loadingview.showError();
                } else {
                    page = page - 1;
                    adapter.loadMoreEnd();
                }
                ToastUtil.show(result.getMessage());
            }
            binding.ptr.refreshComplete();
        });
    }

    public static void startActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
