/*
 * Declares an empty subclass of EmailStep1Activity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.EmailStep1Activity;

public class GoTradeCMEmailStep1Activity extends EmailStep1Activity {
}
