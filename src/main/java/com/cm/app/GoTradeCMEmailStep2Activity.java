/*
 * Declares an empty subclass of EmailStep2Activity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.EmailStep2Activity;

public class GoTradeCMEmailStep2Activity extends EmailStep2Activity {
}
