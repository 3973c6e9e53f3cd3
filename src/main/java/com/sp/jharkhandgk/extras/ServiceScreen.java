package com.sp.jharkhandgk.extras;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sp.jharkhandgk.quiz.ActivityQuizPlay;

/**
 * Started by ActivityQuizPlay. While a quiz runs, the screen turning off stops the quiz timer and
 * stores the remaining time through ActivityQuizPlay.handleQuizTimer.
 */
public class ServiceScreen extends Service {

    /**
     * The quiz screen that started this service; a finished one is left alone.
     */
    public static ActivityQuizPlay runningQuiz;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (runningQuiz != null && !runningQuiz.isFinishing()) {
                runningQuiz.handleQuizTimer(false);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
