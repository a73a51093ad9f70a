// Stand-in for the ThinkGear headset SDK (com.neurosky.thinkgear, not served): a simulated headset.
// connect() pairs after a second; while connected it sends, once a second, attention, meditation and
// the band powers (TGEegPower) to the handler given, like the SDK's messages, until close().
package com.neurosky.thinkgear;

import android.os.Handler;

import java.util.Random;

public class TGDevice {
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int MSG_STATE_CHANGE = 1;
    public static final int MSG_ATTENTION = 4;
    public static final int MSG_MEDITATION = 5;
    public static final int MSG_EEG_POWER = 131;

    /** 模拟头戴设备的编号，连接成功时随 MSG_STATE_CHANGE 的 obj 送出 */
    private static final String SERIAL = "TG-000001";

    private final Handler handler;
    private final Random random = new Random();

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            handler.obtainMessage(MSG_ATTENTION, 1 + random.nextInt(100), 0).sendToTarget();
            handler.obtainMessage(MSG_MEDITATION, 1 + random.nextInt(100), 0).sendToTarget();
            TGEegPower power = new TGEegPower();
            // 原始频段功率可远大于 10000
            power.delta = random.nextInt(30000);
            power.theta = random.nextInt(30000);
            power.lowAlpha = random.nextInt(20000);
            power.highAlpha = random.nextInt(20000);
            power.lowBeta = random.nextInt(15000);
            power.highBeta = random.nextInt(15000);
            power.lowGamma = random.nextInt(8000);
            power.midGamma = random.nextInt(8000);
            handler.obtainMessage(MSG_EEG_POWER, power).sendToTarget();
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            handler.obtainMessage(MSG_STATE_CHANGE, STATE_CONNECTED, 0, SERIAL).sendToTarget();
            handler.postDelayed(sample, 1000);
        }
    };

    public TGDevice(Handler handler) {
        this.handler = handler;
    }

    public void connect() {
        handler.obtainMessage(MSG_STATE_CHANGE, STATE_CONNECTING, 0).sendToTarget();
        handler.postDelayed(connected, 1000);
    }

    public void close() {
        handler.removeCallbacks(connected);
        handler.removeCallbacks(sample);
    }
}
