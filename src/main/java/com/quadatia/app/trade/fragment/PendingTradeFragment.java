/*
 * Builds and submits a pending order for one quoted product. The user picks a product, a side
 * (orientation 0 or 1), a trigger price, a lot volume and optional stop-loss and take-profit
 * prices. The live quotation stream keeps the header, the chart and a price band around the
 * current quote up to date, and the stop limits are derived from that band and the entered price.
 * Each input has an EditText and a matching field: the getCurrent… methods parse the text into the
 * field, and the update… methods round the field and write it back. That is why confirm reads
 * every input again before it validates and sends. A chain of highlight overlays, guide2 through
 * guide6, walks the user through the form.
 */
package com.quadatia.app.trade.fragment;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentTradePendingBinding;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.dialog.ChooseProductDialog;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.DateUtil;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.MyRectLightShape2;
import com.quadatia.util.MyRectLightShape3;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.SoftKeyboardStateWatcher;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;

/**
 * The numeric fields are the working copies that validation and the order request use. The String
 * fields keep the last raw text or the formatted label built from those numbers.
 */
public class PendingTradeFragment extends BaseFragment {

    private AssetsViewModel assetsViewModel;
    private FragmentTradePendingBinding binding;
    private String amount;


    /**
     * 0,买，1，卖。2挂单buy，3挂单sell
     **/
    private int orientation = 0;
    /**
     * Lot count for the order. The buttons and getCurrentVolume keep it between 0 and 10, and
     * judgeAccountLevel resets it to the account's step.
     */
    private double volume = 0.01f;
    /**
     * Step that the volume plus and minus buttons add or subtract. It comes from the account
     * group.
     */
    private double volumeBase = 0.01f;
    // 可用保证金
    private TradingAccountData tradingAccountData;
    /**
     * Upper bound of the band around the quote. Prices strictly between the two bounds fail
     * isValidatePending.
     */
    private double pendingPriceMaxD = 0;
    private double pendingPriceMinD = 0;
    /**
     * 当前 挂单价格
     **/
    private double pendingD = -1;
    /**
     * Holds -1 when the price field is empty or cannot be parsed, so any check of the form
     * pendingD <= 0 treats it as missing.
     */
    private String pending;

    /**
     * The label text and the bound for stop-loss come from initStopPrice. stopLossD at 0 means no
     * stop-loss is set.
     */
    private String stopLossLimit;
    private double stopLossLimitD = 0.0;
    private double stopLossD = 0.0;
    /**
     * The take-profit limit and value work the same way: stopProfitD at 0 means no take-profit is
     * sent.
     */
    private double stopProfitLimitD = 0;
    private double stopProfitD = 0.0;
    private String stopLoss;
    private String stopProfit;
    private String stopProfitLimit;

    /**
     * Half-width of the price band and the offset for the stop limits. It keeps the value 2 until
     * a category supplies a non-empty slippage.
     */
    private double slippage = 2;
    /**
     * Amount the price and stop plus and minus buttons add or subtract. It is replaced by the
     * category's unit.
     */
    private double unit = 0.01;
    /**
     * Decimal count taken from the category. It is used for rounding and formatting every price.
     */
    private int scale;
    private String pendingPriceMin;
    private String pendingPriceMax;
    /**
     * Set to the band's upper bound by initPendingPrice. It is used when the price field has no
     * valid value.
     */
    private double defaultPendingD;
    private String code;
    private String name;

    /**
     * Position in QuotationManager.quotationInfoList of the product that is shown.
     */
    public int productIndex = 0;

    private ChooseProductDialog chooseProductDialog;

