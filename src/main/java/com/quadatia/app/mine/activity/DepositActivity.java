/*
 * Drives a deposit form. It loads the local user's account and name, a grid of preset amounts, and
 * a list of payment methods, and selects the first method automatically. The fields payment and
 * amount are the shared state: the text watcher, preset clicks and method choice all update amount
 * and the converted total using payment's exchange rate. The warning row doubles as the validation
 * state: onClick refuses to submit while it is visible. Submission sends the pay request, turns
 * the response into a URL with ParseForm and opens it in DepositWithdrawActivity. A network banner
 * follows NetState events, and closing the screen posts a DepositEvent.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.DepositWithdrawActivity;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.databinding.ActivityDepositNativeBinding;
import com.quadatia.app.mine.adapter.PaymentAdapter;
import com.quadatia.app.mine.dialog.RiskDialog;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.Payment;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.event.DepositEvent;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.ToastUtil;
import com.quadatia.util.highlighttext.HighlightStringBuilder;
import com.quadatia.util.highlighttext.MyClickableSpan;
import com.quadatia.util.xml.ParseForm;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositActivity extends BaseActivity {


    private ActivityDepositNativeBinding binding;
    private DepositViewModel depositViewModel;
    private DepositUsdAdapter adapter;
    private MineViewModel mineViewModel;
    private UserInfo mUserInfo;
    /**
     * Holds the amount submitted by depositApply; it is written by the text watcher, by preset
     * clicks and by setPaymentText.
     */
    private float amount;
    private PaymentAdapter paymentAdapter;
    /**
     * Stays null until getPayments returns a non-empty list or the user picks a method; the
     * watcher, the preset listener and onClick all do nothing while it is null.
     */
    private Payment payment;
    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(payment == null){
                    return;
                }
                try {
                    // The whole field is parsed rather than just the changed part. Empty or
                    // non-numeric text throws, and the catch shows the generic warning instead.
                    // With a minimum of 50 and a maximum of 10000, typing 20 shows both limits;
                    // typing 100 at a rate of 7.1 hides the warning and shows 710.
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());
                    if(amount < payment.getInMinimum()
                            || amount > payment.getInMaximum()
                         ){
                        // The converted total is not updated here, so it keeps the last valid
                        // value while the warning is shown.
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(getString(R.string.deposit_min_money)+"：" + payment.getInMinimum()+"（USD）"+
                                getString(R.string.deposit_max_money)+"："+payment.getInMaximum()+"（USD）");
                    }else {
                        binding.llWarn.setVisibility(View.GONE);
                        binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount*payment.getExchangeRate()));
                    }
                }catch (Exception e){
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // The top bar's right icon opens the online service page.
        binding.topbar.setOnRightIvClickListener(()->{
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online),"https://service.example/online");
        });

        binding.rvPayment.setNestedScrollingEnabled(false);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        paymentAdapter = new PaymentAdapter();
        paymentAdapter.bindToRecyclerView(binding.rvPayment);
        // The lambda parameter shadows the field, so this.payment is needed; choosing a method
        // resets the amount to that method's default.
        paymentAdapter.setOnChooseListener(payment -> {
            this.payment = payment;
            setPaymentText();
        });

        // Builds the text of tvMention2 with a highlighted, clickable guide label that opens the
        // deposit guide page, followed by the service tip.
        new HighlightStringBuilder(this)
                .setHighlightContent(getString(R.string.deposit_guide), new MyClickableSpan(this, R.color.red_F56262) {
                    @Override
                    public void onClick(View widget) {
                        H5Activity.startActivity(DepositActivity.this, getString(R.string.deposit_guide), "https://h5.app.example/app/deposit_step.html");
                    }
                })
                .setContent(getString(R.string.deposit_service_tip))
                .setTextView(binding.tvMention2)
                .create();
        EventBusReg();
        // judgeNetwork sets the banner once at startup; after that, onRecv keeps it in step with
        // NetState events.
        judgeNetwork();
    }

    @Override
    public void initData() {
        adapter = new DepositUsdAdapter();
        adapter.bindToRecyclerView(binding.rv);
        // Preset clicks are ignored until a payment method is known. The setText below also fires
        // the text watcher, which checks the preset against that method's limits.
        adapter.setOnCheckListener(usd -> {
            if(payment == null){
                return;
            }
            amount = usd;
            // Moving the cursor to the end keeps later typing appended after the filled-in amount.
            binding.etMoneyUsd.setText(""+amount);
            binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
            binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount*payment.getExchangeRate()));
        });
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();
        // The three requests run independently and their results can arrive in any order; only
        // getPayments shows the progress indicator.
        getUserInfo();
        getPayMoneySetting();
        getPayments();
        HashMap<String, Object> values = new HashMap<>();
        // Logs the AppsFlyer event with an empty value map each time the screen is created.
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "cm_deposit_commit_1", values);

    }

    public void onClick(View view){
        if(view.getId()== R.id.tv_sure){
            // Without the user's account or a payment method the request cannot be built, so the
            // tap does nothing.
            if(mUserInfo==null || payment == null){
                return;
            }
            // A visible warning means the last input was out of range or could not be parsed, so
            // submission is blocked.
            if(binding.llWarn.getVisibility() == View.VISIBLE){
                return;
            }
            depositApply();
        } else if(view.getId()==R.id.tv_type){
            H5Activity.startActivity(this,getString(R.string.account_intro),"https://h5.app.example/app/spread.html");
        }else if(view.getId()== R.id.iv_clear){
            binding.etMoneyUsd.setText("");
        }
    }

    private void getUserInfo(){
        mineViewModel.getUserInfoLocal().compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    // A null result leaves mUserInfo null, which keeps the confirm button inert.
                    if(userInfo !=null){
                        mUserInfo = userInfo;
                        binding.tvAccount.setText(mUserInfo.getTranAccount());
                        binding.tvName.setText(mUserInfo.getRealName());

                    }
                });
    }
    private void getPayMoneySetting() {
        depositViewModel.getPayMoneySetting().compose(bindToLifecycle())
                .subscribe(result -> {
                    if(result.isSuccess()){
                        // An empty or missing preset list hides the whole preset row rather than
                        // showing an empty grid.
                        if(result.getValue()==null || result.getValue().size() ==0){
                            binding.llUsd.setVisibility(View.GONE);
                        }else{
                            binding.llUsd.setVisibility(View.VISIBLE);
                            adapter.replaceData(result.getValue());
                        }
                    }
                });
    }

    private void getPayments() {
        progressUtil.showProgress();
        depositViewModel.getPayments().compose(bindToLifecycle())
                .subscribe(result ->{
                    if(result.isSuccess()){
                        // Only the first method is chosen by default. On failure or an empty list,
                        // payment stays null, but the progress indicator is still closed below.
                        if(result.getValue()!=null && result.getValue().size()!=0){
                            payment = result.getValue().get(0);
                            setPaymentText();
                            paymentAdapter.setNewData(result.getValue());
                        }
                    }
                    progressUtil.closeProgress();
                });
    }

    private void setPaymentText() {
        if(payment == null){
            return;
        }
        // Each method supplies its own default amount, so switching methods replaces what the user
        // typed; for example, a default of 100 at a rate of 7.1 shows 710. The setText also runs
        // the watcher's range check.
        amount = payment.getInNum();
        binding.etMoneyUsd.setText(""+amount);
        binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
        binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount*payment.getExchangeRate()));
    }

    private void depositApply(){
        progressUtil.showProgress();
        // The float is sent as text, so 100 becomes "100.0", and the method's type is taken from
        // the selected payment.
        depositViewModel.pay(mUserInfo.getTranAccount(),payment.getType(),String.valueOf(amount))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if(result.isSuccess() && !TextUtils.isEmpty(result.getValue())){
                        // ParseForm turns the returned content into a URL; if that URL is empty,
                        // nothing opens, although the progress indicator still closes.
                        String urlWeb = ParseForm.parseForm(result.getValue());
                        if(!TextUtils.isEmpty(urlWeb)) {
                            DepositWithdrawActivity.startActivity(this, getString(R.string.deposit), urlWeb);
                        }
                    } else  if(result.getErrCode() == 10825){
                        new RiskDialog(this).show();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();

                });
    }


    public static void startActivity(Context context){
        context.startActivity(new Intent(context, DepositActivity.class));
    }
    @Override
    public void before(Bundle bundle) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState data) {
        // The guard covers events that arrive before the binding or its net view exists.
        if (binding == null || binding.netView == null) return;
        if (data.isEnable()) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    private void judgeNetwork() {
        if (binding== null || binding.netView== null) return;
        if (NetUtils.getNetWorkEnable(this)) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy so subscribers hear about it every time the deposit screen
        // closes, whatever the outcome.
        EventBus.getDefault().post(new DepositEvent());
        super.onDestroy();
    }
}
