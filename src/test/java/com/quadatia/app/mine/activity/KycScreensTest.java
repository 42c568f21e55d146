/*
 * Drives the identification flow through its three fragment steps (ID photos, email, bank card)
 * and the later card change from the profile, using Robolectric. The helpers step, type and
 * fillCard act on the live screens. realName and bankCard reach the same end states by calling the
 * view models directly, so a test can start at a later step. identification() reads the current
 * user into TheApplication.user before it builds the activity, so it must run after that setup.
 * Each test begins with ProfileScreensTest's AccountManager reset and stops LiveQuotes when it
 * ends.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.app.mine.activity.ProfileScreensTest.next;
import static com.quadatia.app.mine.activity.ProfileScreensTest.root;
import static com.quadatia.app.mine.activity.ProfileScreensTest.toast;
import static com.quadatia.app.mine.activity.ProfileScreensTest.withText;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quadatia.Await;
import com.quadatia.Photos;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.mine.fragment.MineTabTest;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.PreferenceUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three identification steps, their end pages, and changing the card later, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class KycScreensTest {

    /**
     * Reuses ProfileScreensTest's reset, so tests in both classes start with a newly built
     * AccountManager.
     */
    @Before
    public void freshAccountManager() throws Exception {
        ProfileScreensTest.newAccountManager();
    }

    /**
     * Runs after every test, passed or failed, so nothing LiveQuotes.stop() ends can run on into
     * the next test.
     */
    @After
    public void stopQuotes() {
        LiveQuotes.stop();
    }

    /**
     * Waits until the fragment with this tag exists, has a view and is visible, then returns that
     * view. The wait means the final lookup cannot hit a null fragment, and a fragment from an
     * earlier step that is now hidden does not count.
     */
    static View step(IdentificationActivity a, String tag) {
        Await.until(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && f.isVisible();
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Casts whatever id resolves to in root, so the id must name an EditText inside that view.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The identification page as the app opens it: TheApplication.user holds the stored user, as MainActivity sets it. */
    static IdentificationActivity identification() {
        // The user must be loaded before the activity is built, so the page starts from the cert
        // and card state that the earlier setup left.
        TheApplication.user = Await.first(new MineViewModel().getUserInfo()).getValue();
        return Robolectric.buildActivity(IdentificationActivity.class).setup().get();
    }

    /** Both ID photos uploaded and the real name sent, as steps 1 and 2 do. */
    static void realName(File front, String email) {
        // Order matters: getIDCardInfo takes the id returned by the front upload, and identify
        // needs both upload ids and the number read from the front photo. Tests pass "" as email
        // when the email step is not under test.
        UploadIdCardViewModel id = new UploadIdCardViewModel();
        String frontId = Await.first(id.uploadIdCardFront(front)).getValue().getId();
        String backId = Await.first(id.uploadIdCardBehind(Photos.image("back", 50))).getValue().getId();
        String number = Await.first(id.getIDCardInfo(frontId)).getValue().getIdcard();
        // Asserting here makes a failed verification show up at its cause, not later as a step
        // that never appears.
        assertTrue(Await.first(id.identify("王小明", number, frontId, backId, email)).isSuccess());
    }

    /**
     * Binds the card with the same bank name, code and branch values that fillCard types, after
     * uploading a card image to get its id.
     */
    static void bankCard(String number) {
        UploadBankCardViewModel card = new UploadBankCardViewModel();
        String img = Await.first(card.uploadBankCard(Photos.image("card", 70))).getValue().getId();
        assertTrue(Await.first(card.updateBankCard(number, img, "台湾银行", "0123", "信义分行")).isSuccess());
    }

    /**
     * Fills all four card fields, with the number last. A test that wants one field empty clears
     * it afterwards, as the bank-card test does with the code.
     */
    static void fillCard(View form, String number) {
        type(form, R.id.et_bank_name, "台湾银行");
        type(form, R.id.et_bankcard_code, "0123");
        type(form, R.id.et_bankcard_branch, "信义分行");
        type(form, R.id.et_bankcard, number);
    }

    /**
     * Reaches the identification page the way a user does: app start, Mine tab, profile, real-name
     * row. On the ID step it checks that Next asks for the front photo, then the back photo,
     * before it moves to the email step.
     */
    @Test
    public void idCardPhotosFromTheProfileAreUploadedAndReadBeforeTheEmailStep() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        PreferenceUtil.setAgree(true);
        MainActivity main = AppStartTest.start(false);
        View mine = MineTabTest.openMine(main);
        Await.until(() -> mine.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.ll_info).performClick();
        // Building from getNextStartedActivity uses the exact intent the click fired, extras
        // included.
        UserinfoActivity profile = Robolectric.buildActivity(UserinfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waiting for the trade account number shows the profile has loaded the user before its
        // row is clicked.
        Await.until(() -> root(profile, R.id.tv_mt4).equals(user.getTranAccount()));
        profile.findViewById(R.id.ll_realname).performClick();
        IdentificationActivity a = Robolectric.buildActivity(IdentificationActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        View idStep = step(a, "UploadIdCardFragment");
        idStep.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.please_up_front));
        idStep.findViewById(R.id.iv_front).performClick();
        Photos.pick(a, Photos.image("front", 80));
        Await.until(() -> text(idStep, R.id.tv_name_ocr).equals(a.getString(R.string.name) + user.getNickname()));
        // The recognised number must be one capital letter and nine digits after the label, e.g.
        // the label followed by A123456789.
        assertTrue(text(idStep, R.id.tv_id_number_ocr).matches(a.getString(R.string.id_num) + "[A-Z]\\d{9}"));
        idStep.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.please_up_back));

        idStep.findViewById(R.id.iv_reverse).performClick();
        Photos.pick(a, Photos.image("back", 50));
        toast(a.getString(R.string.update_bank_upload_success));
        idStep.findViewById(R.id.tv_next).performClick();
        step(a, "FillIdEmailFragment");
        assertEquals(View.GONE, idStep.getVisibility());
        MineTabTest.leave(main);
    }

    /**
     * The first account verifies with one front photo. A second account then submits the same
     * photo and gets the failure page. Retrying with another photo goes through, and the email
     * typed earlier is kept.
     */
    @Test
    public void emailStepSendsTheRealNameAndAnIdUsedElsewhereOpensTheFailurePage() {
        File front = Photos.image("front", 90);
        SignIn.register(SignIn.newPhone(), "abc12345");
        realName(front, "first@example.com");
        // The account registered here is the one the rest of the test acts as.
        SignIn.register(SignIn.newPhone(), "abc12345");
        IdentificationActivity a = identification();

        View idStep = step(a, "UploadIdCardFragment");
        idStep.findViewById(R.id.iv_front).performClick();
        Photos.pick(a, front);
        // Recognition is done once the number line is longer than its label alone.
        Await.until(() -> text(idStep, R.id.tv_id_number_ocr).length() > a.getString(R.string.id_num).length());
        idStep.findViewById(R.id.iv_reverse).performClick();
        Photos.pick(a, Photos.image("back", 50));
        toast(a.getString(R.string.update_bank_upload_success));
        idStep.findViewById(R.id.tv_next).performClick();
        View emailStep = step(a, "FillIdEmailFragment");
        // Next with the email field empty must be refused with the email prompt.
        emailStep.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.email_type));
        type(emailStep, R.id.et_email, "second@example.com");
        emailStep.findViewById(R.id.tv_next).performClick();

        // The identify request finishes asynchronously, so the test peeks without consuming until
        // the failure page has been started.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent failed = shadowOf(a).getNextStartedActivity();
        IdentifyFailActivity fail = Robolectric.buildActivity(IdentifyFailActivity.class, failed).setup().get();
        assertEquals("该身份证号已被其他账户认证", root(fail, R.id.tv_message));
        // The retry button closes the failure page, and the identification page must show the ID
        // step again.
        withText(fail.getWindow().getDecorView(), "重新认证").performClick();
        assertTrue(fail.isFinishing());
        step(a, "UploadIdCardFragment");

        // idStep is the same view as before the failure, so the back photo picked earlier is not
        // picked again here.
        idStep.findViewById(R.id.iv_front).performClick();
        Photos.pick(a, Photos.image("front2", 90));
        toast(a.getString(R.string.ocr_success));
        idStep.findViewById(R.id.tv_next).performClick();
        step(a, "FillIdEmailFragment").findViewById(R.id.tv_next).performClick();
        step(a, "UploadBankCardFragment");
        // certStatus 1 and the second email show that the retry, not the refused attempt, was
        // stored.
        UserInfo user = Await.first(new MineViewModel().getUserInfo()).getValue();
        assertEquals(1, user.getCertStatus());
        assertEquals("second@example.com", user.getEmail());
    }

    /**
     * Validation is checked in order: empty bank code, then no card photo, then the invalid number
     * "123". Only a 16-digit number finishes the page and opens the success page, whose deposit
     * button then opens DepositActivity.
     */
    @Test
    public void bankCardStepBindsTheCardAndTheSuccessPageLeadsToDeposit() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        realName(Photos.image("front3", 100), "");
        IdentificationActivity a = identification();
        View form = step(a, "UploadBankCardFragment");

        // "123" is kept for the third check. The code is cleared first to trigger the empty-code
        // toast.
        fillCard(form, "123");
        type(form, R.id.et_bankcard_code, "");
        form.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.update_bank_not_empty_card_code_num));
        type(form, R.id.et_bankcard_code, "0123");
        form.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.update_bank_card_order_tip));

        form.findViewById(R.id.tv_upload).performClick();
        Photos.pick(a, Photos.image("card", 70));
        // ll_upload hides once the picked card image is in place, so Next then reaches the number
        // check.
        Await.until(() -> form.findViewById(R.id.ll_upload).getVisibility() == View.GONE);
        form.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.update_bank_error));

        type(form, R.id.et_bankcard, "6222001234567890");
        form.findViewById(R.id.tv_next).performClick();
        Await.until(a::isFinishing);
        assertEquals(IdentifySuccessActivity.class.getName(), next(a));

        // The success page is built without an intent.
        IdentifySuccessActivity done = Robolectric.buildActivity(IdentifySuccessActivity.class).setup().get();
        // Waits until TheApplication.user shows bank card status 2, so the deposit click acts on
        // the updated user.
        Await.until(() -> TheApplication.user != null && TheApplication.user.getBankCardStatus() == 2);
        withText(done.getWindow().getDecorView(), "去入金").performClick();
        Await.until(done::isFinishing);
        Await.until(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), next(done));
    }

    /**
     * Sets up a verified account with a bound card through the view models. It then changes the
     * card from the profile row and checks that the profile shows the new number.
     */
    @Test
    public void theBoundCardIsChangedFromTheProfile() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        realName(Photos.image("front4", 110), "");
        bankCard("6222001234567890");
        UserinfoActivity profile = ProfileScreensTest.profile(user);
        Await.until(() -> root(profile, R.id.tv_card).equals("6222001234567890"));
        // "王小明" is the name realName sends, so the profile shows it as the real name.
        assertEquals("王小明", root(profile, R.id.tv_realname));

        profile.findViewById(R.id.ll_card).performClick();
        UpdateBankCardActivity a = Robolectric.buildActivity(UpdateBankCardActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals(a.getString(R.string.update_bank_title), root(a, R.id.tv_top_title));
        View form = a.getWindow().getDecorView();
        fillCard(form, "700012345678");
        form.findViewById(R.id.iv_bankcard).performClick();
        Photos.pick(a, Photos.image("card2", 75));
        Await.until(() -> form.findViewById(R.id.ll_upload).getVisibility() == View.GONE);
        form.findViewById(R.id.tv_next).performClick();
        toast(a.getString(R.string.update_bank_update_success));
        assertTrue(a.isFinishing());

        // Calling onResume directly re-runs the profile's resume path on the same instance,
        // without re-creating the activity.
        profile.onResume();
        Await.until(() -> root(profile, R.id.tv_card).equals("700012345678"));
    }
}
