/*
 * Puts one indicator's name in the top bar and the matching entry of the index_detail string array
 * in the text view. Both are picked by the same position from the intent, so that array must
 * follow the INDEXES order.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.view.TopBarView;

/**
 * 指标说明: what one indicator (extra "index", a position in HqUtils.INDEXES) means and how it is
 * read.
 */
public class IndexDetailActivity extends BaseActivity {

    private int index;

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, IndexDetailActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // A missing extra falls back to 0, the MA entry.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_index_detail);
    }

    @Override
    public void initView() {
        ((TopBarView) findViewById(R.id.topbar)).setTitle(HqUtils.INDEXES[index]);
        ((TextView) findViewById(R.id.tv_content)).setText(getResources().getStringArray(R.array.index_detail)[index]);
    }

    @Override
    public void initData() {
    }
}
