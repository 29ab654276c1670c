package uwant.com.mylibrary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button that counts 60 s down on itself ("60s", "59s" ...), disabled meanwhile, then
 * shows its own text again.
 */
public class CountDownButton extends TextView {
    private static final int SECONDS = 60;
    private CharSequence originalText;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        originalText = getText();
        setEnabled(false);
        setText(SECONDS + "s");
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(Math.round(millisUntilFinished / 1000f) + "s");
            }

            @Override
            public void onFinish() {
                setText(originalText);
                setEnabled(true);
            }
        }.start();
    }
}
