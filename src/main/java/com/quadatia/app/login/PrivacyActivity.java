/*
 * Shows one of three web documents under a tab bar, each in its own PrivacyFragment, starting at
 * the tab named by the "index" extra. before reads the extra and dataBinding inflates the layout.
 * initView then builds the fragment list and shows the starting tab, so it needs both earlier
 * steps. Switching tabs hides every fragment and shows the chosen one, adding it to the container
 * only the first time. Pages are hidden rather than removed.
 */
package com.quadatia.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityPrivacyBinding;

import java.util.ArrayList;
import java.util.List;

public class PrivacyActivity extends BaseActivity {
    private ActivityPrivacyBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private int index;

    @Override
    public void before(Bundle savedInstanceState) {
        // A missing extra gives tab 0. The value must be 0, 1 or 2, because switchFragment reads
        // the fragment list at that position.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        fragments.add(PrivacyFragment.newInstance("https://h5.broker.example/app/agreement.html"));
        fragments.add(PrivacyFragment.newInstance("https://h5.broker.example/app/risk.html"));
        fragments.add(PrivacyFragment.newInstance("https://h5.broker.example/app/disclaim.html"));
        // Titles must stay in the same order as the fragments above, since a tab click passes its
        // position straight to switchFragment.
        binding.tb.setTitles(getString(R.string.privacy_2_0), getString(R.string.privacy_3_0), getString(R.string.privacy_4_0));
        binding.tb.setOnItemClickListener(position -> switchFragment(position));
        switchFragment(index);
    }

    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        // isAdded stops the same fragment from being added a second time when its tab is chosen
        // again.
        if (!fragments.get(position).isAdded()) {
            fragmentTransaction.add(R.id.fl_container, fragments.get(position));
        }
        fragmentTransaction.show(fragments.get(position));
        fragmentTransaction.commit();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * index picks the opening tab, from 0 to 2, in the order of the titles.
     */
    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
