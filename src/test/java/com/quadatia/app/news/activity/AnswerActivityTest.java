/*
 * Opens AnswerActivity with an indicator id extra, waits for the bound texts and the custom bar
 * chart's marker to fill, and checks them. A second start with an unknown id must raise an error
 * toast.
 */
package com.quadatia.app.news.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityAnswerBinding;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J76: an indicator's interpretation and chart; AnswerActivity has no caller in the app, so it is opened by its id. */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    @Test
    public void interpretationPredictionAndHistoryChart() {
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", 1)).setup().get();
        // findBinding on any view inside the layout returns the activity's ActivityAnswerBinding.
        ActivityAnswerBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_title));
        // The chart is added in code as flChart's first child.
        AnswerActivity.BarChartView chart = (AnswerActivity.BarChartView) binding.flChart.getChildAt(0);
        TextView markerX = chart.marker.findViewById(R.id.tv_x);
        Await.until(() -> {
            // Robolectric neither measures nor draws, so each poll sizes the chart to 400 by 200
            // and draws it into a bitmap, which lets the marker fill its labels.
            chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            chart.layout(0, 0, 400, 200);
            chart.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
            return binding.tvDefinition.length() > 0 && binding.tvPrediction.length() > 0 && markerX.length() > 0;
        });

        assertEquals("美国非农就业人数", binding.tvTitle.getText().toString());
        assertEquals("公布值 21.6", binding.tvActual.getText().toString());
        assertEquals("前值 27.5", binding.tvPrevious.getText().toString());
        assertEquals("高于预期", binding.tvPrediction.getText().toString());
        assertEquals("公布值高于预期利好美元，低于预期利空美元。", binding.tvEffect.getText().toString());
        // The marker's x label is today's ISO date, so the marker shows the latest bar.
        assertEquals(LocalDate.now().toString(), markerX.getText().toString());
        assertEquals("公布：21.6", ((TextView) chart.marker.findViewById(R.id.tv_y)).getText().toString());

        // Id 999 matches no indicator; the only visible result is the toast.
        Robolectric.buildActivity(AnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", 999)).setup();
        Await.until(() -> "指标不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
