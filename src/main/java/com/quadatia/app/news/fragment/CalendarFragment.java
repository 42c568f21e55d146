package com.quadatia.app.news.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentCalendarBinding;
import com.quadatia.app.home.adapter.CJRLAdapter;
import com.quadatia.app.home.adapter.CJSJAdapter;
import com.quadatia.app.home.adapter.CalendarAdapter;
import com.quadatia.app.home.adapter.HolidayAdapter;
import com.quadatia.entity.CalendarFilter;
import com.quadatia.entity.Cjrl;
import com.quadatia.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 财经日历: the events of the chosen day, all of them or only data, events or holidays (tab
 * position = type). The day strip shows the chosen day in the middle with three days either side.
 */
public class CalendarFragment extends BaseFragment {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private FragmentCalendarBinding binding;
    private InstantInfoViewModel viewModel;
    private CalendarAdapter dateAdapter;
    private final List<BaseQuickAdapter<Cjrl.ValueDTO.ResultListDTO, ?>> adapters = new ArrayList<>();
    private String date = DateUtil.getCurrentDate();
    private int position;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.tb.setTitles(getString(R.string.calendar_tab1), getString(R.string.calendar_tab2),
                getString(R.string.calendar_tab3), getString(R.string.calendar_tab4));
        binding.tb.setOnItemClickListener(this::switchWithPosition);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new CalendarAdapter(dates());
        dateAdapter.bindToRecyclerView(binding.rvDate);
        dateAdapter.setOnItemClickListener((adapter, view, i) -> {
            date = dateAdapter.getItem(i).getDate();
            dateAdapter.setNewData(dates());
            requestData();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.loadingview.setOnRefreshListener(this::requestData);
        adapters.add(new CJRLAdapter());
        adapters.add(new CJSJAdapter());
        adapters.add(new CJRLAdapter());
        adapters.add(new HolidayAdapter());
    }

    @Override
    public void initData() {
        viewModel = new InstantInfoViewModel();
    }

    @Override
    public void onFragmentFirstVisible() {
        requestData();
    }

    /**
     * 0 all, 1 data, 2 events, 3 holidays.
     */
    public void switchWithPosition(int position) {
        this.position = position;
        binding.tb.changeStatus(position);
        requestData();
    }

    private List<CalendarFilter> dates() {
        List<CalendarFilter> list = new ArrayList<>();
        for (int i = -3; i <= 3; i++) {
            String day = DateUtil.addDay(date, i);
            int month = Integer.parseInt(day.substring(5, 7));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(day.substring(0, 4)), month - 1, Integer.parseInt(day.substring(8)));
            list.add(new CalendarFilter(day, day.substring(8), month + "月", WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        }
        return list;
    }

    private void requestData() {
        int type = position;
        String day = date;
        binding.loadingview.showLoading();
        viewModel.getCalendar(day, type)
                .compose(bindToLifecycle())
                .subscribe(cjrl -> {
                    if (type != position || !day.equals(date)) {
                        return;
                    }
                    if (!cjrl.isSuccess() || cjrl.getValue() == null || cjrl.getValue().getResultList() == null) {
                        binding.loadingview.showError();
                        return;
                    }
                    if (cjrl.getValue().getResultList().isEmpty()) {
                        binding.loadingview.showNoData();
                        return;
                    }
                    binding.loadingview.showContent();
                    BaseQuickAdapter<Cjrl.ValueDTO.ResultListDTO, ?> adapter = adapters.get(type);
                    adapter.bindToRecyclerView(binding.rv);
                    adapter.setNewData(cjrl.getValue().getResultList());
                }, throwable -> binding.loadingview.showError());
    }
}
