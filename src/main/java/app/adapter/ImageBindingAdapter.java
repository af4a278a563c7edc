package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovan.yuanqi.utils.TimeCalculator;

/**
 * Static setters the binding classes call from executeBindings.
 */
public class ImageBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Shows a stored time of day (milliseconds since midnight).
     */
    public static void setValueText(TextView view, long value) {
        view.setText(TimeCalculator.formatTime((int) value));
    }

    /**
     * Shows a stored time of day (milliseconds since midnight).
     */
    public static void setTimeText(TextView view, long value) {
        view.setText(TimeCalculator.formatTime((int) value));
    }
}