    private QuotationInfo mQuotationInfo;
    private TradeHistoryViewModel tradeHistoryViewModel;
    /**
     * Order number from the last successful open. showOpResultDialog matches ticket numbers
     * against it.
     */
    private long orderId;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_pending, container, false);
        // Exposes this fragment to the layout as its context variable.
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        chooseProductDialog = new ChooseProductDialog(getActivity());
        chooseProductDialog.setList(QuotationManager.quotationInfoList);
        // A pick in the dialog stores the code and the index, then getQuotationByIndex reloads the
        // header, chart, band, price and stops for that product.
        chooseProductDialog.setOnItemClick((index, code) -> {
            PendingTradeFragment.this.code = code;
            PendingTradeFragment.this.productIndex = index;
            getQuotationByIndex();
        });

        // When the keyboard closes, the typed volume is parsed and clamped, then written back.
        // Confirm parses the typed volume too, in case the keyboard is still open.
        SoftKeyboardStateWatcher watcher2 = new SoftKeyboardStateWatcher(binding.llSetStop, getActivity());
        watcher2.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // The text is parsed and clamped first so that updateEt writes back the clamped
                // value and recalculates margin with it.
                getCurrentVolume();
                updateEt();
            }
        });

        // The buy tab starts selected, which matches the default orientation of 0.
        binding.tvBuyUp.setSelected(true);
        binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
        judgeAccountLevel();
    }

    /**
     * Reads the cached user info and sets both the current volume and its step from the account
     * group: "CM-VIP" gives 1.00, "CM-STD" gives 0.1 and any other group gives 0.01. A null result
     * leaves both values as they were.
     */
    public void judgeAccountLevel() {

        MineViewModel mViewModel = new MineViewModel();

        mViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(infoResponseLoc -> {
                    if (infoResponseLoc != null) {
                        if ("CM-VIP".equals(infoResponseLoc.getAccountGroup())) {
                            volume = 1.00f;
                            volumeBase = 1.00f;
                        } else if ("CM-STD".equals(infoResponseLoc.getAccountGroup())) {
                            volume = 0.1f;
                            volumeBase = 0.1f;
                        } else {
                            volume = 0.01f;
                            volumeBase = 0.01f;
                        }
                    }
                });
    }

    /**
     * Unlike judgeAccountLevel, changes only the step and the volume field's hint and keeps the
     * volume already entered. Errors from the lookup are ignored.
     */
    public void reloadAccountLevel() {
        new MineViewModel().getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(infoResponseLoc -> {
                    if (infoResponseLoc != null) {
                        if ("CM-VIP".equals(infoResponseLoc.getAccountGroup())) {
                            volumeBase = 1.00f;
                            binding.etVolume.setHint("1.00");
                        } else if ("CM-STD".equals(infoResponseLoc.getAccountGroup())) {
                            volumeBase = 0.1f;
                            binding.etVolume.setHint("0.1");
                        } else {
                            volumeBase = 0.01f;
                            binding.etVolume.setHint("0.01");
                        }
                    }
                }, e -> {

                });
    }

    /**
     * Reapplies the color resource to the selected direction tab only. The unselected tab keeps
     * its gray background.
     */
    public void updateColor() {
        if (binding.tvBuyUp.isSelected()) {

            binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
        } else {
            binding.tvBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateColor();

    }

    /**
     * Creates both view models before getQuotationByIndex and getAccount run. getAccount does
     * nothing while assetsViewModel is null.
     */
    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        getQuotationByIndex();
        getAccount();
        MT4Service.getInstance()
                .listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    // Ticks for other products are dropped. A tick for the shown code is merged
                    // into mQuotationInfo before the header, band and chart are redrawn.
                    if (!TextUtils.isEmpty(code) && code.equals(quotation.code)) {
                        QuotationManager.changeQuotationByMars(mQuotationInfo, quotation);
                        updateView();
                        // The band moves with each tick, so confirm always checks the price
                        // against the latest quote.
                        initPendingPrice(mQuotationInfo);
                        binding.klineTopView.updateLastView(mQuotationInfo);
                    }
                }, error -> {

                });


    }

    /**
     * The event bus is registered only while the fragment is visible, so NetState events reach
     * onRecv only then. judgeNetwork sets the banner from the live connection state on every
     * change.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            reloadData();
            EventBusReg();
            setChartActive(true);
        } else {
            EventBusUnreg();
            setChartActive(false);
        }
        judgeNetwork();
    }


    /**
     * TheApplication.code is a one-time request to switch to a product. It is cleared after each
     * read, including when the dialog is still null, so later reloads keep the user's own choice.
     */
    public void reloadData() {
        getAccount();
        initChart();

        if (!TextUtils.isEmpty(TheApplication.code)) {
            if (chooseProductDialog != null) {
                chooseProductDialog.setList(QuotationManager.quotationInfoList);
                productIndex = chooseProductDialog.getIndexByCode(TheApplication.code);
                getQuotationByIndex();
            }
            TheApplication.code = null;
        }
        if (binding != null) {
            // An empty name means no product was loaded, for example when the quote list was empty
            // at initData, so loading is tried again.
            if (TextUtils.isEmpty(binding.tvName.getText())) {
                getQuotationByIndex();
            }
        }

        reloadAccountLevel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_product) {
            chooseProductDialog.setList(QuotationManager.quotationInfoList);
            // The picker opens only when the shared quote list has entries.
            if (chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) {
                return;
            }
            chooseProductDialog.show();
        } else if (id == R.id.tv_buy_down) {
            binding.tvBuyDown.setSelected(true);
            binding.tvBuyUp.setSelected(false);

            binding.tvBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            binding.tvBuyUp.setBackgroundResource(R.drawable.shape_common_gray_solid_corner3);

            // Set before initOrientation, because initPendingPrice and initStopPrice branch on
            // this field.
            orientation = 1;
            initOrientation(1);
            Map<String, String> mapKTradeBtnOrientationClick = new HashMap<>();
            mapKTradeBtnOrientationClick.put("orientation", orientation + "");
            MobclickAgentUtil.onEvent(getActivity(), "30006", mapKTradeBtnOrientationClick);

            // Stop inputs are cleared and disabled because their limits reverse when the side
            // changes.
            resetLossAndProfit();
        } else if (id == R.id.tv_buy_up) {
            binding.tvBuyDown.setSelected(false);
            binding.tvBuyUp.setSelected(true);
            binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
            binding.tvBuyDown.setBackgroundResource(R.drawable.shape_common_gray_solid_corner3);

            orientation = 0;
            initOrientation(0);
            Map<String, String> mapKTradeBtnOrientationClick1 = new HashMap<>();
            mapKTradeBtnOrientationClick1.put("orientation", orientation + "");
            MobclickAgentUtil.onEvent(getActivity(), "30006", mapKTradeBtnOrientationClick1);

            resetLossAndProfit();
        } else if (id == R.id.tv_price_minus) {
            // An empty or invalid field starts from defaultPendingD. Otherwise one unit is
            // subtracted only while the price is above unit, so the price stays positive. For
            // example, 1.2345 with unit 0.01 and scale 4 becomes 1.2245.
            pendingD = getCurrentPendingPrice();
            if (pendingD < 0) {
                pendingD = defaultPendingD;
            } else {
                if (pendingD > unit) {
                    pendingD = Arith.sub(scale, pendingD, unit);
                }
            }
            updatePendingPrice();
            setFocusIndex(binding.etPrice);
        } else if (id == R.id.tv_price_plus) {
            pendingD = getCurrentPendingPrice();
            if (pendingD < 0) {
                pendingD = defaultPendingD;
            } else {
                // The plus button has no upper bound. A missing price starts from defaultPendingD,
                // as with minus.
                pendingD = Arith.add(scale, pendingD, unit);
            }
            updatePendingPrice();
            setFocusIndex(binding.etPrice);
        } else if (id == R.id.tv_set_stop) {
            // Toggles whether the stop-loss and take-profit panel is shown.
            if (binding.llSetStop.getVisibility() == View.VISIBLE) {
                binding.llSetStop.setVisibility(View.GONE);
            } else {
                binding.llSetStop.setVisibility(View.VISIBLE);
            }
            MobclickAgentUtil.onEvent(getActivity(), "30008");
        } else if (id == R.id.iv_stop_profit) {

            // Enabling take-profit fills in the limit itself. This passes isValidateSp because
            // that check includes the bound.
            binding.ivStopProfit.setSelected(!binding.ivStopProfit.isSelected());
            if (binding.ivStopProfit.isSelected()) {
                binding.etStopProfitVolume.setEnabled(true);
                binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitLimitD));
            } else {
                binding.etStopProfitVolume.setEnabled(false);
            }

        } else if (id == R.id.tv_stop_profit_minus) {
            if (binding.etStopProfitVolume.isEnabled()) {
                stopProfitD = getCurrentSP();
                // Subtracts only when at least one unit remains. A result of 0 clears the field
                // through updateSP.
                if (stopProfitD >= unit) {
                    stopProfitD = Arith.sub(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
            }

        } else if (id == R.id.tv_stop_profit_plus) {
            if (binding.etStopProfitVolume.isEnabled()) {
                stopProfitD = getCurrentSP();
                // getCurrentSP goes below 0 only when a negative number is typed. In that case the
                // value restarts at one unit, and an empty field becomes 0 plus unit.
                if (stopProfitD < 0) {
                    stopProfitD = unit;
                } else {
                    stopProfitD = Arith.add(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
            }

        } else if (id == R.id.iv_stop_loss) {// 点击 是否启动停损
            binding.ivStopLoss.setSelected(!binding.ivStopLoss.isSelected());
            if (binding.ivStopLoss.isSelected()) {

                binding.etStopLossVolume.setEnabled(true);
                binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossLimitD));
            } else {
                binding.etStopLossVolume.setEnabled(false);
            }

        } else if (id == R.id.tv_stop_loss_minus) {
            if (binding.etStopLossVolume.isEnabled()) {
                stopLossD = getCurrentSL();
                // Same rule as take-profit minus: no subtraction below one unit, and 0 clears the
                // field in updateSL.
                if (stopLossD >= unit) {
                    stopLossD = Arith.sub(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
            }

        } else if (id == R.id.tv_stop_loss_plus) {
            if (binding.etStopLossVolume.isEnabled()) {
                stopLossD = getCurrentSL();
                // A typed negative restarts at one unit. Otherwise one unit is added with no upper
                // bound.
                if (stopLossD < 0) {
                    stopLossD = unit;
                } else {
                    stopLossD = Arith.add(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
            }

        } else if (id == R.id.tv_minus) {

            // Volume minus is floored at 0. Confirm rejects a volume of 0 later.
            volume = Arith.sub(volume, volumeBase);
            if (volume < 0) {
                volume = 0;
            }
            updateEt();

        } else if (id == R.id.tv_plus) {

            // Capped at 10 lots, the same cap that getCurrentVolume applies to typed input.
            volume = Arith.add(volume, volumeBase);
            if (volume > 10) {
                volume = 10;
            }
            updateEt();

        } else if (id == R.id.tv_confirm) {
            // Refreshes pendingD and volume from their fields, since either may have been edited
            // since the last button press.
            getCurrentPendingPrice();
            getCurrentVolume();
            // Covers both the -1 sentinel for an empty or invalid field and a typed zero.
            if (pendingD <= 0) {
                ToastUtil.show(getString(R.string.pending_price_empty));
                return;
            }

            // Rejects a price strictly inside the band around the current quote.
            String s = isValidatePending(pendingD);
            if (s != null) {
                ToastUtil.show(s);
                return;
            }

            if (volume <= 0) {
                ToastUtil.show(getString(R.string.num_not_empty));
                return;
            }

            if (tradingAccountData == null) {
                return;
            }
            // Balance plus credit at or below 5 blocks the order and asks for a deposit.
            if ((tradingAccountData.balance + tradingAccountData.credit) <= 5) {
                ToastUtil.show(getString(R.string.please_deposit));
                return;
            }

            // Each stop is read again and rounded to scale. A value of 0, whether disabled or
            // empty, skips validation and is sent as 0.
            getCurrentSL();
            updateSL();
            if (stopLossD > 0) {
                String isValidateSl = isValidateSl(stopLossD);
                if (!StringUtils.isEmpty(isValidateSl)) {
                    ToastUtil.show(isValidateSl);
                    return;
                }
            }
            getCurrentSP();
            updateSP();
            if (stopProfitD > 0) {
                String isValidateSp = isValidateSp(stopProfitD);
                if (!StringUtils.isEmpty(isValidateSp)) {
                    ToastUtil.show(isValidateSp);
                    return;
                }
            }
            // With quick trade on, the order goes out at once. Otherwise it waits for the
            // confirmation dialog.
            if (PreferenceUtil.isQuickTrade()) {
                pending();
            } else {
                AskOrderDialog dialog = new AskOrderDialog(getActivity());
                dialog.setTips(getString(R.string.is_sure_pending));
                dialog.setOnSureListener(() -> {
                    pending();
                });
                dialog.show();
            }
        }
    }

    /**
     * Sends the order with prices and volume narrowed to float. getCMD reads the price field again
     * to choose the order kind. The progress indicator stays up until the delayed success block or
     * the failure toast closes it.
     */
    private void pending() {
        progressUtil.showProgress();

        assetsViewModel.open(code, (float) pendingD, getCMD(), (float) volume, (float) stopLossD, (float) stopProfitD, (float) slippage).compose(PendingTradeFragment.this.bindToLifecycle()).subscribe(result1 -> {
            if (result1.isSuccess()) {
                orderId = result1.getValue().order;

                // On success, the CloseSuccess event and the result dialog are posted 1000 ms
                // later through the view's message queue.
                binding.tvBuyDown.postDelayed(() -> {
                    EventBus.getDefault().post(new CloseSuccess());
                    showOpResultDialog();
                    progressUtil.closeProgress();
                }, 1000);
            } else {
                ToastUtil.show(result1.getMessage());
                progressUtil.closeProgress();
            }
        });
        MobclickAgentUtil.onEvent(getActivity(), "30010");
    }

    /**
     * Shows the result dialog at once, then loads the pending orders and fills in the dialog's
     * details when a ticket equals orderId. If no ticket matches or the symbol has no category,
     * the details stay unset.
     */
    private void showOpResultDialog() {
        OpResultDialog opResultDialog = new OpResultDialog(getActivity());
        opResultDialog.setType(1);
        String direction = "";
        String lots;
        if (orientation == 0) {
            direction = getString(R.string.buy_up);
            lots = FloatUtils.formatWithComma(volume) + getString(R.string.analyse_hand);
        } else {
            direction = getString(R.string.buy_down);
            lots = FloatUtils.formatWithComma(volume) + getString(R.string.analyse_hand);
        }
        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                ((TradeFragment) getParentFragment()).switchPending();
                opResultDialog.dismiss();
            }

            @Override
            public void onCloseClick() {
                opResultDialog.dismiss();

            }

            @Override
            public void onContinueClick() {
                opResultDialog.dismiss();
            }
        });
        opResultDialog.show();


        tradeHistoryViewModel.getMyPending().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                for (int i = 0; i < result.getValue().size(); i++) {
                    if (orderId == result.getValue().get(i).ticket) {
                        OrderData orderData = result.getValue().get(i);

                        CategoryInfo category = QuotationManager.getCategoryByCode(orderData.symbol);
                        if (category != null) {
                            // This local scale comes from the order's own symbol and hides the
                            // field. The order's volume is divided by 100 for display, so 10 shows
                            // as 0.1.
                            int scale = Integer.valueOf(category.decimalCount);
                            opResultDialog.setData(DateUtil.format2yyMMddHHmmss(orderData.openTime),
                                    name,
                                    "" + FloatUtils.format(scale, orderData.openPrice), (orderData.volume / 100f) + getString(R.string.analyse_hand));

                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * With an empty quote list, the product fields keep their previous values and the view setup
     * below still runs. scale and unit are replaced whenever a category is found, while slippage
     * is replaced only by a non-empty value.
     */
    private void getQuotationByIndex() {
        if (QuotationManager.quotationInfoList == null || QuotationManager.quotationInfoList.size() == 0) {
        } else {
            mQuotationInfo = QuotationManager.quotationInfoList.get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
                if (categoryInfo != null) {
                    scale = Integer.parseInt(categoryInfo.decimalCount);
                    unit = Double.parseDouble(categoryInfo.unit);
                    if (!TextUtils.isEmpty(categoryInfo.slippage)) {
                        slippage = Double.parseDouble(categoryInfo.slippage);
                    }

                }
            }
        }
        updateView();
        initChart();
        initPendingPrice(mQuotationInfo);
        // The field is seeded with the band's upper bound and then raised by one unit. For
        // example, sell 1.1000 with slippage 0.0020 and unit 0.0001 gives a max of 1.1020 and an
        // initial price of 1.1021.
        binding.etPrice.setText(FloatUtils.format(scale, defaultPendingD));
        setFocusIndex(binding.etPrice);
        pendingD = getCurrentPendingPrice();
        if (pendingD < 0) {
            pendingD = defaultPendingD;
        } else {
            pendingD = Arith.add(scale, pendingD, unit);
        }
        updatePendingPrice();

        // A new product also resets the stop inputs, because their limits depend on its price and
        // scale.
        resetLossAndProfit();
    }

    /**
     * After this runs, getCurrentSL and getCurrentSP return 0 until the user enables the inputs
     * again.
     */
    private void resetLossAndProfit() {
        binding.etStopProfitVolume.setText(null);
        binding.etStopLossVolume.setText(null);
        binding.ivStopLoss.setSelected(false);
        binding.ivStopProfit.setSelected(false);
        binding.etStopProfitVolume.setEnabled(false);
        binding.etStopLossVolume.setEnabled(false);
    }

    /**
     * Rebuilds the chart for the current code, name and scale. It runs on every product change and
     * every reload.
     */
    public void initChart() {
        if (binding.klineTopView != null) {
            binding.klineTopView.removeAllViews();
            binding.klineTopView.setData(getContext(), code, name, scale, true);
        }
    }

    public void setChartActive(boolean isActive) {
        if (binding != null && binding.klineTopView != null)
            binding.klineTopView.setActive(isActive);
    }

    /**
     * Margin is shown only while the price field has text, because BTCUSD and ETHUSD compute it
     * from that price. The header change is last minus lastclose, and the percent is that change
     * times 100 over lastclose. For example, 1.1050 against 1.1000 gives +0.0050, about 0.45
     * percent. A change of 0 is colored as a rise.
     */
    private void updateView() {
        if (mQuotationInfo == null)
            return;

        if (!TextUtils.isEmpty(binding.etPrice.getText().toString())) {
            if (!mQuotationInfo.code.equals("BTCUSD") && !mQuotationInfo.code.equals("ETHUSD")) {
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
            } else {
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, volume, Float.parseFloat(binding.etPrice.getText().toString())));

            }
        }

        binding.tvName.setText(mQuotationInfo.name);
        binding.tvCode.setText(mQuotationInfo.code);
        binding.tvPrice.setText(DecimalUtils.format(scale, mQuotationInfo.last));
        double diff = Double.parseDouble(mQuotationInfo.last) - Double.parseDouble((mQuotationInfo.lastclose));
        double percent = Arith.div(diff * 100, Double.parseDouble(mQuotationInfo.lastclose));
        if (diff >= 0) {
            binding.tvIncrease.setText("+" + FloatUtils.format(scale, diff));
            binding.tvPercent.setText("+" + FloatUtils.format(percent) + "%");
            binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
        } else {
            binding.tvIncrease.setText(FloatUtils.format(scale, diff));
            binding.tvPercent.setText(FloatUtils.format(percent) + "%");
            binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
        }
    }


    /**
     * Loads the account for the margin display and the deposit check. Failures leave
     * tradingAccountData unchanged.
     */
    private void getAccount() {
        if (assetsViewModel != null) {
            assetsViewModel.getAccount().compose(bindToLifecycle()).subscribe(result1 -> {
                if (result1.isSuccess()) {
                    tradingAccountData = result1.getValue();
                    binding.tvUseablePromiseMoney.setText(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                }
            });
        }
    }


    /**
     * Clamps the typed value to the range 0 to 10. Empty or invalid text gives 0.01, whatever the
     * account's step is.
     */
    private void getCurrentVolume() {
        try {
            volume = Double.parseDouble(binding.etVolume.getText().toString());
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 10) {
                volume = 10;
            }
        } catch (Exception e) {
            volume = 0.01f;
        }
    }

    /**
     * Moves the cursor to the end after rewriting the field, then recalculates margin when a
     * product and a price are present.
     */
    private void updateEt() {
        binding.etVolume.setText(FloatUtils.format(volume));
        binding.etVolume.setSelection(binding.etVolume.length());

        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(binding.etPrice.getText().toString())) {
            if (!code.equals("BTCUSD") && !code.equals("ETHUSD")) {
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
            } else {
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, volume, Float.parseFloat(binding.etPrice.getText().toString())));

            }
        }
    }

    /**
     * Recomputes the band for the current orientation, then derives the stop limits from the
     * current pendingD.
     */
    public void initOrientation(int state) {
        //state=0,购 1=卖
        initPendingPrice(mQuotationInfo);
        initStopPrice(pendingD);
    }

    /**
     * Orientation 0 centers the band on the sell price and 1 centers it on the buy price. Any
     * other value leaves the bounds from the last call. For example, sell 1.1000 with slippage
     * 0.0020 gives a min of 1.0980 and a max of 1.1020, and defaultPendingD becomes 1.1020.
     */
    private void initPendingPrice(QuotationInfo mQuotationInfo) {
        if (mQuotationInfo == null) {
            return;
        }
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
        String buy = mQuotationInfo.buy;
        String sell = mQuotationInfo.sell;
        switch (orientation) {
            case 0:
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(sell), slippage);
                pendingPriceMin = "\u2264" + FloatUtils.format(scale, pendingPriceMinD);
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(sell), slippage);
                pendingPriceMax = "\u2265" + FloatUtils.format(scale, pendingPriceMaxD);
                break;
            case 1:
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(buy), slippage);
                pendingPriceMax = "\u2265" + FloatUtils.format(scale, pendingPriceMaxD);
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(buy), slippage);
                pendingPriceMin = "\u2264" + FloatUtils.format(scale, pendingPriceMinD);
                break;

        }
        defaultPendingD = pendingPriceMaxD;
        binding.tvPriceRangeMax.setText(pendingPriceMax);
        binding.tvPriceRangeMin.setText(pendingPriceMin);
    }

    /**
     * With orientation 0, take-profit must be at least pending plus slippage and stop-loss at most
     * pending minus slippage, floored at 0. Every other orientation reverses this. For example,
     * pending 1.1030 with slippage 0.0020 gives take-profit ≥1.1050 and stop-loss ≤1.1010.
     */
    public void initStopPrice(double pending) {
        // With no valid price, both limits drop to 0 and the inputs show fixed placeholder hints.
        if (pending <= 0) {
            stopProfitLimitD = 0.0;
            stopLossLimitD = 0.0;
            binding.etStopProfitVolume.setHint("止盈价格");
            binding.etStopLossVolume.setHint("止损价格");
            return;
        }
        switch (orientation) {
            case 0:
                stopProfitLimitD = Arith.add(scale, pending, slippage);
                stopLossLimitD = Arith.sub(scale, pending, slippage);
                if (stopLossLimitD <= 0) {
                    stopLossLimitD = 0.0;
                }
                stopProfitLimit = getString(R.string.order_detail_stop_profit) + "\u2265" + FloatUtils.format(scale, stopProfitLimitD);
                stopLossLimit = getString(R.string.order_detail_stop_loss) + "\u2264" + FloatUtils.format(scale, stopLossLimitD);
                break;
            default:
                stopProfitLimitD = Arith.sub(scale, pending, slippage);
                stopLossLimitD = Arith.add(scale, pending, slippage);
                if (stopProfitLimitD <= 0) {
                    stopProfitLimitD = 0.0;
                }
                stopProfitLimit = getString(R.string.order_detail_stop_profit) + "\u2264" + FloatUtils.format(scale, stopProfitLimitD);
                stopLossLimit = getString(R.string.order_detail_stop_loss) + "\u2265" + FloatUtils.format(scale, stopLossLimitD);
                break;

        }
        binding.etStopProfitVolume.setHint(stopProfitLimit);
        binding.etStopLossVolume.setHint(stopLossLimit);
    }


    /**
     * Besides returning the value, also stores the raw text in pending and the parsed value in
     * pendingD. Both empty and unparsable text give -1.
     */
    private double getCurrentPendingPrice() {
        pending = binding.etPrice.getText().toString();
        if (!StringUtils.isEmpty(pending)) {
            try {
                pendingD = Double.parseDouble(pending);
            } catch (NumberFormatException e) {
                pendingD = -1;
            }
        } else
            pendingD = -1;
        return pendingD;
    }

    /**
     * Writes the formatted price, then rounds pendingD to scale so the number and the field agree.
     * The stop limits then follow the new price.
     */
    public void updatePendingPrice() {
        if (pendingD <= 0) {
            binding.etPrice.setText(null);
        } else {
            binding.etPrice.setText(FloatUtils.format(scale, pendingD));
            pendingD = Arith.format(scale, pendingD);
        }
        initStopPrice(pendingD);
    }


    /**
     * Puts the cursor after the last character. An empty field is left alone.
     */
    public void setFocusIndex(EditText editText) {
        String s = editText.getText().toString();
        if (!StringUtils.isEmpty(s)) {
            editText.setSelection(s.length());
        }
    }

    /**
     * A disabled stop-loss input always gives 0, which means no stop-loss, even if the field still
     * holds text.
     */
    public double getCurrentSL() {
        if (binding.etStopLossVolume.isEnabled()) {
            stopLoss = binding.etStopLossVolume.getText().toString();
            if (!StringUtils.isEmpty(stopLoss)) {
                try {
                    stopLossD = Double.parseDouble(stopLoss);
                } catch (NumberFormatException e) {
                    stopLossD = 0.0;
                }
            } else
                stopLossD = 0.0;
        } else
            stopLossD = 0.0;
        return stopLossD;
    }

    /**
     * Clears the field for values of 0 or less. Otherwise it writes the formatted value and rounds
     * stopLossD to scale.
     */
    public void updateSL() {
        if (stopLossD <= 0) {
            binding.etStopLossVolume.setText(null);
        } else {
            binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossD));
            stopLossD = Arith.format(scale, stopLossD);
        }
    }

    /**
     * Follows the same rules as getCurrentSL: a disabled, empty or invalid take-profit gives 0.
     */
    public double getCurrentSP() {
        if (binding.etStopProfitVolume.isEnabled()) {

            stopProfit = binding.etStopProfitVolume.getText().toString();
            if (!StringUtils.isEmpty(stopProfit)) {
                try {
                    stopProfitD = Double.parseDouble(stopProfit);
                } catch (NumberFormatException e) {
                    stopProfitD = 0.0;
                }
            } else
                stopProfitD = 0.0;
        } else
            stopProfitD = 0.0;
        return stopProfitD;
    }

    /**
     * Mirrors updateSL for take-profit.
     */
    public void updateSP() {
        if (stopProfitD <= 0) {
            binding.etStopProfitVolume.setText(null);
        } else {
            binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitD));
            stopProfitD = Arith.format(scale, stopProfitD);
        }
    }

    /**
     * Returns an error message or null. The bounds themselves are allowed: with a band from 1.0980
     * to 1.1020, 1.1000 is rejected and 1.1020 passes.
     */
    public String isValidatePending(double pending) {
        if (pending < pendingPriceMaxD && pending > pendingPriceMinD) {
            return getString(R.string.pending_price_not_ok);
        }
        return null;
    }

    /**
     * Orientation 0 or 2 requires take-profit at or above the limit, and every other orientation
     * requires it at or below. The message has the raw double limit appended.
     */
    public String isValidateSp(double s) {
        String msg = null;
        switch (orientation) {
            case 0:
            case 2:
                if (s >= stopProfitLimitD) {

                } else {
                    msg = getString(R.string.stop_p_not_less) + stopProfitLimitD;
                }
                break;
            default:
                if (s <= stopProfitLimitD) {
                } else {
                    msg = getString(R.string.stop_p_not_more) + stopProfitLimitD;
                }
                break;
        }
        return msg;
    }

    /**
     * The reverse of isValidateSp: orientation 0 or 2 requires stop-loss at or below its limit,
     * and every other orientation requires it at or above.
     */
    public String isValidateSl(double s) {
        String msg = null;
        switch (orientation) {
            case 0:
            case 2:
                if (s <= stopLossLimitD) {

                } else {
                    msg = getString(R.string.stop_l_not_more) + stopLossLimitD;

                }
                break;
            default:
                if (s >= stopLossLimitD) {

                } else {
                    msg = getString(R.string.stop_l_not_less) + stopLossLimitD;
                }
                break;
        }
        return msg;
    }

    /**
     * Side 0 returns 4 at or above the quote the range is drawn around and 2 below it. Any other
     * side returns 3 at or above it and 5 below. Validation has already removed prices strictly
     * inside the range, so a tick that moves the range before the order is sent leaves the price
     * on its own side of the quote.
     */
    public int getCMD() {
        // Reads the price field again so the kind matches the price that is sent.
        pendingD = getCurrentPendingPrice();
        // The band is symmetric around the quote, so its midpoint gives back the quote. For
        // example, (1.1020 + 1.0980) / 2 = 1.1000.
        double quote = (pendingPriceMaxD + pendingPriceMinD) / 2;
        switch (orientation) {
            case 0:
                if (pendingD >= quote) {
                    return 4;
                } else {
                    return 2;
                }
            default:
                if (pendingD >= quote) {
                    return 3;
                } else {
                    return 5;
                }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState evt) {

        // Guards against events that arrive after the view binding has gone.
        if (binding == null || binding.netView == null) {
            return;
        }
        if (evt.isEnable()) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the offline banner from the current connection state, with the same null guards as
     * onRecv.
     */
    public void judgeNetwork() {
        if (binding == null || binding.netView == null) {
            return;
        }
        if (NetUtils.getNetWorkEnable(getActivity())) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the guide chain. Each step puts a tip above a highlighted view and a next and skip
     * layout below it. Next removes the overlay and opens the following step, and skip ends the
     * chain. autoRemove(false) keeps the overlay until one of those buttons is pressed.
     */
    public void guide2() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_direction, R.layout.guide_pending_2, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        // tip aligned to the left edge, above the highlighted view
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_direction, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_skip = view.findViewById(R.id.tv_skip);

        tv_next.setOnClickListener(v -> {
            mHightLight.remove();
            guide3();
        });
        tv_skip.setOnClickListener(v -> {
            mHightLight.remove();
        });

    }


    /**
     * Second guide step, on the price row. Next continues to guide4.
     */
    public void guide3() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_price, R.layout.guide_pending_3, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_price, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_skip = view.findViewById(R.id.tv_skip);

        tv_next.setOnClickListener(v -> {
            mHightLight.remove();
            guide4();
        });
        tv_skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Third guide step, on the volume row. Next continues to guide5.
     */
    public void guide4() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_volume, R.layout.guide_pending_4, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_volume, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_skip = view.findViewById(R.id.tv_skip);

        tv_next.setOnClickListener(v -> {
            mHightLight.remove();
            guide5();
        });
        tv_skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Highlights the confirm button with MyRectLightShape3 and adds only the tip layout, with no
     * separate next layout. Next continues to guide6.
     */
    public void guide5() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.tv_confirm, R.layout.guide_pending_5, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_skip = view.findViewById(R.id.tv_skip);

        tv_next.setOnClickListener(v -> {
            mHightLight.remove();
            guide6();
        });
        tv_skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Last guide step. Next and skip both just remove the overlay.
     */
    public void guide6() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_pending_6, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_skip = view.findViewById(R.id.tv_skip);

        tv_next.setOnClickListener(v -> {
            mHightLight.remove();
        });
        tv_skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }
}
