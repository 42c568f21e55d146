/*
 * Calls helpers directly through their public entry points: ID card OCR and the hand-held photo
 * upload, bank branch lookup and the branch input dialog, several notice dialogs, a tip popup, and
 * the trade history adapter for a product without a category. Dialogs and popups are hosted by a
 * plain Activity that each test builds for itself. photo() writes small PNG files into the app
 * cache so the uploads have real images to send.
 */
package com.quadatia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.LoadingDialog;
import com.quadatia.app.mine.adapter.TradeHistoryAllAdapter;
import com.quadatia.app.mine.dialog.InputBranchDialog;
import com.quadatia.app.mine.dialog.ServerErrorDialog;
import com.quadatia.app.mine.dialog.UploadSuccessDialog;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel;
import com.quadatia.app.mine.pop.TipPop;
import com.quadatia.entity.Result;
import com.quadatia.entity.TradeHistory;
import com.quadatia.entity.UploadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J110: the helpers the tree offers but does not call yet, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class DormantHelpersTest {

    /**
     * Writes a square PNG with sides of size pixels, filled with a colour derived from the size.
     * For example, 60 gives 60 * 999 = 59940, so the colour is 0xFF00EA24, while 90 gives
     * 0xFF015F36. Different sizes therefore produce different images.
     */
    private static File photo(String name, int size) throws Exception {
        File image = new File(TheApplication.instance.getCacheDir(), name);
        // try-with-resources closes the stream before the file is returned, so the PNG is fully
        // written.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff000000 | size * 999);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    @Test
    public void idCardsAreReadByOcrAndTheHandHeldPhotoIsUploaded() throws Exception {
        UploadIdCardViewModel viewModel = new UploadIdCardViewModel();
        Map<?, ?> first = (Map<?, ?>) Await.first(viewModel.ocrIdCardFront(photo("front1.png", 60)));
        Map<?, ?> second = (Map<?, ?>) Await.first(viewModel.ocrIdCardFront(photo("front2.png", 90)));
        // The code is compared as 200.0 because the map holds it as a Double.
        assertEquals(200.0, first.get("code"));
        // The id must be one capital letter followed by nine digits. The two photos of different
        // sizes must yield different ids.
        assertTrue(String.valueOf(first.get("id_number")).matches("[A-Z]\\d{9}"));
        assertNotEquals(first.get("id_number"), second.get("id_number"));

        // Without a signed-in user the upload fails. It succeeds and returns a non-empty id once a
        // user has been registered.
        assertFalse(Await.first(viewModel.uploadIdCardWithMan(photo("hand.png", 80))).isSuccess());
        SignIn.register(SignIn.newPhone(), "abc12345");
        Result<UploadResult> hand = Await.first(viewModel.uploadIdCardWithMan(photo("hand.png", 80)));
        assertTrue(hand.getMessage(), hand.isSuccess());
        assertFalse(hand.getValue().getId().isEmpty());
    }

    @Test
    public void branchesAreSearchedOrTypedIn() {
        UploadBankCardViewModel viewModel = new UploadBankCardViewModel();
        // Searching with a city answers status 0, while an empty city answers status 2.
        assertEquals("{\"status\":0}", new Gson().toJson(Await.first(viewModel.getBankBranchList("台湾银行", "台北"))));
        assertEquals("{\"status\":2}", new Gson().toJson(Await.first(viewModel.getBankBranchList("台湾银行", ""))));

        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        InputBranchDialog dialog = new InputBranchDialog(a);
        List<String> got = new ArrayList<>();
        dialog.setOnSureClick((branch, address) -> got.add(branch + "|" + address));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_branch_address)).setText("中山路1号");
        // With only the address filled in, confirming shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_branch)).setText("  中山支行 ");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The branch name arrives trimmed of its surrounding spaces and joined to the address by
        // "|", and the dialog then closes.
        assertEquals("中山支行|中山路1号", got.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theNoticeDialogsAndTipShowTheirTextsAndButtons() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ServerErrorDialog error = new ServerErrorDialog(a);
        error.show();
        TextView web = error.findViewById(R.id.tv_web);
        assertEquals("服务器繁忙，请稍后再试，或使用网页版交易。", web.getText().toString());
        ((Spanned) web.getText()).getSpans(0, web.length(), ClickableSpan.class)[0].onClick(web);
        assertEquals("https://m.exchange-web.example", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(error.isShowing());

        LoadingDialog loading = new LoadingDialog(a);
        // A null title falls back to the default waiting text.
        loading.setTitle(null);
        assertEquals("请稍候…", ((TextView) loading.findViewById(R.id.tv_message)).getText().toString());
        loading.setTitle("正在上传");
        assertEquals("正在上传", ((TextView) loading.findViewById(R.id.tv_message)).getText().toString());

        TipPop tip = new TipPop(a);
        tip.setTip("已复制");
        assertEquals("已复制", ((TextView) tip.getContentView().findViewById(R.id.tv)).getText().toString());

        UploadSuccessDialog done = new UploadSuccessDialog(a);
        done.show();
        done.findViewById(R.id.tv_sure).performClick();
        assertFalse(done.isShowing());
        // Confirming the upload-success dialog also finishes the host activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTradeOfAProductWithNoCategoryShowsItsOwnFigures() {
        TradeHistoryAllAdapter adapter = new TradeHistoryAllAdapter(0);
        // The trade has only ticket, symbol and swaps set, and the row must still show its own
        // name, order number and swap.
        adapter.setNewData(Arrays.asList(new Gson().fromJson("{\"ticket\":7,\"symbol\":\"ZZZ-USD\",\"swaps\":-1.5}", TradeHistory.class)));
        View row = Rows.show(adapter).getChildAt(0);
        assertEquals("ZZZ-USD", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("订单号:7", ((TextView) row.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("-1.5", ((TextView) row.findViewById(R.id.tv_swap)).getText().toString());
    }
}
