/*
 * Date picker dialog built around a CalendarView: initView seeds the chosen year, month and day
 * from the calendar's current date, and clicks on days replace them. The sure button hands the
 * chosen date to OnSureListener as a zero-padded year-month-day string. The arrow buttons page the
 * calendar by month, and the header label follows whichever month is selected, whether by a click
 * or not.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.haibin.calendarview.CalendarView;

public class ChooseDateDialog extends BaseDialog implements View.OnClickListener{

    TextView tvDate;
    ImageView ivPrevious;
    TextView tvMonth;
    ImageView ivNext;
    CalendarView calendarView;
    TextView tvCancel;
    TextView tvSure;

    /**
     * The chosen date, with month and day as CalendarView reports them; these are the values that
     * tv_sure formats.
     */
    private int year,month,day;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public ChooseDateDialog(Context context) {
        super(context, R.layout.dialog_calendar);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {

        tvDate = findViewById(R.id.tv_date);
        ivPrevious = findViewById(R.id.iv_previous);
        tvMonth = findViewById(R.id.tv_month);
        ivNext = findViewById(R.id.iv_next);
        calendarView = findViewById(R.id.calendarView);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();
        tvDate.setText(year +"年"+month+"月"+ day +"日");

        // Fires for scrolling as well as clicking; only isClick changes the chosen date, so paging
        // through months moves the header without changing what sure returns.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {

            tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            if (isClick) {
                year = calendar.getYear();
                month = calendar.getMonth();
                day = calendar.getDay();
                tvDate.setText(year + "年" + month + "月" + day + "日");
            }

        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_previous:
                calendarView.scrollToPre();
                break;

            case R.id.iv_next:
                calendarView.scrollToNext();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:

                if (onSureListener != null) {
                    // Pads month and day to two digits, so month 3 and day 7 become -03-07 after
                    // the year.
                    String mStr = month < 10 ? "0" + month : "" + month;
                    String dStr = day < 10 ? "0" + day : "" + day;
                    String date = year + "-" + mStr + "-" + dStr;
                    onSureListener.onSelected(date);
                    // Dismissal sits inside the listener check, so without a listener the sure
                    // button leaves the dialog open.
                    dismiss();
                }

                break;
        }


    }


    public interface OnSureListener{
        void onSelected(String date);
    }
}
