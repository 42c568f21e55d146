package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.dialog.PhotoDialog;
import com.quadatia.app.trade.Trader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import org.robolectric.shadows.ShadowActivity;

/** A photo as the user picks it: PhotoDialog's album entry, and the picker's answer, the image's Uri. */
public final class Photos {

    private static final Random RANDOM = new Random();

    private Photos() {
    }

    /** A PNG of side × side pixels in one colour; other sizes or colours give other bytes. */
    public static File image(String name, int side, int color) {
        File f = new File(TheApplication.instance.getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return f;
    }

    /** In a colour of its own, so that each run's ID photos read as new ID numbers. */
    public static File image(String name, int side) {
        return image(name, side, Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256)));
    }

    /** With the photo dialog showing over host: taps the album and answers with the image. */
    public static void pick(Activity host, File image) {
        Trader.dialog(PhotoDialog.class).findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        if (!Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) {
            throw new AssertionError("album not asked: " + asked.intent);
        }
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
