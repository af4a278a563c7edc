// Stand-in for in.xiandan.countdowntimer.OnCountDownTimerListener (CountDownTimerSupport library,
// which no registry serves): only the callbacks this app implements.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
