/*
 * Declares an empty subclass of ForgetPwdActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.login.ForgetPwdActivity;

public class GoTradeCMForgetPwdActivity extends ForgetPwdActivity {
}
