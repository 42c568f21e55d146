/*
 * Builds one row per indicator in INDEXES order: a name that opens its explanation, then one
 * number field per stored parameter. save reads the rows back in the same order and treats every
 * child after the first as a parameter. It writes nothing unless all of them pass.
 */
package com.quadatia.chartcopy;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.view.TopBarView;
import com.quadatia.util.ToastUtil;

/**
 * 指标设置: one row per indicator with its parameters; 保存 stores them all when each is a
 * positive whole number. A tap on an indicator's name explains it.
 */
public class IndexSetActivity extends BaseActivity {

    private HqKlineDb hqKlineDb;
    private LinearLayout llIndex;

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_index_set);
    }

    @Override
    public void initView() {
        hqKlineDb = new HqKlineDb(this);
        llIndex = findViewById(R.id.ll_index);
        for (int i = 0; i < HqUtils.INDEXES.length; i++) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(this);
            name.setText(HqUtils.INDEXES[i]);
            int index = i;
            name.setOnClickListener(v -> IndexDetailActivity.startActivity(this, index));
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The field count follows the stored parameter list, and save relies on the name being
            // child 0 with only parameter fields after it.
            for (int p : hqKlineDb.getParams(i)) {
                EditText param = new EditText(this);
                param.setInputType(InputType.TYPE_CLASS_NUMBER);
                param.setText(String.valueOf(p));
                row.addView(param, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            llIndex.addView(row);
        }
        ((TopBarView) findViewById(R.id.topbar)).setOnRightTvClickListener(this::save);
    }

    @Override
    public void initData() {
    }

    private void save() {
        int[][] params = new int[llIndex.getChildCount()][];
        for (int i = 0; i < params.length; i++) {
            LinearLayout row = (LinearLayout) llIndex.getChildAt(i);
            params[i] = new int[row.getChildCount() - 1];
            for (int k = 0; k < params[i].length; k++) {
                String text = ((EditText) row.getChildAt(k + 1)).getText().toString();
                // Only 1 to 4 digits are accepted, which also keeps parseInt from overflowing.
                // "0012" gives 12, while "", "12345" or "-3" give 0 and, like "0", fail the check
                // below.
                params[i][k] = text.matches("\\d{1,4}") ? Integer.parseInt(text) : 0;
                if (params[i][k] <= 0) {
                    ToastUtil.show(getString(R.string.index_param_error));
                    return;
                }
            }
        }
        // Reached only after every field has passed, so a bad value never leaves some indicators
        // saved and others not.
        for (int i = 0; i < params.length; i++) {
            hqKlineDb.setParams(i, params[i]);
        }
        ToastUtil.show(getString(R.string.index_saved));
        finish();
    }
}
