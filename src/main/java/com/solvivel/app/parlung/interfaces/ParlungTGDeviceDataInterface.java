/*
 * Receives each band-power sample from the headset while a detection runs.
 */
package com.solvivel.app.parlung.interfaces;

import com.neurosky.thinkgear.TGEegPower;

/**
 * 检测中头戴设备的每个频段功率样本由 ParlungHomePager 交给它
 */
public interface ParlungTGDeviceDataInterface {
    void DataChange(TGEegPower eegPower);
}
