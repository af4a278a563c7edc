// Stand-in for in.xiandan.countdowntimer.CountDownTimerSupport (a count-down timer library which no
// registry serves): only the members this app calls. Ticks and the finish run on the main looper.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private OnCountDownTimerListener mListener;
    private long mMillisUntilFinished;
    private long mEndTime;
    private boolean mStarted;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /** Counts the time left down to zero: onTick every interval, then onFinish. */
    public void start() {
        if (mStarted) return;
        mStarted = true;
        mEndTime = SystemClock.elapsedRealtime() + mMillisUntilFinished;
        scheduleNext(mMillisUntilFinished);
    }

    /** Ends counting; onCancel is called if it was counting. */
    public void stop() {
        if (!mStarted) return;
        mHandler.removeCallbacks(mTick);
        mStarted = false;
        mMillisUntilFinished = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        if (mListener != null) mListener.onCancel();
    }

    /** Puts the time left back to millisInFuture (not counting until start()). */
    public void reset() {
        mHandler.removeCallbacks(mTick);
        mStarted = false;
        mMillisUntilFinished = mMillisInFuture;
    }

    /** Whether it is counting. */
    public boolean isStart() {
        return mStarted;
    }

    private void scheduleNext(long left) {
        mHandler.postDelayed(mTick, Math.max(0, Math.min(mCountDownInterval, left)));
    }

    private void tick() {
        long left = mEndTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            mMillisUntilFinished = 0;
            mStarted = false;
            if (mListener != null) mListener.onFinish();
            return;
        }
        mMillisUntilFinished = left;
        if (mListener != null) mListener.onTick(left);
        // onTick may have stopped the timer
        if (mStarted) scheduleNext(left);
    }
}
