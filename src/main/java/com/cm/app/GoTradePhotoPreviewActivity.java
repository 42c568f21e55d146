/*
 * Declares an empty subclass of PhotoPreviewActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.base.PhotoPreviewActivity;

public class GoTradePhotoPreviewActivity extends PhotoPreviewActivity {
}
