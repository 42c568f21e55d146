package com.quadatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadatia.app.login.OpenPanViewModel;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import java.util.Random;

/** Opens an account on the stand-in backend the way the app does: SMS code, then register. */
public final class SignIn {

    private SignIn() {
    }

    public static String newPhone() {
        return "09" + (10000000 + new Random().nextInt(89999999));
    }

    /** The stand-in's SMS code for a phone is its last six digits. */
    public static String smsCode(String phone) {
        return phone.substring(phone.length() - 6);
    }

    public static UserInfo register(String phone, String password) {
        OpenPanViewModel viewModel = new OpenPanViewModel();
        assertEquals(Long.valueOf(1), Await.first(viewModel.getPhoneCode(phone)));
        Result<UserInfo> result = Await.first(viewModel.register(phone, smsCode(phone), password, ""));
        assertTrue(result.getMessage(), result.isSuccess());
        // The app stores the user in the background after the result arrives.
        AppDatabase db = DaoModule_ProvideAppDatabaseFactory.provideAppDatabase();
        Await.until(() -> db.findUserInfo() != null && phone.equals(db.findUserInfo().getPhone()));
        return result.getValue();
    }
}
