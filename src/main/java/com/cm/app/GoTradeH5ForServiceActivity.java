/*
 * Declares an empty subclass of H5ForServiceActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.base.H5ForServiceActivity;

public class GoTradeH5ForServiceActivity extends H5ForServiceActivity {
}
