package com.quadatia.app.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityAnswerBinding;
import com.quadatia.entity.ActualConsesus;
import com.quadatia.entity.CjrlDetail;
import com.quadatia.util.AnswerBarMarkerView;
import com.quadatia.util.DateUtil;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import charting.data.Entry;

/**
 * 数据解读 of one economic indicator (extra "id"): what it is and how it moves the market, the
 * latest release against its forecast, and the releases of the last one or three years as bars
 * (forecasts as dots); touching a bar shows its date and value.
 */
public class AnswerActivity extends BaseActivity {

    private ActivityAnswerBinding binding;
    private AnswerViewModel viewModel;
    private BarChartView chart;
    private int id;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        chart = new BarChartView(this);
        binding.flChart.addView(chart);
    }

    @Override
    public void initData() {
        viewModel = new AnswerViewModel();
        viewModel.getCjrlDetail(id)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        CjrlDetail detail = result.getValue();
                        binding.tvTitle.setText(detail.title);
                        binding.tvInfo.setText(detail.countryCode + " · " + detail.frequency + " · " + detail.institution + " · " + detail.unit);
                        binding.tvDefinition.setText(detail.definition);
                        binding.tvEffect.setText(detail.effect);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
        String today = DateUtil.getCurrentDate();
        viewModel.getPubPrediction(id, DateUtil.addDay(today, -365), today)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    List<ActualConsesus> list = result.getValue();
                    if (result.isSuccess() && list != null && !list.isEmpty()) {
                        ActualConsesus last = list.get(list.size() - 1);
                        binding.tvActual.setText("公布值 " + last.actual);
                        binding.tvConsensus.setText("预期值 " + last.consensus);
                        binding.tvPrevious.setText("前值 " + (list.size() > 1 ? String.valueOf(list.get(list.size() - 2).actual) : "--"));
                        binding.tvPrediction.setText(last.actual > last.consensus ? R.string.answer_higher
                                : last.actual < last.consensus ? R.string.answer_lower : R.string.answer_equal);
                    }
                });
        getChart(1);
    }

    public void onClick(View v) {
        getChart(v.getId() == R.id.tv_year3 ? 3 : 1);
    }

    private void getChart(int years) {
        binding.tvYear1.setSelected(years == 1);
        binding.tvYear3.setSelected(years == 3);
        viewModel.getSiteChartInfo(id, years)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        chart.setData(result.getValue().points);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    static class BarChartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final AnswerBarMarkerView marker;
        private final float dp;
        private List<ActualConsesus> points = new ArrayList<>();
        private final List<String> dates = new ArrayList<>();
        private int highlight = -1;

        BarChartView(Context context) {
            super(context);
            marker = new AnswerBarMarkerView(context);
            dp = getResources().getDisplayMetrics().density;
            paint.setTextSize(10 * dp);
        }

        void setData(List<ActualConsesus> list) {
            points = list == null ? new ArrayList<>() : list;
            dates.clear();
            for (ActualConsesus p : points) {
                dates.add(p.date);
            }
            highlight = points.size() - 1;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (points.isEmpty()) {
                return false;
            }
            highlight = Math.max(0, Math.min(points.size() - 1, (int) (e.getX() / (getWidth() / (float) points.size()))));
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = points.size();
            if (n == 0) {
                return;
            }
            float min = 0, max = 0;
            for (ActualConsesus p : points) {
                min = Math.min(min, Math.min(p.actual, p.consensus));
                max = Math.max(max, Math.max(p.actual, p.consensus));
            }
            if (max == min) {
                max = min + 1;
            }
            float top = 4 * dp, bottom = getHeight() - 14 * dp, slot = getWidth() / (float) n;
            float zero = bottom - (0 - min) / (max - min) * (bottom - top);
            for (int i = 0; i < n; i++) {
                ActualConsesus p = points.get(i);
                float x = slot * (i + 0.5f);
                paint.setColor(ContextCompat.getColor(getContext(), i == highlight ? R.color.colorPrimary : R.color.minuteLineColor));
                float y = bottom - (p.actual - min) / (max - min) * (bottom - top);
                canvas.drawRect(x - slot * 0.3f, Math.min(y, zero), x + slot * 0.3f, Math.max(y, zero), paint);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                canvas.drawCircle(x, bottom - (p.consensus - min) / (max - min) * (bottom - top), 2 * dp, paint);
            }
            paint.setColor(ContextCompat.getColor(getContext(), R.color.f9));
            canvas.drawLine(0, zero, getWidth(), zero, paint);
            canvas.drawText(dates.get(0), 0, getHeight() - 2 * dp, paint);
            canvas.drawText(dates.get(n - 1), getWidth() - paint.measureText(dates.get(n - 1)), getHeight() - 2 * dp, paint);
            if (highlight >= 0 && highlight < n) {
                ActualConsesus p = points.get(highlight);
                marker.refreshContent(new Entry(p.actual, dates), highlight);
                marker.draw(canvas, slot * highlight, bottom - (Math.max(p.actual, 0) - min) / (max - min) * (bottom - top));
            }
        }
    }
}
